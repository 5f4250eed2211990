/*
 * Turns one NewsSection response into a cached section model. It copies the ids, names and flags,
 * and parses the string champ id and champ type into ints. The HasGroups text becomes a boolean.
 * Sub-sections are built as nested models by calling this same constructor, and each non-null news
 * response is wrapped in a News. A null section returns early, so every field keeps its default,
 * including null lists.
 */
package com.renvodex.reyada.engine.caching.database.entities;

import android.text.TextUtils;

import com.renvodex.reyada.engine.business.items.response.NewsDetailsResponse;
import com.renvodex.reyada.engine.business.items.response.NewsSection;

import java.util.ArrayList;
import java.util.List;

public class NewsSectionModel {
	private int section_id;
	private String section_name;
	private int HasSubSections;
	private int HasChamp;
	private int ChampId;
	private List<NewsSectionModel> SubSections;
	private ArrayList<News> section_news;
	
	private String champ_name;
	private String champ_logo;
	private int champ_type;
	
	private int HasMultiChamp;
	private boolean HasGroups;

	public NewsSectionModel(NewsSection section) {
		if (section == null) {
			return;
		}
		this.section_id = section.getSection_id();
		this.section_name = section.getSection_name();
		this.HasSubSections = section.getHasSubSections();
		this.HasChamp = section.getHasChamp();
		
		// A null or empty champ id gives 0. Any other text goes through Integer.parseInt, so
		// non-numeric text such as "12a" throws NumberFormatException out of the constructor.
		ChampId = (TextUtils.isEmpty(section.getChampId())) ? 0
				: Integer.parseInt(section.getChampId());
		
		// Recursion here builds the whole sub-section tree before this section's own news is
		// extracted.
		ExtractSubSections(section.getSubSections());
		
		ExtractSectionNews(section.getSection_news());
		
		this.champ_name =  section.getChamp_name();
		
		this.HasMultiChamp =  section.getHasMultiChamp();
		this.champ_logo =  section.getChamp_logo();
		
		champ_type =  (TextUtils.isEmpty(section.getChamp_type())) ? 0
				: Integer.parseInt(section.getChamp_type());
		
		// Empty or null gives false. Any other value except exactly "false" gives true, so "False"
		// or "0" both yield true.
		HasGroups=(TextUtils.isEmpty(section.isHasGroups()))?false:!section.isHasGroups().equals("false");

	}

	/**
	 * Always installs a fresh list, so the getter returns an empty list rather than null when the
	 * response has no news. Null entries are skipped.
	 */
	private void ExtractSectionNews(List<NewsDetailsResponse> section_news) {
		this.section_news = new ArrayList<News>();
		if (section_news != null && section_news.size() > 0) {
			for (NewsDetailsResponse newsDetailsResponse : section_news) {
				if (newsDetailsResponse != null)
					this.section_news.add(new News(newsDetailsResponse));
			}
		}
	}

	/**
	 * @return the hasGroups
	 */
	public boolean isHasGroups() {
		return HasGroups;
	}

	/**
	 * Unlike the news extraction, null entries are not skipped here. Each one becomes a model
	 * whose fields stay at their defaults, because the constructor returns early on null.
	 */
	private void ExtractSubSections(List<NewsSection> subSections) {
		SubSections = new ArrayList<NewsSectionModel>();
		if (subSections != null && subSections.size() > 0) {
			for (NewsSection newsSection : subSections) {
				SubSections.add(new NewsSectionModel(newsSection));
			}
		}
	}

	/**
	 * @return the hasChamp
	 */
	public int getHasChamp() {
		return HasChamp;
	}

	/**
	 * @return the champId
	 */
	public int getChampId() {
		return ChampId;
	}

	/**
	 * @param champId
	 *            the champId to set
	 */
	public void setChampId(int champId) {
		ChampId = champId;
	}

	/**
	 * @return the subSections
	 */
	public List<NewsSectionModel> getSubSections() {
		return SubSections;
	}

	/**
	 * @return the hasSubSections
	 */
	public int getHasSubSections() {
		return HasSubSections;
	}

	/**
	 * @return the section_id
	 */
	public int getSection_id() {
		return section_id;
	}

	/**
	 * @return the section_name
	 */
	public String getSection_name() {
		return section_name;
	}

	/**
	 * @return the section_news
	 */
	public ArrayList<News> getSection_news() {
		return section_news;
	}

	public String getChamp_name() {
		return champ_name;
	}

	public String getChamp_logo() {
		return champ_logo;
	}

	public int getChamp_type() {
		return champ_type;
	}

	public int getHasMultiChamp() {
		return HasMultiChamp;
	}

}
