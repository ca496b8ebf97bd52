package com.renretia.ybt.model;

/**
 * Pay-password state of the user: data.status "1" set, "0" not set; data.name is the user's mobile.
 */
public class MoRenPhoneModel {

    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String status;
        private String name;

        public String getStatus() {
            return status;
        }

        public String getName() {
            return name;
        }
    }
}
