/*
 * Hosts a single news-source list fragment under a toolbar. onCreate inflates the layout and locks
 * portrait below API 26. It then binds and installs the toolbar, reads the "newsId" extra, and
 * adds a NewsSourceListFragment built from that id to the content container, but only when the
 * container is empty. onStart and onStop toggle the flag that isActive reports, and the toolbar's
 * home button goes back.
 */
package com.renvodex.reyada.ui.activities.news.newssources;

import android.content.Context;
import android.content.Intent;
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
 * Displays news sources
 */
public class NewsSourceListActivity extends CustomFragmentActivity {
    @BindView(R.id.actionBarToolBar)
    Toolbar mActionBarToolbar;
    private int mNewsID;
    /**
     * True between onStart and onStop, while the activity is visible, and read through isActive().
     */
    private boolean isActive;

    @Override
    public void onBitmapFailed(Drawable arg0) {
        Logger.Log_E("NewsSourceListActivity : onBitmapFailed");

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_list_source);
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.O){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // Binding must come before setSupportActionBar, because it fills mActionBarToolbar;
        // binding later would hand it a null toolbar.
        ButterKnife.bind(this);
        setSupportActionBar(mActionBarToolbar);
        initActionBar();
        getDataFromIntent(getIntent());
        getWindow().setBackgroundDrawable(null);
    }

    /**
     * A missing intent, missing extras or missing "newsId" key all leave the id at 0. The fragment
     * is added in every case unless one is already in the container.
     */
    private void getDataFromIntent(Intent intent) {
        if (intent != null) {
            if ( intent.getExtras() != null )
            mNewsID = getIntent().getExtras().getInt("newsId", 0);
        }
        else
            mNewsID = 0;

        setInitialFragment();
    }

    private void setInitialFragment() {

        // On a first launch the container is empty; after recreation the fragment manager has
        // already restored the earlier fragment, so adding again would stack a second copy.
        if (getSupportFragmentManager().findFragmentById(R.id.newsSourceListContent) == null)
            getSupportFragmentManager().beginTransaction().add(R.id.newsSourceListContent,
                    NewsSourceListFragment.newInstance(mNewsID)).commit();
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

    @Override
   protected void onStart() {
        super.onStart();
        isActive = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        isActive = false;
    }

    @Override
    public Context getCurrentContext() {
        return this;
    }

    @Override
    public boolean isActive() {
        return isActive;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
