/*
 * Holds one row of POINT_BEAN: an id key, two text fields and two float coordinates. The DAO reads
 * and writes it through its getters, setters and full constructor.
 */
package com.brabevel.thought.Bean.sql;

/**
 * Entity mapped to table "POINT_BEAN".
 */
public class PointBean {

    /**
     * Null until inserted, then set by PointBeanDao to SQLite's row id.
     */
    public Long id;
    public String time;
    /**
     * Stored in a UNIQUE column, so two saved points cannot share the same non-null pointTime.
     */
    public String pointTime;
    /**
     * Primitive floats that cannot be null, so an unset coordinate is stored as 0.0.
     */
    public float x;
    public float y;

    public PointBean() {
    }

    public PointBean(Long id, String time, String pointTime, float x, float y) {
        this.id = id;
        this.time = time;
        this.pointTime = pointTime;
        this.x = x;
        this.y = y;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getPointTime() {
        return pointTime;
    }

    public void setPointTime(String pointTime) {
        this.pointTime = pointTime;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

}
