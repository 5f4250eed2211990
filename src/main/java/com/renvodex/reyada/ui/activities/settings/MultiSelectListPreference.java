package com.renvodex.reyada.ui.activities.settings;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.preference.ListPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.renvodex.reyada.R;
import com.renvodex.reyada.engine.business.datahelper.SettingsDataHelper;
import com.renvodex.reyada.engine.caching.database.entities.InAppNotification;
import com.renvodex.reyada.engine.manager.Globals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class MultiSelectListPreference extends ListPreference
{
	private boolean[] mEntryChecked = new boolean[getTags().length];

	// A control character that no tag holds, so a joined value splits back into its tags.
	private String mSeparator = DEFAULT_SEPARATOR;
	private static final String DEFAULT_SEPARATOR = "\u0001";

	private OnMultiSelectListDialogClosed mListener;

	public MultiSelectListPreference(Context context, AttributeSet attrs) {
		super(context,attrs);
	}

	void setOnMultiSelectListDialogClosed(
			OnMultiSelectListDialogClosed listener) {
		if (listener != null) {
			this.mListener = listener;
		}
	}

	/**
	* Prepare the dialog by adding the list of items
	*/
	@Override
	protected void onPrepareDialogBuilder(AlertDialog.Builder builder) {
		CharSequence[] entries = getTags();
		CharSequence[] entryValues = getTags();

		if (entries == null || entryValues == null
				|| entries.length != entryValues.length) {
			throw new IllegalStateException(
					"MultiSelectListPreference requires an entries array and "
							+ "an entryValues array which are both the same length");
		}

		restoreCheckedEntries();
		DialogInterface.OnMultiChoiceClickListener listener = new DialogInterface.OnMultiChoiceClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which, boolean val) {
				mEntryChecked[which] = val;
			}
		};
		builder.setMultiChoiceItems(entries, mEntryChecked, listener);
	}

	private CharSequence[] unpack(CharSequence val) {
		if (val == null || "".equals(val)) {
			return new CharSequence[0];
		}
		else {
			return ((String)val).split(mSeparator);
		}
	}

	CharSequence[] getCheckedValues() {
		return unpack(getValue());
	}

	/**
	* Sets the checked entries based on the current value, if any
	*/
	private void restoreCheckedEntries() {
		CharSequence[] entries = getTags();
		CharSequence[] vals = unpack(getValue());
		mEntryChecked = new boolean[entries.length];
		boolean AllTagsRegistred = SettingsDataHelper.isAllTagsRegistered();

		if (vals != null) {
			List<CharSequence> valuesList = Arrays.asList(vals);
			for (int i = 0; i < entries.length; i++) {
				CharSequence entry = entries[i];
				mEntryChecked[i] = AllTagsRegistred||valuesList.contains(entry);
			}
		}
	}

	@Override
	protected void onDialogClosed(boolean positiveResult)
	{
		List<String> allEntries		= new ArrayList<String>();
		List<String> optinTagsList	= new ArrayList<String>();
		List<String> optoutTagsList	= new ArrayList<String>();
		CharSequence[] entries = getTags();

		if (positiveResult && entries != null)
		{
			for (int ii=0;ii<entries.length;++ii)
			{
				if (mEntryChecked[ii]) {
					allEntries.add((String) entries[ii]);
					optinTagsList.add((String) getTags()[ii]);
				}
				else optoutTagsList.add((String) getTags()[ii]);
			}

			setValueAndEvent(join(allEntries, mSeparator));

			if (mListener!=null) mListener.OnMultSelectListDialogClosed(optinTagsList,optoutTagsList);
		}
	}

	private void setValueAndEvent(String val)
	{
		if (callChangeListener(unpack(val)))
		{
			setValue(val);
		}
	}

	@Override
	protected Object onGetDefaultValue(TypedArray a, int index) {
		return a.getTextArray(index);
	}

	@Override
	protected void onSetInitialValue(boolean restorePersistedValue, Object defaultValue) {
		String newValue = null;
		if (defaultValue == null) defaultValue = new CharSequence[0];
		newValue = join(Arrays.asList((CharSequence[])defaultValue), mSeparator);
		setValueAndEvent(restorePersistedValue ? getPersistedString(newValue) : newValue);
	}

	private static String join(Iterable<?> elements, String separator) {
		String valString = "";
		if (elements != null) {
			Iterator<?> it = elements.iterator();
			if (it.hasNext()) {
				StringBuilder val = new StringBuilder(String.valueOf(it.next()));
				while (it.hasNext()) {
					val.append(separator).append(it.next());
				}
				valString = val.toString();
			}
		}
		return valString;
	}

	public interface OnMultiSelectListDialogClosed
	{
		void OnMultSelectListDialogClosed(List<String> optin,List<String> optout);
	}

	private CharSequence[] getTags() {
		InAppNotification inAppNotification = Globals.getInstance().getInAppNotification();

		if (inAppNotification != null && inAppNotification.getTags() != null && inAppNotification.getTags().size() > 0) {
			ArrayList<String> notificationTags = inAppNotification.getTags();
			CharSequence[] charSequences = new CharSequence[notificationTags.size()];
			charSequences = notificationTags.toArray(charSequences);
			return charSequences;
		}
		else {
			List<String> notificationTags = Collections.singletonList("default");
			CharSequence[] charSequences = new CharSequence[notificationTags.size()];
			charSequences = notificationTags.toArray(charSequences);
			return charSequences;
		}
	}

	@Override
	protected void showDialog(Bundle state) {
		super.showDialog(state);

		int resID = getDialog().getContext().getResources().getIdentifier("android:id/alertTitle", null, null);
		TextView title = (TextView) getDialog().findViewById(resID);

		title.setTextColor(getContext().getResources().getColor(R.color.white));
		title.setTextSize(24);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			title.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
		}
	}
}
