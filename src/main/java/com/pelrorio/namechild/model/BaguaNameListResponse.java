package com.pelrorio.namechild.model;

/**
 * A name with its score, one element of the JSON array a scored naming method returns.
 */
public class BaguaNameListResponse {
    private String name;
    private double score;

    public String getName() {
        return name;
    }

    public double getScore() {
        return score;
    }
}
