/*
 * Maps the offline-payment reply into one DataBean of six strings. With no status field, Gson
 * skips a status key in the reply, as it does any key not declared here.
 */
package com.renretia.ybt.model;

/**
 * Receiving account and transaction code for paying an order offline.
 */
public class UnderLineInfo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        private String address;
        private String card_number;
        private String card_name;
        /**
         * Gson matches ls to the JSON key of the same name, so renaming the field breaks the
         * binding.
         */
        private String ls;
        private String price;

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }

        public String getCard_number() {
            return card_number;
        }

        public String getCard_name() {
            return card_name;
        }

        public String getLs() {
            return ls;
        }

        public String getPrice() {
            return price;
        }
    }
}
