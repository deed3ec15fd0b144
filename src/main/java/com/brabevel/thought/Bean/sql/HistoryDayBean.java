/*
 * Plain entity for one HISTORY_DAY_BEAN row: a nullable row id plus a time string that the table
 * keeps unique.
 */
package com.brabevel.thought.Bean.sql;

/**
 * Entity mapped to table "HISTORY_DAY_BEAN".
 */
public class HistoryDayBean {

    public Long id;
    /**
     * Used as the lookup key in HistoryDayBeanSqlUtil.searchOne.
     */
    public String time;

    public HistoryDayBean() {
    }

    public HistoryDayBean(Long id, String time) {
        this.id = id;
        this.time = time;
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

}
