/*
 * Carries one receiver's instalments of an order: a message, then data with the receiver's
 * nickname, mobile, full name and avatar, the order total, two tags and the instalment list. Each
 * instalment holds paid, remaining and full amounts, a number, a grant time, a state, an fid and a
 * mod_tag. Unlike most replies in this package it has no status field.
 */
package com.renretia.ybt.model;

import java.util.List;

/**
 * Instalments of an order for one receiver, with their current pay/rest split.
 */
public class Modfiy_price {

    /**
     * With no status field, a null data is the way to tell that the reply carried no content.
     */
    private String message;
    private DataEntity data;

    public String getMessage() {
        return message;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {

        private String nickname;
        private String mobile;
        private String full_name;
        /**
         * A string, so parse it before summing or comparing it with instalment amounts.
         */
        private String order_total;
        private String user_tag;
        private String period_tag;
        private String head_images;
        /**
         * Null until populated; ordering entries by num works only after parsing, since "10" sorts
         * before "2" as text.
         */
        private List<PeriodsListEntity> periods_list;

        public String getNickname() {
            return nickname;
        }

        public String getMobile() {
            return mobile;
        }

        public String getFull_name() {
            return full_name;
        }

        public String getOrder_total() {
            return order_total;
        }

        public String getUser_tag() {
            return user_tag;
        }

        public String getPeriod_tag() {
            return period_tag;
        }

        public String getHead_images() {
            return head_images;
        }

        public List<PeriodsListEntity> getPeriods_list() {
            return periods_list;
        }

        public static class PeriodsListEntity {

            private String pay_price;
            private String rest_price;
            private String price;
            private String num;
            private String grant_time;
            private String status;
            private String fid;
            private String mod_tag;

            public String getPay_price() {
                return pay_price;
            }

            public String getRest_price() {
                return rest_price;
            }

            public String getPrice() {
                return price;
            }

            public String getNum() {
                return num;
            }

            public String getGrant_time() {
                return grant_time;
            }

            public String getStatus() {
                return status;
            }

            public String getFid() {
                return fid;
            }

            public String getMod_tag() {
                return mod_tag;
            }
        }
    }
}
