/*
 * Maps a payout-record reply into a message and one DataEntity, whose totals and stop figures are
 * strings and whose item list holds one ItemEntity per payout row. There are no setters or
 * constructors, so values can come in only by reflective parsing, such as Gson in Convert, and
 * leave through getters. Gson's default naming binds each JSON key to the field of exactly the
 * same name. Renaming a field therefore leaves it null, with no error.
 */
package com.renretia.ybt.model;

import java.util.List;

/**
 * Payout record of an order, per receiver or per term.
 */
public class SendDetail {

    private String message;
    /**
     * null when the reply has no data key, so read getMessage before getData.
     */
    private DataEntity data;

    public String getMessage() {
        return message;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {

        private String name;
        private String price_all;
        private String num;
        private String num_all;
        private String stop;
        private String stop_price;
        private String stop_pay_price;
        private String stop_rest_price;
        /**
         * Gson leaves item null when the key is absent, so callers check it before iterating.
         */
        private List<ItemEntity> item;

        public String getName() {
            return name;
        }

        public String getPrice_all() {
            return price_all;
        }

        public String getNum() {
            return num;
        }

        public String getNum_all() {
            return num_all;
        }

        public String getStop() {
            return stop;
        }

        public String getStop_price() {
            return stop_price;
        }

        public String getStop_pay_price() {
            return stop_pay_price;
        }

        public String getStop_rest_price() {
            return stop_rest_price;
        }

        public List<ItemEntity> getItem() {
            return item;
        }

        /**
         * One row of item. Every value stays the raw string sent, so callers parse num and price
         * before doing any arithmetic.
         */
        public static class ItemEntity {

            private String bname;
            private String bphone;
            private String blogo;
            private String grant_time;
            private String status;
            private String mod_tag;
            /**
             * Gson binds this field by its exact name to the JSON key, so it must stay spelled as
             * written.
             */
            private String payment_prive;
            private String num;
            private String price;

            public String getBname() {
                return bname;
            }

            public String getBphone() {
                return bphone;
            }

            public String getBlogo() {
                return blogo;
            }

            public String getGrant_time() {
                return grant_time;
            }

            public String getStatus() {
                return status;
            }

            public String getMod_tag() {
                return mod_tag;
            }

            public String getPayment_prive() {
                return payment_prive;
            }

            public String getNum() {
                return num;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}
