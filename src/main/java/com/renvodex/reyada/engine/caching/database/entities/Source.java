package com.renvodex.reyada.engine.caching.database.entities;

import com.renvodex.reyada.engine.business.items.response.NewsImageResponse;
import com.renvodex.reyada.engine.business.items.response.SourceResponse;
import com.renvodex.reyada.ui.utilities.UIUtilities;

/**
 * Cached news source entry that keeps the text fields of a SourceResponse and the sizes and
 * caption of its first image only.
 */
public class Source {
  
	private String time_ago;
	private int source_id;
	private String source_name;
	private String source_logo;
	private int Number_of_sources;
	private String news_link;
	
	private String News_Title;
	private String ImageSmall;
    private String ImageLarge;
	private String ImageXlarge;
	private String ImageCaption;
	
	
	/**
	 * The response must not be null, because it is read with no check.
	 */
	public Source(SourceResponse sourceResponse) {
		this.time_ago=sourceResponse.getTime_ago();
		this.source_id=sourceResponse.getSource_id();
		this.source_name=sourceResponse.getSource_name();
		// Only the logo URL is converted through convertHttpToHttps; news_link is stored
		// unchanged.
		this.source_logo=UIUtilities.convertHttpToHttps( sourceResponse.getSource_logo());
		this.Number_of_sources=sourceResponse.getNumber_of_sources();
		this.news_link=sourceResponse.getNews_link();
		this.News_Title=sourceResponse.getNews_Title();
		// When the image list is null or empty, all four image fields stay null, so callers must
		// handle a source without an image.
		if (sourceResponse.getImages() != null
				&& sourceResponse.getImages().size() > 0) {
			// Only the first image is used. The list entries must be NewsImageResponse instances,
			// or this cast throws ClassCastException.
			NewsImageResponse imageResponse = (NewsImageResponse) sourceResponse.getImages().get(0);
			this.ImageSmall = imageResponse.getSmall();
			this.ImageLarge = imageResponse.getLarge();
			this.ImageXlarge = imageResponse.getXlarge();
			this.ImageCaption = imageResponse.getCaption();
		}

	}
	/**
	 * @return the imageSmall
	 */
	public String getImageSmall() {
		return ImageSmall;
	}
	/**
	 * @param imageSmall the imageSmall to set
	 */
	public void setImageSmall(String imageSmall) {
		ImageSmall = imageSmall;
	}
	/**
	 * @return the imageLarge
	 */
	public String getImageLarge() {
		return ImageLarge;
	}
	/**
	 * @param imageLarge the imageLarge to set
	 */
	public void setImageLarge(String imageLarge) {
		ImageLarge = imageLarge;
	}
	/**
	 * @return the imageXlarge
	 */
	public String getImageXlarge() {
		return ImageXlarge;
	}
	/**
	 * @param imageXlarge the imageXlarge to set
	 */
	public void setImageXlarge(String imageXlarge) {
		ImageXlarge = imageXlarge;
	}
	/**
	 * @return the imageCaption
	 */
	public String getImageCaption() {
		return ImageCaption;
	}
	/**
	 * @param imageCaption the imageCaption to set
	 */
	public void setImageCaption(String imageCaption) {
		ImageCaption = imageCaption;
	}
	/**
	 * @return the news_Title
	 */
	public String getNews_Title() {
		return News_Title;
	}
	/**
	 * @param news_Title the news_Title to set
	 */
	public void setNews_Title(String news_Title) {
		News_Title = news_Title;
	}
	/**
	 * @return the news_link
	 */
	public String getNews_link() {
		return news_link;
	}
	/**
	 * @param news_link the news_link to set
	 */
	public void setNews_link(String news_link) {
		this.news_link = news_link;
	}
	/**
	 * @return the time_ago
	 */
	public String getTime_ago() {
		return time_ago;
	}
	/**
	 * @param time_ago the time_ago to set
	 */
	public void setTime_ago(String time_ago) {
		this.time_ago = time_ago;
	}
	/**
	 * @return the source_id
	 */
	public int getSource_id() {
		return source_id;
	}
	/**
	 * @param source_id the source_id to set
	 */
	public void setSource_id(int source_id) {
		this.source_id = source_id;
	}
	/**
	 * @return the source_name
	 */
	public String getSource_name() {
		return source_name;
	}
	/**
	 * @param source_name the source_name to set
	 */
	public void setSource_name(String source_name) {
		this.source_name = source_name;
	}
	/**
	 * @return the source_logo
	 */
	public String getSource_logo() {
		return source_logo;
	}
	/**
	 * @param source_logo the source_logo to set
	 */
	public void setSource_logo(String source_logo) {
		this.source_logo = source_logo;
	}
	/**
	 * @return the number_of_sources
	 */
	public int getNumber_of_sources() {
		return Number_of_sources;
	}
	/**
	 * @param number_of_sources the number_of_sources to set
	 */
	public void setNumber_of_sources(int number_of_sources) {
		Number_of_sources = number_of_sources;
	}
	

}
