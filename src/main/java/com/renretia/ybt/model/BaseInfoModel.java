/*
 * Holds a status and one DataBean with the user's name, nickname, mobile and head image. There are
 * no setters, so the values only come from outside the class.
 */
package com.renretia.ybt.model;

/**
 * The user's profile: name is the login account, mobile the contact phone.
 */
public class BaseInfoModel {

    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        private String nickname;
        private String mobile;
        /**
         * head_images is a single String, not a list, despite its plural name.
         */
        private String head_images;

        public String getName() {
            return name;
        }

        public String getNickname() {
            return nickname;
        }

        public String getMobile() {
            return mobile;
        }

        public String getHead_images() {
            return head_images;
        }
    }
}
