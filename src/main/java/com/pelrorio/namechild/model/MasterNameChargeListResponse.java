/*
 * Maps the master naming response. charge lists one ChargeBean per order the user placed. The
 * remaining fields describe the service: an introduction image with its width and height, and the
 * address of its detail page.
 */
package com.pelrorio.namechild.model;

import java.util.List;

/**
 * The user's master naming charges, with the introduction image (and its size) and page of the
 * service.
 */
public class MasterNameChargeListResponse {
    private List<ChargeBean> charge;
    private String introduction;
    /**
     * width and height give the introduction image's proportions; for example, 750 by 1500 is
     * twice as tall as it is wide.
     */
    private float width;
    private float height;
    private String detail_url;

    public List<ChargeBean> getCharge() {
        return charge;
    }

    public String getIntroduction() {
        return introduction;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public String getDetail_url() {
        return detail_url;
    }

    /**
     * status is one of waiting, designing, Publish and finish.
     */
    public static class ChargeBean {
        private int id;
        /**
         * Kept as a raw string, so comparisons must match the exact spelling, including the
         * capital in Publish.
         */
        private String status;
        private String last_name;
        private String sex;
        /**
         * The birthday stays a string as received; nothing here parses it.
         */
        private String birthday;
        private String father_name;
        private String mother_name;
        /**
         * The number of given names ordered, held as an int.
         */
        private int first_name_count;
        private double price;
        private String pay_method;

        public int getId() {
            return id;
        }

        public String getStatus() {
            return status;
        }

        public String getLast_name() {
            return last_name;
        }

        public String getSex() {
            return sex;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getFather_name() {
            return father_name;
        }

        public String getMother_name() {
            return mother_name;
        }

        public int getFirst_name_count() {
            return first_name_count;
        }

        public double getPrice() {
            return price;
        }

        public String getPay_method() {
            return pay_method;
        }
    }
}
