package com.renvodex.reyada.ui.activities.pushinbox;

import android.text.TextUtils;

import com.orm.SugarRecord;

/**
 * contains list of fields to be stored as notification data
 */

public class PushInboxModel extends SugarRecord {

    /**
     * Stored as a Sugar ORM record, with each field mapped to a column.
     */
    private int mItemId;
    private int mItemType;
    private String mImageUrl;
    private String mItemText;
    private boolean isRead;
    private String mDate;

    // Sugar ORM builds each record it reads back through this constructor.
    public PushInboxModel() {
    }

    public PushInboxModel(int itemId, int itemType, String imageUrl, String itemText) {
        mItemId = itemId;
        mItemType = itemType;
        mImageUrl = imageUrl;
        mItemText = itemText;
        isRead = false;
        // Holds System.currentTimeMillis as text (wall-clock time); setDate can
        // replace it.
        mDate = String.valueOf(System.currentTimeMillis());
    }

    int getItem_id() {

        return mItemId;
    }

    int getItem_type() {

        return mItemType;
    }

    public String getImage_url() {

        return mImageUrl;
    }

    public String getItem_text() {
        // Null or empty text is shown as a fixed placeholder.
        if (TextUtils.isEmpty(mItemText)) {
            return "No Title.";
        }
        return mItemText;
    }


    public boolean getIsRead() {

        return isRead;
    }

    public String getDate() {

        return mDate;
    }

    public void setDate(String date) {
        this.mDate = date;
    }

    /**
     * Returns true when save reports a positive id; the in-memory flag is set either way.
     */
    boolean markNotificationAsRead() {
        this.isRead = true;
        return this.save() > 0;
    }
}
