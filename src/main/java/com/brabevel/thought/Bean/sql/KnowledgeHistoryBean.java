/*
 * Mutable holder for one KNOWLEDGE_HISTORY_BEAN row: a nullable Long key and a title string, both
 * settable directly or through accessors.
 */
package com.brabevel.thought.Bean.sql;

/**
 * Entity mapped to table "KNOWLEDGE_HISTORY_BEAN".
 */
public class KnowledgeHistoryBean {

    /**
     * Null means not yet stored; an insert through the DAO fills it in.
     */
    public Long id;
    public String title;

    public KnowledgeHistoryBean() {
    }

    public KnowledgeHistoryBean(Long id, String title) {
        this.id = id;
        this.title = title;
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

}
