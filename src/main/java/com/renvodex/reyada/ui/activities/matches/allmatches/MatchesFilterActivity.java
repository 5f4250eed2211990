/*
 * Shows the matches for one date picked elsewhere. The intent's title extra goes into the date
 * header, and the date extra is handed to a MatchesFilterFragment placed in the matches_filter
 * container. The fragment is added only on first creation; after recreation the fragment manager
 * restores the existing one.
 */
package com.renvodex.reyada.ui.activities.matches.allmatches;

import android.content.Context;
import android.graphics.drawable.Drawable;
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

public class MatchesFilterActivity extends CustomFragmentActivity {


    @BindView(R.id.actionBarToolBar)
    Toolbar mActionBarToolBar;

    @BindView(R.id.date_filter)
    NotoKufiArabicRegularTextView mDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_matches_filter);
        ButterKnife.bind(this);

        // Logs the raw date string, e.g. "<year>-3-5", that the fragment will receive.
        Logger.Log_I("matches", "Matches Date: " + getIntent().getStringExtra("date"));

        mDate.setText(getIntent().getStringExtra("title"));

        setSupportActionBar(mActionBarToolBar);
        initActionBar();

        // Skipping this when there is saved state avoids stacking a second fragment over the
        // restored one.
        if (savedInstanceState == null) {
            setInitialFragment();
        }
    }

    private void setInitialFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putString("date", getIntent().getStringExtra("date"));
        MatchesFilterFragment matchesFragment = MatchesFilterFragment.newInstance();
        matchesFragment.setArguments(bundle);
        // The tag matchesFilter lets this fragment be found later by tag.
        transaction.replace(R.id.matches_filter, matchesFragment, "matchesFilter").commit();
    }

    @Override
    public void onBitmapFailed(Drawable errorDrawable) {
        Logger.Log_E("MatchesFilterActivity : onBitmapFailed");
    }

    @Override
    public boolean isActive() {
        // Always reports false, unlike AllMatchesActivity, which tracks onStart and onStop.
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The action bar's home button behaves like Back.
                onBackPressed();
                return true;

            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public Context getCurrentContext() {
        return this;
    }
}
