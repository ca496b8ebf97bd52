/*
 * Carries a negotiation's proposal history as a status string and a list of entries, each with a
 * creation date, a name, the proposal text and a reason, all kept as strings.
 */
package com.renretia.ybt.model;

import java.util.List;

/**
 * Proposal history of a negotiation.
 */
public class ConsultHistoryModel {

    private String status;
    /**
     * Null until filled from outside, since no setter or constructor here assigns it, so check it
     * before iterating.
     */
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String create_date;
        private String name;
        private String text;
        private String reason;

        public String getCreate_date() {
            return create_date;
        }

        public String getName() {
            return name;
        }

        public String getText() {
            return text;
        }

        public String getReason() {
            return reason;
        }
    }
}
