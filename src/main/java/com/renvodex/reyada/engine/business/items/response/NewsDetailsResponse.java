/*
 * Holds one news item's data: ids, title, description, dates, section and image lists, nested
 * featured items, sources, tags and three counters. Each field carries @Expose, which only matters
 * to a Gson instance built with excludeFieldsWithoutExposeAnnotation; then every field here is
 * both serialized and deserialized. The accessors read or write fields directly, except
 * getNews_description, which swaps null for an empty string. Gson reads fields, not getters, so
 * that swap affects Java callers but not JSON output.
 */
package com.renvodex.reyada.engine.business.items.response;

import com.google.gson.annotations.Expose;

import java.util.List;

public class NewsDetailsResponse {

    @Expose
    private int news_id;

    @Expose
    private String news_title;

    @Expose
    private String news_description;
    @Expose
    private String news_date;

    @Expose
    private int news_type_id;

    @Expose
    private String type;

    @Expose
    private int part_id;

    @Expose
    private List<SectionResponse> news_section_ids;

    @Expose
    private String main_section_name;

    @Expose
    private List<NewsImageResponse> images;

    /**
     * Same type as the enclosing class, so items can nest; nothing here limits nesting depth.
     */
    @Expose
    private List<NewsDetailsResponse> featured_news;

    @Expose
    private String source_date;

    @Expose
    private List<SourceResponse> news_source;

    /**
     * Capitalized field, so its JSON key under default Gson naming is Tags.
     */
    @Expose
    private List<String> Tags;

    /**
     * The three counters are plain ints that default to 0 when absent from the input.
     */
    @Expose
    private int NUM_OF_COMMENTS;

    @Expose
    private int NUM_OF_Views;

    @Expose
    private int NUM_OF_SHARES;

    public int getNews_id() {
        return news_id;
    }

    public void setNews_id(int news_id) {
        this.news_id = news_id;
    }

    public String getNews_title() {
        return news_title;
    }

    public void setNews_title(String news_title) {
        this.news_title = news_title;
    }

    public String getNews_description() {
        // Example: if news_description was never set or was set to null, this returns "" rather
        // than null; any other value is returned unchanged.
        return news_description == null ? "" : news_description;
    }

    public void setNews_description(String news_description) {
        this.news_description = news_description;
    }

    public String getNews_date() {
        return news_date;
    }

    public void setNews_date(String news_date) {
        this.news_date = news_date;
    }

    public int getNews_type_id() {
        return news_type_id;
    }

    public void setNews_type_id(int news_type_id) {
        this.news_type_id = news_type_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getPart_id() {
        return part_id;
    }

    public void setPart_id(int part_id) {
        this.part_id = part_id;
    }

    /**
     * Accessor names use singular news_section_id while the field is news_section_ids; both map to
     * the same list.
     */
    public List<SectionResponse> getNews_section_id() {
        return news_section_ids;
    }

    public void setNews_section_id(List<SectionResponse> news_section_id) {
        this.news_section_ids = news_section_id;
    }

    public List<NewsImageResponse> getImages() {
        return images;
    }

    public void setImages(List<NewsImageResponse> images) {
        this.images = images;
    }

    public List<NewsDetailsResponse> getFeatured_news() {
        return featured_news;
    }

    public void setFeatured_news(List<NewsDetailsResponse> featured_news) {
        this.featured_news = featured_news;
    }

    public String getSource_date() {
        return source_date;
    }

    public void setSource_date(String source_date) {
        this.source_date = source_date;
    }

    /**
     * getNew_source and setNew_source read and write the field news_source despite the shorter
     * name.
     */
    public List<SourceResponse> getNew_source() {
        return news_source;
    }

    public void setNew_source(List<SourceResponse> new_source) {
        this.news_source = new_source;
    }

    public String getMain_section_name() {
        return main_section_name;
    }

    public void setMain_section_name(String main_section_name) {
        this.main_section_name = main_section_name;
    }

    public List<String> getTags() {
        return Tags;
    }

    public void setTags(List<String> tags) {
        Tags = tags;
    }

    public int getNUM_OF_COMMENTS() {
        return NUM_OF_COMMENTS;
    }

    public void setNUM_OF_COMMENTS(int NUM_OF_COMMENTS) {
        this.NUM_OF_COMMENTS = NUM_OF_COMMENTS;
    }

    public int getNUM_OF_Views() {
        return NUM_OF_Views;
    }

    public void setNUM_OF_Views(int NUM_OF_Views) {
        this.NUM_OF_Views = NUM_OF_Views;
    }

    public int getNUM_OF_SHARES() {
        return NUM_OF_SHARES;
    }

    public void setNUM_OF_SHARES(int NUM_OF_SHARES) {
        this.NUM_OF_SHARES = NUM_OF_SHARES;
    }
}
