/*
 * Carries the home page's products under result.all_production_list. Each AllProductionListBean
 * describes one product, including its group, two icons, price and lock flag. compareTo orders
 * products by group_id and then by id, so sorting the list keeps each group's products together in
 * ascending id order.
 */
package com.pelrorio.namechild.model;

import java.util.List;

/**
 * The product catalogue of the home page: every naming product with its group, icons, price and
 * whether it is still locked for this user.
 */
public class AIPlainProdcutListReponse {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private List<AllProductionListBean> all_production_list;

        public List<AllProductionListBean> getAll_production_list() {
            return all_production_list;
        }

        /**
         * Products sort by group, then by id within a group.
         */
        public static class AllProductionListBean implements Comparable<AllProductionListBean> {
            private int id;
            private String name;
            private String symbol;
            private String icon;
            /**
             * A second icon address kept beside icon.
             */
            private String icon_gray;
            private double price;
            private boolean lock;
            private int group_id;
            private String group_name;
            /**
             * One of BaseNamePageLoadFragment's TYPE_ constants for a classic method, else -1.
             */
            private int specialNameType = -1;
            private String aiIdentify;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getSymbol() {
                return symbol;
            }

            public String getIcon() {
                return icon;
            }

            public String getIcon_gray() {
                return icon_gray;
            }

            public double getPrice() {
                return price;
            }

            public boolean isLock() {
                return lock;
            }

            public int getGroup_id() {
                return group_id;
            }

            public String getGroup_name() {
                return group_name;
            }

            public int getSpecialNameType() {
                return specialNameType;
            }

            public String getAiIdentify() {
                return aiIdentify;
            }

            /**
             * For example, group 1 id 9 sorts before group 2 id 1, and within group 2, id 3 sorts
             * before id 5.
             */
            @Override
            public int compareTo(AllProductionListBean other) {
                if (group_id != other.group_id) {
                    // Integer.compare avoids the overflow that subtracting two far-apart ints
                    // could cause.
                    return Integer.compare(group_id, other.group_id);
                }
                // Returns 0 only when both group_id and id are equal.
                return Integer.compare(id, other.id);
            }
        }
    }
}
