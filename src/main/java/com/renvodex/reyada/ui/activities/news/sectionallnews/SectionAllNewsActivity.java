/*
 * Hosts the section all-news fragment under a toolbar whose title view can be shown or hidden.
 * onCreate inflates the layout, locks portrait below API 26, binds views and installs the toolbar.
 * On a first launch only, it places a SectionAllNewsFragment made with (0, 0) in the content
 * container under tag "mNewsAllFragment". setActionBarTitleVisibility passes a View visibility
 * constant to the title, and isActive always reports false.
 */
package com.renvodex.reyada.ui.activities.news.sectionallnews;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvodex.reyada.R;
import com.renvodex.reyada.ui.CustomFragmentActivity;
import com.renvodex.reyada.ui.customviews.NotoKufiArabicRegularTextView;
import com.renvodex.reyada.ui.utilities.Logger;

public class SectionAllNewsActivity extends CustomFragmentActivity implements CustomFragmentActivity.onActionBarTitleVisibilityChanged{

	@BindView(R.id.actionBarToolBar)
    Toolbar mActionBarToolBar;
	@BindView(R.id.PageTitle)
	NotoKufiArabicRegularTextView mTitle;

	@Override
	public void onBitmapFailed(Drawable arg0) {
		Logger.Log_E("SectionAllNewsActivity : onBitmapFailed");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.section_all_news_activity);
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.O){
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		ButterKnife.bind(this);
		getWindow().setBackgroundDrawable(null);
		setSupportActionBar(mActionBarToolBar);
		initActionBar();
		// savedInstanceState is non-null after recreation, when the fragment manager has already
		// restored the fragment; replacing it then would swap in a fresh one and lose the restored
		// state.
		if (savedInstanceState == null)
			setInitialFragment();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				onBackPressed();
				return true;
		}
		return super.onOptionsItemSelected(item);
	}

	private void setInitialFragment() {
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction fragmentTransaction = fm.beginTransaction();
		Fragment fragment = SectionAllNewsFragment.newInstance(0,0);
		fragmentTransaction.replace(R.id.allNewsContent, fragment, "mNewsAllFragment");
		fragmentTransaction.commit();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public void setActionBarTitleVisibility(int visibility) {
		// Guards against a call before binding fills mTitle or after unbind clears it.
		if (mTitle != null)
			mTitle.setVisibility(visibility);
    }

	@Override
	public Context getCurrentContext() {
		return this;
	}
	@Override
	public boolean isActive() {
		return false;
	}
}
