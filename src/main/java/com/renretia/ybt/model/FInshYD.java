package com.renretia.ybt.model;

/**
 * Data for ending an agreement: the other party, the agreed amount and the negotiation id.
 */
public class FInshYD {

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

        private String full_name;
        private String account;
        private String vid;

        public String getFull_name() {
            return full_name;
        }

        public String getAccount() {
            return account;
        }

        public String getVid() {
            return vid;
        }
    }
}
