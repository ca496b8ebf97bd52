/*
 * Carries the user's account figures: a status and data with balance, frozen amount, rate and
 * gains, all as strings.
 */
package com.renretia.ybt.model;

/**
 * The user's balance, frozen amount, daily yield per 10000 and gains.
 */
public class MyModel {

    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String balance;
        private String freeze;
        /**
         * A yield per 10000 units, so rate "1.2" on balance "5000" gives 5000 / 10000 × 1.2 = 0.6
         * per day once both are parsed.
         */
        private String rate;
        private String gains;

        public String getBalance() {
            return balance;
        }

        public String getFreeze() {
            return freeze;
        }

        public String getRate() {
            return rate;
        }

        public String getGains() {
            return gains;
        }
    }
}
