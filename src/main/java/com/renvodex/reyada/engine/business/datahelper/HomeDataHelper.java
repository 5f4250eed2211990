/*
 * Pulls home-screen content out of a list of parts, where each kind of content sits at the fixed
 * position given by the index constants. Every getter starts from an empty list. It switches to
 * the part's own data only when the parts list and the entry at that index are both non-null, so a
 * null list or null entry yields an empty result. The getters share no state and can be called in
 * any order.
 */
package com.renvodex.reyada.engine.business.datahelper;

import com.renvodex.reyada.engine.caching.database.entities.AllMatches;
import com.renvodex.reyada.engine.caching.database.entities.Matches;
import com.renvodex.reyada.engine.caching.database.entities.News;
import com.renvodex.reyada.engine.caching.database.entities.NewsSectionModel;
import com.renvodex.reyada.engine.caching.database.entities.Part;
import com.renvodex.reyada.engine.caching.database.entities.Videos;

import java.util.ArrayList;
import java.util.List;

public class HomeDataHelper {
	/**
	 * Positions of each content kind in the parts list. A null list or null entry is tolerated,
	 * but a list shorter than the index makes get throw IndexOutOfBoundsException. For example, an
	 * empty list fails on get(0), and a list of five fails in getHomeSectionFixtures at index 5.
	 */
	public static final int TOP_NEWS_INDEX = 0;
	public static final int NEWS_SECTIONS_INDEX = 1;
	public static final int VIDEOS_INDEX = 2;
	public static final int MATCHES_INDEX = 3;
	public static final int RESULTS_INDEX = 4;
	public static final int FIXTURES_INDEX = 5;

	/*
	 * (NON-JAVA DOC) get the top news except the first item
	 */
	public static ArrayList<News> getTopNewsExpectFirstItem(List<Part> partsList) {
		// Starts empty and stays empty unless the top-news part is present, so callers never get
		// null from this method.
		ArrayList<News> topNewsList = new ArrayList<News>();
		if (partsList != null) {
			if (partsList.get(TOP_NEWS_INDEX) != null) {
				ArrayList<News> allTopNewsList = partsList
						.get(TOP_NEWS_INDEX).getPartNews();
				// Copying begins at index 1, so a top-news list of 4 items gives 3 items, and a
				// list of 0 or 1 items gives an empty result.
				for (int i = 1; i < allTopNewsList.size(); i++) {
					topNewsList.add(allTopNewsList.get(i));
				}
			}
		}
		return topNewsList;
	}

	/*
	 * (NON-JAVA DOC) get all the top news
	 */
	public static ArrayList<News> getTopNews(List<Part> partsList) {
		ArrayList<News> topNewsList = new ArrayList<News>();
		if (partsList != null) {
			if (partsList.get(TOP_NEWS_INDEX) != null) {
				// Unlike the method above, no copy is made here: the result is whatever
				// getPartNews yields.
				topNewsList = partsList.get(TOP_NEWS_INDEX)
						.getPartNews();
			}
		}
		return topNewsList;
	}

	/*
	 * (NON-JAVA DOC) get the news sections list
	 */
	public static ArrayList<NewsSectionModel> getNewsSectionsList(
			List<Part> partsList) {
		ArrayList<NewsSectionModel> newsSectionList = new ArrayList<NewsSectionModel>();
		if (partsList != null) {
			if (partsList.get(NEWS_SECTIONS_INDEX) != null) {
				newsSectionList = partsList.get(NEWS_SECTIONS_INDEX)
						.getSections();
			}
		}
		return newsSectionList;
	}

	/*
	 * (NON-JAVA DOC) get all the home videos
	 */
	public static ArrayList<Videos> getHomeVideos(List<Part> partsList) {
		ArrayList<Videos> mainVideoList = new ArrayList<Videos>();
		if (partsList != null) {
			if (partsList.get(VIDEOS_INDEX) != null) {
				mainVideoList = partsList.get(VIDEOS_INDEX).getPartVideos();
			}
		}
		return mainVideoList;
	}

	/*
	 * (NON-JAVA DOC) get all the home matches
	 */
	public static ArrayList<AllMatches> getHomeMatches(List<Part> partsList) {
		ArrayList<AllMatches> mainMatchesList = new ArrayList<AllMatches>();
		if (partsList != null) {
			if (partsList.get(MATCHES_INDEX) != null) {
				mainMatchesList = partsList.get(MATCHES_INDEX).getPartMatches();
			}
		}
		return mainMatchesList;
	}
	
	/*
	 * (NON-JAVA DOC) get the home section results
	 */
	public static ArrayList<Matches> getHomeSectionResults(List<Part> partsList) {
		// Capacity 0 only sizes the fallback list that is returned when the results part is
		// absent.
		ArrayList<Matches> results = new ArrayList<Matches>(0);
		if (partsList != null) {
			if (partsList.get(RESULTS_INDEX) != null) {
				results = partsList.get(RESULTS_INDEX).getResults();
			}
		}
		return results;
	}
	
	/*
	 * (NON-JAVA DOC) get the home section fixtures
	 */
	public static ArrayList<Matches> getHomeSectionFixtures(List<Part> partsList) {
		ArrayList<Matches> results = new ArrayList<Matches>(0);
		if (partsList != null) {
			if (partsList.get(FIXTURES_INDEX) != null) {
				results = partsList.get(FIXTURES_INDEX).getFixtures();
			}
		}
		return results;
	}
}
