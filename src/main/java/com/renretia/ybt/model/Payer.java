/*
 * Carries the user's agreements on one side as label/value rows: data holds a list of items, each
 * with key fields (code, name, price, status), matching value fields, and type and yue_type
 * strings.
 */
package com.renretia.ybt.model;

import java.util.List;

/**
 * The user's agreements on one side, as label/value rows.
 */
public class Payer {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {

        private List<ItemEntity> item;

        public List<ItemEntity> getItem() {
            return item;
        }

        /**
         * value_code is the order id; type "1" public; yue_type "1" single receiver.
         */
        public static class ItemEntity {

            /**
             * Key and value fields form parallel sets of code, name, price and status, read
             * together as one label/value row.
             */
            private String key_code;
            private String key_name;
            private String key_price;
            /**
             * The key side uses key_status while the value side uses values_status, with an extra
             * s, and the getters follow the field names.
             */
            private String key_status;
            private String value_code;
            private String value_name;
            private String value_price;
            private String values_status;
            /**
             * type and yue_type are strings here while the message attribute model holds them as
             * ints, so compare these with equals against "1".
             */
            private String type;
            private String yue_type;

            public String getKey_code() {
                return key_code;
            }

            public String getKey_name() {
                return key_name;
            }

            public String getKey_price() {
                return key_price;
            }

            public String getKey_status() {
                return key_status;
            }

            public String getValue_code() {
                return value_code;
            }

            public String getValue_name() {
                return value_name;
            }

            public String getValue_price() {
                return value_price;
            }

            public String getValues_status() {
                return values_status;
            }

            public String getType() {
                return type;
            }

            public String getYue_type() {
                return yue_type;
            }
        }
    }
}
