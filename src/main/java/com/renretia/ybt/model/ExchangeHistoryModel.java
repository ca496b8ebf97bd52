/*
 * Carries one page of balance history as a reply status and a list of movements, each with a note,
 * a time, an amount, a sign and a state code.
 */
package com.renretia.ybt.model;

import java.util.List;

/**
 * One page of the balance history.
 */
public class ExchangeHistoryModel {

    private String status;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * symbol is "+" or "-"; status "0" in progress, "1" done, "3" failed.
     */
    public static class DataBean {

        private String pay_note;
        private String create_at;
        /**
         * Read together with symbol, so price "20" with symbol "-" is a debit of 20 and with "+" a
         * credit of 20.
         */
        private String price;
        private String symbol;
        private String status;

        public String getPay_note() {
            return pay_note;
        }

        public String getCreate_at() {
            return create_at;
        }

        public String getPrice() {
            return price;
        }

        public String getSymbol() {
            return symbol;
        }

        public String getStatus() {
            return status;
        }
    }
}
