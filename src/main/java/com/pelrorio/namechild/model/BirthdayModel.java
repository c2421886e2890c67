/*
 * Mutable holder for a birth date and time, filled through its setters and read through its
 * getters.
 */
package com.pelrorio.namechild.model;

/**
 * A birthday with its time, month counted from 1.
 */
public class BirthdayModel {
    /**
     * The setters store values unchecked, so a month of 0 or 13 or an hour of 25 is kept as given;
     * month 3 means March.
     */
    private int year;
    private int month;
    private int day;
    private int hour;
    private int min;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }
}
