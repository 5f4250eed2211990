/*
 * Wraps one list of news items; the getter returns the stored list itself, which is null until
 * set.
 */
package com.renvodex.reyada.engine.business.items.response;

import java.util.List;

public class SectionAllNewsResponse {

    private List<NewsDetailsResponse> news;

    public List<NewsDetailsResponse> getNews() {
        return news;
    }

    public void setNews(List<NewsDetailsResponse> news) {
        this.news = news;
    }
}
