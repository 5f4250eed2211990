/*
 * Turns a comment-service reply into a Comment.CommentResponse without using Gson.
 * parseJsonItemData ignores the Gson instance and passes the raw text to getValidObject, which
 * reads it with org.json. getDataToBeShown returns the parsed object unchanged, and the handler
 * neither stores nor reads a cache.
 */
package com.renvodex.reyada.engine.business.dataaccesshandler;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.renvodex.reyada.engine.business.items.ServiceProperties;
import com.renvodex.reyada.engine.caching.database.entities.Comment;

import java.io.IOException;
import java.util.Hashtable;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsCommnetsDataAccessHandler extends DataAccessHandler{

    public NewsCommnetsDataAccessHandler(ServiceProperties properties) {
        super(properties);
    }

    @Override
    protected Object parseJsonItemData(String response, Gson gson)
            throws JsonSyntaxException {


        return getValidObject(response);
    }

    // Builds the response from the first element of the "response" array, or an empty one
    private Comment.CommentResponse getValidObject(String response) {
        Comment.CommentResponse result;
        // TextUtils.isEmpty treats null and "" alike, so either input skips parsing and yields a
        // default CommentResponse.
        if(!TextUtils.isEmpty(response))
        {
            try {
                    JSONObject object = new JSONObject(response);
                    // optJSONArray returns null when "response" is missing or is not an array, so
                    // this guard covers both cases. For example, {"response":[]} has length 0 and
                    // falls through to the empty result, and only element 0 of a longer array is
                    // used.
                    if(object.optJSONArray("response")!=null && object.optJSONArray("response").length()>0){
                        object = object.optJSONArray("response").getJSONObject(0);
                        result = new Comment.CommentResponse(object);
                    }else{
                        result =new Comment.CommentResponse();
                    }

            } catch (JSONException e) {
                // Malformed JSON, or a first element that is not an object, lands here. The error
                // is printed and an empty response is returned, so every path of this method gives
                // a non-null result.
                e.printStackTrace();
                result = new Comment.CommentResponse();
            }
        }else{
             result =new Comment.CommentResponse();
        }


        return result;
    }



    @Override
    public Object getDataToBeShown(Object dataObject, ArrayMap<String, String> requestData) {
        return dataObject;
    }


    @Override
    public boolean cacheData(Object data) throws IOException {
        return false;
    }



    @Override
    protected Object getCachedData(Hashtable<String, String> md5ParamsMap)
            throws IOException {
        return null;
    }
}
