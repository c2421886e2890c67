package com.pelrorio.namechild.model;

/**
 * One popular given name of the report; the list shows it after the surname.
 */
public class PopularNameListResponse {
    private String userName;

    public String getUserName() {
        return userName;
    }
}
