package com.renretia.ybt.model;

/**
 * Pay password check: data.status "0" means the password is right.
 */
public class IsPayModel {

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

        public String getStatus() {
            return status;
        }
    }
}
