/*
 * Carries the receivers of a multi-person order: status and message, then one entry per receiver
 * with id, name, phone and logo, plus four state strings named status, pay_status, v_is_modify and
 * open.
 */
package com.renretia.ybt.model;

import java.util.List;

/**
 * Receivers of a multi-person order.
 */
public class MorePersionList {

    private String status;
    private String message;
    private List<DataEntity> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {

        private String bid;
        private String bname;
        private String bphone;
        private String blogo;
        /**
         * These four flags are independent; nothing here ties them together, so each is read on
         * its own and compared as a string.
         */
        private String status;
        private String pay_status;
        private String v_is_modify;
        private String open;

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

        public String getStatus() {
            return status;
        }

        public String getPay_status() {
            return pay_status;
        }

        public String getV_is_modify() {
            return v_is_modify;
        }

        public String getOpen() {
            return open;
        }
    }
}
