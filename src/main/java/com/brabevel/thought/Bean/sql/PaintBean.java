/*
 * Mutable holder for one PAINT_BEAN row: a nullable Long key and four text fields, name, author,
 * img and detail, any of which may be null. Values are kept as given, without checks, and the
 * public fields can be set without going through the setters.
 */
package com.brabevel.thought.Bean.sql;

/**
 * Entity mapped to table "PAINT_BEAN".
 */
public class PaintBean {

    public Long id;
    public String name;
    public String author;
    public String img;
    public String detail;

    public PaintBean() {
    }

    /**
     * Argument order matches the column ordinals PaintBeanDao reads in, so the four strings must
     * not be swapped.
     */
    public PaintBean(Long id, String name, String author, String img, String detail) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.img = img;
        this.detail = detail;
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

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

}
