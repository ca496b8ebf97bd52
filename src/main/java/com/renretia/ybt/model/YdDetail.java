/*
 * Maps an agreement-detail reply into one DataEntity. Its items list holds titled sections, and
 * each section lists rows of title, value and extra keys. Its status object holds the state flags,
 * and the remaining strings hold the ids, type and counts. The nesting mirrors the JSON, because
 * Gson binds every level by field name, while the inner class names do not matter to it. Every
 * leaf is a String, so callers compare flags with equals and parse amounts themselves.
 */
package com.renretia.ybt.model;

import java.util.List;

/**
 * Agreement detail: four titled sections of key/value rows, the state flags and the ids needed by
 * the actions.
 */
public class YdDetail {

    private String status;
    private String message;
    /**
     * null when the reply lacks data, so check it before reading the sections or flags.
     */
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
         * Shares its name with each section's own items list but holds sections, not rows.
         */
        private List<ItemsEntity> items;
        /**
         * An object here, unlike the top-level status string. If a reply sends a plain string in
         * this place, Gson throws instead of parsing.
         */
        private StatusEntity status;
        private String fid;
        private String appointment_id;
        private String v_appointment_id;
        private String yue_type;
        private String user_type;
        private String num;
        private String lenders;
        private String price;
        private String join_num;

        public List<ItemsEntity> getItems() {
            return items;
        }

        public StatusEntity getStatus() {
            return status;
        }

        public String getFid() {
            return fid;
        }

        public String getAppointment_id() {
            return appointment_id;
        }

        public String getV_appointment_id() {
            return v_appointment_id;
        }

        public String getYue_type() {
            return yue_type;
        }

        public String getUser_type() {
            return user_type;
        }

        public String getNum() {
            return num;
        }

        public String getLenders() {
            return lenders;
        }

        public String getPrice() {
            return price;
        }

        public String getJoin_num() {
            return join_num;
        }

        public static class ItemsEntity {

            private String title;
            /**
             * The rows of one section, in the order sent.
             */
            private List<ItemsEntitys> items;

            public String getTitle() {
                return title;
            }

            public List<ItemsEntitys> getItems() {
                return items;
            }

            public static class ItemsEntitys {

                private String title;
                private String value;
                /**
                 * The keys after title and value may be absent from a row, and Gson leaves those
                 * fields null.
                 */
                private String sign;
                private String top;
                private String aid;
                private String bid;

                public String getTitle() {
                    return title;
                }

                public String getValue() {
                    return value;
                }

                public String getSign() {
                    return sign;
                }

                public String getTop() {
                    return top;
                }

                public String getAid() {
                    return aid;
                }

                public String getBid() {
                    return bid;
                }
            }
        }

        /**
         * or_st order state, or_kg work started, or_xg reward modified, or_jf dispute.
         */
        public static class StatusEntity {

            /**
             * Each flag is the string as sent. Compare it with equals, since == on Strings tests
             * identity.
             */
            private String or_st;
            private String or_kg;
            private String or_xg;
            private String or_jf;

            public String getOr_st() {
                return or_st;
            }

            public String getOr_kg() {
                return or_kg;
            }

            public String getOr_xg() {
                return or_xg;
            }

            public String getOr_jf() {
                return or_jf;
            }
        }
    }
}
