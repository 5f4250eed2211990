/*
 * Holds the shared constants for the app's service layer and screens: numeric service ids kept as
 * strings, keys for passing values between screens, request parameter names, and one parameter
 * value. Nothing here is computed, so callers must match these exact texts. Several keys share the
 * same text, so two of them set in one map or bundle name the same entry and the later write wins.
 */
package com.renvodex.reyada.engine.constants;

/**
 * Constants used by the services: service ids, intent keys and request parameter keys.
 * The service urls are kept in {@link ServicesUrl}.
 */
public class ServicesConstant {

    /**
     * Declared as an int, unlike most of the string constants around it, so putting it into a
     * string-keyed request map needs an explicit conversion.
     */
    public static final int DEFAULT_COUNTRY_ID = 1;

    /**
     * Service ids are strings, not ints, and are declared out of numeric order. Each of the 31
     * values is distinct, so one id picks one service. The sequence has gaps (6, 7, 8, 17 to 19,
     * 21, 27), so a new id must be checked against this whole list rather than taken by counting
     * up.
     */
    public static final String SERVICE_ID_METADATA = "1";
    public static final String SERVICE_ID_SECTION_MAIN_NEWS = "2";
    public static final String SERVICE_ID_SECTION_ALL_NEWS = "3";
    public static final String SERVICE_ID_NEWS_SEARCH = "4";
    public static final String SERVICE_ID_NEWS_DETAILS = "5";
    public static final String SERVICE_ID_ALL_MATCHES = "15";
    public static final String SERVICE_ID_MATCHES_DETAILS = "16";
    public static final String SERVICE_ID_CHAMP_DETAILS_MATCHES = "23";
    public static final String SERVICE_ID_ALL_VIDEOS = "9";
    public static final String SERVICE_ID_VIDEO_DETAILS = "10";
    public static final String SERVICE_ID_APP_INFO = "20";
    public static final String SERVICE_ID_CHAMP_SCORERS = "12";
    public static final String SERVICE_ID_CHAMP_STANDINGS = "13";
    public static final String SERVICE_ID_CHAMP_GROUP_STANDINGS = "14";
    public static final String SERVICE_ID_HOME_TODAY_MATCHES = "22";
    public static final String SERVICE_ID_NEWS_THREAD_COMMENTS = "26";
    public static final String SERVICE_ID_NEWS_ALL_COMMENTS = "28";
    public static final String SERVICE_ID_SECTION_HOME_NEWS = "29";
    public static final String SERVICE_ID_VIDEOS_SEARCH = "11";
    public static final String SERVICE_ID_CHAMP_ALL_FIXTURES = "25";
    public static final String SERVICE_ID_CHAMP_ALL_RESULTS = "24";
    public static final String SERVICE_ID_ROUNDS_MATCHES = "30";
    public static final String SERVICE_ID_MATCHES_IN_DATE = "31";
    public static final String SERVICE_ID_PLAYER_PROFILE = "32";
    public static final String SERVICE_ID_CLUB_PROFILE = "33";
    public static final String SERVICE_ID_TIME_ZONE = "34";
    public static final String SERVICE_ID_CLUB_NEWS = "35";
    public static final String SERVICE_ID_CLUB_Videos = "36";
    public static final String SERVICE_ID_CLUB_MATCHES = "37";
    public static final String SERVICE_ID_CLUB_PLAYERS = "38";
    public static final String Service_ID_LIST_OF_COUNTRIES = "39";

    // Sections constants
    public static final String INTENT_KEY_SEC_ID = "secId";
    public static final String INTENT_KEY_SEC_NAME = "secName";
    public static final String INTENT_KEY_CAT_ID = "catId";

    /**
     * Snake case, like the comment and champ keys further down, while most intent keys here are
     * camelCase; using the constant avoids retyping the exact text.
     */
    public static final String INTENT_KEY_SEC_TYPE = "section_type";

    // News details
    public static final String INTENT_KEY_NEWS_ID = "newsId";
    public static final String INTENT_KEY_NEW_ID_FOR_COMMENTS = "newIdForComments";
    public static final String INTENT_KEY_NEWS_OBJECT = "news";
    public static final String INTENT_KEY_HAS_NEWS_OBJECT = "hasNewsObject";
    public static final String INTENT_KEY_HAS_HOME_DATA = "hasHomeData";
    public static final String INTENT_KEY_HAS_SEC_OBJECT = "hasSectionObject";
    public static final String INTENT_KEY_SELECTED_NEWS_POS = "selectedNewsPos";
    public static final String INTENT_KEY_LOAD_MORE = "loadMore";
    public static final String INTENT_KEY_IS_FROM_SEARCH = "fromSearch";
    public static final String INTENT_KEY_IS_FROM_HOME = "fromHome";
    public static final String INTENT_KEY_IS_ADS = "isAds";
    public static final int AD_PLACEHOLDER_ID = -110;

    // Comments section
    public static final String INTENT_KEY_COMMENTS_TYPE = "comment_type";
    /**
     * The news value starts with comment_ while the video value below starts with comments_, so
     * any check on these values must go through the constants and not a shared prefix.
     */
    public static final String INTENT_KEY_COMMENTS_TYPE_NEWS = "comment_type_news";

    // Video details
    public static final String INTENT_KEY_VIDEO_ID = "videoId";
    public static final String INTENT_KEY_VIDEO_ID_FOR_COMMENTS = "videoIdForComments";
    public static final String INTENT_KEY_VIDEO_OBJ = "videoObj";
    public static final String INTENT_KEY_SELECTED_VIDEO_POS = "selectedVideoPos";
    public static final String INTENT_KEY_COMMENTS_TYPE_VIDEOS = "comments_type_videos";

    // Champ keys
    public static final String INTENT_KEY_CHAMP = "champ";
    public static final String INTENT_KEY_CHAMP_ID = "champ_id";
    public static final String INTENT_KEY_CHAMP_SCORERS_LIST = "champ_scorers";
    public static final String INTENT_KEY_STANDINGS_LIST = "standings";
    public static final String INTENT_KEY_GROUP_STANDINGS_LIST = "group_standings";
    public static final String INTENT_KEY_POSITION = "position";
    public static final String INTENT_KEY_SCORERS_CURRENT_PAGE_NUMBER = "current_page_number";
    public static final String INTENT_KEY_SELECTED_ROUND = "selectedRound";
    public static final String INTENT_KEY_SELECTED_ROUND_POSITION = "selectedRoundPosition";

    // Champ Details => Matches section
    public static final String INTENT_KEY_CHAMP_DETAILS_MATCHES = "champDetailsMatches";

    public static final String CURRENT_TAB = "currentTab";

    // Search
    public static final String INTENT_KEY_SEARCH_QUERY = "query";
    public static final String INTENT_KEY_SEARCH_LIST = "searchList";

    // Matches tab keys
    public static final String INTENT_KEY_MATCHES_LIST = "matchesList";
    public static final String INTENT_KEY_DATE = "date";

    // Matches Details
    public static final String INTENT_KEY_MATCH_ID = "matchId";
    public static final String INTENT_KEY_TEAM_A_CLUB_LOGO = "clubALogo";
    public static final String INTENT_KEY_TEAM_B_CLUB_LOGO = "clubBLogo";
    /**
     * Same text, clubID, as CLUB_PROFILE_UI_KEY below, so in one bundle or map the two name the
     * same entry.
     */
    public static final String INTENT_KEY_TEAM_CLUB_ID = "clubID";


    /**
     * An int page length, unlike the string parameter key pageSize; sending it as a request value
     * needs a conversion such as String.valueOf.
     */
    public static final int PAGE_SIZE = 10;

    public static final String CLUB_PROFILE_UI_KEY = "clubID";
    public static final String PLAYER_PROFILE_UI_KEY = "playerID";

    // Parameter keys
    public static final String SERVICE_PARAMETER_KEY_API_KEY = "api_key";
    /**
     * langId and instanceid (below) are the same texts that appear as path segments in
     * ServicesUrl.LANG_INSTANCE_PARAM.
     */
    public static final String SERVICE_PARAMETER_KEY_LANGUAGE_ID = "langId";
    /**
     * Five parameter keys share the text id: match, champ, news, video and the videos section key.
     * A map keyed by these keeps only the last of them put, so one request carries just one.
     */
    public static final String SERVICE_PARAMETER_KEY_MATCH_ID = "id";
    public static final String SERVICE_PARAMETER_KEY_SECTION_ID = "sectionId";
    public static final String SERVICE_PARAMETER_KEY_CHAMP_ID = "id";
    /**
     * Capital S, unlike sectionId above and the intent key secId. String keys match
     * case-sensitively, so these three are not interchangeable.
     */
    public static final String SERVICE_PARAMETER_KEY_MAIN_SEC_ID = "SecId";
    public static final String SERVICE_PARAMETER_KEY_NEWS_ID = "id";
    /**
     * pageSize here and VIDEOS_PAGE_SIZE below are the same text, as are PAGER_NUMBER and PAGE
     * with page. Either name fills the same request parameter.
     */
    public static final String SERVICE_PARAMETER_KEY_PAGE_SIZE = "pageSize";
    public static final String SERVICE_PARAMETER_KEY_PAGER_NUMBER = "page";
    public static final String SERVICE_PARAMETER_KEY_VIDEO_ID = "id";
    public static final String SERVICE_PARAMETER_KEY_INSTANCE_ID = "instanceid";
    // for news
    public static final String SERVICE_PARAMETER_KEY_PAGE = "page";
    public static final String SERVICE_PARAMETER_KEY_KEYWORD = "keyword";
    public static final String SERVICE_PARAMETER_KEY_COUNTRY_ID = "countryid";
    //for videos
    public static final String SERVICE_PARAMETER_KEY_VIDEOS_SECTION_ID = "id";
    public static final String SERVICE_PARAMETER_KEY_VIDEOS_PAGE_SIZE = "pageSize";
    public static final String SERVICE_PARAMETER_KEY_VIDEOS_LAST_DATE = "lastdate";

    public static final String SERVICE_PARAMETER_KEY_IP = "ip";
    /**
     * Capitalised like SecId and matched exactly, so RoundId and roundId would be different keys.
     */
    public static final String SERVICE_PARAMETER_KEY_ROUND_ID = "RoundId";
    // Parameter values
    public static final String SERVICE_PARAMETERS_CLUB_ID = "teams";

}
