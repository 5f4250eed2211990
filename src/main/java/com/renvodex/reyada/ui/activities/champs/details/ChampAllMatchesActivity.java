/*
 * Hosts ChampAllMatchesFragment for one round of a championship. It passes the fragment the round
 * id, spinner position and champ id read from the launching intent's extras. It also installs the
 * toolbar as the action bar, routes the Up button to back navigation, and reports through isActive
 * whether it is between onStart and onStop.
 */
package com.renvodex.reyada.ui.activities.champs.details;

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

public class ChampAllMatchesActivity extends CustomFragmentActivity {

    @BindView(R.id.actionBarToolBar)
    Toolbar mActionBarToolbar;
    private boolean isActive;
    private int mSelectedRound;
    private int mChampId;
    private int mPosition;


    @Override
    public void onBitmapFailed(Drawable errorDrawable) {
        Logger.Log_E("ChampAllMatchesActivity : onBitmapFailed");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.champ_all_matches_activity_layout);

        // Portrait is forced only below Android 8.0 (API 26).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // getExtras() must be non-null. Each of the three values defaults to 0 when its key is
        // absent.
        mSelectedRound = getIntent().getExtras().getInt("selectedRound");
        mPosition = getIntent().getExtras().getInt("selectedRoundPosition");
        mChampId = getIntent().getExtras().getInt("champ", 0);

        // Binding has to happen before setSupportActionBar, which needs mActionBarToolbar filled.
        ButterKnife.bind(this);
        setSupportActionBar(mActionBarToolbar);
        initActionBar();

        // On recreation the fragment manager restores the existing fragment, so adding one again
        // would stack a second copy.
        if (savedInstanceState == null) {
            setInitialFragment();
        }
    }

    private void setInitialFragment() {
        getSupportFragmentManager().beginTransaction()
                .add(R.id.container, ChampAllMatchesFragment.newInstance(mChampId, mSelectedRound, mPosition)).commit();
    }

    @Override
    public boolean isActive() {
        return isActive;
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
    public void onBackPressed() {
        super.onBackPressed();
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
