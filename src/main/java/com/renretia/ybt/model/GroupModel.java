package com.renretia.ybt.model;

import java.util.List;

/**
 * Members of a new agreement. The list is sent back to the server as JSON (friends_info).
 */
public class GroupModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String bid;
        private String bname;
        private String bphone;
        private String blogo;
        /** Reward set for this member on the reward screen. */
        public String price;

        public String getBid() {
            return bid;
        }

        public String getBname() {
            return bname;
        }

        public String getBphone() {
            return bphone;
        }

        public String getBlogo() {
            return blogo;
        }
    }
}
