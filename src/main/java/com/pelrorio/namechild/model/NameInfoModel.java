/*
 * A plain mutable bean of the child's details. Every setter stores its argument as given, with no
 * checks, so the documented formats and ranges hold only if callers keep them.
 * ApiParams.nameListParams sends the surname, sex, name length and birthday, and putWishes sends
 * the wanted and forbidden characters and the exclude flag as strings.
 */
package com.pelrorio.namechild.model;

/**
 * The child's name info that the user fills in once: it is stored by NameInfoStore and shown on
 * the online tab.
 */
public class NameInfoModel {
    /**
     * The surname.
     */
    private String lastName;
    /**
     * boy, girl or both.
     */
    private String sex;
    /**
     * yyyy-MM-dd HH:mm
     */
    private String birthday;
    /**
     * Characters of the given name: 1 or 2.
     */
    private int firstNameLength;
    /**
     * Independent of birthday: setBirthday changes neither this field nor the four title fields
     * below, so they match it only when a caller sets them together.
     */
    private String sign;
    private String year_title;
    private String month_title;
    private String day_title;
    private String hour_title;
    /**
     * In kilograms.
     */
    private double weight;
    private String fatherName;
    private String motherName;
    /**
     * May be null; putWishes sends a null here as an empty appoint_word, so null and empty reach
     * the server alike.
     */
    private String appointWord;
    private String forbiddenWords;
    /**
     * False by default; putWishes sends it as the text "true" or "false".
     */
    private boolean excludeSimilar;

    public String getLastName() {
        return lastName;
    }

    /**
     * Sent as last_name; a null here drops the key, because nameListParams removes null values
     * before signing.
     */
    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    /**
     * Returns 0 until set, and nameListParams would then send name_length as "0", outside the
     * documented 1 or 2.
     */
    public int getFirstNameLength() {
        return firstNameLength;
    }

    public void setFirstNameLength(int firstNameLength) {
        this.firstNameLength = firstNameLength;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getYear_title() {
        return year_title;
    }

    public void setYear_title(String year_title) {
        this.year_title = year_title;
    }

    public String getMonth_title() {
        return month_title;
    }

    public void setMonth_title(String month_title) {
        this.month_title = month_title;
    }

    public String getDay_title() {
        return day_title;
    }

    public void setDay_title(String day_title) {
        this.day_title = day_title;
    }

    public String getHour_title() {
        return hour_title;
    }

    public void setHour_title(String hour_title) {
        this.hour_title = hour_title;
    }

    /**
     * Returns 0.0 when never set, which cannot be told apart from a weight of zero.
     */
    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public String getFatherName() {
        return fatherName;
    }

    public void setFatherName(String fatherName) {
        this.fatherName = fatherName;
    }

    public String getMotherName() {
        return motherName;
    }

    public void setMotherName(String motherName) {
        this.motherName = motherName;
    }

    public String getAppointWord() {
        return appointWord;
    }

    public void setAppointWord(String appointWord) {
        this.appointWord = appointWord;
    }

    public String getForbiddenWords() {
        return forbiddenWords;
    }

    public void setForbiddenWords(String forbiddenWords) {
        this.forbiddenWords = forbiddenWords;
    }

    public boolean isExcludeSimilar() {
        return excludeSimilar;
    }

    public void setExcludeSimilar(boolean excludeSimilar) {
        this.excludeSimilar = excludeSimilar;
    }
}
