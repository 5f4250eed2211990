/*
 * Shows the notification tags' choice dialog twice through the preference's own dialog-building
 * method. The preference is made while no tags are loaded, and the served tags are set afterwards.
 * Two rows are checked and the dialog is closed as confirmed. When the dialog is rebuilt, those
 * same rows must come back checked.
 */
package com.renvodex.reyada.ui.activities.settings;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.ListView;

import com.renvodex.reyada.engine.business.datahelper.SettingsDataHelper;
import com.renvodex.reyada.engine.caching.database.entities.InAppNotification;
import com.renvodex.reyada.engine.manager.Globals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/** The notification tags' multi-choice dialog: tags checked and confirmed are checked on reopening. */
@RunWith(RobolectricTestRunner.class)
public class MultiSelectListPreferenceTest {

    @Test
    public void tagsServedAfterThePreferenceWasMadeKeepTheirChoiceWhenReopened() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // The registered-tags flag is cleared before the preference is made.
        SettingsDataHelper.setAllTagsRegistered(false);
        Globals.getInstance().setInAppNotification(new InAppNotification());
        // The preference is made while the in-app notification has no tags, so the dialog must
        // read the tags served afterwards each time it opens.
        MultiSelectListPreference preference = new MultiSelectListPreference(screen, null);
        InAppNotification served = new InAppNotification();
        served.setTags(new ArrayList<>(Arrays.asList("hilal", "nassr", "ahli")));
        Globals.getInstance().setInAppNotification(served);

        ListView tags = open(preference, screen);
        // performItemClick toggles the rows at positions 0 and 2 of the choice list; the view
        // argument can be null here.
        tags.performItemClick(null, 0, 0);
        tags.performItemClick(null, 2, 2);
        // Closing with true is the confirmed close, which keeps the checked tags.
        preference.onDialogClosed(true);

        tags = open(preference, screen);
        assertEquals("[true, false, true]", Arrays.toString(new boolean[] {
                tags.isItemChecked(0), tags.isItemChecked(1), tags.isItemChecked(2)}));
    }

    private static ListView open(MultiSelectListPreference preference, Activity screen) {
        AlertDialog.Builder builder = new AlertDialog.Builder(screen);
        // The preference fills the builder with its tag rows and their checked states, as it would
        // before showing its dialog.
        preference.onPrepareDialogBuilder(builder);
        AlertDialog dialog = builder.create();
        dialog.show();
        ListView tags = dialog.getListView();
        for (int i = 0; i < tags.getCount(); i++) {
            // the rows take their checked state as the list draws them
            tags.getAdapter().getView(i, null, tags);
        }
        return tags;
    }
}
