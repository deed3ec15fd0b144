/*
 * Plain holder for one WORD_HISTORY_BEAN row, with public fields and matching accessors that
 * WordHistoryBeanDao uses to bind and read its columns.
 */
package com.brabevel.thought.Bean.sql;

/**
 * Entity mapped to table "WORD_HISTORY_BEAN".
 */
public class WordHistoryBean {

    /**
     * Null for an entity not yet stored; the DAO then binds no value so SQLite assigns the key,
     * and copies the new row id back here after the insert.
     */
    public Long id;
    public String english;
    public String chinese;
    public String type;
    public String grade;

    public WordHistoryBean() {
    }

    public WordHistoryBean(Long id, String english, String chinese, String type, String grade) {
        this.id = id;
        this.english = english;
        this.chinese = chinese;
        this.type = type;
        this.grade = grade;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getEnglish() {
        return english;
    }

    public void setEnglish(String english) {
        this.english = english;
    }

    public String getChinese() {
        return chinese;
    }

    public void setChinese(String chinese) {
        this.chinese = chinese;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

}
