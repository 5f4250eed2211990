/*
 * Static helpers that screens call to show dialogs, fill sponsor banners and open other
 * activities. The sponsor methods read the in-app notification held by the Globals singleton.
 * Through AppInfoDataHelper they pick a section, championship or main sponsor image, which Glide
 * loads into the given ImageView; on some paths they hide the view instead. The launch methods put
 * primitive values into Intent extras, while lists and larger objects go through GApplication
 * setters before startActivity, so the target screen must read them from there. The dialogs need
 * an Activity context wherever a button finishes the screen.
 */
package com.renvodex.reyada.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import com.bumptech.glide.Glide;
import com.renvodex.reyada.GApplication;
import com.renvodex.reyada.R;
import com.renvodex.reyada.engine.AppProperties;
import com.renvodex.reyada.engine.business.datahelper.AppInfoDataHelper;
import com.renvodex.reyada.engine.caching.database.entities.ChampInfo;
import com.renvodex.reyada.engine.caching.database.entities.ChampSponsor;
import com.renvodex.reyada.engine.caching.database.entities.InAppNotification;
import com.renvodex.reyada.engine.caching.database.entities.News;
import com.renvodex.reyada.engine.caching.database.entities.Round;
import com.renvodex.reyada.engine.caching.database.entities.Section;
import com.renvodex.reyada.engine.caching.database.entities.SectionSponsor;
import com.renvodex.reyada.engine.caching.database.entities.Source;
import com.renvodex.reyada.engine.caching.database.entities.SponsorInfo;
import com.renvodex.reyada.engine.caching.database.entities.Videos;
import com.renvodex.reyada.engine.manager.Globals;
import com.renvodex.reyada.engine.utilities.connection.HttpConnectionUtilities;
import com.renvodex.reyada.ui.activities.champs.details.ChampAllFixturesActivity;
import com.renvodex.reyada.ui.activities.champs.details.ChampAllMatchesActivity;
import com.renvodex.reyada.ui.activities.champs.details.ChampAllResultsActivity;
import com.renvodex.reyada.ui.activities.inAppBrowser.InAppBrowserActivity;
import com.renvodex.reyada.ui.activities.main.MainActivity;
import com.renvodex.reyada.ui.activities.matches.allmatches.AllMatchesActivity;
import com.renvodex.reyada.ui.activities.matches.allmatches.MatchesFilterActivity;
import com.renvodex.reyada.ui.activities.matches.details.MatchesDetailsActivity;
import com.renvodex.reyada.ui.activities.news.details.NewsDetailsMainActivity;
import com.renvodex.reyada.ui.activities.news.newssources.NewsSourceListActivity;
import com.renvodex.reyada.ui.activities.news.sectionallnews.SectionAllNewsActivity;
import com.renvodex.reyada.ui.activities.playerProfile.PlayerProfileActivity;
import com.renvodex.reyada.ui.activities.sections.SectionsMainActivity;
import com.renvodex.reyada.ui.activities.settings.SettingsMainActivity;
import com.renvodex.reyada.ui.activities.teamProfile.TeamProfileActivity;
import com.renvodex.reyada.ui.activities.videos.allvideos.AllVideosActivity;
import com.renvodex.reyada.ui.activities.videos.details.VideoDetailsActivity;
import com.renvodex.reyada.ui.activities.videos.details.VideoFullScreenActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Holds no instance state; every member is static, so callers use the class name and never need
 * the public constructor.
 */
public class UIManager {

    public static final int DEFAULT_FONT_SIZE_ID = 0;
    /**
     * One shared generator, used only by getFormationRandomImage, so repeated calls do not create
     * a new Random each time.
     */
    private static final Random RANDOM = new Random();
    /**
     * Three drawables that getFormationRandomImage picks from; the fallback index 0 also makes the
     * first one the most frequent result.
     */
    private static final int[] FORMATION_RES = {
            R.drawable.no_formation,
            R.drawable.no_formation_ii,
            R.drawable.no_formation_iii
    };
    /**
     * LOW and HEIGH bound the random draw: nextInt(HEIGH - LOW) + LOW yields 0 to 3, one more
     * value than FORMATION_RES has entries.
     */
    private static final int LOW = 0;
    private static final int HEIGH = 4;

    /**
     * Title and details sizes line up by position and rise in steps of 2, so position 1 pairs 23
     * with 17.
     */
    public final static int[] TITLE_TEXT_FONT_SIZES = new int[]{
            21,
            23,
            25
    };

    public final static int[] DETAILS_TEXT_FONT_SIZES = new int[]{
            15,
            17,
            19
    };

    public UIManager() {
        super();
    }

    /**
     * When exitOnConfirm is true the dialog has no cancel button and cannot be dismissed by back
     * or outside taps, so the user's only way out is the confirm button, which opens pUrl in a
     * viewer and then ends the process. pContext must be able to start an activity for the
     * ACTION_VIEW intent.
     */
    public static void showInAppNotificationDialog(final Context pContext, String pConfirmTitle, String pCancelTitle, String pMessage, final String pUrl, final boolean exitOnConfirm) {


        AlertDialog.Builder builder = new AlertDialog.Builder(pContext);
        // setCancelable(true) here is only the default for the optional case; the branch below
        // overrides it to false when exitOnConfirm is set.
        builder.setMessage(pMessage).setTitle(pContext.getString(R.string.app_name))
                .setCancelable(true).setPositiveButton(pConfirmTitle, (dialog, id) -> {
            dialog.dismiss();
            pContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(pUrl)));
            // System.exit runs after startActivity has been requested, so the viewer launch is
            // queued before this process ends.
            if (exitOnConfirm)
                System.exit(0);
        });
        if (!exitOnConfirm)
            builder.setNegativeButton(pCancelTitle, (dialog, _id) -> dialog.dismiss());
        else
            builder.setCancelable(false);

        builder.create().show();

    }


    /**
     * Main-sponsor banner for screens that need no section lookup. The image is hidden whenever
     * Globals, the notification or its sponsor is missing, sponsors are disabled, the image base
     * URL is empty, or the helper returns an empty URL. Otherwise Glide loads the URL. The context
     * is cast to CustomFragmentActivity for the URL helper, so passing any other Context throws
     * ClassCastException.
     */
    public static void checkSectionSponsor(Context context, ImageView sponsorImg) {
        Globals globals = Globals.getInstance();
        if (globals != null && globals.getInAppNotification() != null && globals.getInAppNotification().getSponsor() != null) {
            InAppNotification inAppNotification = globals.getInAppNotification();
            SponsorInfo objSponsor = globals.getInAppNotification().getSponsor();
            if (inAppNotification.isSponsorEnabled() && !TextUtils.isEmpty(objSponsor.getImgs_base_url())) {
                String sponsorImageUrl = AppInfoDataHelper.getSponsorImageUrl(((CustomFragmentActivity) context), objSponsor.getImgs_base_url(), "/MainSponsor/", context.getString(R.string.home_sponsor_img));

                if (!TextUtils.isEmpty(sponsorImageUrl)) {
                    Glide.with(context).load(sponsorImageUrl).into(sponsorImg);
                } else {
                    sponsorImg.setVisibility(View.GONE);
                }
            } else {
                sponsorImg.setVisibility(View.GONE);
            }
        } else {
            sponsorImg.setVisibility(View.GONE);
        }
    }



    /**
     * Chooses the banner by screen type. MainActivity and AllMatchesActivity show the main sponsor
     * only when pDefaultIfNoSponsor is true. SectionsMainActivity prefers the sponsor of sectionID
     * and falls back to the main sponsor. On any other activity, or on a main screen with
     * pDefaultIfNoSponsor false, the image is neither loaded nor hidden. The image is hidden only
     * when sponsors are disabled or no sponsor data exists.
     */
    public static void checkSectionSponsor(CustomFragmentActivity context, int sectionID, ImageView sponsorImg, boolean pDefaultIfNoSponsor) {
        Globals globals = Globals.getInstance();

        if (globals.getInAppNotification() != null && globals.getInAppNotification().getSponsor() != null) {
            InAppNotification inAppNotification = globals.getInAppNotification();
            SponsorInfo objSponsor = globals.getInAppNotification().getSponsor();
            if (!inAppNotification.isSponsorEnabled()) {
                if (sponsorImg != null)
                    sponsorImg.setVisibility(View.GONE);
            } else {
                // The main sponsor URL is built before the branches because both the main-screen
                // case and the section fallback use it.
                String sponsorImageUrl = AppInfoDataHelper.getSponsorImageUrl(context, objSponsor.getImgs_base_url(), "/MainSponsor/", context.getString(R.string.home_sponsor_img));
                boolean isMainScreen = context instanceof MainActivity || context instanceof AllMatchesActivity ? true : false;
                boolean isSubScreen = context instanceof SectionsMainActivity ? true : false;

                if (isMainScreen && inAppNotification.isSponsorEnabled() && pDefaultIfNoSponsor) {
                    if (!TextUtils.isEmpty(sponsorImageUrl)) {
                        Glide.with(context).load(sponsorImageUrl).into(sponsorImg);
                    }
                } else if (isSubScreen) {
                    SectionSponsor sectionSponsor = AppInfoDataHelper.getSectionSponsor(objSponsor, sectionID);

                    if (sectionSponsor != null) {
                        // Section images come as a density-specific PNG: with img_url u and device
                        // density d the loaded address is u_d.png.
                        String imageUrl = sectionSponsor.getImg_url() + "_" + AppProperties.getDeviceDensity() + ".png";

                        if (!TextUtils.isEmpty(imageUrl)) {
                            Glide.with(context).load(imageUrl).into(sponsorImg);
                        }

                    } else if (inAppNotification.isSponsorEnabled()) {
                        if (!TextUtils.isEmpty(sponsorImageUrl)) {
                            Glide.with(context).load(sponsorImageUrl).into(sponsorImg);
                        }
                    }
                }
            }
        } else if (sponsorImg != null) {
            sponsorImg.setVisibility(View.GONE);
        }

    }


    /**
     * Championship banner: a sponsor tied to champID wins, otherwise the main sponsor is used if
     * sponsors are enabled. A null context or view makes the call do nothing, and when the
     * notification or its sponsor is missing the view keeps whatever visibility it already had.
     */
    public static void checkChampSponsor(CustomFragmentActivity context, int champID, ImageView sponsorImg) {
        if (context != null && sponsorImg != null) {
            Globals globals = Globals.getInstance();
            if (globals.getInAppNotification() != null && globals.getInAppNotification().getSponsor() != null) {
                InAppNotification inAppNotification = globals.getInAppNotification();
                SponsorInfo objSponsor = inAppNotification.getSponsor();

                ChampSponsor champSponsor = AppInfoDataHelper.getChampSponsor(objSponsor, champID);

                // The view is made visible before choosing an image, so a view hidden by an
                // earlier call can show again; if neither branch loads an image it stays visible
                // with its previous content.
                sponsorImg.setVisibility(View.VISIBLE);

                if (champSponsor != null) {
                    // Same density naming as section images: img_url followed by "_", the device
                    // density and ".png".
                    String imageUrl = champSponsor.getImg_url() + "_" + AppProperties.getDeviceDensity() + ".png";

                    if (!TextUtils.isEmpty(imageUrl)) {
                        Glide.with(context).load(imageUrl).into(sponsorImg);
                    }

                } else if (inAppNotification.isSponsorEnabled()) {
                    String sponsorImageUrl = AppInfoDataHelper.getSponsorImageUrl(context, objSponsor.getImgs_base_url(), "/MainSponsor/", context.getString(R.string.home_sponsor_img));

                    if (!TextUtils.isEmpty(sponsorImageUrl)) {
                        Glide.with(context).load(sponsorImageUrl).into(sponsorImg);
                    }

                }

            }
        }
    }


    /**
     * News details banner: the article's sections are passed to the helper, and only the first
     * returned section sponsor is shown. With no sections, or no matching sponsor, the main
     * sponsor is loaded if sponsors are enabled. Nothing is hidden here; missing sponsor data
     * leaves the view untouched.
     */
    public static void checkNewsDetailsSponsor(CustomFragmentActivity context, List<Section> newsSectionList, ImageView sponsorImg) {

        if (context != null && sponsorImg != null) {
            Globals globals = Globals.getInstance();
            if (globals.getInAppNotification() != null && globals.getInAppNotification().getSponsor() != null) {
                InAppNotification inAppNotification = globals.getInAppNotification();
                SponsorInfo objSponsor = globals.getInAppNotification().getSponsor();
                if (newsSectionList != null && newsSectionList.size() > 0) {
                    // The helper may return null or an empty list; both cases fall through to the
                    // main sponsor branch below.
                    ArrayList<SectionSponsor> listSponsors = AppInfoDataHelper.getSectionSponsorForNews(objSponsor, newsSectionList);

                    sponsorImg.setVisibility(View.VISIBLE);

                    if (listSponsors != null && listSponsors.size() > 0) {
                        String imageUrl = listSponsors.get(0).getImg_url() + "_" + AppProperties.getDeviceDensity() + ".png";

                        if (!TextUtils.isEmpty(imageUrl)) {
                            Glide.with(context).load(imageUrl).into(sponsorImg);
                        }

                    } else if (inAppNotification.isSponsorEnabled()) {
                        String sponsorImageUrl = AppInfoDataHelper.getSponsorImageUrl(context, objSponsor.getImgs_base_url(), "/MainSponsor/", context.getString(R.string.home_sponsor_img));
                        if (!TextUtils.isEmpty(sponsorImageUrl)) {
                            Glide.with(context).load(sponsorImageUrl).into(sponsorImg);
                        }

                    }
                } else if (inAppNotification.isSponsorEnabled()) {
                    String sponsorImageUrl = AppInfoDataHelper.getSponsorImageUrl(context, objSponsor.getImgs_base_url(), "/MainSponsor/", context.getString(R.string.home_sponsor_img));

                    if (!TextUtils.isEmpty(sponsorImageUrl)) {
                        Glide.with(context).load(sponsorImageUrl).into(sponsorImg);
                    }

                }

            }

        }

    }


    /**
     * Follows the same steps as checkNewsDetailsSponsor, with the video's sections passed to the
     * same getSectionSponsorForNews helper, so videos and news choose their section sponsor by the
     * same rule.
     */
    public static void checkVideoDetailsSponsor(CustomFragmentActivity context, List<Section> videoSectionList, ImageView sponsorImg) {

        if (context != null && sponsorImg != null) {
            Globals globals = Globals.getInstance();
            if (globals.getInAppNotification() != null && globals.getInAppNotification().getSponsor() != null) {
                InAppNotification inAppNotification = globals.getInAppNotification();
                SponsorInfo objSponsor = globals.getInAppNotification().getSponsor();
                if (videoSectionList != null && videoSectionList.size() > 0) {
                    ArrayList<SectionSponsor> listSponsors = AppInfoDataHelper.getSectionSponsorForNews(objSponsor, videoSectionList);

                    sponsorImg.setVisibility(View.VISIBLE);

                    // Only the first sponsor in the returned list is used; the order comes from
                    // the helper.
                    if (listSponsors != null && listSponsors.size() > 0) {
                        String imageUrl = listSponsors.get(0).getImg_url() + "_" + AppProperties.getDeviceDensity() + ".png";

                        if (!TextUtils.isEmpty(imageUrl)) {
                            Glide.with(context).load(imageUrl).into(sponsorImg);
                        }

                    } else if (inAppNotification.isSponsorEnabled()) {
                        String sponsorImageUrl = AppInfoDataHelper.getSponsorImageUrl(context, objSponsor.getImgs_base_url(), "/MainSponsor/", context.getString(R.string.home_sponsor_img));
                        if (!TextUtils.isEmpty(sponsorImageUrl)) {
                            Glide.with(context).load(sponsorImageUrl).into(sponsorImg);
                        }

                    }
                } else if (inAppNotification.isSponsorEnabled()) {
                    String sponsorImageUrl = AppInfoDataHelper.getSponsorImageUrl(context, objSponsor.getImgs_base_url(), "/MainSponsor/", context.getString(R.string.home_sponsor_img));
                    if (!TextUtils.isEmpty(sponsorImageUrl)) {
                        Glide.with(context).load(sponsorImageUrl).into(sponsorImg);
                    }

                }

            }

        }

    }


    /**
     * Short form for plain list browsing: no paging and no search flag.
     */
    public static void startNewsDetailsActivity(Context context, int selectedNewsPos, ArrayList<News> newsList, boolean isArchieved) {
        startNewsDetailsActivity(context, selectedNewsPos, newsList, isArchieved, false, false);
    }


    /**
     * The selected position indexes into newsList, which travels through GApplication rather than
     * the Intent, so a later call before the screen reads it replaces the list.
     * FLAG_ACTIVITY_NEW_TASK allows launching from a non-Activity context.
     */
    public static void startNewsDetailsActivity(Context context, int selectedNewsPos, ArrayList<News> newsList, boolean isArchieved, boolean loadMoreData, boolean fromSearch) {

        Intent newsDetailsActivity = new Intent(context, NewsDetailsMainActivity.class);
        newsDetailsActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        newsDetailsActivity.putExtra("hasNewsObject", isArchieved);
        newsDetailsActivity.putExtra("selectedNewsPos", selectedNewsPos);
        GApplication.setNewsList(newsList);
        newsDetailsActivity.putExtra("loadMore", loadMoreData);
        // fromSearch is only written when paging is on, so the details screen sees no fromSearch
        // extra for a plain list even if true was passed.
        if (loadMoreData)
            newsDetailsActivity.putExtra("fromSearch", fromSearch);

        context.startActivity(newsDetailsActivity);
    }


    /**
     * Used for push notifications: only the news id is sent, with push_notification_key true, so
     * the details screen loads the item itself instead of reading a list from GApplication.
     */
    public static void startNewsDetailsActivity(Context context, int newsId) {

        Intent newsDetailsActivity = new Intent(context, NewsDetailsMainActivity.class);
        newsDetailsActivity.putExtra("newsId", newsId);
        newsDetailsActivity.putExtra("push_notification_key", true);
        context.startActivity(newsDetailsActivity);
    }


    /**
     * All of the caller's bundle entries are copied into the Intent; data must not be null.
     */
    public static void startAllMatchesActivity(Context context, Bundle data) {
        Intent matchesIntent = new Intent(context, AllMatchesActivity.class);
        matchesIntent.putExtras(data);
        context.startActivity(matchesIntent);
    }

    /**
     * The same string is sent under both "date" and "title", so the filter screen receives one
     * value under two keys.
     */
    public static void startMatchesFilterActivity(Context context, String title) {
        Intent matchesFilterIntent = new Intent(context, MatchesFilterActivity.class);
        matchesFilterIntent.putExtra("date", title);
        matchesFilterIntent.putExtra("title", title);
        context.startActivity(matchesFilterIntent);
    }

    /**
     * The video list goes through GApplication and the position selects within it. The
     * search-related extras are only added when isFromSearch is true; query is added only when
     * fromSearch is also true. For example isFromSearch false sends just selectedVideoPos,
     * ignoring secID, query and fromHome.
     */
    public static void startVideoDetailsActivity(Context context, ArrayList<Videos> videosList, int selectedVideoPosition, boolean isFromSearch, int secID, boolean fromSearch, String query, boolean fromHome) {

        Intent videoDetailsActivity = new Intent(context, VideoDetailsActivity.class);
        videoDetailsActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        videoDetailsActivity.putExtra("selectedVideoPos", selectedVideoPosition);
        GApplication.setVideosList(videosList);
        if (isFromSearch) {
            videoDetailsActivity.putExtra("fromSearch", fromSearch);
            videoDetailsActivity.putExtra("secId", secID);
            if (fromSearch) {
                videoDetailsActivity.putExtra("query", query);
            }
            videoDetailsActivity.putExtra("fromHome", fromHome);
        }

        context.startActivity(videoDetailsActivity);
    }


    /**
     * Club video variant: only the list and the selected position are passed, so none of the
     * search or home extras reach the details screen.
     */
    public static void startClubVideoDetailsActivity(Context context, ArrayList<Videos> videosList, int selectedVideoPosition) {

        Intent videoDetailsActivity = new Intent(context, VideoDetailsActivity.class);
        videoDetailsActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        videoDetailsActivity.putExtra("selectedVideoPos", selectedVideoPosition);
        GApplication.setVideosList(videosList);
        context.startActivity(videoDetailsActivity);
    }


    /**
     * Push-notification entry that sends only the video id with push_notification_key true; no
     * list is stored.
     */
    public static void startVideoDetailsActivity(Context context, int videoId) {
        Intent videoDetailsActivity = new Intent(context, VideoDetailsActivity.class);
        videoDetailsActivity.putExtra("videoId", videoId);
        videoDetailsActivity.putExtra("push_notification_key", true);
        context.startActivity(videoDetailsActivity);
    }


    /**
     * A null section opens nothing. Otherwise the section is stored in GApplication and
     * hasSectionObject tells the screen to read it from there.
     */
    public static void startSectionMainScreen(Context context, Section objSection) {
        if (objSection != null) {
            Intent sectionsMain = new Intent(context, SectionsMainActivity.class);
            sectionsMain.putExtra("hasSectionObject", true);
            GApplication.setSection(objSection);
            context.startActivity(sectionsMain);
        }
    }

    public static void startAllNewsScreen(Context context) {

        Intent allNewsScreen = new Intent(context, SectionAllNewsActivity.class);
        context.startActivity(allNewsScreen);
    }

    public static void startAllVideosScreen(Context context) {

        Intent allNewsScreen = new Intent(context, AllVideosActivity.class);
        context.startActivity(allNewsScreen);
    }

    /**
     * Both championship screens read the ChampInfo from GApplication, so it is stored before the
     * activity starts.
     */
    public static void startChampAllFixturesActivity(Context context, ChampInfo objChampInfo) {
        GApplication.setChampInfo(objChampInfo);
        context.startActivity(new Intent(context, ChampAllFixturesActivity.class));
    }

    public static void startChampAllResultsActivity(Context context, ChampInfo objChampInfo) {
        GApplication.setChampInfo(objChampInfo);
        context.startActivity(new Intent(context, ChampAllResultsActivity.class));
    }

    /**
     * Launch In-App Browser Screen to open any given URL
     */
    public static void startInAppBrowserScreenActivity(Context context, String urlLink) {
        // The link is passed as given; an empty or malformed value is left for the browser screen
        // to handle.
        Intent inAppBrowserActivity = new Intent(context, InAppBrowserActivity.class);
        inAppBrowserActivity.putExtra("inapp_browser_link", urlLink);
        context.startActivity(inAppBrowserActivity);
    }


    /**
     * The source list is stored in GApplication while the news id travels as an extra, so the
     * screen needs both.
     */
    public static void startNewsSourceList(Context context, ArrayList<Source> sourceList, int newsId) {
        Intent newsSouceList = new Intent(context, NewsSourceListActivity.class);
        GApplication.setListOfSources(sourceList);
        newsSouceList.putExtra("newsId", newsId);
        context.startActivity(newsSouceList);
    }

    /**
     * A null championship sends id 0. The rounds list goes through GApplication, and
     * selectedRoundPosition indexes into it while selectedRound carries the round value itself.
     */
    public static void startChampAllMatchesActivity(Context context, int selectedRound, int selectedRoundIndex, ArrayList<Round> rounds, ChampInfo pChampObject) {
        Intent allMatchesIntent = new Intent(context, ChampAllMatchesActivity.class);
        allMatchesIntent.putExtra("champ", pChampObject != null ? pChampObject.getChamp_id() : 0);
        allMatchesIntent.putExtra("selectedRound", selectedRound);
        allMatchesIntent.putExtra("selectedRoundPosition", selectedRoundIndex);
        GApplication.setRounds(rounds);
        context.startActivity(allMatchesIntent);
    }

    /**
     * Defaults the push flag to false for normal in-app taps.
     */
    public static void startMatchesDetailsActivity(Context context, int matchId) {
        startMatchesDetailsActivity(context, matchId, false);
    }

    /**
     * The push flag is always written, so the details screen can tell a notification launch from a
     * normal one.
     */
    public static void startMatchesDetailsActivity(Context context, int matchId, boolean isFromPushNotification) {
        Intent matchDetailsIntent = new Intent(context, MatchesDetailsActivity.class);
        matchDetailsIntent.putExtra("matchId", matchId);
        matchDetailsIntent.putExtra("push_notification_key", isFromPushNotification);
        context.startActivity(matchDetailsIntent);
    }

    public static void startSettingsActivity(Context context) {
        Intent settingsActivity = new Intent(context, SettingsMainActivity.class);
        context.startActivity(settingsActivity);
    }

    /**
     * objVideo must not be null: getVideo_id is called on it after it is stored in GApplication,
     * so a null video throws before the activity starts.
     */
    public static void startVideoFullScreenActivity(Context context, int videoId, Videos objVideo) {
        Intent videoFullscreenActivity = new Intent(context, VideoFullScreenActivity.class);
        videoFullscreenActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        videoFullscreenActivity.putExtra("videoId", videoId);
        GApplication.setVideo(objVideo);
        videoFullscreenActivity.putExtra("videoObj", objVideo.getVideo_id());
        context.startActivity(videoFullscreenActivity);
    }

    /**
     * Retry either reopens MainActivity and finishes the current screen when the network is back,
     * or shows this same dialog again, so the user stays in the loop until connected or cancels.
     * Both buttons cast the context to Activity. Any exception while building or showing is
     * printed and swallowed, leaving the caller with no dialog.
     */
    public static void showConnectionerrorDialog(final Context context, String pMessage) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage(pMessage).setPositiveButton(R.string.try_again, (dialog, id) -> {
                if (HttpConnectionUtilities.isNetworkConnectionExists(context)) {
                    context.startActivity(new Intent(context, MainActivity.class));
                    dialog.dismiss();
                    ((Activity) context).finish();

                } else {
                    // The retry dialog is built anew each time; the old one closes on the button
                    // press before this runs.
                    showConnectionerrorDialog(context, pMessage);
                }

            }).setTitle(R.string.app_name);
            builder.setNegativeButton(R.string.cancel, (dialog, id_) -> {
                dialog.dismiss();
                ((Activity) context).finish();

            });
            // Not cancelable, so back or outside taps cannot skip the choice between retry and
            // closing the screen.
            builder.setCancelable(false);
            builder.create().show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The only button closes the dialog and finishes the calling screen, so the context must be an
     * Activity. Back and outside taps are disabled, making OK the only exit.
     */
    public static void showErrorDialog(final Context context, String pMessage) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage(pMessage).setPositiveButton(R.string.ok, (dialog, id) -> {
                dialog.dismiss();
                ((Activity) context).finish();

            }).setTitle(R.string.app_name);
            builder.setCancelable(false);
            builder.create().show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * With LOW 0 and HEIGH 4 the draw is 0 to 3. Values 0, 1 and 2 return the matching drawable; 3
     * is past the end and returns entry 0, so the first formation comes up for two of the four
     * values and the others for one each.
     */
    public static int getFormationRandomImage() {
        int random = RANDOM.nextInt(HEIGH - LOW) + LOW;
        if (random >= 0 && random < FORMATION_RES.length)
            return FORMATION_RES[random];
        else
            return FORMATION_RES[0];
    }

    /**
     * Opens a club profile with its image, name and id. On API 21 and up, with both views given,
     * the image and name animate into the new screen as shared elements whose transition names are
     * the same strings used as the extra keys. That path casts context to Activity; otherwise the
     * screen starts without a transition.
     */
    public static void openTeamProfile(int clubId, Context context, String clubImage, String clubName, View sharedImageView,
                                       View sharedNameView) {

        Intent teamProfileActivity = new Intent(context, TeamProfileActivity.class);
        teamProfileActivity.putExtra(context.getString(R.string.clubImage), clubImage);
        teamProfileActivity.putExtra(context.getString(R.string.clubName), clubName);
        teamProfileActivity.putExtra("clubID", clubId);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                && sharedImageView != null
                && sharedNameView != null) {
            Activity activity = (Activity) context;
            // The transition names must match the ones the profile screen assigns to its views,
            // which is why the same string resources serve as names and keys.
            ActivityCompat.startActivity(activity, teamProfileActivity, ActivityOptionsCompat.makeSceneTransitionAnimation(activity,
                    new Pair<View, String>(sharedImageView, context.getString(R.string.clubImage)),
                    new Pair<View, String>(sharedNameView, context.getString(R.string.clubName))).toBundle());
        } else {
            context.startActivity(teamProfileActivity);
        }
    }

    /**
     * Used when only the club id is known: it sends a fixed image URL and an empty name, so the
     * profile screen fills them from its own data, and no shared-element transition is attempted.
     */
    public static void openTeamProfile(int clubId, Context context) {

        Intent teamProfileActivity = new Intent(context, TeamProfileActivity.class);
        teamProfileActivity.putExtra(context.getString(R.string.clubImage), "https://www.media.example/assets/content/missing/original.gif");
        teamProfileActivity.putExtra(context.getString(R.string.clubName), "");
        teamProfileActivity.putExtra("clubID", clubId);
        context.startActivity(teamProfileActivity);
    }

    /**
     * The player id is sent as a long, so the profile screen must read it as a long extra.
     */
    public static void openPlayerProfile(Context context, long pID) {
        Intent playerProfileActivity = new Intent(context, PlayerProfileActivity.class);
        playerProfileActivity.putExtra("playerID", pID);
        context.startActivity(playerProfileActivity);
    }
}
