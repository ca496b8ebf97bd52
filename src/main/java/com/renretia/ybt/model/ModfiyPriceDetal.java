/*
 * Carries the reward change of one instalment: status and message, then data with a tag, lenders
 * and three amount groups named info, own and other. Each group holds pay_price, price and
 * rest_price; info and other also carry an rid, while own does not. All amounts are strings, so
 * callers parse them before any arithmetic.
 */
package com.renretia.ybt.model;

/**
 * Reward change of one instalment: the state tag and the proposals.
 */
public class ModfiyPriceDetal {

    private String status;
    private String message;
    private DataEntity data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {

        /**
         * A string code compared as text; no values for it are defined here.
         */
        private String tag;
        private String lenders;
        /**
         * info, own and other have the same amount fields but are separate classes, so code
         * written for one cannot take another without copying fields across.
         */
        private InfoEntity info;
        /**
         * Lacks the rid that info and other carry, so it has no id of its own to match against.
         */
        private OwnEntity own;
        private OtherEntity other;

        public String getTag() {
            return tag;
        }

        public String getLenders() {
            return lenders;
        }

        public InfoEntity getInfo() {
            return info;
        }

        public OwnEntity getOwn() {
            return own;
        }

        public OtherEntity getOther() {
            return other;
        }

        public static class InfoEntity {

            private String rid;
            /**
             * The three amounts are independent strings; nothing here keeps pay_price and
             * rest_price consistent with price, so recompute or check them after parsing.
             */
            private String pay_price;
            private String price;
            private String rest_price;

            public String getRid() {
                return rid;
            }

            public String getPay_price() {
                return pay_price;
            }

            public String getPrice() {
                return price;
            }

            public String getRest_price() {
                return rest_price;
            }
        }

        public static class OwnEntity {

            private String pay_price;
            private String price;
            private String rest_price;

            public String getPay_price() {
                return pay_price;
            }

            public String getPrice() {
                return price;
            }

            public String getRest_price() {
                return rest_price;
            }
        }

        public static class OtherEntity {

            private String rid;
            private String pay_price;
            private String price;
            private String rest_price;

            public String getRid() {
                return rid;
            }

            public String getPay_price() {
                return pay_price;
            }

            public String getPrice() {
                return price;
            }

            public String getRest_price() {
                return rest_price;
            }
        }
    }
}
