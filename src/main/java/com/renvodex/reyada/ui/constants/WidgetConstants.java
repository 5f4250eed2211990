/*
 * Holds only string constants: five intent action names, each starting with the app package and a
 * widget segment, and four short extra keys. A receiver matches an action by its exact text, so
 * the sender and the receiver must use the same constant.
 */
package com.renvodex.reyada.ui.constants;

/**
 * Intent actions and extra keys of the home-screen matches widget.
 */
public class WidgetConstants {

	public static final String ACTION_WIDGET_TODAY = "com.renvodex.reyada.widget.ACTION_WIDGET_TODAY";
	public static final String ACTION_WIDGET_TOMORROW = "com.renvodex.reyada.widget.ACTION_WIDGET_TOMORROW";
	public static final String ACTION_WIDGET_YESTERDAY = "com.renvodex.reyada.widget.ACTION_WIDGET_YESTERDAY";
	public static final String ACTION_WIDGET_REFRESH = "com.renvodex.reyada.widget.ACTION_WIDGET_REFRESH";
	public static final String ACTION_WIDGET_MATCH_CLICK = "com.renvodex.reyada.widget.ACTION_WIDGET_MATCH_CLICK";

	/**
	 * Extra keys carry no package prefix, unlike the actions above.
	 */
	public static final String INTENT_KEY_IS_TODAY_CLICKED = "isTodayClicked";
	public static final String INTENT_KEY_IS_TOMORROW_CLICKED = "isTomorrowClicked";
	public static final String INTENT_KEY_IS_YESTERDAY_CLICKED = "isYesterdayClicked";
	public static final String INTENT_KEY_IS_FROM_WIDGET = "isFromWidget";
}
