/*
 * Builds a video model from a VideosDetailsResponse. Text fields are copied with null replaced by
 * an empty string, the preview image is passed through an HTTPS conversion and the details through
 * a script-tag stripper. The constructor then turns the response's sections, source and related
 * videos into Section, Source and nested Videos objects. Last, it inspects the embed URL to set
 * the YouTube flag and key. Related videos are built with this same constructor, so each one
 * carries its own related list in turn. The no-argument constructor leaves every field at its
 * default for callers that fill it through setters.
 */
package com.renvodex.reyada.engine.caching.database.entities;

import android.text.TextUtils;

import com.renvodex.reyada.engine.business.items.response.SectionResponse;
import com.renvodex.reyada.engine.business.items.response.SourceResponse;
import com.renvodex.reyada.engine.business.items.response.VideosDetailsResponse;
import com.renvodex.reyada.ui.utilities.Logger;
import com.renvodex.reyada.ui.utilities.UIUtilities;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * The Video Data Model.
 * 
 * 
 */
public class Videos {
	
    private int video_id;
	
	private String video_title;
    
	private String video_preview_image;
    
	private String video_date;
    
	private String source_date;
    
	private String video_url;
    
	private String video_details;
	
	private int NUM_OF_COMMENTS;
    
	private int NUM_OF_Views;
    
	private int NUM_OF_SHARES;
    
	private String video_Host;
    
	private String video_embded_url;
    
    private boolean isYoutubeVideo;
    
    private String youtubeVideoKey;

	private ArrayList<Videos> related_videos;

	private List<Section> video_sections;

	private Source video_source;

	public Videos() {
	}

	public Videos(VideosDetailsResponse firstData) {
		
		// A null response leaves every field at its default, including null lists and a false
		// YouTube flag; null entries in a related-videos list become such empty objects.
		if (firstData == null){
			return ;
		}
		
		this.video_id = firstData.getVideo_id();
		this.video_title =(firstData.getVideo_title() == null ? "" : firstData.getVideo_title());
		// The empty-string default is applied before the HTTPS conversion, so the converter never
		// receives null.
		this.video_preview_image = UIUtilities.convertHttpToHttps((firstData.getVideo_preview_image() == null ? "" : firstData.getVideo_preview_image()));
		this.video_date = (firstData.getVideo_date() == null ? "" : firstData.getVideo_date());
		this.source_date = (firstData.getSource_date() == null ? "" : firstData.getSource_date());
		this.video_url = (firstData.getVideo_url() == null ? "" : firstData.getVideo_url());
		this.NUM_OF_COMMENTS = firstData.getNUM_OF_COMMENTS();
		this.NUM_OF_Views = firstData.getNUM_OF_Views();
		this.NUM_OF_SHARES = firstData.getNUM_OF_SHARES();
		this.video_Host = (firstData.getVideo_Host() == null ? "" : firstData.getVideo_Host());
		this.video_embded_url = (firstData.getVideo_embded_url() != null ? firstData.getVideo_embded_url() :  "");
		// Unlike the fields above, details get no empty-string default here; whatever
		// removeScriptTags returns is stored.
		this.video_details = UIUtilities.removeScriptTags(firstData.getVideo_details());
		
		ExtractSectionData(firstData.getVideo_section_id());
		ExtractVideosSource(firstData.getVideo_source());
		ExtractRelatedVideos(firstData.getRelated_videos());
		
		// This must run after video_embded_url is assigned, because it reads the field already
		// defaulted to an empty string rather than the raw response value.
		checkYouTubeVideo(video_embded_url);

		
	}
	
	private void checkYouTubeVideo (String embded_url) {
		
		
		try {
			
			if (!TextUtils.isEmpty(embded_url) && embded_url.contains("www.youtube.com") && embded_url.contains("embed/")){
				youtubeVideoKey =  embded_url.substring(embded_url.indexOf("embed/") + 6, embded_url.length());
				// A URL ending right at embed/ yields an empty key, which leaves the flag false.
				isYoutubeVideo = !TextUtils.isEmpty(youtubeVideoKey);
			}
			
		} catch (Throwable t) {
			// Any failure is logged and swallowed, so construction still completes with the flag
			// as it stood.
			Logger.Log_E(t);
		}
	}
	
	
	/**
	 * Extract Related Videos.
	 * 
	 * @param related_videos
	 */
	private void ExtractRelatedVideos(ArrayList<VideosDetailsResponse> related_videos) {

		// A new list is made even when the response has none, so after construction from a
		// non-null response this list is never null.
		this.related_videos = new ArrayList<Videos>();
		if (related_videos != null && related_videos.size() > 0) {
			for (VideosDetailsResponse response : related_videos) {
				this.related_videos.add(new Videos(response));
			}
		}
	}

	/**
	 * Extract Section Data.
	 * 
	 * @param resposne
	 */
	private void ExtractSectionData(List<SectionResponse> resposne) {
		this.video_sections = new ArrayList<Section>();
		if (resposne != null && resposne.size() > 0) {
			for (SectionResponse section : resposne) {
				// Each section is built from its id alone; the name and numeric arguments are
				// fixed values, not taken from the response.
				this.video_sections.add(new Section(section.getSection_id(), "", -1, -1, 0));
			}
		}
	}

	/**
	 * Extract Video Source Data.
	 * 
	 * @param response
	 */
	private void ExtractVideosSource(SourceResponse response) {
		// With no source in the response, video_source stays null, as its readers expect.
		if (response != null)
			this.video_source = new Source(response);
	}

	public Integer getVideo_id() {
		return video_id;
	}

	public void setVideo_id(Integer video_id) {
		this.video_id = video_id;
	}

	public String getVideo_title() {
		return video_title;
	}

	public void setVideo_title(String video_title) {
		this.video_title = video_title;
	}

	public String getVideo_preview_image() {
		return video_preview_image;
	}

	public void setVideo_preview_image(String video_preview_image) {
		this.video_preview_image = video_preview_image;
	}

	public String getVideo_date() {
		return video_date;
	}

	public void setVideo_date(String video_date) {
		this.video_date = video_date;
	}

	public String getSource_date() {
		return source_date;
	}

	public void setSource_date(String source_date) {
		this.source_date = source_date;
	}

	public String getVideo_url() {
		return video_url;
	}

	public void setVideo_url(String video_url) {
		this.video_url = video_url;
	}

	public String getVideo_details() {
		return video_details;
	}

	public void setVideo_details(String video_details) {
		this.video_details = video_details;
	}

	public ArrayList<Videos> getRelated_videos() {
		return related_videos;
	}

	public void setRelated_videos(ArrayList<Videos> related_videos) {
		this.related_videos = related_videos;
	}

	public List<Section> getVideo_sections() {
		return video_sections;
	}

	public void setVideo_sections(List<Section> video_sections) {
		this.video_sections = video_sections;
	}

	public Source getVideo_source() {
		return video_source;
	}

	public void setVideo_source(Source video_source) {
		this.video_source = video_source;
	}

	public int getNUM_OF_COMMENTS() {
		return NUM_OF_COMMENTS;
	}

	public void setNUM_OF_COMMENTS(int nUM_OF_COMMENTS) {
		NUM_OF_COMMENTS = nUM_OF_COMMENTS;
	}

	public int getNUM_OF_Views() {
		return NUM_OF_Views;
	}

	public void setNUM_OF_Views(int nUM_OF_Views) {
		NUM_OF_Views = nUM_OF_Views;
	}

	public int getNUM_OF_SHARES() {
		return NUM_OF_SHARES;
	}

	public void setNUM_OF_SHARES(int nUM_OF_SHARES) {
		NUM_OF_SHARES = nUM_OF_SHARES;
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

	public boolean isYoutubeVideo() {
		return isYoutubeVideo;
	}

	public void setIsYoutubeVideo(boolean isYoutubeVideo) {
		this.isYoutubeVideo = isYoutubeVideo;
	}

	public String getYoutubeVideoKey() {
		return youtubeVideoKey;
	}

	public void setYoutubeVideoKey(String youtubeVideoKey) {
		this.youtubeVideoKey = youtubeVideoKey;
	}
	
	
	
	
	
	
	
}
