/*
 * Hosts the all-videos list in a screen with a toolbar and a page title. onCreate sets up the
 * layout and toolbar, then places an AllVideosFragment for section 0 in the content container. The
 * activity also answers the CustomFragmentActivity callbacks: it reports whether it is between
 * onStart and onStop, lets the fragment's search box hide or show the page title, and logs failed
 * image loads.
 */
package com.renvodex.reyada.ui.activities.videos.allvideos;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvodex.reyada.R;
import com.renvodex.reyada.ui.CustomFragmentActivity;
import com.renvodex.reyada.ui.customviews.NotoKufiArabicRegularTextView;
import com.renvodex.reyada.ui.utilities.Logger;

public class AllVideosActivity extends CustomFragmentActivity implements
        CustomFragmentActivity.onActionBarTitleVisibilityChanged {

    @BindView(R.id.actionBarToolBar)
    Toolbar mActionBarToolBar;
    @BindView(R.id.PageTitle)
    NotoKufiArabicRegularTextView mPageTitle;
    private boolean isActive;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_videos);
        // Portrait is forced only below Android O (API 26). On newer versions, the orientation is
        // left as declared elsewhere.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            //noinspection ResourceType
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Binding has to follow setContentView, because the toolbar and title are looked up in the
        // window content. It also has to come before setSupportActionBar, which needs
        // mActionBarToolBar to be set.
        ButterKnife.bind(this);

        getWindow().setBackgroundDrawable(null);
        setSupportActionBar(mActionBarToolBar);
        initActionBar();

        // AllVideosFragment reads "secId" from its arguments in onCreate, so the bundle must carry
        // it. This runs on every onCreate, so a recreated activity replaces any restored fragment
        // in allVideoContent with a new one.
        AllVideosFragment allVideosFragment = new AllVideosFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("secId", 0);
        allVideosFragment.setArguments(bundle);
        FragmentTransaction fTransaction = getSupportFragmentManager().beginTransaction();
        fTransaction.replace(R.id.allVideoContent, allVideosFragment, "mVideoAllFragment");
        fTransaction.commit();

    }

    @Override
    protected void onStart() {
        super.onStart();
        // isActive is true only between onStart and onStop. The isActive() override reports this
        // flag.
        isActive = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        isActive = false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar's home/up button behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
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
    public void onBitmapFailed(Drawable errorDrawable) {
        Logger.Log_E("AllVideosActivity : onBitmapFailed");
    }


    @Override
    public boolean isActive() {
        return isActive;
    }

    @Override
    public void setActionBarTitleVisibility(int visibility) {
        // The null check covers calls made before ButterKnife has bound mPageTitle.
        if (mPageTitle != null) {
            mPageTitle.setVisibility(visibility);
        }
    }

    @Override
    public Context getCurrentContext() {
        return this;
    }
}
