/*
 * Maps a user-profile reply into a status and one DataBean of identity fields plus is_friends, the
 * viewer's relation to that user.
 */
package com.renretia.ybt.model;

/**
 * A user's profile and relation to the viewer: is_friends "1" partner, "2" not a partner, else
 * applied.
 */
public class UserDetailModel {

    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String name;
        private String nickname;
        private String mobile;
        private String head_images;
        /**
         * A String field, so Gson reads either a JSON number 1 or a JSON string "1" as "1".
         * Callers compare it with equals.
         */
        private String is_friends;

        public String getId() {
            return id;
        }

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

        public String getIs_friends() {
            return is_friends;
        }
    }
}
