/*
 * Holds a name-list response as plain fields read through getters. name_list carries one
 * NameListBean per suggested name, and each bean may carry an ExtraBean with the texts
 * AINameFragment shows beneath the name.
 */
package com.pelrorio.namechild.model;

import java.util.List;

/**
 * One page of names suggested for a product, each with one pinyin and one stroke count per
 * character.
 */
public class AIFreeNameListResponse {
    private List<NameListBean> name_list;

    public List<NameListBean> getName_list() {
        return name_list;
    }

    public static class NameListBean {
        private String name;
        /**
         * The same name in traditional characters, kept alongside the simplified form in name.
         */
        private String traditional_name;
        /**
         * Entry i of pinyin and entry i of stroke belong to character i of name, so a
         * two-character name has two entries in each list.
         */
        private List<String> pinyin;
        private List<Integer> stroke;
        /**
         * This may be null; AINameFragment then hides every extra line.
         */
        private ExtraBean extra;

        public String getName() {
            return name;
        }

        public String getTraditional_name() {
            return traditional_name;
        }

        public List<String> getPinyin() {
            return pinyin;
        }

        public List<Integer> getStroke() {
            return stroke;
        }

        public ExtraBean getExtra() {
            return extra;
        }

        /**
         * The texts shown under a name: its meaning, a second explanation, its source and score.
         */
        public static class ExtraBean {
            /**
             * desc_title with desc, and desc_sub_title with desc_sub, form two headed texts; each
             * of the seven texts is shown or hidden on its own.
             */
            private String desc_title;
            private String desc;
            private String desc_sub_title;
            private String desc_sub;
            private String origin;
            private String score_title;
            /**
             * score is kept as text, so it is displayed exactly as received rather than formatted
             * from a number.
             */
            private String score;

            public String getDesc_title() {
                return desc_title;
            }

            public String getDesc() {
                return desc;
            }

            public String getDesc_sub_title() {
                return desc_sub_title;
            }

            public String getDesc_sub() {
                return desc_sub;
            }

            public String getOrigin() {
                return origin;
            }

            public String getScore_title() {
                return score_title;
            }

            public String getScore() {
                return score;
            }
        }
    }
}
