package com.renvodex.reyada.engine.push;

/**
 * The TYPE_ values are matched against the parsed integer push type, so each value must stay
 * unique.
 */
public class CustomPushReceiver {

    public static final String PUSH_NOTIFICATION_KEY = "push_notification_key";

    // Notification types handled when a push notification is opened
    public static final int TYPE_NEWS = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_MATCH = 3;
    public static final int TYPE_TEAMS = 4;
    public static final int TYPE_PLAYERS = 5;
    public static final int TYPE_SECTIONS =6 ;
}
