/*
 * Holds a reply as a status, a message and a list of adverts, each advert being an image, a name
 * and a url. No constructor or setter assigns any field, so every getter returns null until
 * something outside the class fills them.
 */
package com.renretia.ybt.model;

import java.util.List;

/**
 * The adverts of one slot (splash, open-agreement banner).
 */
public class AdvertModel {
    private String status;
    private String message;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String img;
        private String name;
        private String url;

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }
    }
}
