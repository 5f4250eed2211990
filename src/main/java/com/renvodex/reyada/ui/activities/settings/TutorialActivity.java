/*
 * Hosts the tutorial as a swipeable pager of image pages, with an icon indicator. onCreate binds
 * the views and sets up the toolbar, then reads a first-run preference. On the first run the title
 * shows the skip text and the preference is written as false, so later visits show the regular
 * tutorial title. The pages come from TutorialStateAdapter, and the indicator's position comes
 * from the same UIUtilities.getTutorialScreens() list.
 */
package com.renvodex.reyada.ui.activities.settings;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvodex.reyada.R;
import com.renvodex.reyada.engine.caching.sharedpreference.DataStorageManager;
import com.renvodex.reyada.ui.CustomFragmentActivity;
import com.renvodex.reyada.ui.activities.settings.adapters.TutorialStateAdapter;
import com.renvodex.reyada.ui.utilities.Logger;
import com.renvodex.reyada.ui.utilities.UIUtilities;
import com.viewpagerindicator.IconPageIndicator;

public class TutorialActivity extends CustomFragmentActivity {

	@BindView(R.id.actionBarToolBar)
	Toolbar mActionToolbar;

	@BindView(R.id.tutorial_pager)
	ViewPager mTutorialPager;
	@BindView(R.id.indicator)
	IconPageIndicator mPageIndicator;

	@Override
	public void onBitmapFailed(Drawable errorDrawable) {
        Logger.Log_E("TutorialActivity : onBitmapFailed");
	}

	@Override
	public Context getCurrentContext() {
		return this;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tutorial_screen);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		ButterKnife.bind(this);
		setSupportActionBar(mActionToolbar);
		initActionBar();

		// The value defaults to true when the preference has never been written, which is what
		// makes a fresh install count as the first run.
		boolean isFirstTime = DataStorageManager.getInstance().getBooleanValue(
				getString(R.string.first_time_run_app_pref), true);
		
		if (isFirstTime) {
			
			setTitle(R.string.skip_tutorial);
			// The preference is written at once, so the skip title appears only on the first
			// opening, even if the user leaves the tutorial early.
			DataStorageManager.getInstance().addBoolean(
					getString(R.string.first_time_run_app_pref), false);
		}else{
			setTitle(R.string.tut_pref_title);
		}
		
		TutorialStateAdapter tutStateAdapter = new TutorialStateAdapter(
				getSupportFragmentManager());
		mTutorialPager.setAdapter(tutStateAdapter);
		// The second argument is the index of the last screen, which becomes the indicator's
		// starting position; with five screens the pager opens at index 4.
		mPageIndicator.setViewPager(mTutorialPager, UIUtilities
				.getTutorialScreens().size() - 1);

	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// The up arrow acts as back and closes the tutorial.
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
