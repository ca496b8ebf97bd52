/*
 * Carries the negotiation being refused: a status and data with its id, a full name, three amounts
 * and content text.
 */
package com.renretia.ybt.model;

/**
 * The negotiation being refused.
 */
public class RefuseApplyModel {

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
        private String full_name;
        /**
         * price, pay_price and rest_price are separate strings with no link enforced here, so
         * parse and check them before showing a split.
         */
        private String price;
        private String pay_price;
        private String rest_price;
        private String content;

        public String getId() {
            return id;
        }

        public String getFull_name() {
            return full_name;
        }

        public String getPrice() {
            return price;
        }

        public String getPay_price() {
            return pay_price;
        }

        public String getRest_price() {
            return rest_price;
        }

        public String getContent() {
            return content;
        }
    }
}
