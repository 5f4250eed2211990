package com.renvodex.reyada.ui.activities.champs.details;

import androidx.fragment.app.Fragment;

/**
 * All results of the championship in GApplication's champ info.
 */
public class ChampAllResultsActivity extends ChampFixturesResultsActivity {

    @Override
    protected Fragment newListFragment() {
        return ChampAllResultsFragment.newInstance();
    }
}
