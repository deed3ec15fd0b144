/*
 * Holds six text fields for one puzzle, all Strings, num included, and exposes them only through
 * getters. Nothing shown here assigns the fields, so each stays null until something writes to
 * them directly.
 */
package com.brabevel.thought.Bean;

/**
 * One spot-the-difference puzzle of the thought_paint pack.
 */
public class PaintingBean {
    private String name;
    private String question1;
    private String question2;
    private String answer;
    private String num;
    private String detail;

    public String getName() {
        return name;
    }

    public String getQuestion1() {
        return question1;
    }

    public String getQuestion2() {
        return question2;
    }

    public String getAnswer() {
        return answer;
    }

    public String getNum() {
        return num;
    }

    public String getDetail() {
        return detail;
    }
}
