/*
 * Carries the login reply: a status and message, then the logged-in user's uid, username and
 * nickname.
 */
package com.renretia.ybt.model;

/**
 * Login reply: the logged-in user's id, account (mobile) and nickname.
 */
public class LoginModel {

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

        /**
         * A string id, so compare ids with equals rather than ==.
         */
        private String uid;
        /**
         * Kept as a string so a mobile number keeps its leading digits.
         */
        private String username;
        private String nickname;

        public String getUid() {
            return uid;
        }

        public String getUsername() {
            return username;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
