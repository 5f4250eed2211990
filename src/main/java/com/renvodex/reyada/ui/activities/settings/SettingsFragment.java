/*
 * Builds the settings screen: it binds the layout's views, hides the notification rows, sends taps
 * to onClick, and shows the current time zone's flag and Arabic country name. Taps on the two
 * notification rows go to showAlertDialogButtonClicked. It compares the given title with string
 * resources to pick one of two dialogs. The activation dialog switches the notification provider
 * on or off and saves the status through NotificationActivation. The types dialog shows every tag
 * as a check box and saves the checked ones through NotificationTags. Both dialogs get a custom
 * white title and a right-to-left layout.
 */
package com.renvodex.reyada.ui.activities.settings;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.renvodex.reyada.R;
import com.renvodex.reyada.engine.constants.ServicesUrl;
import com.renvodex.reyada.engine.manager.Globals;
import com.renvodex.reyada.engine.manager.NotificationProviderManager;
import com.renvodex.reyada.engine.manager.TimeZoneManager;
import com.renvodex.reyada.ui.activities.main.TermsAndConditionsActivity;
import com.renvodex.reyada.ui.activities.notification.NotificationActivation;
import com.renvodex.reyada.ui.activities.notification.NotificationTags;
import com.renvodex.reyada.ui.utilities.UIUtilities;

import java.util.ArrayList;

public class SettingsFragment extends Fragment implements View.OnClickListener
{
	/**
	 * These fields are set by ButterKnife.bind in initView through SettingsFragment_ViewBinding.
	 * They stay null before that call and become null again after unbind.
	 */
	@BindView(R.id.linearLayout_notifications)      LinearLayout mLinearLayoutNotifications;
	@BindView(R.id.notification_activation)         TextView mTvNotificationActivation;
	@BindView(R.id.notification_types)              TextView mTvNotificatioTypes;
	@BindView(R.id.terms_conditions)                TextView mTvTermsConditions;
	@BindView(R.id.rl_time_zone_settings)           RelativeLayout mRlTimeZoneSettings;
	@BindView(R.id.tut_pref)                        TextView mTvTutPref;
	@BindView(R.id.time_zone_settings)              TextView mTvTimeZoneSettings;
	@BindView(R.id.country_name)                    TextView mTvCountryName;
	@BindView(R.id.tv0)                             TextView mTv0;
	@BindView(R.id.tv1)                             TextView mTv1;
	@BindView(R.id.countryFlag)                     ImageView mIvCountryFlag;


	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// attachToRoot is false because the fragment's host adds the returned view to the
		// container itself.
		View root = inflater.inflate(R.layout.fragment_revamped_settings, container, false);

		initView(root);

		return root;
	}

	private void initView(View root)
	{
		// This must run before any bound field is touched, or each field is still null and the
		// calls below throw NullPointerException.
		ButterKnife.bind(this, root);

		// These three views start hidden each time the view is created.
		mTv0.setVisibility(View.GONE);
		mLinearLayoutNotifications.setVisibility(View.GONE);
		mTv1.setVisibility(View.GONE);

		// All five clickable views share this fragment's onClick, which tells them apart by view
		// id.
		mTvNotificationActivation   .setOnClickListener(this);
		mTvNotificatioTypes         .setOnClickListener(this);
		mTvTermsConditions          .setOnClickListener(this);
		mRlTimeZoneSettings         .setOnClickListener(this);
		mTvTutPref                  .setOnClickListener(this);

		UIUtilities.setTextFontAndSize(mTvNotificationActivation, getContext());
		UIUtilities.setTextFontAndSize(mTvNotificatioTypes, getContext());
		UIUtilities.setTextFontAndSize(mTvTermsConditions, getContext());
		UIUtilities.setTextFontAndSize(mTvTutPref, getContext());
		UIUtilities.setTextFontAndSize(mTvTimeZoneSettings, getContext());
		UIUtilities.setTextFontAndSize(mTvCountryName, getContext());
		UIUtilities.setTextFontAndSize(mTv0, getContext());
		UIUtilities.setTextFontAndSize(mTv1, getContext());

		// A null time zone from Globals throws here. The code is used unchanged as the flag's file
		// name, so a code of EG loads EG.png. The same code also drives the Arabic name lookup.
		String countryCode      = Globals.getInstance().getTimeZone().getCode();
		String url              = ServicesUrl.onHost("http://flags.example/Flags/64/" + countryCode + ".png");
		String countryArabicName = TimeZoneManager.getInstance().getArabicCountryName(countryCode);

		// Glide loads the image asynchronously and ties the request to the activity.
		// override(60,40) with fitCenter scales the flag to fit a 60 by 40 pixel box and keeps its
		// aspect ratio.
		Glide
				.with(getActivity())
				.load(url)
				.apply(new RequestOptions()
						.override(60,40)
						.fitCenter())
				.into(mIvCountryFlag);

		mTvCountryName.setText(countryArabicName);
	}

	@Override
	public void onClick(View method)
	{
		// Each case must match an id wired in initView. Any other id falls through and does
		// nothing.
		switch (method.getId())
		{
			case R.id.notification_activation:
				showAlertDialogButtonClicked(getContext().getResources().getString(R.string.notification_register_title));
				break;

			case R.id.notification_types:
				showAlertDialogButtonClicked(getContext().getResources().getString(R.string.notification_active_title));
				break;

			case R.id.terms_conditions:
				Intent intent = new Intent(getActivity(), TermsAndConditionsActivity.class);
				// The terms screen gets the boolean extra is_from_settings set to true.
				intent.putExtra("is_from_settings",true);
				startActivity(intent);
				break;

			case R.id.rl_time_zone_settings:
				startActivity(new Intent(getActivity(), TimeZoneSettingsActivity.class));
				break;

			case R.id.tut_pref:
				startActivity(new Intent(getActivity(), TutorialActivity.class));
				break;
		}
	}

	/**
	 * option must equal one of the two localized title strings, or no dialog is shown. If both
	 * resources held the same text, only the first branch could ever run.
	 */
	public void showAlertDialogButtonClicked(String option)
	{

		final AlertDialog.Builder	alertDialog = new AlertDialog.Builder(getContext());

		if (option.equals(getContext().getResources().getString(R.string.notification_register_title)))
		{

			adjustAlertDialogTitle(alertDialog, getContext().getResources().getString(R.string.notification_register_title));

			View view = getLayoutInflater().inflate(R.layout.custom_notification_activation_layout, null);

			final RadioButton radioActiveButton = (RadioButton) view.findViewById(R.id.active);
			final RadioButton radioINActiveButton = (RadioButton) view.findViewById(R.id.in_active);


			// The saved status is applied before the listeners are attached. That way, this
			// initial check does not fire them and does not re-enable or re-disable the provider.
			if (NotificationActivation.getActivationStatus(getActivity()))
				radioActiveButton.setChecked(true);

			else radioINActiveButton.setChecked(true);

			// Checking Active applies at once, with no need to press a button. It shows the types
			// row and sets the weight sum to 2, calls init and then enable on the provider,
			// registers the saved tags with an empty second list, and stores true.
			radioActiveButton
					.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
						@Override
						public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
							if (isChecked) {
								mTvNotificatioTypes.setVisibility(View.VISIBLE);
								mLinearLayoutNotifications.setWeightSum(2f);
								NotificationProviderManager.getInstance(getActivity().getApplication()).initNotificationProvider();
								NotificationProviderManager.getInstance(getActivity().getApplication()).enableNotificationProvider();
								ArrayList<String> tags = NotificationTags.getTags(getContext());
								UIUtilities.registerNetmera(getActivity(), tags, new ArrayList<String>());
								NotificationActivation.addActivationStatus(getActivity(), true);
							}
						}
					});

			// Checking Inactive hides the types row, sets the weight sum to 1, disables the
			// provider and stores false.
			radioINActiveButton
					.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
						@Override
						public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
							if (isChecked) {
								mTvNotificatioTypes.setVisibility(View.GONE);
								mLinearLayoutNotifications.setWeightSum(1f);
								NotificationProviderManager.getInstance(getActivity().getApplication()).disableNotificationProvider();
								NotificationActivation.addActivationStatus(getActivity(), false);
							}
						}
					});

			// Both radio buttons are tinted white when unchecked and light blue when checked.
			setRadioButtonColor(radioActiveButton, ContextCompat.getColor(getActivity(), R.color.white), ContextCompat.getColor(getActivity(), R.color.blue_light));
			setRadioButtonColor(radioINActiveButton, ContextCompat.getColor(getActivity(), R.color.white), ContextCompat.getColor(getActivity(), R.color.blue_light));

			alertDialog.setView(view);

			// Radio changes are saved as soon as they are made, so this single button only closes
			// the dialog.
			alertDialog.setPositiveButton(getContext().getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(final DialogInterface dialog, int which) {
					dialog.dismiss();

				}
			});


			// The dialog is created first because its window, used by adjustDialogDirection,
			// exists only after create.
			AlertDialog dialog = alertDialog.create();
			adjustDialogDirection(dialog);
			dialog.setCancelable(true);
			dialog.show();

		} else if (option.equals(getContext().getResources().getString(R.string.notification_active_title)))
		{

			adjustAlertDialogTitle(alertDialog, getContext().getResources().getString(R.string.notification_active_title));

			View view = getLayoutInflater().inflate(R.layout.custom_notification_types_layout, null);

			final LinearLayout listViewTypes = (LinearLayout) view.findViewById(R.id.notification_types_list);

			// UIUtilities.getTags supplies every tag offered, and NotificationTags.getTags
			// supplies the saved ones. A box starts checked only when its text exactly equals a
			// saved tag.
			ArrayList<String> tagsList = UIUtilities.getTags();
			ArrayList<String> checkedTags = NotificationTags.getTags(getContext());

			for (int i = 0; i < tagsList.size(); i++)
			{
				// Each tag gets a check box built in code, with 16sp text and 30 pixels of padding
				// on each side.
				CheckBox checkBox = new CheckBox(getContext());
				checkBox.setText(tagsList.get(i));
				checkBox.setTextSize(16);
				checkBox.setPadding(30, 30, 30, 30);
				SettingsFragment.setCheckBoxColor(checkBox, ContextCompat.getColor(getActivity(), R.color.white), ContextCompat.getColor(getActivity(), R.color.blue_light));

				listViewTypes.addView(checkBox);

				if (checkedTags.contains(tagsList.get(i))) {
					checkBox.setChecked(true);
				} else {
					checkBox.setChecked(false);
				}
			}

			alertDialog.setView(view);

			alertDialog.setPositiveButton(getContext().getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(final DialogInterface dialog, int which) {

					// OK rebuilds the tag list from the text of each checked child and passes it
					// to NotificationTags.addTags. If no box is checked, the list is empty. The
					// cast requires every child of the container to be a CheckBox.
					ArrayList<String> tags = new ArrayList<>();

					for (int i = 0; i < listViewTypes.getChildCount(); i++) {

						CheckBox cb = (CheckBox) listViewTypes.getChildAt(i);

						if (cb.isChecked())tags.add(cb.getText().toString());
					}

					NotificationTags.addTags(getActivity(), tags);
				}
			});

			// Cancel closes the dialog without saving, so any box changes are dropped.
			alertDialog.setNegativeButton(getContext().getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(final DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});

			AlertDialog dialog = alertDialog.create();
			adjustDialogDirection(dialog);
			dialog.setCancelable(true);
			dialog.show();
		}
	}

	/**
	 * setLayoutDirection exists from API 17 (JELLY_BEAN_MR1). On older devices the dialog keeps
	 * its default direction.
	 */
	private void adjustDialogDirection(AlertDialog dialog) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			dialog.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
		}
	}

	/**
	 * The title is a TextView made in code: 21sp opaque white text, with 20 pixels of left padding
	 * and 30 pixels on the other sides.
	 */
	private void adjustAlertDialogTitle(AlertDialog.Builder alertDialog, String title) {
		TextView titleTV = new TextView(getContext());
		titleTV.setText(title);
		titleTV.setPadding(20, 30, 30, 30);
		titleTV.setTextSize(21);
		titleTV.setTextColor(0xFFFFFFFF);
		alertDialog.setCustomTitle(titleTV);
	}

	/**
	 * The states and colors arrays pair up by index. An unchecked box matches the first state
	 * (-state_checked) and gets checkUnchecked, and a checked box gets checkChecked. Button tint
	 * lists exist only from API 21, so older devices keep the default look.
	 */
	public static void setCheckBoxColor(CheckBox checkBox, int checkUnchecked, int checkChecked) {

		int[][] states = new int[][]{
				new int[]{-android.R.attr.state_checked}, // un-checked
				new int[]{android.R.attr.state_checked}  // checked
		};
		int[] colors = new int[]{
				checkUnchecked,
				checkChecked
		};

		ColorStateList myColorStateList = new ColorStateList(states, colors);


		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			checkBox.setButtonTintList(myColorStateList);
		}
	}

	/**
	 * This works the same as setCheckBoxColor, but for a RadioButton.
	 */
	public static void setRadioButtonColor(RadioButton radioButton, int checkUnchecked, int checkChecked) {

		int[][] states = new int[][]{
				new int[]{-android.R.attr.state_checked}, // un-checked
				new int[]{android.R.attr.state_checked}  // checked
		};
		int[] colors = new int[]{
				checkUnchecked,
				checkChecked
		};

		ColorStateList myColorStateList = new ColorStateList(states, colors);


		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			radioButton.setButtonTintList(myColorStateList);
		}
	}
}
