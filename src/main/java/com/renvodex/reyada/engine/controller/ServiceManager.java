/*
 * Maps a service-type code string to a freshly built Service object, behind a lazily created
 * shared ServiceManager. Callers get the manager through getInstance and then ask getService for a
 * code. Each successful lookup constructs a new service, so no service state is shared between
 * calls through this class. Codes without a branch, and empty input, give null, so callers must
 * check the result before using it.
 */
package com.renvodex.reyada.engine.controller;

import com.renvodex.reyada.engine.business.services.AllMatchesService;
import com.renvodex.reyada.engine.business.services.AllVideosService;
import com.renvodex.reyada.engine.business.services.AppInfoService;
import com.renvodex.reyada.engine.business.services.ChampAllResultsFixturesService;
import com.renvodex.reyada.engine.business.services.ChampAllResultsService;
import com.renvodex.reyada.engine.business.services.ChampDetailsMatchesService;
import com.renvodex.reyada.engine.business.services.ChampStandingsService;
import com.renvodex.reyada.engine.business.services.ClubMatchesService;
import com.renvodex.reyada.engine.business.services.ClubNewsService;
import com.renvodex.reyada.engine.business.services.ClubPlayersService;
import com.renvodex.reyada.engine.business.services.ClubProfileService;
import com.renvodex.reyada.engine.business.services.ClubVideosService;
import com.renvodex.reyada.engine.business.services.GroupStandingsService;
import com.renvodex.reyada.engine.business.services.HomeTodayMatchesService;
import com.renvodex.reyada.engine.business.services.ListOfCountriesService;
import com.renvodex.reyada.engine.business.services.MatchesDetailsService;
import com.renvodex.reyada.engine.business.services.MatchesInDateService;
import com.renvodex.reyada.engine.business.services.MetaDataService;
import com.renvodex.reyada.engine.business.services.NewsAllCommentsService;
import com.renvodex.reyada.engine.business.services.NewsCommentsService;
import com.renvodex.reyada.engine.business.services.NewsDetailsService;
import com.renvodex.reyada.engine.business.services.PlayerProfileService;
import com.renvodex.reyada.engine.business.services.RoundService;
import com.renvodex.reyada.engine.business.services.ScorersService;
import com.renvodex.reyada.engine.business.services.SearchService;
import com.renvodex.reyada.engine.business.services.SearchVideosService;
import com.renvodex.reyada.engine.business.services.SectionAllNewsService;
import com.renvodex.reyada.engine.business.services.SectionHomeNewsService;
import com.renvodex.reyada.engine.business.services.SectionMainNewsService;
import com.renvodex.reyada.engine.business.services.Service;
import com.renvodex.reyada.engine.business.services.TimeZoneService;
import com.renvodex.reyada.engine.business.services.VideosDetailsService;
import com.renvodex.reyada.engine.utilities.GeneralUtilities;

/***************************************** ServiceManager.java ********************************************
 * ServiceManager to manager any service call
 *************************************************************************************************************/
public class ServiceManager {
    /**
     * Shared instance, created by the first getInstance call and then reused; the manager holds no
     * other state.
     */
    private static ServiceManager sServiceManager;

    /**
     * Checks for null once without locking so later calls skip the lock, then checks again inside
     * the lock so two threads arriving together create only one manager.
     */
    public static ServiceManager getInstance() {
        if (sServiceManager == null) {
            synchronized (ServiceManager.class) {
                if (sServiceManager == null) sServiceManager = new ServiceManager();
            }
        }
        return sServiceManager;
    }

    /**
     * returns the service matching the given service type, or null if none matches
     */
    public Service getService(String serviceType) {

        // Codes that GeneralUtilities.isStringEmpty reports as empty skip every branch and fall
        // through to the final null.
        if (!GeneralUtilities.isStringEmpty(serviceType)) {

            // Each branch compares the whole string ignoring case. For these digit-only codes that
            // acts as exact equality, so padded input such as " 1" or "01" matches nothing and
            // yields null.
            if (serviceType.equalsIgnoreCase("1")) {
                // A new service object is built on every call, so callers that need to reuse one
                // must keep their own reference.
                return new MetaDataService();

            } else if (serviceType.equalsIgnoreCase("2")) {
                return new SectionMainNewsService();

            } else if (serviceType.equalsIgnoreCase("3")) {
                return new SectionAllNewsService();

            } else if (serviceType.equalsIgnoreCase("4")) {
                return new SearchService();

            } else if (serviceType.equalsIgnoreCase("5")) {
                return new NewsDetailsService();

            } else if (serviceType.equalsIgnoreCase("29")) {
                // Code "29" sits between "5" and "9". Since every test is a full-string match, the
                // order of the branches never changes which service is returned.
                return new SectionHomeNewsService();

            } else if (serviceType.equalsIgnoreCase("9")) {
                return new AllVideosService();

            } else if (serviceType.equalsIgnoreCase("10")) {
                return new VideosDetailsService();

            } else if (serviceType.equalsIgnoreCase("11")) {
                return new SearchVideosService();

            } else if (serviceType.equalsIgnoreCase("12")) {
                return new ScorersService();

            } else if (serviceType.equalsIgnoreCase("13")) {
                return new ChampStandingsService();

            } else if (serviceType.equalsIgnoreCase("14")) {
                return new GroupStandingsService();

            } else if (serviceType.equalsIgnoreCase("15")) {
                return new AllMatchesService();

            } else if (serviceType.equalsIgnoreCase("16")) {
                return new MatchesDetailsService();

            } else if (serviceType.equalsIgnoreCase("20")) {
                return new AppInfoService();

            } else if (serviceType.equalsIgnoreCase("22")) {
                return new HomeTodayMatchesService();

            } else if (serviceType.equalsIgnoreCase("23")) {
                return new ChampDetailsMatchesService();

            } else if (serviceType.equalsIgnoreCase("24")) {
                return new ChampAllResultsService();

            } else if (serviceType.equalsIgnoreCase("25")) {
                return new ChampAllResultsFixturesService();

            } else if (serviceType.equalsIgnoreCase("26")) {
                return new NewsCommentsService();

            } else if (serviceType.equalsIgnoreCase("28")) {
                return new NewsAllCommentsService();

            } else if (serviceType.equalsIgnoreCase("30")) {
                return new RoundService();

            } else if (serviceType.equalsIgnoreCase("31")) {
                return new MatchesInDateService();

            } else if (serviceType.equalsIgnoreCase("32")) {
                return new PlayerProfileService();

            } else if (serviceType.equalsIgnoreCase("33")) {
                return new ClubProfileService();

            } else if (serviceType.equalsIgnoreCase("34")) {
                return new TimeZoneService();

            } else if (serviceType.equalsIgnoreCase("35")) {
                return new ClubNewsService();

            } else if (serviceType.equalsIgnoreCase("36")) {
                return new ClubVideosService();

            } else if (serviceType.equalsIgnoreCase("37")) {
                return new ClubMatchesService();

            } else if (serviceType.equalsIgnoreCase("38")) {
                return new ClubPlayersService();

            } else if (serviceType.equalsIgnoreCase("39")) {
                // Any new service needs its own branch here, and its code must not repeat an
                // existing one, because the first matching branch wins.
                return new ListOfCountriesService();

            }
        }
        // Reached for empty input and for any code with no branch, for example "6" or "27", so
        // null here means an unknown service type.
        return null;
    }
}
