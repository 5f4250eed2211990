/*
 * Builds the endpoint url strings for the app's services in two groups. Fixed third-party and
 * static urls pass through onHost once, at class load, so a local host can replace their scheme
 * and host. The other twenty are the base url joined with a path. They are computed at load while
 * the base is still null, and become usable only after updateURL sets the base and recomputes all
 * twenty. Every field is public static, and all but AppInfoServiceUrl can be reassigned by any
 * class.
 */
package com.renvodex.reyada.engine.constants;

/**
 * here are the constant urls that belong to services in our whole app
 */
public class ServicesUrl {

    /**
     * Path-style key/value pairs with no leading or trailing slash, so code that joins them to a
     * url adds the separators.
     */
    public static String LANG_INSTANCE_PARAM = "langId/0/instanceid/0";
    public static String LANG_INSTANCE_PARAM_2 = "langId/1/instanceid/1";

    /**
     * Unlike the two above, this carries a slash at both ends, so a value appended directly after
     * it forms the last path segment.
     */
    public static String TIME_ZONE_PARAMETER = "/time_offset/";

    /**
     * Being final, this keeps the value computed at load; neither updateURL nor any other code can
     * change it afterwards.
     */
    public static final String AppInfoServiceUrl = onHost("https://static.appstatic.example/resources/mobile_apps/reyada/app.json");

    // Not set until updateURL is called
    public static String REYADA_BASEUrl;
    /**
     * At class load REYADA_BASEUrl is still null, and Java string concatenation turns null into
     * the text null. Each of these therefore starts as, for example, nullnews/SectionList until
     * updateURL runs.
     */
    public static String SectionListServiceUrl = REYADA_BASEUrl + "news/SectionList";
    public static String AllMatchesServiceUrl = REYADA_BASEUrl + "v2/matches/all/";
    public static String AllVideosServiceUrl = REYADA_BASEUrl + "videos/AllVideos/";
    public static String ChampAllResultsFixturesServiceUrl = REYADA_BASEUrl + "v2/champ/allFixtures/";
    public static String ChampAllResultsServiceUrl = REYADA_BASEUrl + "v2/champ/allResults/";
    public static String ChampDetailsMatchesServiceUrl = REYADA_BASEUrl + "v2/champ/detailsmatches/";
    public static String ChampsFixturesServiceUrl = REYADA_BASEUrl + "v2/champ/allmatches";
    public static String ChampStandingsServiceUrl = REYADA_BASEUrl + "champ/ChampStandings";
    public static String GroupStandingsServiceUrl = REYADA_BASEUrl + "champ/ChampGroupStandings";
    public static String HomeTodayMatchesServiceUrl = REYADA_BASEUrl + "matches/TodayMatches";
    public static String MatchesDetailsServiceUrl = REYADA_BASEUrl + "v2/Matches/details";
    public static String MetaDataServiceUrl = REYADA_BASEUrl + "news/metadata";

    /**
     * updateURL does not touch fixed urls like this one; they change only through reyada.host at
     * load or by direct assignment.
     */
    public static String NewsAllCommentsSericeUrl = onHost("https://disqus.com/api/3.0/threads/listPosts.json");
    public static String NewsCommentsServiceUrl = onHost("https://disqus.com/api/3.0/threads/list.json");

    /**
     * Like the group above, these start with the null prefix and are recomputed by updateURL.
     */
    public static String NewsDetailsServiceUrl = REYADA_BASEUrl + "news/details";
    public static String ScorersServiceUrl = REYADA_BASEUrl + "champ/ChampScorers";
    public static String SearchServiceUrl = REYADA_BASEUrl + "news/FilterNews";
    public static String SearchVideosServiceUrl = REYADA_BASEUrl + "videos/FilterVideos";
    public static String SectionAllNewsServiceUrl = REYADA_BASEUrl + "news/NewsSection";
    public static String SectionMainNewsServiceUrl = REYADA_BASEUrl + "v2/news/HomeSectionNews";
    public static String SectionHomeNewsServiceUrl = REYADA_BASEUrl + "v2/news/SectionHomeNews";
    public static String VideosDetailsService = REYADA_BASEUrl + "videos/details/";

    public static String TimeZoneServiceURL = onHost("https://geo.ipservice.example/api/GeoIP?client=YOUR_CLIENT_ID");
    /**
     * onHost keeps the query string, because its pattern matches only the scheme and host.
     */
    public static String LIST_OF_COUNTRIES_URL = onHost("https://geo.ipservice.example/api/countries?FlagSize=64");

    /**
     * With the system property "reyada.host" set (e.g. "http://127.0.0.1:43123"), the scheme and
     * host of a fixed url are replaced by it and the path is kept; unset, the url is returned as
     * written. Read when the fixed urls are declared, so it must be set before those classes load.
     */
    public static String onHost(String url) {
        // If the property ends in a slash, the result has a double slash, because the kept path
        // already starts with one.
        String host = System.getProperty("reyada.host");
        return host == null ? url : url.replaceFirst("^https?://[^/]+", host);
    }

    /**
     * Sets the base and recomputes all twenty base-derived urls from it. The paths have no leading
     * slash, so newUrl needs a trailing one: base B/ gives B/news/metadata, while base B gives
     * Bnews/metadata. A url string read and kept before this call still holds the null prefix.
     */
    public static void updateURL(String newUrl) {

        // The assignments below read the base through this static, so it must be set before they
        // run.
        REYADA_BASEUrl = newUrl;

        // These paths repeat the initializers above exactly, so a new base-derived url needs both
        // its declaration and a line here.
        SectionListServiceUrl = REYADA_BASEUrl + "news/SectionList";
        AllMatchesServiceUrl = REYADA_BASEUrl + "v2/matches/all/";
        AllVideosServiceUrl = REYADA_BASEUrl + "videos/AllVideos/";
        ChampAllResultsFixturesServiceUrl = REYADA_BASEUrl + "v2/champ/allFixtures/";
        ChampAllResultsServiceUrl = REYADA_BASEUrl + "v2/champ/allResults/";
        ChampDetailsMatchesServiceUrl = REYADA_BASEUrl + "v2/champ/detailsmatches/";
        ChampsFixturesServiceUrl = REYADA_BASEUrl + "v2/champ/allmatches";
        ChampStandingsServiceUrl = REYADA_BASEUrl + "champ/ChampStandings";
        GroupStandingsServiceUrl = REYADA_BASEUrl + "champ/ChampGroupStandings";
        HomeTodayMatchesServiceUrl = REYADA_BASEUrl + "matches/TodayMatches";
        MatchesDetailsServiceUrl = REYADA_BASEUrl + "v2/Matches/details";
        MetaDataServiceUrl = REYADA_BASEUrl + "news/metadata";
        NewsDetailsServiceUrl = REYADA_BASEUrl + "news/details";
        ScorersServiceUrl = REYADA_BASEUrl + "champ/ChampScorers";
        SearchServiceUrl = REYADA_BASEUrl + "news/FilterNews";
        SearchVideosServiceUrl = REYADA_BASEUrl + "videos/FilterVideos";
        SectionAllNewsServiceUrl = REYADA_BASEUrl + "news/NewsSection";
        SectionMainNewsServiceUrl = REYADA_BASEUrl + "v2/news/HomeSectionNews";
        SectionHomeNewsServiceUrl = REYADA_BASEUrl + "v2/news/SectionHomeNews";
        // This one, AllMatches, AllVideos and the three champ results and matches urls end with a
        // slash, so a value appended directly becomes its own path segment; the others end without
        // one.
        VideosDetailsService = REYADA_BASEUrl + "videos/details/";
    }
}
