/*
 * Holds the same status and message as AdvertModel, but data is a single DataBean rather than a
 * list, and that advert carries only img and url, with no name.
 */
package com.renretia.ybt.model;

/**
 * The single advert of the home popup.
 */
public class AdvertModel2 {
    private String status;
    private String message;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String img;
        private String url;

        public String getImg() {
            return img;
        }

        public String getUrl() {
            return url;
        }
    }
}
