/*
 * Mirrors the nested reply shape: a result code and a body whose list holds one ListBean per
 * entry. Each entry carries year, month, day, title and image, all as strings. Every field has
 * only a getter and defaults to null or 0 until filled from outside.
 */
package com.brabevel.thought.Bean.bean;

import java.util.List;

/**
 * Reply of the history-of-the-day service.
 */
public class TodayBean {
    /**
     * The reply's status code as received. Nothing here interprets its value.
     */
    private int showapi_res_code;
    private ShowapiResBodyBean showapi_res_body;

    public int getShowapi_res_code() {
        return showapi_res_code;
    }

    public ShowapiResBodyBean getShowapi_res_body() {
        return showapi_res_body;
    }

    public static class ShowapiResBodyBean {
        /**
         * Null when the body carries no list.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }
    }

    public static class ListBean {
        private String year;
        private String month;
        private String day;
        private String title;
        private String img;

        public String getYear() {
            return year;
        }

        public String getMonth() {
            return month;
        }

        public String getDay() {
            return day;
        }

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }
    }
}
