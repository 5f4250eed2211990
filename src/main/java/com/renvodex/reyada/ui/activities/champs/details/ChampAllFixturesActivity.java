package com.renvodex.reyada.ui.activities.champs.details;

import androidx.fragment.app.Fragment;

/**
 * All fixtures of the championship in GApplication's champ info.
 */
public class ChampAllFixturesActivity extends ChampFixturesResultsActivity {

    @Override
    protected Fragment newListFragment() {
        return ChampAllFixturesFragment.newInstance();
    }
}
