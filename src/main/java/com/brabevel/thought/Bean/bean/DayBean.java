package com.brabevel.thought.Bean.bean;

/**
 * One cell of the month calendar; date is null for a blank cell.
 */
public class DayBean {
    /**
     * Fixed at construction, since there is no setter; null marks a blank cell.
     */
    private String date;

    public DayBean(String date) {
        this.date = date;
    }

    public String getDate() {
        return date;
    }
}
