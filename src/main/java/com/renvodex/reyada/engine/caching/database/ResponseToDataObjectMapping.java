package com.renvodex.reyada.engine.caching.database;

import com.renvodex.reyada.engine.business.datahelper.ChampsDataHelper;
import com.renvodex.reyada.engine.business.items.response.AllVideosResponse;
import com.renvodex.reyada.engine.business.items.response.ChampStandingsResponse;
import com.renvodex.reyada.engine.business.items.response.HomeTodayMatchesResponse;
import com.renvodex.reyada.engine.business.items.response.MainNewsPartResponse;
import com.renvodex.reyada.engine.business.items.response.MainNewsScreenResponse;
import com.renvodex.reyada.engine.business.items.response.MatchesListItemResponse;
import com.renvodex.reyada.engine.business.items.response.NewsDetailsResponse;
import com.renvodex.reyada.engine.business.items.response.ScorerListItemResponse;
import com.renvodex.reyada.engine.business.items.response.ScorersResponse;
import com.renvodex.reyada.engine.business.items.response.SectionAllNewsResponse;
import com.renvodex.reyada.engine.business.items.response.StandingResponse;
import com.renvodex.reyada.engine.business.items.response.VideosDetailsResponse;
import com.renvodex.reyada.engine.caching.database.entities.HomeTodayMatches;
import com.renvodex.reyada.engine.caching.database.entities.Matches;
import com.renvodex.reyada.engine.caching.database.entities.News;
import com.renvodex.reyada.engine.caching.database.entities.Part;
import com.renvodex.reyada.engine.caching.database.entities.Player;
import com.renvodex.reyada.engine.caching.database.entities.Standings;
import com.renvodex.reyada.engine.caching.database.entities.Videos;

import java.util.ArrayList;
import java.util.List;

/**
 * Static helpers that turn parsed response objects into cache entity lists. A null inner list
 * becomes an empty list, never null. The response argument itself must not be null, because its
 * getter is called without a check.
 */
public class ResponseToDataObjectMapping {

	/**
	 * This function used to extract all news list from response
	 * @return the all news items list
	 */
	public static ArrayList<News> sectionAllNewsListResponseMapping(SectionAllNewsResponse response){
		
		return newsItemsDetailedListResponseMapping(response.getNews());
		
	}

	
	/**
	 * This function used to extract news items list from response
	 * @return the news items list
	 */
	private static ArrayList<News> newsItemsDetailedListResponseMapping(List<NewsDetailsResponse> NewsDetailsResponses){

		// Returning an empty list rather than null lets callers iterate the result without a null
		// check.
		if (NewsDetailsResponses==null){
			return new ArrayList<News>(0);
		}
		
		// The output keeps the response order, one entity per element. Elements are not
		// null-checked before reaching the News constructor.
		final int n = NewsDetailsResponses.size();
		final ArrayList<News> newsItems = new ArrayList<News>(n);
		for (int i = 0; i < n; i++) {
			newsItems.add(new News(NewsDetailsResponses.get(i)));
		}

		return newsItems;
	}
	/**
	 * This function used to extract all videos list from response
	 * @return the all videos items list
	 */
	public static ArrayList<Videos> AllVideosListResponseMapping(AllVideosResponse response){	
		return videosItemsListResponseMapping(response.getVideos());
	}

	/**
	 * This function used to extract videos items list from response
	 * @return the videos items list
	 */
	private static ArrayList<Videos> videosItemsListResponseMapping(List<VideosDetailsResponse> VideosDetailsResponses){

		if (VideosDetailsResponses==null){
			return new ArrayList<Videos>(0);
		}
		
		final int n = VideosDetailsResponses.size();
		final ArrayList<Videos> videoItems = new ArrayList<Videos>(n);
		for (int i = 0; i < n; i++) {
			videoItems.add(new Videos(VideosDetailsResponses.get(i)));
		}

		return videoItems;
	}
	
	/**
	 * This function used to extract the matches list from the response 
	 * @return the matches items list
	 */
	private static ArrayList<Matches> matchesListResponseMapping(List<MatchesListItemResponse> responses){

		// Same null-to-empty rule as the other mappers, with default capacity instead of 0.
		if (responses==null){
			return new ArrayList<Matches>();
		}
		
		final int n = responses.size();
		final ArrayList<Matches> items = new ArrayList<Matches>(n);
		for (int i = 0; i < n; i++) {
			items.add(new Matches(responses.get(i)));
		}

		return items;
	}

	
	/**
	 * This function used to extract the Home Page parts from the response 
	 * @return the parts items list
	 */
	public static ArrayList<Part> getSectionPartsDataFromMainNewsScreenResponseMapping(MainNewsScreenResponse response){
		
		final List<MainNewsPartResponse> parts = response.getHomePart();
		
		// The parts list is read once into a local, so the null check and the loop see the same
		// list.
		if (parts==null){
			return new ArrayList<Part>(0);
		}
		
		final int n = parts.size();
		
		final ArrayList<Part> items = new ArrayList<Part>(n);
		for (int i = 0; i < n; i++) {
			items.add(new Part(parts.get(i)));
		}

		return items;
	}
	public static HomeTodayMatches getHomeTodayMatchesResponseMapping(HomeTodayMatchesResponse response) {
		// A null matches list still produces a HomeTodayMatches, wrapping an empty list.
		return new HomeTodayMatches(matchesListResponseMapping(response.getMatches()));
	}
	

	
	public static ArrayList<Standings> standingsResponseMapping(ChampStandingsResponse champStandingsResponse) {
		return standingItemResponseMapping(champStandingsResponse.getStandings());
	}
	
	private static ArrayList<Standings> standingItemResponseMapping(List<StandingResponse> standings) {
		
		if (standings == null) {
			return new ArrayList<Standings>(0);
		}
		
		final int n = standings.size();
		final ArrayList<Standings> items = new ArrayList<Standings>(n);
		for (int i = 0; i < n; i++) {
			items.add(new Standings(standings.get(i)));
		}

		return items;
	}	
	
	/**
	 * pageNumber must be a decimal integer string. Anything else makes Integer.parseInt throw
	 * NumberFormatException before any mapping happens.
	 */
	public static ArrayList<Player> scoresListResponseMapping(ScorersResponse response, String pageNumber) {
		
		// the total pages count is only computed when the first page is requested (7 scorers per page)
		if (Integer.parseInt(pageNumber) == 0) {
			// The stored value is the last zero-based page index, not a page count. For example,
			// 15 scorers give ceil(15/7.0)=3 pages, stored as 2, and 0 scorers store -1. Dividing
			// by 7.0 keeps the remainder, so a partial last page still counts.
			ChampsDataHelper.setTotalNumberOfScorersPages(
					((int) Math.ceil(response.getTotalcount() / 7.0)) - 1);
		}
						
		return scorersItemsListResponseMapping(response.getScorers());
	}
	
	/**
	 * This function used to extract the scorers list from the response 
	 * @return the scorers items list
	 */
	private static ArrayList<Player> scorersItemsListResponseMapping(List<ScorerListItemResponse> responses){

		if (responses==null){
			return new ArrayList<Player>();
		}
		
		final int n = responses.size();
		final ArrayList<Player> items = new ArrayList<Player>(n);
		for (int i = 0; i < n; i++) {
			items.add(new Player(responses.get(i)));
		}

		return items;
	}
	
	
}
