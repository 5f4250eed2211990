/*
 * Holds one on/off flag, false until setChecked stores a value.
 */
package com.renvodex.reyada.ui.activities.notification;

/**
 * The stored on/off state of notifications.
 */
public class NotificationsActivationModel {

    private boolean checked;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
