/*
 * Plain entity for one CHENG_YU_HISTORY_BEAN row: a nullable row id and one text value, read and
 * written by ChengYuHistoryBeanDao.
 */
package com.brabevel.thought.Bean.sql;

/**
 * Entity mapped to table "CHENG_YU_HISTORY_BEAN".
 */
public class ChengYuHistoryBean {

    /**
     * Stays null until the bean is inserted, when the DAO fills in the assigned row id.
     */
    public Long id;
    public String chengyu;

    public ChengYuHistoryBean() {
    }

    public ChengYuHistoryBean(Long id, String chengyu) {
        this.id = id;
        this.chengyu = chengyu;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getChengyu() {
        return chengyu;
    }

    public void setChengyu(String chengyu) {
        this.chengyu = chengyu;
    }

}
