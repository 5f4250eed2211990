/*
 * Plain holder for a message record: an id, text, a URL and two flags, with no logic beyond
 * reading and writing fields.
 */
package com.renvodex.reyada.engine.caching.database.entities;

public class MessageInfo {
    private boolean is_active;
    private int msg_id;
    private boolean is_repeated;
    private String msg;
    private String msg_url;

    /**
     * The boolean getters keep the field names, is_active() and is_repeated(), instead of the
     * getIs form used by the setters.
     */
    public boolean is_active() {
        return is_active;
    }

    public void setIs_active(boolean is_active) {
        this.is_active = is_active;
    }

    public int getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(int msg_id) {
        this.msg_id = msg_id;
    }

    public boolean is_repeated() {
        return is_repeated;
    }

    public void setIs_repeated(boolean is_repeated) {
        this.is_repeated = is_repeated;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg_url() {
        return msg_url;
    }

    public void setMsg_url(String msg_url) {
        this.msg_url = msg_url;
    }
}
