/*
 * Holds one row of QUESTION_BEAN: an id key and four text fields. QuestionBeanDao reads and writes
 * it through the constructor, getters and setters.
 */
package com.brabevel.thought.Bean.sql;

/**
 * Entity mapped to table "QUESTION_BEAN".
 */
public class QuestionBean {

    /**
     * Null before insert, then set by QuestionBeanDao to the row id SQLite assigns.
     */
    public Long id;
    public String type;
    public String title;
    public String imgQuestion;
    public String imgAnswer;

    public QuestionBean() {
    }

    /**
     * Argument order is id, type, title, imgQuestion, imgAnswer, which is the table's column
     * order. Note that type comes before title, unlike the poetry beans.
     */
    public QuestionBean(Long id, String type, String title, String imgQuestion, String imgAnswer) {
        this.id = id;
        this.type = type;
        this.title = title;
        this.imgQuestion = imgQuestion;
        this.imgAnswer = imgAnswer;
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgQuestion() {
        return imgQuestion;
    }

    public void setImgQuestion(String imgQuestion) {
        this.imgQuestion = imgQuestion;
    }

    public String getImgAnswer() {
        return imgAnswer;
    }

    public void setImgAnswer(String imgAnswer) {
        this.imgAnswer = imgAnswer;
    }

}
