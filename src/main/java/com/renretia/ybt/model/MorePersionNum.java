/*
 * Carries the receivers' instalments of one term as a list of entries with id, state, name,
 * payment amount, nickname and avatar, and no reply status.
 */
package com.renretia.ybt.model;

import java.util.List;

/**
 * Receivers' instalments of one term.
 */
public class MorePersionNum {

    /**
     * The only field, so a failed or empty reply shows up just as a null or empty list.
     */
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {

        private String id;
        private String status;
        private String name;
        /**
         * A string; parse before totalling, e.g. "30" and "45.5" sum to 75.5.
         */
        private String payment_price;
        private String nickname;
        private String head_images;

        public String getId() {
            return id;
        }

        public String getStatus() {
            return status;
        }

        public String getName() {
            return name;
        }

        public String getPayment_price() {
            return payment_price;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHead_images() {
            return head_images;
        }
    }
}
