/*
 * Wraps a response's list of video detail entries. The list is null until setVideos runs.
 */
package com.renvodex.reyada.engine.business.items.response;

import java.util.List;

public class AllVideosResponse {
	private List<VideosDetailsResponse> videos;

	public List<VideosDetailsResponse> getVideos() {
		return videos;
	}

	public void setVideos(List<VideosDetailsResponse> videos) {
		this.videos = videos;
	}
}
