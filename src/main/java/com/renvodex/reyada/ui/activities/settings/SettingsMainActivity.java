/*
 * Shows SettingsFragment in a container under a toolbar. The home arrow behaves like back, and
 * below Android O the screen is locked to portrait.
 */
package com.renvodex.reyada.ui.activities.settings;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvodex.reyada.R;
import com.renvodex.reyada.ui.CustomFragmentActivity;
import com.renvodex.reyada.ui.utilities.Logger;

/**
 * Hosts SettingsFragment under the toolbar.
 */
public class SettingsMainActivity extends CustomFragmentActivity {

	/**
	 * Filled by ButterKnife.bind in onCreate and null before that call.
	 */
	@BindView(R.id.actionBarToolBar)
	Toolbar mActionToolbar;

	@Override
	public void onBitmapFailed(Drawable errorDrawable) {
		Logger.Log_E("SettingsMainActivity : onBitmapFailed");
	}

	@Override
	public Context getCurrentContext() {
		return this;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.champ_all_matches_activity_layout);
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// Binding must come after setContentView and before setSupportActionBar, since the toolbar
		// field is null until then.
		ButterKnife.bind(this);
		setSupportActionBar(mActionToolbar);
		initActionBar();

		// After recreation the fragment manager restores the fragment.
		if (savedInstanceState == null) {
			// Adding the fragment only on first creation avoids a second copy after the fragment
			// manager restores the first.
			getSupportFragmentManager().beginTransaction().add(R.id.container, new SettingsFragment()).commit();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// The toolbar's up arrow takes the same path as the back key.
		case android.R.id.home:
			onBackPressed();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean isActive() {
		return false;
	}
}
