/*
 * Entity with public fields plus getter and setter pairs. A null id means the row is not yet
 * stored, and CaseBeanDao writes the row id back after an insert. time is unique in the table,
 * which makes it the lookup key for CaseBeanSqlUtil.searchOne.
 */
package com.brabevel.thought.Bean.sql;

/**
 * Entity mapped to table "CASE_BEAN".
 */
public class CaseBean {

    public Long id;
    public String time;
    public String imgPath;

    public CaseBean() {
    }

    /**
     * Argument order matches the column order that CaseBeanDao.readEntity reads: id, time,
     * imgPath.
     */
    public CaseBean(Long id, String time, String imgPath) {
        this.id = id;
        this.time = time;
        this.imgPath = imgPath;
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

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

}
