/*
 * Builds one cached part from a MainNewsPartResponse. It keeps the part name (null becomes "") and
 * the part type. It then fills six lists from the response items: news and videos are wrapped in
 * entity objects, matches become AllMatches, and sections become NewsSectionModel trees. Results
 * and fixtures keep the response's own Matches objects. A null response leaves every field null or
 * zero; otherwise each list is non-null after construction.
 */
package com.renvodex.reyada.engine.caching.database.entities;

import com.renvodex.reyada.engine.business.items.response.AllMatchesResponse;
import com.renvodex.reyada.engine.business.items.response.MainNewsPartResponse;
import com.renvodex.reyada.engine.business.items.response.NewsDetailsResponse;
import com.renvodex.reyada.engine.business.items.response.NewsSection;
import com.renvodex.reyada.engine.business.items.response.VideosDetailsResponse;

import java.util.ArrayList;
import java.util.List;

public class Part {
	private String part_name;
	private int part_type;
	private ArrayList<News> partNews;
	private ArrayList<Videos> partVideos;
	
	private  ArrayList<AllMatches> partMatches;
	private ArrayList<Matches> fixtures;
	private ArrayList<Matches> results;
	private ArrayList<NewsSectionModel> sections;
	
	
	public Part(MainNewsPartResponse newsPartResponse){
		
		if(newsPartResponse==null)
			return;
		this.part_name=newsPartResponse.getPart_name()==null?"":newsPartResponse.getPart_name();
		this.part_type=newsPartResponse.getPart_type();
		// getItems() is read once for each of the six lists, so a response whose items are null
		// throws NullPointerException here before any list is built.
		this.buildPartNewsFromResponse(newsPartResponse.getItems().getPart_news());
		this.buildPartVideosFromResponse(newsPartResponse.getItems().getPart_videos());
		this.buildPartMatchesFromResponse(newsPartResponse.getItems().getPart_matches());
		this.buildPartSectionsFromResponse(newsPartResponse.getItems().getSections());
		this.buildResultSectionsFromResponse(newsPartResponse.getItems().getResults());
		this.buildFixturesSectionsFromResponse(newsPartResponse.getItems().getFixtures());
		
	}
	
	/**
	 * Reuses the same Matches instances from the response rather than wrapping them, and drops
	 * null entries. The list is pre-sized to the input size, so [a, null, b] gives capacity 3
	 * holding [a, b]. Null or empty input gives an empty list of capacity 0.
	 */
	private void buildFixturesSectionsFromResponse(List<Matches> fixtures) {
		if (fixtures == null || fixtures.size() == 0) {
			this.fixtures = new ArrayList<Matches>(0);
		} else {
			int dataSize = fixtures.size();
			this.fixtures = new ArrayList<Matches>(dataSize);
			for (int i = 0; i < dataSize; i++) {
				if (fixtures.get(i) != null)
					this.fixtures.add(fixtures.get(i));
			}
		}

	}

	/**
	 * Same filtering as the fixtures builder: same instances are kept and nulls dropped, so [null]
	 * gives an empty list.
	 */
	private void buildResultSectionsFromResponse(List<Matches> results) {
		if (results == null || results.size() == 0) {
			this.results = new ArrayList<Matches>(0);
		} else {
			int dataSize = results.size();
			this.results = new ArrayList<Matches>(dataSize);
			for (int i = 0; i < dataSize; i++) {
				if (results.get(i) != null)
					this.results.add(results.get(i));
			}
		}
		
	}

	/**
	 * Null entries are not filtered out. Each one becomes a NewsSectionModel with default fields,
	 * so the section count always equals the input size.
	 */
	private void buildPartSectionsFromResponse(List<NewsSection> sections) {
		this.sections = new ArrayList<NewsSectionModel>();
		if(sections!=null && sections.size()>0){
			for(NewsSection section:sections){
				this.sections.add(new NewsSectionModel( section));
			}
		}
	}

	/**
	 * Every entry, null or not, is handed to the AllMatches constructor, so the output size always
	 * equals the input size.
	 */
	private void buildPartMatchesFromResponse(
			List<AllMatchesResponse> matchesDetailsResponse) {
		this.partMatches=new ArrayList<AllMatches>();
		if(matchesDetailsResponse!=null && matchesDetailsResponse.size()>0){
			for(AllMatchesResponse matche:matchesDetailsResponse){
				this.partMatches.add(new AllMatches(matche));
			}
		}
		
	}

	/**
	 * Null video entries are skipped, so the output can be shorter than the input.
	 */
	private void buildPartVideosFromResponse(
			List<VideosDetailsResponse> partVideos) {
		this.partVideos=new ArrayList<Videos>();
		if(partVideos!=null && partVideos.size()>0){
			for(VideosDetailsResponse video:partVideos){
				if(video!=null)
				this.partVideos.add(new Videos(video));
			}
		}
		
	}

	/**
	 * Null news entries are skipped, and the list is replaced on every call.
	 */
	private void buildPartNewsFromResponse(
			List<NewsDetailsResponse> newsDetailsResponses) {
		this.partNews=new ArrayList<News>();
		if(newsDetailsResponses!=null && newsDetailsResponses.size()>0){
			for(NewsDetailsResponse news:newsDetailsResponses){
				if(news!=null)
				this.partNews.add(new News(news));
			}
		}
		
	}
	/**
	 * @return the part_name
	 */
	public String getPart_name() {
		return part_name;
	}
	/**
	 * @param part_title the part_name to set
	 */
	public void setPart_name(String part_title) {
		this.part_name = part_title;
	}
	/**
	 * @return the part_type
	 */
	public int getPart_type() {
		return part_type;
	}
	/**
	 * @param part_type the part_type to set
	 */
	public void setPart_type(int part_type) {
		this.part_type = part_type;
	}
	/**
	 * @return the partNews
	 */
	public ArrayList<News> getPartNews() {
		return partNews;
	}
	/**
	 * @param partNews the partNews to set
	 */
	public void setPartNews(ArrayList<News> partNews) {
		// The setters store the caller's list reference directly, and the getters return the
		// stored list, so changes through either side show up in this part.
		this.partNews = partNews;
	}
	/**
	 * @return the partVideos
	 */
	public ArrayList<Videos> getPartVideos() {
		return partVideos;
	}
	/**
	 * @param partVideos the partVideos to set
	 */
	public void setPartVideos(ArrayList<Videos> partVideos) {
		this.partVideos = partVideos;
	}
	/**
	 * @return the partMatches
	 */
	public ArrayList<AllMatches> getPartMatches() {
		return partMatches;
	}
	/**
	 * @param partMatches the partMatches to set
	 */
	public void setPartMatches(ArrayList<AllMatches> partMatches) {
		this.partMatches = partMatches;
	}

	/**
	 * @return the fixtures
	 */
	public ArrayList<Matches> getFixtures() {
		// Fixtures and results have no setters; they are only assigned by the constructor.
		return fixtures;
	}

	/**
	 * @return the results
	 */
	public ArrayList<Matches> getResults() {
		return results;
	}

	/**
	 * @return the sections
	 */
	public ArrayList<NewsSectionModel> getSections() {
		return sections;
	}

	/**
	 * @param sections the sections to set
	 */
	public void setSections(ArrayList<NewsSectionModel> sections) {
		this.sections = sections;
	}

}
