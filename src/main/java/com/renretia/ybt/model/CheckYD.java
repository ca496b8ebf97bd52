/*
 * Wraps a status and one flag, data.invalid, held as a String, so comparing it with "1" is a text
 * comparison.
 */
package com.renretia.ybt.model;

/**
 * Whether a proposal has expired: data.invalid "1".
 */
public class CheckYD {

    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String invalid;

        public String getInvalid() {
            return invalid;
        }
    }
}
