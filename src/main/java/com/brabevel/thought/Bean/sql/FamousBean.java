/*
 * Plain entity for one FAMOUS_BEAN row with an id, a detail text and an author. It exposes public
 * fields and accessors that FamousBeanDao uses.
 */
package com.brabevel.thought.Bean.sql;

/**
 * Entity mapped to table "FAMOUS_BEAN".
 */
public class FamousBean {

    /**
     * Null for a new object. FamousBeanDao sets it to the row id once the row is inserted.
     */
    public Long id;
    public String detail;
    public String author;

    public FamousBean() {
    }

    public FamousBean(Long id, String detail, String author) {
        this.id = id;
        this.detail = detail;
        this.author = author;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

}
