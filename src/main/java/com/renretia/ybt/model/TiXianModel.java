/*
 * Maps the withdrawal-info reply into a status and one DataBean holding bank, card_number, balance
 * and icon strings.
 */
package com.renretia.ybt.model;

/**
 * Withdrawal info: the default bank card and the withdrawable balance.
 */
public class TiXianModel {

    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String bank;
        private String card_number;
        /**
         * balance is text, not a number, and must be parsed before any arithmetic or comparison.
         */
        private String balance;
        private String icon;

        public String getBank() {
            return bank;
        }

        public String getCard_number() {
            return card_number;
        }

        public String getBalance() {
            return balance;
        }

        public String getIcon() {
            return icon;
        }
    }
}
