/*
 * Carries one page of search results for a single section. Each entry mixes user fields (id,
 * nickname, avatar, user_type) with agreement fields (title, aName, price, range, requirement,
 * personNum, orderId, yueType), all strings.
 */
package com.renretia.ybt.model;

import java.util.List;

/**
 * One page of search results of a single section.
 */
public class MoreModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String nickname;
        private String head_images;
        private String title;
        /**
         * Its getter is getAName, camel-cased, while the public agreement model spells the same
         * field aname with getAname.
         */
        private String aName;
        private String price;
        private String range;
        private String requirement;
        /**
         * Counts and ids such as personNum and orderId are strings here; parse personNum before
         * comparing, since "12" sorts before "9" as text.
         */
        private String personNum;
        private String user_type;
        private String orderId;
        private String yueType;

        public String getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHead_images() {
            return head_images;
        }

        public String getTitle() {
            return title;
        }

        public String getAName() {
            return aName;
        }

        public String getPrice() {
            return price;
        }

        public String getRange() {
            return range;
        }

        public String getRequirement() {
            return requirement;
        }

        public String getPersonNum() {
            return personNum;
        }

        public String getUser_type() {
            return user_type;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getYueType() {
            return yueType;
        }
    }
}
