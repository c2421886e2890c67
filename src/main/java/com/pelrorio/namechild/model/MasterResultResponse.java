/*
 * Maps a charge's result. status is read alongside names. Each MasterNameBean carries two flags
 * and lists one CharUnit per character, with its pinyin, the character itself, its element and its
 * stroke count.
 */
package com.pelrorio.namechild.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A charge's state and, once published, the names the master designed for it.
 */
public class MasterResultResponse {
    private String status;
    private List<MasterNameBean> names;

    public String getStatus() {
        return status;
    }

    public List<MasterNameBean> getNames() {
        return names;
    }

    public static class MasterNameBean {
        private String name;
        /**
         * recommend and accepted are independent booleans, so a name can have either, both or
         * neither.
         */
        private boolean recommend;
        private boolean accepted;
        private List<CharUnit> chars;

        public String getName() {
            return name;
        }

        public boolean isRecommend() {
            return recommend;
        }

        public boolean isAccepted() {
            return accepted;
        }

        public List<CharUnit> getChars() {
            return chars;
        }
    }

    public static class CharUnit {
        private String pinyin;
        /**
         * char is a Java keyword, so the field is named character and SerializedName maps the JSON
         * key char onto it.
         */
        @SerializedName("char")
        private String character;
        private String element;
        private int strokes;

        public String getPinyin() {
            return pinyin;
        }

        public String getCharacter() {
            return character;
        }

        public String getElement() {
            return element;
        }

        public int getStrokes() {
            return strokes;
        }
    }
}
