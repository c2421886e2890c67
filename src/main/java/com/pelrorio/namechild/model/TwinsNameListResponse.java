package com.pelrorio.namechild.model;

/**
 * A pair of names for twins: both are full names with the same surname.
 */
public class TwinsNameListResponse {
    private String firstName;
    private String lastName;

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }
}
