/*
 * Fills the fragment's @BindView fields by looking up each required view by id in the inflated
 * layout, and sets them back to null on unbind.
 */
package com.renvodex.reyada.ui.activities.news.details;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.renvodex.reyada.R;
import com.renvodex.reyada.ui.ViewModel.NewsDetailsComponent;

/**
 * Holds the bound fragment so that unbind can clear its view fields exactly once.
 */
public class NewsDetailsFragment_ViewBinding implements Unbinder {
    private NewsDetailsFragment target;

    public NewsDetailsFragment_ViewBinding(NewsDetailsFragment target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing or the view has the wrong type, and the quoted
        // field name is used in that error.
        target.mRvFeaturedNews = Utils.findRequiredViewAsType(source, R.id.items_list, "field 'mRvFeaturedNews'", RecyclerView.class);
        target.mEmptyContent = Utils.findRequiredView(source, R.id.empty_text, "field 'mEmptyContent'");
        target.mLoadingProgress = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'mLoadingProgress'", ProgressBar.class);
        target.mNewsDetailsComponent = Utils.findRequiredViewAsType(source, R.id.newsDetailsComponent, "field 'mNewsDetailsComponent'", NewsDetailsComponent.class);
        target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'mFrameLayout'", FrameLayout.class);
        target.mAdLayoutContainer = Utils.findRequiredViewAsType(source, R.id.news_container, "field 'mAdLayoutContainer'", ScrollView.class);
        target.mMainScrollView = Utils.findRequiredViewAsType(source, R.id.mainScrollView, "field 'mMainScrollView'", ScrollView.class);
        target.mFloatingActionMenu = Utils.findRequiredViewAsType(source, R.id.fm_options, "field 'mFloatingActionMenu'", FloatingActionMenu.class);
        target.mFloatingActionButtonMode = Utils.findRequiredViewAsType(source, R.id.fb_mode, "field 'mFloatingActionButtonMode'", FloatingActionButton.class);
        target.mFloatingActionButtonFont = Utils.findRequiredViewAsType(source, R.id.fb_font, "field 'mFloatingActionButtonFont'", FloatingActionButton.class);
        target.mFloatingActionButtonComments = Utils.findRequiredViewAsType(source, R.id.fb_comments, "field 'mFloatingActionButtonComments'", FloatingActionButton.class);
        target.mFloatingActionButtonShare = Utils.findRequiredViewAsType(source, R.id.fb_share, "field 'mFloatingActionButtonShare'", FloatingActionButton.class);
    }

    @Override
    public void unbind() {
        NewsDetailsFragment target = this.target;
        // A second unbind throws, because the target was already set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the fragment's references to the old view tree.
        target.mRvFeaturedNews = null;
        target.mEmptyContent = null;
        target.mLoadingProgress = null;
        target.mNewsDetailsComponent = null;
        target.mFrameLayout = null;
        target.mAdLayoutContainer = null;
        target.mMainScrollView = null;
        target.mFloatingActionMenu = null;
        target.mFloatingActionButtonMode = null;
        target.mFloatingActionButtonFont = null;
        target.mFloatingActionButtonComments = null;
        target.mFloatingActionButtonShare = null;
    }
}
