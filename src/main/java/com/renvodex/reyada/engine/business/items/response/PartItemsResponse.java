/*
 * Holds the content lists for one part: news, videos, match groups, two lists of Matches database
 * entities, and sections. Any mix may be set, each defaulting to null, and the class never checks
 * them against each other.
 */
package com.renvodex.reyada.engine.business.items.response;

import com.renvodex.reyada.engine.caching.database.entities.Matches;

import java.util.List;

public class PartItemsResponse {

    private List<NewsDetailsResponse> part_news;
    private List<VideosDetailsResponse> part_videos;
    private List<AllMatchesResponse> part_matches;
    /**
     * Unlike the other lists, these hold caching entities of type Matches rather than response
     * items.
     */
    private List<Matches> results_matches;
    private List<Matches> fixtures_matches;
    private List<NewsSection> sections;

    /**
     * Setters come before getters here; each just replaces the stored reference.
     */
    public void setPart_news(List<NewsDetailsResponse> part_news) {
        this.part_news = part_news;
    }

    public void setPart_videos(List<VideosDetailsResponse> part_videos) {
        this.part_videos = part_videos;
    }

    public void setPart_matches(List<AllMatchesResponse> part_matches) {
        this.part_matches = part_matches;
    }

    public void setResults_matches(List<Matches> results_matches) {
        this.results_matches = results_matches;
    }

    public void setFixtures_matches(List<Matches> fixtures_matches) {
        this.fixtures_matches = fixtures_matches;
    }

    public void setSections(List<NewsSection> sections) {
        this.sections = sections;
    }

    public List<NewsDetailsResponse> getPart_news() {
        return part_news;
    }

    public List<VideosDetailsResponse> getPart_videos() {
        return part_videos;
    }

    public List<AllMatchesResponse> getPart_matches() {
        return part_matches;
    }

    /**
     * Getter names drop the _matches suffix: getFixtures returns fixtures_matches and getResults
     * returns results_matches.
     */
    public List<Matches> getFixtures() {
        return fixtures_matches;
    }

    public List<Matches> getResults() {
        return results_matches;
    }

    public List<NewsSection> getSections() {
        return sections;
    }
}
