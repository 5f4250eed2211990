/*
 * Shows one player's profile screen. It takes the player's name, picture URL and ID from the
 * launching Intent, shows the name and picture at once, then asks the service layer for full
 * details with request type "32". getUiData supplies the player ID for that request.
 * sendDataTobeShown hands matching results to viewData, which fills the text fields, reloads the
 * picture and fills the championship list through PlayerChampionshipAdapter, while any service
 * error shows a timeout toast. onCreate must bind the views and read the ID before the request is
 * made.
 */
package com.renvodex.reyada.ui.activities.playerProfile;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.collection.ArrayMap;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.renvodex.reyada.R;
import com.renvodex.reyada.engine.business.services.exception.ServiceException;
import com.renvodex.reyada.engine.caching.database.entities.PlayerChampionship;
import com.renvodex.reyada.engine.caching.database.entities.PlayerDetails;
import com.renvodex.reyada.ui.ServiceActivity;
import com.renvodex.reyada.ui.activities.playerProfile.adapters.PlayerChampionshipAdapter;
import com.renvodex.reyada.ui.customviews.NotoKufiArabicRegularTextView;
import com.renvodex.reyada.ui.utilities.GoogleAnalyticsUtilities;
import com.renvodex.reyada.ui.utilities.Logger;

import java.util.ArrayList;
import java.util.Objects;

public class PlayerProfileActivity extends ServiceActivity {

    @BindView(R.id.actionBarToolBar)
    Toolbar mActionBarToolbar;

    @BindView(R.id.player_image_view)
    ImageView mPlayerImage;

    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;

    @BindView(R.id.player_title)
    NotoKufiArabicRegularTextView mPlayerName;

    @BindView(R.id.player_position)
    NotoKufiArabicRegularTextView mPlayerPosition;

    @BindView(R.id.player_age)
    NotoKufiArabicRegularTextView mPlayerAge;

    @BindView(R.id.player_country)
    NotoKufiArabicRegularTextView mPlayerCountry;

    @BindView(R.id.player_club)
    NotoKufiArabicRegularTextView mPlayerClub;

    @BindView(R.id.player_birth_date)
    NotoKufiArabicRegularTextView mPlayerBirthDate;

    @BindView(R.id.player_championships)
    RecyclerView mPlayerChampionships;

    private long mPlayerID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initializeUI binds views to it, or the bound fields would
        // have nothing to find.
        setContentView(R.layout.activity_player_profile);
        initializeUI();
        addActivityTransition();
        // mPlayerID must be set here, before the tracker call and executeService read it; a
        // missing "playerID" extra gives 0.
        setPlayerID();

        GoogleAnalyticsUtilities.setTracker(this, "Player Profile", (int) mPlayerID);

        // "32" is the player details request type
        executeService("32", false);
    }

    private void initializeUI() {
        ButterKnife.bind(this);
        // The toolbar has to become the action bar before initActionBar configures it.
        setSupportActionBar(mActionBarToolbar);
        initActionBar();
    }

    /**
     * Shows the name and picture passed with the Intent before any details arrive. It also gives
     * both views transition names taken from the same string resources used as the Intent keys, so
     * a shared-element transition can match them.
     */
    private void addActivityTransition() {

        mPlayerName.setText(getIntent().getStringExtra(getString(R.string.playerName)));
        String playerImageURL = getIntent().getStringExtra(getString(R.string.playerImage));

        // Transition names are only set on Lollipop and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (mPlayerImage != null && mPlayerName != null) {
                ViewCompat.setTransitionName(mPlayerImage, getString(R.string.playerImage));
                ViewCompat.setTransitionName(mPlayerName, getString(R.string.playerName));
            }
        }

        loadPlayerImage(playerImageURL);
    }

    private void setPlayerID() {
        mPlayerID = getIntent().getLongExtra("playerID", 0L);
    }

    /**
     * Builds the request parameters. The requested type is ignored, and the map always holds the
     * player ID as a decimal string, so 1024 becomes "1024".
     */
    @Override
    protected ArrayMap<String, String> getUiData(String requestedDataType) {
        ArrayMap<String, String> uiData = new ArrayMap<>();
        uiData.put("playerID", Long.toString(mPlayerID));

        return uiData;
    }

    @Override
    protected void sendDataTobeShown(Object data, String requestedDataType) {

        // Only results of type "32" are cast to PlayerDetails, and only on KitKat or later, where
        // Objects.equals exists; any other call leaves the screen unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Objects.equals(requestedDataType, "32")) {
            viewData((PlayerDetails) data);
        }
    }

    private void viewData(PlayerDetails playerDetails) {

        // The spinner is hidden first so it goes away even when no details came back.
        mProgressBar.setVisibility(View.GONE);

        if (playerDetails == null)
            return;

        // Integer.toString is needed because setText with an int would look the number up as a
        // string resource ID.
        mPlayerAge.setText(Integer.toString(playerDetails.getPlayerAge()));
        mPlayerCountry.setText(playerDetails.getPlayerNationality());
        mPlayerClub.setText(playerDetails.getPlayerClubName());
        mPlayerBirthDate.setText(playerDetails.getPlayerBirthDate());

        // The name from the Intent wins, and the fetched name is used only when none was passed.
        if (TextUtils.isEmpty(mPlayerName.getText())) {
            mPlayerName.setText(playerDetails.getPlayerName());
        }

        // The fetched picture URL replaces the one from the Intent; an empty URL keeps the current
        // image.
        loadPlayerImage(playerDetails.getPlayerPictureURL());

        ArrayList<PlayerChampionship> playerChampionships = playerDetails.getPlayerChampionships();

        // The championship list is made visible only when there is at least one entry.
        if (playerChampionships == null || playerChampionships.size() <= 0)
            return;

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        mPlayerChampionships.setVisibility(View.VISIBLE);
        mPlayerChampionships.setLayoutManager(layoutManager);

        PlayerChampionshipAdapter playerChampionshipAdapter = new PlayerChampionshipAdapter(playerChampionships);
        mPlayerChampionships.setAdapter(playerChampionshipAdapter);
        playerChampionshipAdapter.notifyDataSetChanged();
    }

    @Override
    protected void handleException(ServiceException e) {
        // Every service exception shows the same timeout message.
        Toast.makeText(PlayerProfileActivity.this, getString(R.string.time_out_error), Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    protected boolean isRunning() {
        return false;
    }

    @Override
    public Context getCurrentContext() {
        return this;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            // The toolbar's up button acts as back. Returning true marks the item handled, and
            // other items go to the superclass.
            case android.R.id.home:
                onBackPressed();
                break;

            default:
                return super.onOptionsItemSelected(item);
        }

        return true;
    }

    private void loadPlayerImage(String playerImageURL) {
        // Nothing is loaded when the view is unbound or the URL is null or empty; otherwise Glide
        // loads the image asynchronously into the view.
        if (mPlayerImage != null && !TextUtils.isEmpty(playerImageURL)) {

            Glide.with(PlayerProfileActivity.this)
                    .load(playerImageURL)
                    .into(mPlayerImage);
        }
    }

    @Override
    public void onBitmapFailed(Drawable errorDrawable) {
        // Only logs the failure, and the image view is left as it is.
        Logger.Log_E("PlayerProfileActivity : onBitmapFailed");
    }
}
