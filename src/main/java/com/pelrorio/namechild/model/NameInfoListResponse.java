/*
 * Holds the list of name articles for the find page; each entry has an id, a title and a short
 * digest, and all fields are private with getters only.
 */
package com.pelrorio.namechild.model;

import java.util.List;

/**
 * The articles about names shown on the find page.
 */
public class NameInfoListResponse {
    /**
     * Nothing here assigns this list, so it stays null until something fills it, and callers must
     * allow for a null list.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private int id;
        private String title;
        private String digest;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getDigest() {
            return digest;
        }
    }
}
