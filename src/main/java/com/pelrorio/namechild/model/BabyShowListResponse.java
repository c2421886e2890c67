/*
 * Maps one page of baby shows. show_list holds one ShowListEntity per shared baby, and each entity
 * points to a UserEntity for the parent who posted it.
 */
package com.pelrorio.namechild.model;

import java.util.List;

/**
 * One page of baby shows: babies that were named here, with the parent who shared them.
 */
public class BabyShowListResponse {
    private List<ShowListEntity> show_list;

    public List<ShowListEntity> getShow_list() {
        return show_list;
    }

    public static class ShowListEntity {
        private String name;
        /**
         * birthday, sex and flag stay strings exactly as received; nothing here parses them.
         */
        private String birthday;
        private String sex;
        private String flag;
        private String preview;
        private String comment;
        /**
         * The like count, held as an int.
         */
        private int like;
        private UserEntity user;

        public String getName() {
            return name;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getSex() {
            return sex;
        }

        public String getFlag() {
            return flag;
        }

        public String getPreview() {
            return preview;
        }

        public String getComment() {
            return comment;
        }

        public int getLike() {
            return like;
        }

        public UserEntity getUser() {
            return user;
        }
    }

    /**
     * Declared at the top level of the response rather than inside ShowListEntity; the shown code
     * reaches it only through getUser.
     */
    public static class UserEntity {
        private String name;
        private String head_image_url;

        public String getName() {
            return name;
        }

        public String getHead_image_url() {
            return head_image_url;
        }
    }
}
