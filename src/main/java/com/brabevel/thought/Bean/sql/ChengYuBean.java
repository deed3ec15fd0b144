/*
 * Plain entity for one CHENG_YU_BEAN row, with public fields and matching accessors that
 * ChengYuBeanDao reads and writes.
 */
package com.brabevel.thought.Bean.sql;

/**
 * Entity mapped to table "CHENG_YU_BEAN".
 */
public class ChengYuBean {

    /**
     * Primary key. It is null until the row is inserted, and then the DAO writes the assigned row
     * id back here.
     */
    public Long id;
    public String chengyu;
    public String detail;

    public ChengYuBean() {
    }

    public ChengYuBean(Long id, String chengyu, String detail) {
        this.id = id;
        this.chengyu = chengyu;
        this.detail = detail;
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

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

}
