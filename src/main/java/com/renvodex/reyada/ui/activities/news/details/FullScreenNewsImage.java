/*
 * Shows one news image full screen: onCreate sets the layout, requests landscape on Android
 * versions before O, binds the ScaleImageView, and asks Glide to load the URL passed in the imgUrl
 * extra. The image is decoded at its original size, fitted to centre, and handed to the view by a
 * hand-written Glide Target whose other callbacks do nothing. Any error during setup is caught and
 * logged so the activity still opens.
 */
package com.renvodex.reyada.ui.activities.news.details;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.renvodex.reyada.R;
import com.renvodex.reyada.ui.CustomFragmentActivity;
import com.renvodex.reyada.ui.customviews.ScaleImageView;
import com.renvodex.reyada.ui.utilities.Logger;

public class FullScreenNewsImage extends CustomFragmentActivity {


    @BindView(R.id.news_image)
    ScaleImageView mFullScreenImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.full_screen_image);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
            ButterKnife.bind(this);
            String imgUrl = getIntent().getStringExtra("imgUrl");
            // With a missing or empty extra nothing is loaded and the image view keeps what the
            // layout gives it.
            if (!TextUtils.isEmpty(imgUrl)) {
                // A custom Target is used instead of loading straight into the view, so the bitmap
                // is set by hand; failures reach onLoadFailed, which is empty, so a bad URL leaves
                // the screen without an image.
                Glide.with(this)
                        .asBitmap()
                        .load(imgUrl)
                        .apply(new RequestOptions().fitCenter())
                        .into(new Target<Bitmap>() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onStop() {

                            }

                            @Override
                            public void onDestroy() {

                            }

                            @Override
                            public void onLoadStarted(@Nullable Drawable placeholder) {

                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {

                            }

                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                // The only callback that touches the view: the decoded bitmap goes
                                // straight into the ScaleImageView.
                                mFullScreenImage.setImageBitmap(resource);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }

                            @Override
                            public void getSize(@NonNull SizeReadyCallback cb) {
                                // Reporting SIZE_ORIGINAL for both sides makes Glide decode at the
                                // source resolution instead of a view-sized one.
                                cb.onSizeReady(SIZE_ORIGINAL, SIZE_ORIGINAL);
                            }

                            @Override
                            public void removeCallback(@NonNull SizeReadyCallback cb) {

                            }

                            @Override
                            public void setRequest(@Nullable Request request) {

                            }

                            @Nullable
                            @Override
                            public Request getRequest() {
                                return null;
                            }
                        });
            }
        } catch (Throwable t) {
            Logger.Log_E(t);
        }
    }





    /**
     * Overrides a callback of CustomFragmentActivity; here it only writes an error log line.
     */
    @Override
    public void onBitmapFailed(Drawable errorDrawable) {
        Logger.Log_E("FullScreenNewsImage : onBitmapFailed");
    }

    @Override
    public Context getCurrentContext() {
        return FullScreenNewsImage.this;
    }

    @Override
    public boolean isActive() {
        return false;
    }

}
