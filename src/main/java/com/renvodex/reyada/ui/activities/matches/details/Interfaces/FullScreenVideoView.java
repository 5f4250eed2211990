/*
 * Holder contract for a single custom View that can be set and read back.
 */
package com.renvodex.reyada.ui.activities.matches.details.Interfaces;

import android.view.View;

public interface FullScreenVideoView {
    void setView(View customView);

    View getView();
}
