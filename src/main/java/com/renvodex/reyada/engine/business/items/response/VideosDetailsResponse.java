/*
 * A mutable bean for one video's details: its plain and embed urls, title, details, dates, host,
 * preview image, comment, view and share counters, id, source and section list. related_videos
 * holds further instances of this same class, so callers can build nested trees of related videos,
 * each with its own related list. One video_section_id field is reached through two accessor pairs
 * that read and write the same list.
 */
package com.renvodex.reyada.engine.business.items.response;

import java.util.ArrayList;
import java.util.List;

public class VideosDetailsResponse {

	private String video_url;
	private String video_details;
	private String video_date;

	private String video_title;

	private String video_embded_url;

	private String video_Host;

	/**
	 * Two strings declared together. source_date is kept apart from video_date, and neither is
	 * parsed here, so any date text passes through as given.
	 */
	private String video_preview_image, source_date;

	/**
	 * The three counters start at 0. Their setters take the value as a parameter named no and
	 * store it unchanged.
	 */
	private int NUM_OF_COMMENTS;
	private int NUM_OF_Views;

	private int NUM_OF_SHARES;
	private int video_id;
	/**
	 * A nested SourceResponse for where the video comes from. It is null until setVideo_source is
	 * called.
	 */
	private SourceResponse video_source;
	/**
	 * Holds other VideosDetailsResponse objects. It is null until setRelated_videos is called, and
	 * it keeps the caller's list reference, not a copy.
	 */
	private ArrayList<VideosDetailsResponse> related_videos;
	/**
	 * Despite its id-like name, this holds a list of SectionResponse objects, each carrying one
	 * section_id.
	 */
	private List<SectionResponse> video_section_id;

	public String getSource_date() {
		return source_date;
	}

	public void setSource_date(String source_date) {
		this.source_date = source_date;
	}

	public String getVideo_preview_image() {
		return video_preview_image;
	}

	public void setVideo_preview_image(String video_preview_image) {
		this.video_preview_image = video_preview_image;
	}

	public List<SectionResponse> getVideo_section_id() {
		return video_section_id;
	}

	/**
	 * Writes the same field as setVideos_section_id, so whichever of the two setters runs last
	 * decides the stored list.
	 */
	public void setVideo_section_id(List<SectionResponse> video_section_id) {
		this.video_section_id = video_section_id;
	}

	public SourceResponse getVideo_source() {
		return video_source;
	}

	public void setVideo_source(SourceResponse video_source) {
		this.video_source = video_source;
	}

	public int getNUM_OF_COMMENTS() {
		return NUM_OF_COMMENTS;
	}

	public void setNUM_OF_COMMENTS(int no) {
		this.NUM_OF_COMMENTS = no;
	}

	public int getNUM_OF_Views() {
		return NUM_OF_Views;
	}

	public void setNUM_OF_Views(int no) {
		this.NUM_OF_Views = no;
	}

	public int getNUM_OF_SHARES() {
		return NUM_OF_SHARES;
	}

	public void setNUM_OF_SHARES(int no) {
		this.NUM_OF_SHARES = no;
	}

	public String getVideo_Host() {
		return video_Host;
	}

	public void setVideo_Host(String video_Host) {
		this.video_Host = video_Host;
	}

	public String getVideo_embded_url() {
		return video_embded_url;
	}

	public void setVideo_embded_url(String video_embded_url) {
		this.video_embded_url = video_embded_url;
	}

	public int getVideo_id() {
		return video_id;
	}

	public void setVideo_id(int video_id) {
		this.video_id = video_id;
	}

	public String getVideo_title() {
		return video_title;
	}

	public void setVideo_title(String video_title) {
		this.video_title = video_title;
	}

	public String getVideo_details() {
		return video_details;
	}

	public void setVideo_details(String video_details) {
		this.video_details = video_details;
	}

	public String getVideo_date() {
		return video_date;
	}

	public void setVideo_date(String video_date) {
		this.video_date = video_date;
	}

	public String getVideo_url() {
		return video_url;
	}

	public void setVideo_url(String video_url) {
		this.video_url = video_url;
	}

	public ArrayList<VideosDetailsResponse> getRelated_videos() {
		return related_videos;
	}

	public void setRelated_videos(ArrayList<VideosDetailsResponse> related_videos) {
		this.related_videos = related_videos;
	}

	/**
	 * A second getter over the same video_section_id field as getVideo_section_id. Both return the
	 * same list reference.
	 */
	public List<SectionResponse> getVideos_section_id() {
		return video_section_id;
	}

	/**
	 * Replaces whatever list setVideo_section_id stored earlier, since both setters target one
	 * field.
	 */
	public void setVideos_section_id(List<SectionResponse> video_section_id) {
		this.video_section_id = video_section_id;
	}

}
