/*
 * Binds a list of comments to rows in a RecyclerView. Each row's view holder keeps its four child
 * views, so binding only sets text and starts an image load. The list is stored by reference, so
 * the row count and row contents follow that same list object.
 */
package com.renvodex.reyada.ui.activities.comments.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.renvodex.reyada.R;
import com.renvodex.reyada.engine.caching.database.entities.Comment;

import java.util.List;

/**
 * One row per comment: the author's avatar and name, the date and the message (HTML).
 */
public class CommentsAdapter extends RecyclerView.Adapter<CommentsAdapter.CommentViewHolder> {

    private final Context mContext;
    private final List<Comment> mComments;

    public CommentsAdapter(Context context, List<Comment> comments) {
        mContext = context;
        mComments = comments;
    }

    @Override
    public CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent but not attached, because RecyclerView adds it
        // itself.
        return new CommentViewHolder(LayoutInflater.from(mContext).inflate(R.layout.comments_row, parent, false));
    }

    @Override
    public void onBindViewHolder(CommentViewHolder holder, int position) {
        Comment comment = mComments.get(position);
        holder.mName.setText(comment.getFullName());
        holder.mDate.setText(comment.getDate());
        // Html.fromHtml turns the comment's markup into styled text, so tags in the message are
        // not shown literally.
        holder.mMessage.setText(Html.fromHtml(comment.getComment_title()));
        // Glide shows the placeholder drawable in the avatar until the user's logo has loaded.
        Glide.with(mContext).load(comment.getUserLogo())
                .apply(new RequestOptions().placeholder(R.drawable.place_holder)).into(holder.mAvatar);
    }

    @Override
    public int getItemCount() {
        return mComments.size();
    }

    /**
     * Looks each child view up once per row, so rebinding a recycled row does no further
     * findViewById calls.
     */
    static class CommentViewHolder extends RecyclerView.ViewHolder {
        final ImageView mAvatar;
        final TextView mName;
        final TextView mDate;
        final TextView mMessage;

        CommentViewHolder(View view) {
            super(view);
            mAvatar = view.findViewById(R.id.comment_avatar);
            mName = view.findViewById(R.id.comment_name);
            mDate = view.findViewById(R.id.comment_date);
            mMessage = view.findViewById(R.id.comment_message);
        }
    }
}
