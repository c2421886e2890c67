package com.pelrorio.namechild.model;

/**
 * One entry of the naming methods list: its icon, title and the URL of its names.
 */
public class HomeEntry {
    private int mIcon;
    private String mTitle;
    private String mUrl;

    public int getmIcon() {
        return mIcon;
    }

    public void setmIcon(int mIcon) {
        this.mIcon = mIcon;
    }

    public String getmTitle() {
        return mTitle;
    }

    public void setmTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public String getmUrl() {
        return mUrl;
    }

    public void setmUrl(String mUrl) {
        this.mUrl = mUrl;
    }
}
