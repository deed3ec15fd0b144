/*
 * Plain entity for one HISTORY_DETAIL_BEAN row: a nullable row id and seven text fields (time,
 * today, day, title, year, month, img), each with a getter and setter used by
 * HistoryDetailBeanDao. All values, including year and month, are kept as strings, so nothing here
 * checks or converts numbers.
 */
package com.brabevel.thought.Bean.sql;

/**
 * Entity mapped to table "HISTORY_DETAIL_BEAN".
 */
public class HistoryDetailBean {

    /**
     * Null for an unsaved bean. HistoryDetailBeanDao assigns the row id after the insert.
     */
    public Long id;
    public String time;
    public String today;
    public String day;
    public String title;
    public String year;
    public String month;
    public String img;

    public HistoryDetailBean() {
    }

    /**
     * The argument order matches the table's column order, which HistoryDetailBeanDao.readEntity
     * relies on when it passes cursor values by position.
     */
    public HistoryDetailBean(Long id, String time, String today, String day, String title, String year, String month, String img) {
        this.id = id;
        this.time = time;
        this.today = today;
        this.day = day;
        this.title = title;
        this.year = year;
        this.month = month;
        this.img = img;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getToday() {
        return today;
    }

    public void setToday(String today) {
        this.today = today;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

}
