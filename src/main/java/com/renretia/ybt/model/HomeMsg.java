/*
 * Carries the home feed reply: data wraps an optional floating banner with image, text, name and
 * link, and one page of message threads, each with id, logo, title, content and time. Every value
 * is a string, and no setter or constructor assigns any field.
 */
package com.renretia.ybt.model;

import java.util.List;

/**
 * Home feed: an optional banner and one page of message threads.
 */
public class HomeMsg {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Optional, so check it for null before reading img, font, name or url.
         */
        private FloatImgBean float_img;
        /**
         * Null until populated; treat null like an empty page before iterating.
         */
        private List<MessageBean> message;

        public FloatImgBean getFloat_img() {
            return float_img;
        }

        public List<MessageBean> getMessage() {
            return message;
        }

        public static class FloatImgBean {

            private String img;
            private String font;
            private String name;
            private String url;

            public String getImg() {
                return img;
            }

            public String getFont() {
                return font;
            }

            public String getName() {
                return name;
            }

            public String getUrl() {
                return url;
            }
        }

        public static class MessageBean {

            private String id;
            private String logo;
            private String title;
            private String content;
            private String create_at;

            public String getId() {
                return id;
            }

            public String getLogo() {
                return logo;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getCreate_at() {
                return create_at;
            }
        }
    }
}
