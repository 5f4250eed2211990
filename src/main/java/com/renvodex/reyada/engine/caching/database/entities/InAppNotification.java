/*
 * Carries in-app notification settings: app manager, message, sponsor, featured menu item, ad
 * counts, timeoff, tags and per-version ad settings. setCurrentAppInfo must run first with the
 * running version code; it picks the matching per-version entry and drops the list. The ad and
 * sponsor queries then use that entry if found, else the top-level counts and sponsor flag.
 */
package com.renvodex.reyada.engine.caching.database.entities;

import java.util.ArrayList;
import java.util.List;

public class InAppNotification {

    private NewAppManager new_app_manager;

    private MessageInfo message;

    private SponsorInfo sponsor;

    private FeaturedMenuItem featured_menu_item;

    private int adsRepeatCount;

    private int adsNumOfViews;

    private int timeoff;

    private ArrayList<String> tags;

    private List<AppVersionInfo> adsEnabledPerVersion;

    private AppVersionInfo currentAppInfo;

    public int getTimeoff() {
        return timeoff;
    }

    public void setTimeoff(int timeoff) {
        this.timeoff = timeoff;
    }

    public NewAppManager getNew_app_manager() {
        return new_app_manager;
    }

    public void setNew_app_manager(NewAppManager new_app_manager) {
        this.new_app_manager = new_app_manager;
    }

    public MessageInfo getMessage() {
        return message;
    }

    public void setMessage(MessageInfo message) {
        this.message = message;
    }

    public SponsorInfo getSponsor() {
        return sponsor;
    }

    public void setSponsor(SponsorInfo sponsor) {
        this.sponsor = sponsor;
    }

    public FeaturedMenuItem getFeatured_menu_item() {
        return featured_menu_item;
    }

    public void setFeatured_menu_item(FeaturedMenuItem featured_menu_item) {
        this.featured_menu_item = featured_menu_item;
    }

    public ArrayList<String> getTags() {
        return tags;
    }

    public void setTags(ArrayList<String> tags) {
        this.tags = tags;
    }

    /**
     * Takes the first non-null entry whose version code equals currentVersion, wrapped in a new
     * AppVersionInfo; with entries for 10 and 12, passing 12 selects the second and 11 selects
     * none. The list is cleared afterwards, so a second call always resets currentAppInfo to null.
     */
    public void setCurrentAppInfo(int currentVersion){
        currentAppInfo = null;

        if(adsEnabledPerVersion != null && adsEnabledPerVersion.size() > 0) {
            int size = adsEnabledPerVersion.size();
            for (int p = 0; p < size; p++) {
                if(adsEnabledPerVersion.get(p) != null && adsEnabledPerVersion.get(p).getVersion_code() == currentVersion){
                    currentAppInfo = new AppVersionInfo(adsEnabledPerVersion.get(p));
                    break;
                }
            }
        }

        adsEnabledPerVersion = null;
    }

    public boolean isAdsPagerEnabledPerVersion()
    {
        // Without version info the pager is on only for a positive adsRepeatCount; with it, the
        // version must enable pager ads and give a positive repeat count.
        boolean isAdPagerEnabled = true;

        if(currentAppInfo == null){
            if (adsRepeatCount <= 0) {
                isAdPagerEnabled = false;
            }
        } else {
            if (currentAppInfo == null
                    || !currentAppInfo.isPagerAdsEnabled()
                    || currentAppInfo.getAdsRepeatCount() <= 0) {
                isAdPagerEnabled = false;
            }
        }

        return isAdPagerEnabled;

    }

    public boolean isAdsInterstitialEnabled ()
    {
        // Same rule for interstitials: a positive adsNumOfViews, or with version info its ads flag
        // plus a positive view count.
        boolean isAdsInterEnabled = true;

        if (currentAppInfo == null) {
            if (adsNumOfViews <= 0) {
                isAdsInterEnabled = false;
            }
        } else {
            if (currentAppInfo == null
                    || !currentAppInfo.isAdsEnabled()
                    || currentAppInfo.getAdsNumOfViews() <= 0) {
                isAdsInterEnabled = false;
            }
        }

        return isAdsInterEnabled;

    }

    public boolean isSponsorEnabled (){

        // Without version info the sponsor must exist and be active; with it, only the sponsor's
        // presence and the version's sponsor flag count.
        boolean isSponsorEnabled = true;

        if (currentAppInfo == null) {
            if (sponsor == null || !sponsor.is_active()) {
                isSponsorEnabled = false;
            }
        }else {
            if (currentAppInfo == null
                    || sponsor == null
                    || !currentAppInfo.isSponsorEnabled()) {
                isSponsorEnabled = false;
            }
        }

        return isSponsorEnabled;

    }

    public int getAdsRepeatCount() {
        // Reports 0 when the version disables pager ads, so a version with count 3 but pager off
        // yields 0.
        return currentAppInfo == null ? adsRepeatCount : (currentAppInfo.isPagerAdsEnabled() ? currentAppInfo.getAdsRepeatCount() :0);
    }

    public int getAdsNumOfViews() {
        return currentAppInfo == null ? adsNumOfViews : (currentAppInfo.isAdsEnabled() ? currentAppInfo.getAdsNumOfViews():0);
    }

}
