package com.renretia.ybt.model;

import java.util.List;

/**
 * Messages of one thread.
 */
public class MsgDetails {

    private String status;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * con_status is the event code of the message.
     */
    public static class DataBean {

        private String con_status;
        private String create_at;
        private String content;
        private AttrBean attr;

        public String getCon_status() {
            return con_status;
        }

        public String getCreate_at() {
            return create_at;
        }

        public String getContent() {
            return content;
        }

        public AttrBean getAttr() {
            return attr;
        }

        /**
         * Where a tap leads. type and yue_type are ints: type 1 is a public agreement, yue_type 1
         * has a single receiver.
         */
        public static class AttrBean {

            private String uid;
            private int type;
            private int yue_type;
            private String user_type;
            private String order_id;

            public String getUid() {
                return uid;
            }

            public int getType() {
                return type;
            }

            public int getYue_type() {
                return yue_type;
            }

            public String getUser_type() {
                return user_type;
            }

            public String getOrder_id() {
                return order_id;
            }
        }
    }
}
