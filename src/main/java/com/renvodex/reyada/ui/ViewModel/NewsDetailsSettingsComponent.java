/*
 * Builds the reading-settings toolbar for a news details screen: it inflates its own layout, binds
 * the buttons, seek bar and font panel, and sends each tap to one listener. Reading-mode icons are
 * drawn from a stored boolean preference. They are re-read after a mode button is tapped, so they
 * change only once the listener has stored the new mode. The font seek bar stores progress as an
 * offset from DEFAULT_FONT_SIZE. Opening the font panel reloads the stored size into the bar, and
 * moving the bar reports the absolute size back to the listener.
 */
package com.renvodex.reyada.ui.ViewModel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvodex.reyada.R;
import com.renvodex.reyada.engine.caching.sharedpreference.DataStorageManager;
import com.renvodex.reyada.ui.utilities.ScrollAnimatorHelper;

public class NewsDetailsSettingsComponent extends LinearLayout implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    /**
     * Offset between the seek bar's progress and the real font size: progress 0 means size 15, and
     * a stored size of 18 shows as progress 3.
     */
    public static final int DEFAULT_FONT_SIZE = 15;

    @BindView(R.id.ibNightMode)
    ImageButton   mIbNightMode;
    @BindView(R.id.ibMorningMode)
    ImageButton   mIbMorningMode;
    @BindView(R.id.sbFontIndicator)
    SeekBar       mSbFontIndicator;
    @BindView(R.id.ibShowComments)
    ImageButton   mIbShowComments;
    @BindView(R.id.ibFontSetting)
    ImageButton   mIbFontSetting;
    @BindView(R.id.ibSharing)
    ImageButton   mIbSharing;
    @BindView(R.id.llFontSettingLayout)
    LinearLayout  mLlFontSettingLayout;

    /**
     * May be null; while it is, taps on share, comments and both mode buttons do nothing, and the
     * mode icons are not refreshed.
     */
    private OnNewsDetailsSettingsComponentListener mListener;

    public NewsDetailsSettingsComponent(final Context context) {
        super(context);
        init();
    }

    public NewsDetailsSettingsComponent(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NewsDetailsSettingsComponent(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Each call builds a fresh helper that animates this toolbar in response to the given list,
     * with a 500 ms duration; the helper is not kept in a field.
     */
    public void setListViewAndAnimatorView(final ListView listView) {

        ScrollAnimatorHelper scrollAnimatorHelper = new ScrollAnimatorHelper(this);
        scrollAnimatorHelper.configureListView(listView);
        scrollAnimatorHelper.setDurationInMillis(500);
    }

    public void setListener(final OnNewsDetailsSettingsComponentListener listener) {
        mListener = listener;
    }

    /**
     * Called by every constructor; inflation must come before binding, and binding before the
     * listeners are attached, because the bound fields are null until the layout exists.
     */
    private void init() {
        inflate(getContext(), R.layout.news_details_settings_tools, this);

        ButterKnife.bind(this);
        mIbShowComments.setOnClickListener(this);
        mIbFontSetting.setOnClickListener(this);
        mIbSharing.setOnClickListener(this);
        mIbNightMode.setOnClickListener(this);
        mIbMorningMode.setOnClickListener(this);
        mSbFontIndicator.setOnSeekBarChangeListener(this);

        // Draws the initial mode icons from the stored preference so the toolbar matches the
        // current mode as soon as it is created.
        setReadingModeState();
    }

    private void setReadingModeState() {
        // Without a stored value this defaults to false, so the morning icon shows as active.
        boolean isNightMode = DataStorageManager.getInstance().getBooleanValue(getContext().getString(R.string.reading_mood_pref), false);
        if (isNightMode) {
            mIbNightMode.setImageResource(R.drawable.night_mode_activ);
            mIbMorningMode.setImageResource(R.drawable.light_mode);
        } else {
            mIbNightMode.setImageResource(R.drawable.night_mode);
            mIbMorningMode.setImageResource(R.drawable.light_mode_activ);
        }
    }

    private void setFontSizeProgressValue() {
        // Reads the stored size with a default of 15, so a missing value puts the bar at progress
        // 0; stored 20 sets progress 5.
        int value = DataStorageManager.getInstance().getIntValue(getContext().getString(R.string.font_size_id_pref), DEFAULT_FONT_SIZE);
        mSbFontIndicator.setProgress(value - DEFAULT_FONT_SIZE);
    }

    @Override
    public void onClick(final View v) {
        // Dispatches on the tapped view's id; the font button works without a listener because it
        // only toggles local UI.
        switch (v.getId()) {
            case R.id.ibSharing:
                if (mListener != null) {
                    mListener.onShareListener();
                }
                break;
            case R.id.ibFontSetting:
                setFontSettings();
                break;
            case R.id.ibShowComments:
                if (mListener != null) {
                    mListener.onShowCommentsListener();
                }
                break;
            case R.id.ibNightMode:
                if (mListener != null) {
                    // The listener is expected to persist the new mode first; setReadingModeState
                    // then reads the preference back to pick the icons.
                    mListener.onNightModeActivated();
                    setReadingModeState();
                }
                break;
            case R.id.ibMorningMode:
                if (mListener != null) {
                    mListener.onMorningModeActivated();
                    setReadingModeState();
                }
                break;
        }
    }

    /**
     * Toggles the font panel; while it is open, sharing and comments are disabled and dimmed to
     * half opacity, and closing restores both. Nothing happens if the panel was not bound.
     */
    private void setFontSettings() {
        if (mLlFontSettingLayout != null) {
            int visibility = mLlFontSettingLayout.getVisibility();

            // INVISIBLE counts as closed, so the next tap shows the panel instead of hiding it.
            if (visibility == GONE || visibility == INVISIBLE) {
                //Update Progress value every time font setting is clicked
                setFontSizeProgressValue();
                mLlFontSettingLayout.setVisibility(VISIBLE);
                mIbSharing.setEnabled(false);
                mIbShowComments.setEnabled(false);
                mIbSharing.setAlpha(0.5f);
                mIbShowComments.setAlpha(0.5f);
            } else {
                mLlFontSettingLayout.setVisibility(GONE);
                mIbSharing.setEnabled(true);
                mIbShowComments.setEnabled(true);
                mIbSharing.setAlpha(1.0f);
                mIbShowComments.setAlpha(1.0f);
            }
        }
    }


    @Override
    public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
        if (mListener != null) {
            // fromUser is not checked, so the setProgress call made when the panel opens can also
            // reach the listener, with the stored size; progress 4 reports size 19.
            mListener.onFontIndicatorChanged(progress + DEFAULT_FONT_SIZE);
        }
    }

    /**
     * Start and stop of dragging need no handling, because the size is reported on every progress
     * change.
     */
    @Override
    public void onStartTrackingTouch(final SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(final SeekBar seekBar) {

    }


    /**
     * Receives the toolbar's actions; onFontIndicatorChanged gets the absolute font size, not the
     * raw seek bar progress.
     */
    public interface OnNewsDetailsSettingsComponentListener {
        void onShareListener();

        void onNightModeActivated();

        void onMorningModeActivated();

        void onFontIndicatorChanged(int size);

        void onShowCommentsListener();
    }
}
