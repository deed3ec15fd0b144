/*
 * Holds one row of POETRY_STUDY_BEAN: an id key plus nine text fields whose columns are listed in
 * PoetryStudyBeanDao.Properties. The fields are public and are also reachable through getters and
 * setters. The DAO uses the getters when binding rows and the constructor or setters when reading
 * them.
 */
package com.brabevel.thought.Bean.sql;

/**
 * Entity mapped to table "POETRY_STUDY_BEAN".
 */
public class PoetryStudyBean {

    /**
     * Null until the row is inserted, after which PoetryStudyBeanDao stores SQLite's row id here.
     * A null id makes an insert create a new row, while a set id lets insertOrReplace overwrite
     * that row.
     */
    public Long id;
    public String title;
    public String grade;
    public String time;
    public String type;
    public String author;
    public String detail;
    public String zhushi;
    public String yiwen;
    public String shangxi;

    /**
     * Leaves every field null, which the DAO stores as NULL columns.
     */
    public PoetryStudyBean() {
    }

    /**
     * Argument order follows the table's column order, which is how PoetryStudyBeanDao.readEntity
     * fills it from consecutive cursor columns.
     */
    public PoetryStudyBean(Long id, String title, String grade, String time, String type, String author, String detail, String zhushi, String yiwen, String shangxi) {
        this.id = id;
        this.title = title;
        this.grade = grade;
        this.time = time;
        this.type = type;
        this.author = author;
        this.detail = detail;
        this.zhushi = zhushi;
        this.yiwen = yiwen;
        this.shangxi = shangxi;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getZhushi() {
        return zhushi;
    }

    public void setZhushi(String zhushi) {
        this.zhushi = zhushi;
    }

    public String getYiwen() {
        return yiwen;
    }

    public void setYiwen(String yiwen) {
        this.yiwen = yiwen;
    }

    public String getShangxi() {
        return shangxi;
    }

    public void setShangxi(String shangxi) {
        this.shangxi = shangxi;
    }

}
