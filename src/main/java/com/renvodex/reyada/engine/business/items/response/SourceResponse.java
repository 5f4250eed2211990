/*
 * A mutable bean for a news or video source and one headline item: source id, name, logo, relative
 * time text, title, link, a source count and a list of images. Each value is copied in and out
 * unchanged by its own setter and getter, and nothing is derived here. VideosDetailsResponse nests
 * one of these as its video_source.
 */
package com.renvodex.reyada.engine.business.items.response;

import java.util.List;

public class SourceResponse {

	private int source_id;

	/**
	 * These five strings are declared together and stay null until set, so their getters return
	 * null, not an empty string, when nothing was set.
	 */
	private String source_logo, source_name, time_ago, News_Title,news_link;

	/**
	 * The field name is capitalised, but its accessors are getNumber_of_sources and
	 * setNumber_of_sources. It reads 0 when never set.
	 */
	private int Number_of_sources;

	private List<NewsImageResponse> images;

	public String getNews_link() {
		return news_link;
	}

	public void setNews_link(String news_link) {
		this.news_link = news_link;
	}

	public String getNews_Title() {
		return News_Title;
	}

	public void setNews_Title(String News_Title) {
		this.News_Title = News_Title;
	}

	public List<NewsImageResponse> getImages() {
		return images;
	}

	/**
	 * Keeps the caller's list reference rather than a copy, so later changes to that list show
	 * through getImages.
	 */
	public void setImages(List<NewsImageResponse> images) {
		this.images = images;
	}

	public String getTime_ago() {
		return time_ago;
	}

	public void setTime_ago(String time_ago) {
		this.time_ago = time_ago;
	}

	public int getSource_id() {
		return source_id;
	}

	public void setSource_id(int source_id) {
		this.source_id = source_id;
	}

	public String getSource_name() {
		return source_name;
	}

	public void setSource_name(String source_name) {
		this.source_name = source_name;
	}

	public String getSource_logo() {
		return source_logo;
	}

	public void setSource_logo(String source_logo) {
		this.source_logo = source_logo;
	}

	public int getNumber_of_sources() {
		return Number_of_sources;
	}

	public void setNumber_of_sources(int number_of_sources) {
		Number_of_sources = number_of_sources;
	}

}
