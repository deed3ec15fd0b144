/*
 * Mutable holder for one PAINT_HISTORY_BEAN row: a nullable Long key and a name string, each
 * reachable directly or through accessors.
 */
package com.brabevel.thought.Bean.sql;

/**
 * Entity mapped to table "PAINT_HISTORY_BEAN".
 */
public class PaintHistoryBean {

    /**
     * Null until the row is inserted and the DAO writes back its key.
     */
    public Long id;
    public String name;

    public PaintHistoryBean() {
    }

    public PaintHistoryBean(Long id, String name) {
        this.id = id;
        this.name = name;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
