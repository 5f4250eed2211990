/*
 * Stores the total number of scorer pages under a fixed preference key through the shared storage
 * manager. Seven is the default number of scorers for each request.
 */
package com.renvodex.reyada.engine.business.datahelper;

import com.renvodex.reyada.engine.caching.sharedpreference.DataStorageManager;

public class ChampsDataHelper {
	public static final String TOTAL_NUM_OF_SCORERS_PAGES_PREF = "totalNumOfScorerPages";
	public static final int DEFAULT_NUM_OF_SCORERS_PER_REQUEST = 7;

	public static void setTotalNumberOfScorersPages(int num) {
		DataStorageManager.getInstance().addInt(
				TOTAL_NUM_OF_SCORERS_PAGES_PREF, num);
	}
}
