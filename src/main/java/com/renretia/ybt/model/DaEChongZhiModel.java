/*
 * Carries the account a bank-transfer recharge is paid into: a reply status and message, then the
 * account name, bank address, card number and card name, plus ls.
 */
package com.renretia.ybt.model;

/**
 * Receiving account for a bank-transfer recharge; ls is the reference to quote.
 */
public class DaEChongZhiModel {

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

        private String name;
        private String address;
        /**
         * Kept as a string, so leading zeros and long digit runs survive intact; converting it to
         * a number would lose them.
         */
        private String card_number;
        private String card_name;
        private String ls;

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
    }
}
