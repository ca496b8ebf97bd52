/*
 * Holds a status and one DataBean describing a negotiation. It carries several ids (id, order_id,
 * v_id, aid, bid), the amounts, the content, the creation date, text and display.
 */
package com.renretia.ybt.model;

/**
 * One negotiation to end an agreement. text holds two labels separated by a comma.
 */
public class ConsultDetailModel {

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
        private String order_id;
        private String full_name;
        /**
         * price, pay_price and rest_price are Strings, so arithmetic on them needs parsing first,
         * and parsing a null or non-numeric value throws.
         */
        private String price;
        private String pay_price;
        private String rest_price;
        private String content;
        private String create_date;
        private String text;
        private String display;
        private String v_id;
        private String aid;
        private String bid;

        public String getId() {
            return id;
        }

        public String getOrder_id() {
            return order_id;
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

        public String getCreate_date() {
            return create_date;
        }

        public String getText() {
            return text;
        }

        public String getDisplay() {
            return display;
        }

        public String getV_id() {
            return v_id;
        }

        public String getAid() {
            return aid;
        }

        public String getBid() {
            return bid;
        }
    }
}
