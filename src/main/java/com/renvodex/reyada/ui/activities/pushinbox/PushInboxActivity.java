/*
 * Shows the stored push notifications in a list and lets the user open, multi-select, delete or
 * mark them read. Rows are read with Select.from(...).list() into mListOfNotification, which is
 * handed to PushInboxAdapter, and the code treats adapter positions as indices into that list.
 * Selection state lives in the adapter: a long press starts it, taps then toggle items, and back
 * clears it, with invalidateOptionsMenu rebuilding the menu each time. Opening an item marks it
 * read and passes its type and id to onItemClicked, which subclasses implement.
 */
package com.renvodex.reyada.ui.activities.pushinbox;

import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.orm.query.Select;
import com.renvodex.reyada.R;
import com.renvodex.reyada.ui.activities.pushinbox.adapters.DividerItemDecoration;
import com.renvodex.reyada.ui.activities.pushinbox.adapters.PushInboxAdapter;
import com.renvodex.reyada.ui.customviews.RecyclerItemClickListener;
import com.renvodex.reyada.ui.utilities.Logger;

import java.util.List;

public abstract class PushInboxActivity extends AppCompatActivity implements RecyclerItemClickListener.OnItemClickListener {

    /**
     * Stays null if loading in initAdapter fails; each use either checks it first or runs only
     * after it has been set.
     */
    private PushInboxAdapter mPushInboxAdapter;
    private List<PushInboxModel> mListOfNotification;


    @BindView(R.id.pushInboxList)
    RecyclerView mPushInboxList;
    @BindView(R.id.emptyList)
    TextView mEmptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.push_inbox_activity);
        // Binding must follow setContentView so the views exist, and must come before initViews
        // and initAdapter, which use the bound list.
        ButterKnife.bind(this);
        initActionBar();
        initViews();
        initAdapter();

    }

    protected void initActionBar() {


        ActionBar actionBar = getSupportActionBar();

        if (null != actionBar) {
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_HOME | ActionBar.DISPLAY_SHOW_TITLE);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.PIM_read_later_notification_title);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The delete and mark-read actions appear only while at least one item is selected, and
        // the menu is rebuilt through invalidateOptionsMenu whenever the selection changes.
        if (null != mPushInboxAdapter && mPushInboxAdapter.isItemsSelected()) {
            MenuInflater inflater = getMenuInflater();
            inflater.inflate(R.menu.menu_push_inbox_activtiy, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;

            case R.id.action_delete:

                deleteSelected();
                // Rebuilds the menu so it matches the selection left after the deletion.
                invalidateOptionsMenu();

                return true;
            case R.id.action_mark_read:
                markSelectedAsRead();
                invalidateOptionsMenu();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }

    }

    public void deleteSelected() {

        if (null != mListOfNotification && null != mPushInboxAdapter && mPushInboxAdapter.isItemsSelected()) {
            SparseBooleanArray selectedItems = mPushInboxAdapter.getSelectedIds();
            // Only indices inside the current list are checked, so a selected index at or past its
            // size is ignored.
            int selectedItemsCount = mListOfNotification.size();

            for (int index = 0; index < selectedItemsCount; index++) {

                if (selectedItems.get(index)) {
                    PushInboxModel selectedAQNotification = mListOfNotification.get(index);
                    if (null != selectedAQNotification) {
                        if (selectedAQNotification.delete()) {
                            // A selection entry is cleared only when its row is deleted, so a
                            // failed delete leaves that index selected.
                            selectedItems.delete(index);
                        }
                    }
                }
            }

            try {
                // The whole table is read again rather than the list being patched; for example,
                // deleting index 1 of three rows leaves a two-row list for the adapter to reload.
                mListOfNotification = Select.from(PushInboxModel.class).list();
                mPushInboxAdapter.reload(mListOfNotification);
                checkAndSetEmptyView();
            } catch (Throwable e) {
                Logger.Log_E(e);
            }
        }

    }

    public void markSelectedAsRead() {

        if (null != mListOfNotification && null != mPushInboxAdapter && mPushInboxAdapter.isItemsSelected()) {
            SparseBooleanArray selectedItems = mPushInboxAdapter.getSelectedIds();
            int selectedItemsCount = mListOfNotification.size();

            for (int index = 0; index < selectedItemsCount; index++) {

                if (selectedItems.get(index)) {
                    PushInboxModel selectedAQNotification = mListOfNotification.get(index);
                    if (null != selectedAQNotification) {
                        // markNotificationAsRead sets the flag and saves, and it counts as success
                        // when save returns an id above zero.
                        if (selectedAQNotification.markNotificationAsRead()) {
                            selectedItems.delete(index);
                        }
                    }
                }
            }
            try {
                // No empty-view check here, since marking rows read never changes the row count.
                mListOfNotification = Select.from(PushInboxModel.class).list();
                mPushInboxAdapter.reload(mListOfNotification);
            } catch (Throwable e) {
                Logger.Log_E(e);
            }
        }
    }

    /**
     * call from android lifecycle
     * initialize views
     */
    private void initViews() {

        // can use gridlayout if needed
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mPushInboxList.setLayoutManager(mLayoutManager);

        mPushInboxList.setHasFixedSize(true);

        // add click listener
        mPushInboxList.addOnItemTouchListener(new RecyclerItemClickListener(this, this));

        DividerItemDecoration ItemDecoration = new DividerItemDecoration(this);
        mPushInboxList.addItemDecoration(ItemDecoration);

    }

    private void initAdapter() {

        try {
            mListOfNotification = Select.from(PushInboxModel.class).list();
            mPushInboxAdapter = new PushInboxAdapter(mListOfNotification, this);
            mPushInboxList.setAdapter(mPushInboxAdapter);
            checkAndSetEmptyView();
        } catch (Throwable e) {
            Logger.Log_D(e.getMessage());
            // When loading fails the list is hidden and the empty view shown, and
            // mPushInboxAdapter stays null.
            mPushInboxList.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
        }

    }


    /**
     * checks the list of notification to put the empty view if there is no data to be shown
     */
    private void checkAndSetEmptyView() {
        if (mPushInboxAdapter.getItemCount() > 0) {
            mPushInboxList.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
        } else {
            mPushInboxList.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {

        // Back first leaves selection mode, and only with nothing selected does it close the
        // activity.
        if (null != mPushInboxAdapter && mPushInboxAdapter.isItemsSelected()) {
            mPushInboxAdapter.unSelectAllItems();
            invalidateOptionsMenu();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onItemClick(View view, int position) {

        if (!isValidObject(position)) {
            return;
        }

        // While any item is selected, taps toggle selection instead of opening items.
        if (null != mPushInboxAdapter && mPushInboxAdapter.isItemsSelected()) {
            mPushInboxAdapter.toggleSelection(position);
            invalidateOptionsMenu();
        } else {
            PushInboxModel currentNotification = mListOfNotification.get(position);
            // Items with a zero or negative id or type are ignored; otherwise the row is saved as
            // read and its cell refreshed before the subclass is told to open it.
            if (currentNotification.getItem_id() > 0 && currentNotification.getItem_type() > 0) {
                currentNotification.markNotificationAsRead();
                notifyNotificationList(position);// tell the cell is read
                // The item type is passed as the page argument.
                onItemClicked(currentNotification.getItem_type(), currentNotification.getItem_id());
            }
        }
    }

    /**
     * notify the cell as read
     */
    private void notifyNotificationList(int position) {
        if (null != mPushInboxAdapter) {
            mPushInboxAdapter.notifyItemChanged(position);
        }
    }

    /**
     * check as valid if there is any problem with the object
     */
    private boolean isValidObject(int position) {
        try {
            // An index outside the list makes get throw and lands in the catch, so position 5 in a
            // three-item list returns false.
            if (null != mListOfNotification && mListOfNotification.size() > 0 && null != mListOfNotification.get(position)) {
                return true;
            }
        } catch (Throwable e) {
            Logger.Log_E(e);
        }
        return false;
    }

    /**
     * Called with the notification's type and id after it has been marked read, and each subclass
     * decides where to go.
     */
    public abstract void onItemClicked(int page, int id);

    @Override
    public void onItemLongPress(View childView, int position) {
        if (!isValidObject(position)) {
            return;
        }

        if (null != mPushInboxAdapter) {
            if (mPushInboxAdapter.isItemsSelected()) {
                // During selection, a long press clears the rest and leaves only the pressed item
                // selected; with nothing selected, it starts selection mode with that item.
                mPushInboxAdapter.unSelectAllItems();
                mPushInboxAdapter.toggleSelection(position);
            } else {
                mPushInboxAdapter.toggleSelection(position);
            }
            invalidateOptionsMenu();
        }
    }

}
