package com.brabevel.thought.Bean.bean;

/**
 * One tile of a tab's grid: its label and its image.
 */
public class ThoughtBean {
    private String name;
    /**
     * Both fields are fixed at construction. img is an int, not a path or URL.
     */
    private int img;

    public ThoughtBean(String name, int img) {
        this.name = name;
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public int getImg() {
        return img;
    }
}
