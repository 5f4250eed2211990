/*
 * Plain holder for app status settings: a version string and code, several int flags, a repeat
 * count, a message, store, website and base URLs, and two lists of version numbers. It has no
 * logic. Each getter returns its field as stored, so any field never set stays 0 or null.
 */
package com.renvodex.reyada.engine.caching.database.entities;

import java.util.ArrayList;

public class NewAppManager {

    private String version;
    private int version_code;
    /**
     * These flags are ints rather than booleans. The class gives no meaning to any value, so
     * callers decide how to read 0 or any other number.
     */
    private int is_app_active;
    private int is_need_update;
    private int is_need_core_update;
    private int update_message_repeat_per_days;
    private String msg;
    private String store_url;
    private String website_url;
    /**
     * Both version lists stay null until set. Their getters hand out the same ArrayList, so edits
     * made by a caller change this object.
     */
    private ArrayList<Integer> versions_need_update;
    private ArrayList<Integer> versions_need_core_update;
    /**
     * Stored and returned as given, without the https conversion that other entities apply to
     * URLs.
     */
    private String base_url;

    ///=========== Getters and Setters ===================///
    public int getIs_app_active() {
        return is_app_active;
    }

    public void setIs_app_active(int is_app_active) {
        this.is_app_active = is_app_active;
    }

    public int getIs_need_update() {
        return is_need_update;
    }

    public void setIs_need_update(int is_need_update) {
        this.is_need_update = is_need_update;
    }

    public int getIs_need_core_update() {
        return is_need_core_update;
    }

    public void setIs_need_core_update(int is_need_core_update) {
        this.is_need_core_update = is_need_core_update;
    }


    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * version_code is an int kept apart from the version string, and the two are never checked
     * against each other.
     */
    public int getVersion_code() {
        return version_code;
    }

    public void setVersion_code(int version_code) {
        this.version_code = version_code;
    }

    public int getUpdate_message_repeat_per_days() {
        return update_message_repeat_per_days;
    }

    public void setUpdate_message_repeat_per_days(int update_message_repeat_per_days) {
        this.update_message_repeat_per_days = update_message_repeat_per_days;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getStore_url() {
        return store_url;
    }

    public void setStore_url(String store_url) {
        this.store_url = store_url;
    }

    public String getWebsite_url() {
        return website_url;
    }

    public void setWebsite_url(String website_url) {
        this.website_url = website_url;
    }

    public ArrayList<Integer> getVersions_need_update() {
        return versions_need_update;
    }

    public void setVersions_need_update(ArrayList<Integer> versions_need_update) {
        this.versions_need_update = versions_need_update;
    }

    public ArrayList<Integer> getVersions_need_core_update() {
        return versions_need_core_update;
    }

    public void setVersions_need_core_update(ArrayList<Integer> versions_need_core_update) {
        this.versions_need_core_update = versions_need_core_update;
    }

    public String getBase_url() {
        return base_url;
    }

    public void setBase_url(String base_url) {
        this.base_url = base_url;
    }

///===================================================///
}
