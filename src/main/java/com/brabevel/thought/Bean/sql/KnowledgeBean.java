/*
 * Mutable holder for one KNOWLEDGE_BEAN row, with a nullable Long key and free-text title and
 * detail that may each be null.
 */
package com.brabevel.thought.Bean.sql;

/**
 * Entity mapped to table "KNOWLEDGE_BEAN".
 */
public class KnowledgeBean {

    public Long id;
    public String title;
    public String detail;

    public KnowledgeBean() {
    }

    /**
     * Arguments follow column order, the same order KnowledgeBeanDao.readEntity passes them in.
     */
    public KnowledgeBean(Long id, String title, String detail) {
        this.id = id;
        this.title = title;
        this.detail = detail;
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

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

}
