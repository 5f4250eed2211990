/*
 * Adapts a list of Source entities to RecyclerView rows. Each row shows the source's time-ago text
 * and news title. Glide loads the source logo and the extra-large news image, whose URL first
 * passes through convertHttpToHttps, with a placeholder shown while it loads. Tapping a row opens
 * the news link in the in-app browser. The list is held by reference, and getItemCount reads its
 * current size.
 */
package com.renvodex.reyada.ui.activities.news.newssources.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.renvodex.reyada.R;
import com.renvodex.reyada.engine.caching.database.entities.Source;
import com.renvodex.reyada.ui.UIManager;
import com.renvodex.reyada.ui.utilities.UIUtilities;

import java.util.ArrayList;

public class NewsSourcesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private ArrayList<Source> mListOfSources;
	private Context mContext;

	public NewsSourcesAdapter(Context context, ArrayList<Source> sourcesList) {
		mContext = context;
		mListOfSources = sourcesList;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Rows are inflated with the parent's context, while the holder and Glide use the context
		// given to the constructor.
		ViewGroup layout = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.news_source_row, parent, false);
		return new ViewHolder(layout, mContext);
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
		// The cast holds because onCreateViewHolder only ever creates this ViewHolder type.
		ViewHolder holders = (ViewHolder)holder;
		final Source source = mListOfSources.get(position);

		holders.sourceDate.setText(source.getTime_ago());
		holders.sourceTitle.setText(source.getNews_Title());

		Glide.with(mContext).load(source.getSource_logo()).into(holders.sourceLogo);
		Glide.with(mContext).load(UIUtilities.convertHttpToHttps(source.getImageXlarge()))
                .apply(new RequestOptions()
								.placeholder(R.drawable.place_holder))
		                .into(holders.sourceNewsImage);

		holders.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Uses the position captured when the row was bound; a null entry or an empty link
				// makes the tap do nothing.
				Source clickedSource = mListOfSources.get(position);

				if (clickedSource != null && !TextUtils.isEmpty(clickedSource.getNews_link()))
					UIManager.startInAppBrowserScreenActivity(mContext, clickedSource.getNews_link());
			}
		});

	}

	@Override
	public int getItemCount() {
		return mListOfSources.size();
	}

	public static class ViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.news_date)
		TextView sourceDate;
		@BindView(R.id.news_title)
		TextView sourceTitle;
		@BindView(R.id.news_sourceLogo)
		ImageView sourceLogo;
		@BindView(R.id.news_image)
		ImageView sourceNewsImage;

		public ViewHolder(View itemView, Context context) {
			super(itemView);
			if (itemView != null) {
				ButterKnife.bind(this, itemView);
				// Fonts are applied after binding, since sourceTitle and sourceDate stay null
				// until bind fills them.
				UIUtilities.setMediumTextFont(sourceTitle, context);
				UIUtilities.setMediumTextFont(sourceDate, context);
			}
		}
	}
}
