/*
 * Holds one nickname and the text of its meaning; both fields have getters only.
 */
package com.pelrorio.namechild.model;

/**
 * A nickname with its meaning.
 */
public class NiackNameListResponse {
    private String name;
    private String meaning;

    public String getName() {
        return name;
    }

    public String getMeaning() {
        return meaning;
    }
}
