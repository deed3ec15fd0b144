/*
 * Holds one SURNAME row: a nullable id, which the DAO sets after insert, and a name string,
 * reachable directly or through accessors.
 */
package com.brabevel.thought.Bean.sql;

/**
 * Entity mapped to table "SURNAME".
 */
public class Surname {

    public Long id;
    public String name;

    public Surname() {
    }

    public Surname(Long id, String name) {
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
