/*
 * Carries the user's negotiations to end agreements as a reply status and a list of entries, each
 * tying a negotiation id to an order id, a full name and a state code.
 */
package com.renretia.ybt.model;

import java.util.List;

/**
 * The user's negotiations to end agreements.
 */
public class ConsultManagerModel {

    private String status;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * status "0" waiting for confirmation, "1" ended by agreement, "2" refused.
     */
    public static class DataBean {

        private String id;
        private String order_id;
        private String full_name;
        /**
         * A string, so compare it with equals against "0", "1" or "2" rather than parsing it.
         */
        private String status;

        public String getId() {
            return id;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getFull_name() {
            return full_name;
        }

        public String getStatus() {
            return status;
        }
    }
}
