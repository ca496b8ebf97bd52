package com.renretia.ybt.model;

import java.util.List;

/**
 * Users, partners or groups found by a search. status 1 is a partner, other values a group;
 * is_friends 0 is not a partner.
 */
public class InviteModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String nickname;
        private String head_images;
        private int status;
        private int is_friends;

        public String getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHead_images() {
            return head_images;
        }

        public int getStatus() {
            return status;
        }

        public int getIs_friends() {
            return is_friends;
        }
    }
}
