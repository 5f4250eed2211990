/*
 * Turns a news-details response into a News. Scalar fields are copied, with empty-string defaults
 * for missing text, and the description is cleaned in two passes. Four helpers then fill the
 * sections, featured news, sources and images. Featured items are built with this same
 * constructor, so nested featured lists are converted the same way at every depth. After
 * construction from a non-null response, the section, featured and source lists are non-null and
 * the image fields are never null. The no-argument constructor leaves everything at Java defaults.
 */
package com.renvodex.reyada.engine.caching.database.entities;

import com.renvodex.reyada.engine.business.items.response.NewsDetailsResponse;
import com.renvodex.reyada.engine.business.items.response.NewsImageResponse;
import com.renvodex.reyada.engine.business.items.response.SectionResponse;
import com.renvodex.reyada.engine.business.items.response.SourceResponse;
import com.renvodex.reyada.ui.utilities.UIUtilities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class News
{
	protected int    				news_id;
	protected String 				news_title;
	protected String 				news_description;
	protected String 				news_date;
	protected String 				news_xlarge_image_url;
	protected String 				news_large_image_url;
	protected String				news_large_image_caption;
	protected String 				news_small_image_url;

	protected int    				news_type_id;
	protected String 				type;         
	protected int    				part_id;      
	/**
	 * Holds Section objects rather than ids; from a response, each Section carries only a section
	 * id.
	 */
	protected List<Section> news_section_id;
	protected ArrayList<News>   		featuredNews;
	protected String 				sourceDate;
	protected ArrayList <Source>	new_sources;
	protected String	main_section_name;
	protected List<String> Tags;
	protected int NUM_OF_COMMENTS;
	protected int NUM_OF_SHARES;
	protected int NUM_OF_Views;
	

	@SuppressWarnings("unused")
	public News(NewsDetailsResponse newsDetailsResponse)
	{
		// A null response returns early, leaving every field at 0 or null, including the lists and
		// the image URLs.
		if(newsDetailsResponse == null)
		return;
		
		news_id                = newsDetailsResponse.getNews_id(); 
		news_title             = newsDetailsResponse.getNews_title() == null ? "" : newsDetailsResponse.getNews_title();
		// Script tags are removed first, and the result then passes through handleTags. The second
		// call works on the output of the first, so swapping the two would change what handleTags
		// receives.
		news_description       = UIUtilities.removeScriptTags(newsDetailsResponse.getNews_description());
		news_description       = UIUtilities.handleTags(news_description);
		news_date              = newsDetailsResponse.getNews_date() == null ? "" : newsDetailsResponse.getNews_date();
		news_type_id           = newsDetailsResponse.getNews_type_id();
		type                   = newsDetailsResponse.getType();
		part_id                = newsDetailsResponse.getPart_id() ;
		sourceDate             = newsDetailsResponse.getSource_date() == null ? "" : newsDetailsResponse.getSource_date();
		main_section_name      = newsDetailsResponse.getMain_section_name() != null ? newsDetailsResponse.getMain_section_name() : "";
		// Collections.emptyList() is immutable, so when the response has no tags, adding to the
		// list returned by getTags() throws UnsupportedOperationException.
		Tags                   = newsDetailsResponse.getTags() == null ? Collections.<String>emptyList() : newsDetailsResponse.getTags();
		NUM_OF_COMMENTS        = newsDetailsResponse.getNUM_OF_COMMENTS();
		NUM_OF_SHARES           = newsDetailsResponse.getNUM_OF_SHARES();
		NUM_OF_Views			= newsDetailsResponse.getNUM_OF_Views();

		// Each helper writes separate fields, so their order has no effect on the result.
		ExtractSectionData (newsDetailsResponse.getNews_section_id());
		ExtractFeatureNews (newsDetailsResponse.getFeatured_news());
		ExtractNewsSources (newsDetailsResponse.getNew_source());
		ExtractNewImages   (newsDetailsResponse.getImages    ());
	}

	private void ExtractNewImages(List<NewsImageResponse> lstImages) 
	{
		// Only the first image is used. A missing or empty list, or a null first element, sets all
		// four image fields to empty strings instead of null.
		if (lstImages != null && lstImages.size() > 0 && lstImages.get(0) != null)
		{
			NewsImageResponse newsImageResponse = lstImages.get(0);
			news_xlarge_image_url               = UIUtilities.convertHttpToHttps(newsImageResponse.getXlarge ());
			news_large_image_url                = UIUtilities.convertHttpToHttps(newsImageResponse.getLarge  ());
			news_small_image_url                = UIUtilities.convertHttpToHttps(newsImageResponse.getSmall  ());
			// The caption is copied as is, without the https conversion applied to the three URLs
			// above.
			news_large_image_caption              = newsImageResponse.getCaption();
		}
		else
		{
			news_xlarge_image_url       = "";
			news_large_image_url        = "";
			news_small_image_url        = "";
			news_large_image_caption    = "";
		}
	}

	private void ExtractNewsSources(List<SourceResponse> newSources) 
	{
		this.new_sources = new ArrayList<Source>();
		
		// Null elements are skipped, so a list of four sources with one null gives three Source
		// entries.
		if (newSources != null)
		for (SourceResponse source : newSources)
			if (source != null)
				this.new_sources.add(new Source(source));
	}

	private void ExtractFeatureNews(List<NewsDetailsResponse> featured_news) 
	{
		featuredNews = new ArrayList<News>();
		
		// Null entries are skipped. Every other entry runs this constructor again, so each
		// featured item builds its own featured, source, section and image data.
		if (featured_news != null)
		for (NewsDetailsResponse newsDetails : featured_news)
			if (newsDetails != null)
				this.featuredNews.add(new News(newsDetails));;
	}

	private void ExtractSectionData(List<SectionResponse> lstSections) 
	{
		this.news_section_id = new ArrayList<Section>();

		// Only the section id comes from the response. The name is empty and the other three
		// arguments are the fixed values -1, -1 and 0.
		if (lstSections != null)
		for (int i = 0; i < lstSections.size(); i++)
		this.news_section_id.add(
		new Section(lstSections.get(i).getSection_id(), "",
		-1, -1, 0));
	}

	/**
	 * Leaves all fields at Java defaults; unlike the response constructor, it sets no empty
	 * strings or empty lists.
	 */
	public News(){}
	
	public int getNews_id()
	{
		return news_id;
	}
	
	public void setNews_id(int news_id) 
	{
		this.news_id = news_id;
	}
	
	public String getNews_title() 
	{
		return news_title;
	}
	
	public void setNews_title(String news_title)
	{
		this.news_title = news_title;
	}
	
	public String getNews_description() 
	{
		return news_description;
	}
	
	public void setNews_description(String news_description) 
	{
		this.news_description = news_description;
	}
	
	public String getNews_date()
	{
		return news_date;
	}

	public void setNews_date(String news_date) 
	{
		this.news_date = news_date;
	}
	
	public String getNews_xlarge_image_url()
	{
		return news_xlarge_image_url;
	}
	
	public void setNews_xlarge_image_url(String news_xlarge_image_url)
	{
		this.news_xlarge_image_url = news_xlarge_image_url;
	}
	
	public String getNews_large_image_url() 
	{
		return news_large_image_url;
	}
	
	public void setNews_large_image_url(String news_large_image_url) 
	{
		this.news_large_image_url = news_large_image_url;
	}
	
	public String getNews_small_image_url()
	{
		return news_small_image_url;
	}
	
	public void setNews_small_image_url(String news_small_image_url) 
	{
		this.news_small_image_url = news_small_image_url;
	}
	
	public int getNews_type_id()
	{
		return news_type_id;
	}
	
	public void setNews_type_id (int news_type_id) 
	{
		this.news_type_id = news_type_id;
	}
	
	public String getType() 
	{
		return type;
	}
	
	public void setType (String type) 
	{
		this.type = type;
	}
	
	public int getPart_id() 
	{
		return part_id;
	}
	
	public void setPart_id (int part_id) 
	{
		this.part_id = part_id;
	}
	
	public List<Section> getNews_section_id()
	{
		return news_section_id;
	}
	
	public void setNews_section_id (List<Section> news_section_id)
	{
		this.news_section_id = news_section_id;
	}
	
	public String getNews_large_image_caption() 
	{
		return news_large_image_caption;
	}

	public void setNews_large_image_caption(String news_large_image_caption)
	{
		this.news_large_image_caption = news_large_image_caption;
	}
	
	/**
	 * Returns the featuredNews list that ExtractFeatureNews fills; this getter and its setter call
	 * it related news.
	 */
	public ArrayList<News> getRelated_news() 
	{
		return featuredNews;
	}
	
	public void setRelated_news (ArrayList<News> related_news) 
	{
		this.featuredNews = related_news;
	}

	public String getSourceDate() 
	{
		return sourceDate;
	}

	public void setSourceDate(String sourceDate) 
	{
		this.sourceDate = sourceDate;
	}

	/**
	 * Returns new_sources, the list built by ExtractNewsSources, by reference.
	 */
	public ArrayList<Source> getNews_sources() 
	{
		return new_sources;
	}

	public void setNews_sources (ArrayList<Source> news_sources) 
	{
		this.new_sources = news_sources;
	}

	public String getMain_section_name() 
	{
		return main_section_name;
	}

	public void setMain_section_name(String main_section_name) 
	{
		this.main_section_name = main_section_name;
	}

	public List<String> getTags() 
	{
		return Tags;
	}

	public void setTags(List<String> tags) 
	{
		Tags = tags;
	}

	public int getNUM_OF_COMMENTS()
	{
		return NUM_OF_COMMENTS;
	}

	public void setNUM_OF_COMMENTS(int nUM_OF_COMMENTS) 
	{
		NUM_OF_COMMENTS = nUM_OF_COMMENTS;
	}

	public int getNUM_OF_SHARES()
	{
		return NUM_OF_SHARES;
	}

	public void setNUM_OF_SHARES(int nUM_OF_SHARES) 
	{
		NUM_OF_SHARES = nUM_OF_SHARES;
	}

	public int getNUM_OF_Views() {
		return NUM_OF_Views;
	}

	public void setNUM_OF_Views(int NUM_OF_Views) {
		this.NUM_OF_Views = NUM_OF_Views;
	}
}
