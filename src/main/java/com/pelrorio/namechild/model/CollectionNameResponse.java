package com.pelrorio.namechild.model;

import java.util.List;

/**
 * The user's whole collection of names; production is the id of the product a name came from.
 */
public class CollectionNameResponse {
    private List<CollectNameEntity> collect_name;

    public List<CollectNameEntity> getCollect_name() {
        return collect_name;
    }

    public static class CollectNameEntity {
        private String last_name;
        private String first_name;
        private int production;

        public String getLast_name() {
            return last_name;
        }

        public String getFirst_name() {
            return first_name;
        }

        public int getProduction() {
            return production;
        }
    }
}
