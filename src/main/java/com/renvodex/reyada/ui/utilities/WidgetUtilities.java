/*
 * Builds the home-screen widget's match rows: matches are grouped by championship, and one group
 * at a time is rendered into RemoteViews, with one child row per match carrying team names, time,
 * channels, a status badge, scores, penalty scores, downloaded logos and a click action.
 * setMatchesGroups produces the list that setWidgetList indexes by pos, and setWidgetList calls
 * the private status, score and bitmap helpers for each row. Each match's display state is chosen
 * solely by getStatusId, where ids 0 to 7 each select their own status string and color, and -1
 * marks an absent score. The class keeps no state between calls.
 */
package com.renvodex.reyada.ui.utilities;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.content.ContextCompat;

import com.renvodex.reyada.GApplication;
import com.renvodex.reyada.R;
import com.renvodex.reyada.engine.caching.database.entities.Matches;
import com.renvodex.reyada.ui.activities.main.SplashActivity;
import com.renvodex.reyada.ui.activities.matches.details.MatchesDetailsActivity;
import com.renvodex.reyada.ui.constants.WidgetConstants;
import com.renvodex.reyada.ui.widget.objects.WidgetSectionItem;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Random;

public class WidgetUtilities {

    /**
     * Groups the matches by championship, keeping the order in which each championship first appears.
     */
    public static ArrayList<WidgetSectionItem> setMatchesGroups(ArrayList<Matches> matchesItems) {
        ArrayList<WidgetSectionItem> listItems = new ArrayList<>();
        // Parallel lists: index k of championShipIds and championShipNames describe the same
        // championship, so each group's name comes from the first match seen with that id.
        ArrayList<Integer> championShipIds = new ArrayList<>();
        ArrayList<String> championShipNames = new ArrayList<>();
        // A null input skips both passes and returns an empty list, never null.
        if (matchesItems != null) {
            for (int i = 0; i < matchesItems.size(); i++) {
                if (!(championShipIds.contains(matchesItems.get(i).getChampid()))) {
                    championShipIds.add(matchesItems.get(i).getChampid());
                    championShipNames.add(matchesItems.get(i).getChampName());
                }
            }
            // The second pass scans the whole input once per championship and keeps input order
            // within each group; e.g. champ ids [5, 3, 5] give ids [5, 3], then group 5 holds
            // matches 0 and 2 and group 3 holds match 1.
            for (int i = 0; i < championShipIds.size(); i++) {
                WidgetSectionItem championShipMatches = new WidgetSectionItem();
                ArrayList<Matches> matchesList = new ArrayList<>();
                for (int x = 0; x < matchesItems.size(); x++) {
                    if (matchesItems.get(x).getChampid() == championShipIds.get(i)) {
                        matchesList.add(matchesItems.get(x));
                    }
                }
                championShipMatches.setChampName(championShipNames.get(i));
                championShipMatches.setMatchesItems(matchesList);
                listItems.add(championShipMatches);
            }
        }
        return listItems;

    }


    /**
     * Renders group pos of matchesGroups into rv: the header gets the championship name and each
     * match is appended as a widget_matches_row child under match_row. A pos at or past the end of
     * the list returns with rv unchanged. Both team logos are downloaded synchronously for every
     * match, so the call blocks on network I/O and must run off the main thread, where Android
     * rejects network calls.
     */
    public static void setWidgetList(Context context, RemoteViews rv, ArrayList<WidgetSectionItem> matchesGroups, int pos) {
        if (pos >= matchesGroups.size())
            return;
        rv.setTextViewText(R.id.champ_name, matchesGroups.get(pos).getChampName());
        ArrayList<Matches> matchesItems = matchesGroups.get(pos).getMatchesItems();
        for (int i = 0; i < matchesItems.size(); i++) {
            RemoteViews child = new RemoteViews(context.getPackageName(), R.layout.widget_matches_row);
            // Appending an empty string turns each value into text for setTextViewText.
            child.setTextViewText(R.id.tv_team1, matchesItems.get(i).getFClubName() + "");
            child.setTextViewText(R.id.tv_team2, matchesItems.get(i).getSClubName() + "");
            child.setTextViewText(R.id.tv_time, matchesItems.get(i).getTime() + "");
            // The channel line is shown, with a localized prefix, only when the channel text is
            // non-null and non-empty; otherwise the view is set to GONE and its text cleared.
            if (matchesItems.get(i).getChannels() != null) {
                if (!matchesItems.get(i).getChannels().equals("")) {
                    child.setViewVisibility(R.id.tv_channels, View.VISIBLE);
                    child.setTextViewText(R.id.tv_channels, context.getResources().getString(R.string.the_channel) + " " + matchesItems.get(i).getChannels());
                } else {
                    child.setViewVisibility(R.id.tv_channels, View.GONE);
                    child.setTextViewText(R.id.tv_channels, "");
                }
            } else {
                child.setViewVisibility(R.id.tv_channels, View.GONE);
                child.setTextViewText(R.id.tv_channels, "");
            }
            // Status badge and penalty views first, then the main score pair; both read
            // getStatusId independently.
            setMatchesStatus(context, matchesItems.get(i), child);
            setClubScores(matchesItems.get(i), child);
            // A failed download yields null, which resizedBitmap also turns into null, so the
            // image view is given a null bitmap and shows no logo.
            Bitmap bitmap1 = resizedBitmap(context, getBitmapFromURL(matchesItems.get(i).getFClubLogo()));
            Bitmap bitmap2 = resizedBitmap(context, getBitmapFromURL(matchesItems.get(i).getSClubLogo()));

            child.setImageViewBitmap(R.id.logo_team1, bitmap1);
            child.setImageViewBitmap(R.id.logo_team2, bitmap2);

            // Rows alternate between the two background colors according to UIUtilities.isEven of
            // the row index.
            child.setInt(R.id.main_row, "setBackgroundColor", ContextCompat.getColor(context, UIUtilities.isEven(i) ? R.color.matches_item_dark_white_bg : R.color.matches_item_light_white_bg));

            rv.addView(R.id.match_row, child);
            // Until the terms are accepted, every row opens SplashActivity instead of match
            // details; those rows share request code 0 and an identical intent, so they resolve to
            // the same PendingIntent.
            if (!GApplication.isTermsAccepted(context)) {
                child.setOnClickPendingIntent(R.id.main_row, PendingIntent.getActivity(context, 0, new Intent(context, SplashActivity.class), 0));
            } else {
                Intent intent = new Intent(context, MatchesDetailsActivity.class);
                // A unique action keeps each row's PendingIntent distinct
                intent.setAction(WidgetConstants.ACTION_WIDGET_MATCH_CLICK + new Random());
                // The detail screen receives the match id under the literal key matchId, plus a
                // flag marking the widget as the source.
                intent.putExtra("matchId", matchesItems.get(i).getID());
                intent.putExtra(WidgetConstants.INTENT_KEY_IS_FROM_WIDGET, true);
                child.setOnClickPendingIntent(R.id.main_row, PendingIntent.getActivity
                        (context, 0, intent, 0));
            }
        }
    }

    /**
     * Opens an HTTP connection to src and decodes the body with BitmapFactory; an IOException is
     * printed and yields null, and decodeStream itself returns null when the bytes are not an
     * image. The inner finally closes the stream and disconnects even if decoding throws.
     */
    private static Bitmap getBitmapFromURL(String src) {

        try {

            URL url = new URL(src);

            HttpURLConnection connection = (HttpURLConnection) url

                    .openConnection();

            connection.setDoInput(true);

            connection.connect();

            InputStream input = connection.getInputStream();

            try {
                return BitmapFactory.decodeStream(input);
            } finally {
                input.close();
                connection.disconnect();
            }

        } catch (IOException e) {

            e.printStackTrace();


            return null;

        }

    }

    /**
     * Picks the status text and the lay_status_now color from getStatusId: 0 uses the not-started
     * color, 6 the finished color, and 1 to 5 and 7 the online color. Penalty views are hidden
     * first; for 6 and 7 each side's penalty score is then shown only when it is not -1. Any other
     * status id leaves the status views as the layout defines them.
     */
    private static void setMatchesStatus(Context context, Matches match, RemoteViews child) {
        if (isMatchNotStart(match)) {
            child.setTextViewText(R.id.tv_match_status, context.getResources().getString(R.string.status0));
            setRemoteViewBackgroundColor(context, child, R.id.lay_status_now, R.color.home_match_not_started);
            hidePenViews(child);
        } else if (isFirstHalf(match)) {
            child.setTextViewText(R.id.tv_match_status, context.getResources().getString(R.string.status1));
            setRemoteViewBackgroundColor(context, child, R.id.lay_status_now, R.color.home_match_status_online);
            hidePenViews(child);
        } else if (isBreak(match)) {
            child.setTextViewText(R.id.tv_match_status, context.getResources().getString(R.string.status2));
            setRemoteViewBackgroundColor(context, child, R.id.lay_status_now, R.color.home_match_status_online);
            hidePenViews(child);
        } else if (isSecondHalf(match)) {
            child.setTextViewText(R.id.tv_match_status, context.getResources().getString(R.string.status3));
            setRemoteViewBackgroundColor(context, child, R.id.lay_status_now, R.color.home_match_status_online);
            hidePenViews(child);
        } else if (isThirdHalf(match)) {
            child.setTextViewText(R.id.tv_match_status, context.getResources().getString(R.string.status4));
            setRemoteViewBackgroundColor(context, child, R.id.lay_status_now, R.color.home_match_status_online);
            hidePenViews(child);
        } else if (isFourthHalf(match)) {
            child.setTextViewText(R.id.tv_match_status, context.getResources().getString(R.string.status5));
            setRemoteViewBackgroundColor(context, child, R.id.lay_status_now, R.color.home_match_status_online);
            hidePenViews(child);
        } else if (isFinished(match)) {
            child.setTextViewText(R.id.tv_match_status, context.getResources().getString(R.string.status6));
            setRemoteViewBackgroundColor(context, child, R.id.lay_status_now, R.color.home_match_finished);
            hidePenViews(child);
            if (match.getFClubScorePen() != -1) {
                showPenFClubViews(match, child);
            }
            if (match.getSClubScorePen() != -1) {
                showPenSClubViews(match, child);
            }
        } else if (isPenalties(match)) {
            // The penalty views are hidden first here as well, so the show calls below take
            // effect.
            hidePenViews(child);
            child.setTextViewText(R.id.tv_match_status, context.getResources().getString(R.string.status7));
            setRemoteViewBackgroundColor(context, child, R.id.lay_status_now, R.color.home_match_status_online);
            if (match.getFClubScorePen() != -1) {
                showPenFClubViews(match, child);
            }
            if (match.getSClubScorePen() != -1) {
                showPenSClubViews(match, child);
            }
        }
    }

    /**
     * Status predicates: each compares getStatusId with one fixed id and treats a null match as
     * false.
     */
    private static boolean isFinished(Matches match) {
        return (match != null) && match.getStatusId() == 6;
    }

    private static boolean isFourthHalf(Matches match) {
        return (match != null) && match.getStatusId() == 5;
    }

    private static boolean isThirdHalf(Matches match) {
        return (match != null) && match.getStatusId() == 4;
    }

    private static boolean isSecondHalf(Matches match) {
        return (match != null) && match.getStatusId() == 3;
    }

    private static boolean isBreak(Matches match) {
        return (match != null) && match.getStatusId() == 2;
    }

    private static boolean isFirstHalf(Matches match) {
        return (match != null) && match.getStatusId() == 1;
    }

    private static boolean isMatchNotStart(Matches match) {
        return (match != null) && match.getStatusId() == 0;
    }

    /**
     * The color is applied through setInt with the View method name, because RemoteViews can only
     * invoke remotable setters by name.
     */
    private static void setRemoteViewBackgroundColor(Context context, RemoteViews child, int viewId, int colorId) {
        child.setInt(viewId, "setBackgroundColor", ContextCompat.getColor(context, colorId));
    }

    /**
     * Shows the second club's penalty score in parentheses, e.g. 4 becomes (4), together with the
     * shared tv_pen label.
     */
    private static void showPenSClubViews(Matches matchObjectItem, RemoteViews child) {
        child.setViewVisibility(R.id.tv_pen_score2, View.VISIBLE);
        child.setViewVisibility(R.id.tv_pen, View.VISIBLE);
        child.setTextViewText(R.id.tv_pen_score2, "(" + matchObjectItem.getSClubScorePen() + ")");
    }

    /**
     * Works like the second-club version but also reveals pen_sperator, so the separator appears
     * only when the first club has a penalty score.
     */
    private static void showPenFClubViews(Matches matchObjectItem, RemoteViews child) {
        child.setViewVisibility(R.id.tv_pen_score1, View.VISIBLE);
        child.setViewVisibility(R.id.tv_pen, View.VISIBLE);
        child.setTextViewText(R.id.tv_pen_score1, "(" + matchObjectItem.getFClubScorePen() + ")");
        child.setViewVisibility(R.id.pen_sperator, View.VISIBLE);
    }

    /**
     * Sets all four penalty views to GONE, so a row starts without any penalty display.
     */
    private static void hidePenViews(RemoteViews child) {
        child.setViewVisibility(R.id.tv_pen_score1, View.GONE);
        child.setViewVisibility(R.id.tv_pen_score2, View.GONE);
        child.setViewVisibility(R.id.tv_pen, View.GONE);
        child.setViewVisibility(R.id.pen_sperator, View.GONE);
    }

    /**
     * Fills tv_result1 and tv_result2: a match that has not started shows dashes, statuses 1 to 5
     * use the live scores, and 6 or 7 use the result scores. A -1 on either side shows a dash for
     * that side; e.g. live scores 2 and -1 display 2 and -. Other status ids leave both fields
     * untouched.
     */
    private static void setClubScores(Matches matchObjectItem, RemoteViews child) {

        if (isMatchNotStart(matchObjectItem)) {
            child.setTextViewText(R.id.tv_result1, "-");
            child.setTextViewText(R.id.tv_result2, "-");
        } else if (isFirstHalf(matchObjectItem) || isBreak(matchObjectItem) || isSecondHalf(matchObjectItem) || isThirdHalf(matchObjectItem) || isFourthHalf(matchObjectItem)) {
            if (matchObjectItem.getFClubScoreLive() == -1) {
                child.setTextViewText(R.id.tv_result1, "-");
            } else {
                child.setTextViewText(R.id.tv_result1, String.valueOf(matchObjectItem.getFClubScoreLive()));
            }
            if (matchObjectItem.getSClubScoreLive() == -1) {
                child.setTextViewText(R.id.tv_result2, "-");
            } else {
                child.setTextViewText(R.id.tv_result2, String.valueOf(matchObjectItem.getSClubScoreLive()));
            }
        } else if (isFinished(matchObjectItem) || isPenalties(matchObjectItem)) {
            if (matchObjectItem.getFClubScoreResult() == -1) {
                child.setTextViewText(R.id.tv_result1, "-");
            } else {
                child.setTextViewText(R.id.tv_result1, String.valueOf(matchObjectItem.getFClubScoreResult()));
            }
            if (matchObjectItem.getSClubScoreResult() == -1) {
                child.setTextViewText(R.id.tv_result2, "-");
            } else {
                child.setTextViewText(R.id.tv_result2, String.valueOf(matchObjectItem.getSClubScoreResult()));
            }
        }
    }

    private static boolean isPenalties(Matches match) {
        return match.getStatusId() == 7;
    }


    /**
     * Scales the logo to the width at index 0 and the height at index 1 from
     * UIUtilities.getMatchesLogoPlaceHolder, with filtering; any Throwable, including the one
     * thrown for a null bitmap, returns null instead.
     */
    private static Bitmap resizedBitmap(Context context, Bitmap bitmap) {
        try {
            int[] widthAndHeight = UIUtilities.getMatchesLogoPlaceHolder(context);
            return Bitmap.createScaledBitmap(bitmap, widthAndHeight[0], widthAndHeight[1], true);
        } catch (Throwable e) {
            return null;
        }

    }

}
