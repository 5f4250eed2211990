/*
 * Wires a NewsDetailsComponent's views for ButterKnife: the constructor looks up each view by id
 * under a root view and writes it straight into the component's matching field, and unbind clears
 * those fields again. The required-view helpers throw when an id is missing or, for the typed
 * form, when the view has another class, naming the field in the message.
 */
package com.renvodex.reyada.ui.ViewModel;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvodex.reyada.R;
import com.renvodex.reyada.ui.customviews.VideoEnabledWebView;

public class NewsDetailsComponent_ViewBinding implements Unbinder {
  private NewsDetailsComponent target;

  public NewsDetailsComponent_ViewBinding(NewsDetailsComponent target) {
    // The component itself serves as lookup root, since its layout is inflated into it.
    this(target, target);
  }

  public NewsDetailsComponent_ViewBinding(NewsDetailsComponent target, View source) {
    this.target = target;

    // Plain View fields need no class check.
    target.mNonVideoLayout = Utils.findRequiredView(source, R.id.nonVideoLayout, "field 'mNonVideoLayout'");
    target.mTvNewsTitle = Utils.findRequiredViewAsType(source, R.id.news_title, "field 'mTvNewsTitle'", TextView.class);
    target.mTvNewsDate = Utils.findRequiredViewAsType(source, R.id.news_date, "field 'mTvNewsDate'", TextView.class);
    target.mTvNewsNoOfViews = Utils.findRequiredViewAsType(source, R.id.news_no_of_views, "field 'mTvNewsNoOfViews'", TextView.class);
    target.mWvNewsDetails = Utils.findRequiredViewAsType(source, R.id.news_details, "field 'mWvNewsDetails'", VideoEnabledWebView.class);
    target.mIvNewsImage = Utils.findRequiredViewAsType(source, R.id.main_image, "field 'mIvNewsImage'", ImageView.class);
    target.mTvNewsSources = Utils.findRequiredViewAsType(source, R.id.newsSources, "field 'mTvNewsSources'", TextView.class);
    target.mIvNewsSourceLogo = Utils.findRequiredViewAsType(source, R.id.news_sourceLogo, "field 'mIvNewsSourceLogo'", ImageView.class);
    target.mBtnReadAllNews = Utils.findRequiredViewAsType(source, R.id.btnReadAllNews, "field 'mBtnReadAllNews'", Button.class);
    target.mTvOtherSourceCount = Utils.findRequiredViewAsType(source, R.id.tvOtherSourceCount, "field 'mTvOtherSourceCount'", TextView.class);
    target.mSectionHeader = Utils.findRequiredViewAsType(source, R.id.feature_news_section, "field 'mSectionHeader'", SectionHeader.class);
    target.mAnotherSources = Utils.findRequiredView(source, R.id.anotherSources, "field 'mAnotherSources'");
    target.mIvNumOfViews = Utils.findRequiredViewAsType(source, R.id.ic_views, "field 'mIvNumOfViews'", ImageView.class);
  }

  @Override
  public void unbind() {
    NewsDetailsComponent target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the component's view fields all read as null.
    target.mNonVideoLayout = null;
    target.mTvNewsTitle = null;
    target.mTvNewsDate = null;
    target.mTvNewsNoOfViews = null;
    target.mWvNewsDetails = null;
    target.mIvNewsImage = null;
    target.mTvNewsSources = null;
    target.mIvNewsSourceLogo = null;
    target.mBtnReadAllNews = null;
    target.mTvOtherSourceCount = null;
    target.mSectionHeader = null;
    target.mAnotherSources = null;
    target.mIvNumOfViews = null;
  }
}
