package com.pelrorio.namechild.model;

import java.util.List;

/**
 * What a master naming order can be made of: pay methods, meals (how many names, at what price)
 * and delivery times (how fast, at what surcharge).
 */
public class MasterOptionsResponse {
    private List<Option> pay_methods;
    private List<Option> meals;
    private List<Option> times;

    public List<Option> getPay_methods() {
        return pay_methods;
    }

    public List<Option> getMeals() {
        return meals;
    }

    public List<Option> getTimes() {
        return times;
    }

    public static class Option {
        private String id;
        private String name;
        private double price;
        private int days;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public double getPrice() {
            return price;
        }

        public int getDays() {
            return days;
        }
    }
}
