/*
 * Entity for the CHALLENGE_BEAN table, holding a title and question and answer image strings, with
 * public fields and getter and setter pairs. A null id means the entity is not stored yet.
 * ChallengeBeanDao fills the id in after an insert, and ChallengeBeanSqlUtil.addList inserts or
 * replaces lists of these.
 */
package com.brabevel.thought.Bean.sql;

/**
 * Entity mapped to table "CHALLENGE_BEAN".
 */
public class ChallengeBean {

    /**
     * Null for a new row. A non-null id makes insertOrReplace overwrite the row with that key.
     */
    public Long id;
    public String title;
    public String imgQuestion;
    public String imgAnswer;

    public ChallengeBean() {
    }

    /**
     * Argument order matches the column order ChallengeBeanDao.readEntity reads: id, title,
     * imgQuestion, imgAnswer.
     */
    public ChallengeBean(Long id, String title, String imgQuestion, String imgAnswer) {
        this.id = id;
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
