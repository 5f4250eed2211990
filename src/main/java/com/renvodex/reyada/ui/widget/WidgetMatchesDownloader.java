/*
 * Fetches the widget's match list off the main thread as an AsyncTask: doInBackground downloads
 * the JSON and parses it into AllMatches. onPostExecute stores a non-null result in a static field
 * and in WidgetReceiver.mMatchesObj, then broadcasts PROCESS_RESPONSE to WidgetReceiver. The
 * static mMatchesObj outlives each task and is the fallback returned when a later download fails.
 */
package com.renvodex.reyada.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.renvodex.reyada.R;
import com.renvodex.reyada.engine.caching.database.entities.AllMatches;
import com.renvodex.reyada.engine.constants.ServicesUrl;
import com.renvodex.reyada.engine.manager.Globals;
import com.renvodex.reyada.ui.UIManager;
import com.renvodex.reyada.ui.utilities.JSONParser;
import com.renvodex.reyada.ui.utilities.Logger;

public class WidgetMatchesDownloader extends AsyncTask<Void, Void, AllMatches> {

	private final Context mContext;

	/**
	 * Shared by every task instance; volatile so that a write from one background thread is
	 * visible to the next task.
	 */
	private static volatile AllMatches mMatchesObj;

	public WidgetMatchesDownloader(final Context context) {
		mContext = context;
	}

	@Override
	protected AllMatches doInBackground(final Void... arg0) {
		Logger.Log_D("Widget Match downloader doInBackground");
		return getAllMatches();
	}

	@Override
	protected void onPostExecute(final AllMatches mMatchesObj) {
		Logger.Log_D("Widget Match downloader onPostExecute");
		// The parameter shadows the static field, hence the class-qualified write; a null result
		// sends no broadcast and leaves both fields as they were.
		if (mMatchesObj != null) {
			WidgetMatchesDownloader.mMatchesObj = mMatchesObj;
            WidgetReceiver.mMatchesObj = mMatchesObj;
            Intent intent = new Intent(mContext, WidgetReceiver.class);
            intent.setAction("PROCESS_RESPONSE");
            mContext.sendBroadcast(intent);
		}
	}

	/**
	 * Gets all matches from the API and parses the JSON data.
	 *
	 *
	 * @return The parsed matches, or the previously loaded ones if the request fails.
	 */
	private AllMatches getAllMatches() {

		// The request URL is the host-adjusted base, then the time-zone parameter, the zone string
		// and .json; e.g. zone +03:00 makes the URL end in +03:00.json.
		final String reyada_matches_url = ServicesUrl.onHost("http://www.sports-portal.example//api/legacy/v2/matches/widget/legacy/")
                + ServicesUrl.TIME_ZONE_PARAMETER;
		// Used when any step of the Globals time-zone chain is null and throws.
		String timeZone = "+03:00";
		try {
			timeZone = Globals.getInstance().getTimeZone().getTimezone();
		} catch (final NullPointerException e) {

		}

		try {
			final Gson gson = new Gson();
			final String result = JSONParser.getResponseFromServer(reyada_matches_url + timeZone + ".json");
			// Whatever Gson returns, including null for an empty response, replaces the cache
			// before it is returned.
			final AllMatches parsed = gson.fromJson(result, AllMatches.class);
			mMatchesObj = parsed;
			return parsed;

		} catch (final Exception e1) {
			e1.printStackTrace();
			// After the error dialog, the cached result is returned; on a first failure it is
			// null, and onPostExecute then does nothing.
			UIManager.showErrorDialog(mContext, mContext.getResources().getString(R.string.no_data));
		}
		return mMatchesObj;

	}
}
