/*
 * Parses comment data from org.json objects. Comment reads one comment's id, text, date, parent,
 * like counts and nested author details, using the key names gathered in COMMENT_DATA, while the
 * nested CommentResponse reads another object's id, creation time, likes, clean title, posts,
 * forum, link and first identifier. Both use the opt lookups, so missing keys fall back to
 * defaults instead of throwing: Comment uses empty strings and zeros, CommentResponse uses null
 * strings and a zero like count.
 */
package com.renvodex.reyada.engine.caching.database.entities;

import org.json.JSONArray;
import org.json.JSONObject;

public class Comment {

    private String date;

    private String comment_id;

    private String comment_title;

    private long comment_parent;

    private int dislikes;

    private int likes;

    private String name, user_name;

    private String userLogo;

    /**
     * Leaves every field at its default: null strings and zero counts.
     */
    public Comment() {
    }

    /**
     * A null argument returns at once, leaving the same defaults as the empty constructor.
     */
    public Comment(JSONObject comment) {

        if(comment == null) return;

        // optString turns non-string values into their text, so a numeric id 42 is stored as "42".
        this.date = comment.optString(COMMENT_DATA.CREATED_AT, "");
        this.comment_id = comment.optString(COMMENT_DATA.COMMENT_ID, "");
        this.comment_title = comment.optString(COMMENT_DATA.MESSAGE, "");
        // A missing parent reads as 0.
        this.comment_parent = comment.optLong(COMMENT_DATA.PARENT, 0);
        // Likes and dislikes are read with literal keys rather than COMMENT_DATA constants, each
        // defaulting to 0.
        this.dislikes = comment.optInt("dislikes", 0);
        this.likes = comment.optInt("likes", 0);

        JSONObject author = comment.optJSONObject(COMMENT_DATA.AUTHOR);

        // Without an author object, user_name, name and userLogo stay null rather than empty.
        if(author != null) {

            this.user_name = author.optString(COMMENT_DATA.USER_NAME, "");
            this.name = author.optString(COMMENT_DATA.NAME, "");

            // The logo is taken from author.avatar.small.permalink; if any step of that path is
            // missing, userLogo stays null, though the names are already set.
            JSONObject avatar = author.optJSONObject(COMMENT_DATA.AVATAR);

            if (avatar != null) {

                JSONObject smallAvatar = avatar.optJSONObject(COMMENT_DATA.SMALL_AVATAR);

                if(smallAvatar != null) {

                    this.userLogo = smallAvatar.optString(COMMENT_DATA.SMALL_AVATAR_LOGO, "");

                }
            }

        }

    }

    public String getComment_id() {
        return comment_id;
    }

    public void setComment_id(String comment_id) {
        this.comment_id = comment_id;
    }

    public String getComment_title() {
        return comment_title;
    }

    public void setComment_title(String comment_title) {
        this.comment_title = comment_title;
    }

    public long getComment_parent() {
        return comment_parent;
    }

    public void setComment_parent(long comment_parent) {
        this.comment_parent = comment_parent;
    }

    public int getDislikes() {
        return dislikes;
    }

    public void setDislikes(int dislikes) {
        this.dislikes = dislikes;
    }


    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    /**
     * The full-name accessors read and write the name field, which is separate from user_name.
     */
    public String getFullName() {
        return name;
    }

    public void setFullName(String name) {
        this.name = name;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getUserLogo() {
        return userLogo;
    }

    public void setUserLogo(String userLogo) {
        this.userLogo = userLogo;
    }

    /**
     * @return the likes
     */
    public int getLikes() {
        return this.likes;
    }

    /**
     * @param likes the likes to set
     */
    public void setLikes(int likes) {
        this.likes = likes;
    }

    /**
     * Key names for the comment JSON; fields of an interface are implicitly public static final,
     * so these are compile-time constants usable only within Comment and its nested class.
     */
    private interface COMMENT_DATA {
        // MAIN INFORMATION
        String COMMENT_ID = "id";
        String CREATED_AT = "createdAt";
        String MESSAGE = "message";
        String PARENT = "parent";

        // USER INFORMATION
        String AUTHOR = "author";
        String USER_NAME = "username";
        String NAME = "name";
        String AVATAR = "avatar";
        String SMALL_AVATAR = "small";
        String SMALL_AVATAR_LOGO = "permalink";
    }

    /**
     * Holds fields of a separate JSON object; unlike Comment it defaults missing strings to null.
     */
    public static class CommentResponse {

        private String id;
        private String createdAt;
        private int likes;
        private String title;
        private String posts;
        private String identifiers;
        private String forum;
        private String url;


        public CommentResponse() {
        }

        public CommentResponse(JSONObject response) {
            // A null response leaves all fields null and likes at 0.
            if (response == null) return;

            this.id = response.optString("id", null);
            this.createdAt = response.optString("createdAt", null);
            this.likes = response.optInt("likes", 0);
            // The title is read from clean_title and the url from link, so the stored names differ
            // from the JSON keys.
            this.title = response.optString("clean_title", null);
            // posts is kept as text, so a numeric 12 becomes "12".
            this.posts = response.optString("posts", null);
            this.forum = response.optString("forum", null);
            this.url = response.optString("link", null);

            // Only the first element of the identifiers array is kept; a missing or empty array
            // leaves identifiers null, and ["a","b"] stores "a".
            JSONArray identifiersArray = response.optJSONArray("identifiers");
            if (identifiersArray != null && identifiersArray.length() > 0)
                this.identifiers = identifiersArray.optString(0, null);


        }

        /**
         * @return the id
         */
        public String getId() {
            return this.id;
        }

        /**
         * @param id the id to set
         */
        public void setId(String id) {
            this.id = id;
        }

        /**
         * @return the createdAt
         */
        public String getCreatedAt() {
            return this.createdAt;
        }

        /**
         * @param createdAt the createdAt to set
         */
        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        /**
         * @return the likes
         */
        public int getLikes() {
            return this.likes;
        }

        /**
         * @param likes the likes to set
         */
        public void setLikes(int likes) {
            this.likes = likes;
        }

        /**
         * @return the title
         */
        public String getTitle() {
            return this.title;
        }

        /**
         * @param title the title to set
         */
        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * @return the posts
         */
        public String getPosts() {
            return this.posts;
        }

        /**
         * @param posts the posts to set
         */
        public void setPosts(String posts) {
            this.posts = posts;
        }

        /**
         * @return the identifiers
         */
        public String getIdentifiers() {
            return this.identifiers;
        }

        /**
         * @param identifiers the identifiers to set
         */
        public void setIdentifiers(String identifiers) {
            this.identifiers = identifiers;
        }

        /**
         * @return the forum
         */
        public String getForum() {
            return this.forum;
        }

        /**
         * @param forum the forum to set
         */
        public void setForum(String forum) {
            this.forum = forum;
        }

        /**
         * @return the url
         */
        public String getUrl() {
            return this.url;
        }

        /**
         * @param url the url to set
         */
        public void setUrl(String url) {
            this.url = url;
        }


    }

}
