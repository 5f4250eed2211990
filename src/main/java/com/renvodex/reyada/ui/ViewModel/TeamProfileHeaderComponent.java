/*
 * Header for a club profile screen. init inflates the layout, binds the views and makes the
 * website text clickable. bindData then loads the team picture and the shirt and club logos, fills
 * the coach name, and shows the website row when a site is given. addActivityTransition gives the
 * logo a shared transition name on API 21 and later and loads it ahead of the full bind. Every
 * image goes through loadImage, which passes the URL through convertHttpToHttps and skips empty
 * paths.
 */
package com.renvodex.reyada.ui.ViewModel;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.renvodex.reyada.R;
import com.renvodex.reyada.engine.caching.database.entities.ClubProfile;
import com.renvodex.reyada.ui.UIManager;
import com.renvodex.reyada.ui.customviews.NotoKufiArabicRegularTextView;
import com.renvodex.reyada.ui.utilities.UIUtilities;

public class TeamProfileHeaderComponent extends LinearLayout implements View.OnClickListener {
    @BindView(R.id.team_image)
    ImageView mIvTeamImage;

    @BindView(R.id.team_logo)
    ImageView mIvTeamLogo;

    @BindView(R.id.t_shirt_logo)
    ImageView mIvTshirtLogo;

    @BindView(R.id.coach_name)
    NotoKufiArabicRegularTextView mTvCoachName;

    @BindView(R.id.club_website)
    NotoKufiArabicRegularTextView mTvClubWebsite;

    @BindView(R.id.website_container)
    LinearLayout mWebsiteContainer;

    /**
     * None of the constructors inflate, so init must run before any other method or the bound
     * fields are still null.
     */
    public TeamProfileHeaderComponent(Context context) {
        super(context);
    }

    public TeamProfileHeaderComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TeamProfileHeaderComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void init() {
        inflate(getContext(), R.layout.team_profile_header, this);
        ButterKnife.bind(this);
        mTvClubWebsite.setOnClickListener(this);
    }

    public void addActivityTransition(String logUrl) {

        if (Build.VERSION.SDK_INT >= 21) {
            ViewCompat.setTransitionName(mIvTeamLogo, getContext().getString(R.string.clubImage));
        }

        loadImage(logUrl, mIvTeamLogo);

    }

    public void bindData(ClubProfile clubProfile) {

        // skip the server's placeholder image for teams without a picture
        if (!clubProfile.getTeamImage().equals("https://www.sportsapp.example/assets/content/missing/original.gif"))
            loadImage(clubProfile.getTeamImage(), mIvTeamImage);


        loadImage(clubProfile.gettShirtLogo(), mIvTshirtLogo);
        loadImage(clubProfile.getClubLogo(), mIvTeamLogo);

        // A null coach shows a dash; an empty string is shown as is.
        mTvCoachName.setText(clubProfile.getClubCoach() != null ? clubProfile.getClubCoach() : " - ");

        // The website container is only ever made visible here, never hidden, so rebinding a
        // profile without a site keeps the earlier one shown.
        if (!TextUtils.isEmpty(clubProfile.getClubOfficialWebsite())) {
            mTvClubWebsite.setText(clubProfile.getClubOfficialWebsite());

            mWebsiteContainer.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Null views and null or empty paths are skipped, leaving the view's current image in place.
     */
    private void loadImage(String imgPath, ImageView iv) {
        if (iv != null && !TextUtils.isEmpty(imgPath)) {
            Glide.with(this).load(UIUtilities.convertHttpToHttps(imgPath)).into(iv);
        }

    }

    @Override
    public void onClick(View v) {

        // Opens whatever text the website view currently shows, which is the last bound site.
        if (v.getId() == R.id.club_website) {
            UIManager.startInAppBrowserScreenActivity(getContext(), mTvClubWebsite.getText().toString());
        }


    }
}
