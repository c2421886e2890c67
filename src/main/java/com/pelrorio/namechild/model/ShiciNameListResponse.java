package com.pelrorio.namechild.model;

/**
 * A name with the line of verse it was taken from.
 */
public class ShiciNameListResponse {
    private String name;
    private String stanza;

    public String getName() {
        return name;
    }

    public String getStanza() {
        return stanza;
    }
}
