/*
 * Connects the view fields of VideoDetailsFragment to the inflated layout, and disconnects them
 * again. The constructor looks up all eleven bound ids in the source view, casting each to its
 * field's declared type except videoListLayout, which is kept as a plain View. unbind sets the
 * same eleven fields to null so the fragment no longer holds the views. A binding can be used only
 * once: after unbind clears the target, a second call throws.
 */
package com.renvodex.reyada.ui.activities.videos.details;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.renvodex.reyada.R;
import com.renvodex.reyada.ui.ViewModel.VideoDetailsComponent;

public class VideoDetailsFragment_ViewBinding implements Unbinder {
    private VideoDetailsFragment target;

    /**
     * Every lookup is required, so a layout that lacks one of these ids, or has a view of another
     * type under it, fails here with the field named in the message.
     */
    public VideoDetailsFragment_ViewBinding(VideoDetailsFragment target, View source) {
        this.target = target;

        target.mAdLayoutContainer = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'mAdLayoutContainer'", ScrollView.class);
        target.mLoadingProgress = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'mLoadingProgress'", ProgressBar.class);
        target.mRvRelatedVideos = Utils.findRequiredViewAsType(source, R.id.items_list, "field 'mRvRelatedVideos'", RecyclerView.class);
        target.mEmptyContent = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'mEmptyContent'", TextView.class);
        // Bound as a plain View with no cast, matching the field's declared type.
        target.mVideoListLayout = Utils.findRequiredView(source, R.id.videoListLayout, "field 'mVideoListLayout'");
        target.mVideoDetailsComponent = Utils.findRequiredViewAsType(source, R.id.videoDetailsComponent, "field 'mVideoDetailsComponent'", VideoDetailsComponent.class);
        target.mFloatingActionMenu = Utils.findRequiredViewAsType(source, R.id.fm_options, "field 'mFloatingActionMenu'", FloatingActionMenu.class);
        target.mFloatingActionButtonMode = Utils.findRequiredViewAsType(source, R.id.fb_mode, "field 'mFloatingActionButtonMode'", FloatingActionButton.class);
        target.mFloatingActionButtonFont = Utils.findRequiredViewAsType(source, R.id.fb_font, "field 'mFloatingActionButtonFont'", FloatingActionButton.class);
        target.mFloatingActionButtonComments = Utils.findRequiredViewAsType(source, R.id.fb_comments, "field 'mFloatingActionButtonComments'", FloatingActionButton.class);
        target.mFloatingActionButtonShare = Utils.findRequiredViewAsType(source, R.id.fb_share, "field 'mFloatingActionButtonShare'", FloatingActionButton.class);
    }

    @Override
    public void unbind() {
        VideoDetailsFragment target = this.target;
        // The target is read and cleared before the fields are set to null, so a repeated unbind
        // fails at once instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAdLayoutContainer = null;
        target.mLoadingProgress = null;
        target.mRvRelatedVideos = null;
        target.mEmptyContent = null;
        target.mVideoListLayout = null;
        target.mVideoDetailsComponent = null;
        target.mFloatingActionMenu = null;
        target.mFloatingActionButtonMode = null;
        target.mFloatingActionButtonFont = null;
        target.mFloatingActionButtonComments = null;
        target.mFloatingActionButtonShare = null;
    }
}
