/*
 * Holds one STUDY_BEAN row: a nullable id, which the DAO sets after insert, a type string that the
 * table definition declares UNIQUE, and a time string. The fields are public and also have
 * accessors.
 */
package com.brabevel.thought.Bean.sql;

/**
 * Entity mapped to table "STUDY_BEAN".
 */
public class StudyBean {

    public Long id;
    public String type;
    public String time;

    public StudyBean() {
    }

    public StudyBean(Long id, String type, String time) {
        this.id = id;
        this.type = type;
        this.time = time;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

}
