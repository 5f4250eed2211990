/*
 * Fetches and shows the comments of one item in two chained requests. onCreate reads the item id
 * and forum from the intent and starts request "26". getUiData builds the parameters for whichever
 * key is running. sendDataTobeShown either starts "28" with the thread id it just received or ends
 * the load with the list or a message. isRunning stays true from onCreate until a list, a message
 * or an error is shown, and onStop cancels any task still in flight.
 */
package com.renvodex.reyada.ui.activities.comments;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvodex.reyada.R;
import com.renvodex.reyada.engine.business.services.exception.ServiceException;
import com.renvodex.reyada.engine.caching.database.entities.Comment;
import com.renvodex.reyada.ui.ServiceActivity;
import com.renvodex.reyada.ui.activities.comments.adapters.CommentsAdapter;
import com.renvodex.reyada.ui.utilities.Logger;

import java.util.List;

/**
 * Comments of one news item ("newIdForComments") or video ("videoIdForComments"). Service 26 finds
 * the thread of that item in the forum named by "comment_type", then service 28 lists its posts.
 */
public class CommentsActivity extends ServiceActivity {

    private RecyclerView mCommentsList;
    private ProgressBar mLoadingProgress;
    private TextView mNoDataText;
    private String mCommentType;
    /**
     * The news id wins when both extras are present. For example, an intent carrying only
     * videoIdForComments=42 makes the inner lookup return 42, which becomes the outer default, so
     * mItemId is 42. With neither extra it is 0.
     */
    private int mItemId;
    /**
     * Null until request "26" returns a thread; request "28" reads it through getUiData.
     */
    private String mThreadId;
    /**
     * isActive follows onStart/onStop; isRunning is true while either request of the chain is
     * pending.
     */
    private boolean isActive, isRunning;

    @Override
    public void onBitmapFailed(Drawable errorDrawable) {
        Logger.Log_E("CommentsActivity : onBitmapFailed");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.comments_activity);
        mCommentsList = findViewById(R.id.items_list);
        mLoadingProgress = findViewById(R.id.loading_progress);
        mNoDataText = findViewById(R.id.noDataText);
        setSupportActionBar((Toolbar) findViewById(R.id.actionBarToolBar));
        initActionBar();

        mCommentType = getIntent().getStringExtra("comment_type");
        mItemId = getIntent().getIntExtra("newIdForComments", getIntent().getIntExtra("videoIdForComments", 0));
        isRunning = true;
        // Only the first request starts here; the second is started from sendDataTobeShown once
        // the thread id is known.
        executeService("26", false);
    }

    @Override
    protected ArrayMap<String, String> getUiData(String key) {
        ArrayMap<String, String> params = new ArrayMap<>(2);
        // Any key other than "26" is treated as the posts request and sends the stored thread id.
        if (key.equals("26")) {
            params.put("forum", mCommentType);
            params.put("thread:ident", String.valueOf(mItemId));
        } else {
            params.put("thread", mThreadId);
        }
        return params;
    }

    @Override
    protected void sendDataTobeShown(Object data, String key) {
        if (key.equals("26")) {
            Comment.CommentResponse thread = (Comment.CommentResponse) data;
            // An item nobody has commented on has no thread.
            if (thread != null && thread.getId() != null) {
                // The id must be stored before executeService("28") because getUiData reads
                // mThreadId when building that request.
                mThreadId = thread.getId();
                executeService("28", false);
                // Returning here keeps the progress bar and isRunning as they are, since the load
                // is not finished.
                return;
            }
        } else {
            List<Comment> comments = (List<Comment>) data;
            // An empty or null list falls through to the empty-content message, as does a missing
            // thread.
            if (comments != null && comments.size() > 0) {
                isRunning = false;
                mLoadingProgress.setVisibility(View.GONE);
                mCommentsList.setLayoutManager(new LinearLayoutManager(this));
                mCommentsList.setAdapter(new CommentsAdapter(this, comments));
                mCommentsList.setVisibility(View.VISIBLE);
                return;
            }
        }
        // Reached for a thread response without an id or a posts response with no comments.
        showMessage(R.string.empty_content);
    }

    @Override
    protected void handleException(ServiceException e) {
        showMessage(R.string.internet_error);
    }

    /**
     * Ends a load without data: clears isRunning, hides the progress bar and shows the given
     * string resource in place of the list.
     */
    private void showMessage(int message) {
        isRunning = false;
        mLoadingProgress.setVisibility(View.GONE);
        mNoDataText.setText(message);
        mNoDataText.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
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
        // Stopping the screen cancels a pending request, so a response can't arrive for a screen
        // that is not started.
        cancelRunningTasks();
    }

    @Override
    protected boolean isRunning() {
        return isRunning;
    }

    @Override
    public boolean isActive() {
        return isActive;
    }

    @Override
    public Context getCurrentContext() {
        return this;
    }
}
