/*
 * Base screen for the championship list screens. It inflates the shared layout, binds and installs
 * the toolbar, and adds the subclass's fragment into R.id.container on first creation only.
 * isActive answers the base class's query and is true from onStart to onStop. The toolbar's home
 * item acts as back.
 */
package com.renvodex.reyada.ui.activities.champs.details;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvodex.reyada.R;
import com.renvodex.reyada.ui.CustomFragmentActivity;
import com.renvodex.reyada.ui.utilities.Logger;

/**
 * Hosts one list of the championship in GApplication's champ info, which the fragment reads
 * itself. Subclasses name the fragment; their _ViewBinding classes bind mActionBarToolbar.
 */
public abstract class ChampFixturesResultsActivity extends CustomFragmentActivity {

    @BindView(R.id.actionBarToolBar)
    Toolbar mActionBarToolbar;
    /**
     * Set only in onStart and onStop, so it is false before the first start and stays true while
     * paused but still started.
     */
    private boolean isActive;

    protected abstract Fragment newListFragment();

    @Override
    public void onBitmapFailed(Drawable errorDrawable) {
        Logger.Log_E(getClass().getSimpleName() + " : onBitmapFailed");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.champ_all_matches_activity_layout);

        // Below Android 8.0 the screen is locked to portrait; from 8.0 on this call is skipped.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // Must precede setSupportActionBar, because mActionBarToolbar stays null until ButterKnife
        // fills it.
        ButterKnife.bind(this);
        setSupportActionBar(mActionBarToolbar);
        initActionBar();

        // On recreation the fragment manager restores the fragment, so adding it again would stack
        // a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, newListFragment()).commit();
        }
    }

    @Override
    public boolean isActive() {
        return isActive;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves exactly like the back key.
        if (item.getItemId() == android.R.id.home) {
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
}
