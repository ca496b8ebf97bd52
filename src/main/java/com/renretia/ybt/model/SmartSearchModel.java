/*
 * Response shape for search results: a status and message, plus a list of groups, each holding a
 * size, a type and its own list of items. Every item field, including ids, prices and times, is
 * kept as a String. The three nested levels are plain public fields with no methods.
 */
package com.renretia.ybt.model;

import java.util.List;

public class SmartSearchModel {

    public String        status;
    public String        message;
    public List<DataBean> data;

    public static class DataBean {

        public int                size;
        public String              type;
        public List<ItemsBean> items;

        public static class ItemsBean {

            public String id;
            public String type;
            public String nickname;
            public String user_type;
            public String head_images;
            public String range;
            public String aId;
            public String aName;
            public String title;
            public String mobile;
            public String truePrice;
            public String requirement;
            public String yueType;
            public String price;
            public String createAt;

            public String orderId;
            public String appointmentId;
            public String fullName;
        }
    }
}
