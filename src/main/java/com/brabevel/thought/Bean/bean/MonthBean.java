/*
 * Holds one month label, set once in the constructor and only read after that.
 */
package com.brabevel.thought.Bean.bean;

public class MonthBean {
    private String month;

    public MonthBean(String month) {
        this.month = month;
    }

    public String getMonth() {
        return month;
    }
}
