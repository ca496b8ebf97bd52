/*
 * Carries the reward per receiver of a multi-person order: status and message, then one entry per
 * receiver with nickname, mobile, avatar and price_one.
 */
package com.renretia.ybt.model;

import java.util.List;

/**
 * Reward per receiver of a multi-person order.
 */
public class Money {

    private String status;
    private String message;
    private List<DataEntity> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {

        private String nickname;
        private String mobile;
        private String head_images;
        /**
         * A string amount; totalling receivers means parsing each, e.g. "5" and "7.5" give 12.5.
         */
        private String price_one;

        public String getNickname() {
            return nickname;
        }

        public String getMobile() {
            return mobile;
        }

        public String getHead_images() {
            return head_images;
        }

        public String getPrice_one() {
            return price_one;
        }
    }
}
