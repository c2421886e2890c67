package com.pelrorio.namechild.model;

import com.google.gson.JsonElement;

/**
 * The envelope of the app's own servers: code 0 means success, and data holds the reply that the
 * caller's model reads.
 */
public class NetResponse {
    public static final int CODE_OK = 0;

    private int code;
    private String message;
    private JsonElement data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public JsonElement getData() {
        return data;
    }
}
