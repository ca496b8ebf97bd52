/*
 * Carries one page of public agreements as a list of entries with title, aname, price, range,
 * requirement, person_num, creation time, order id and yue_type, all strings.
 */
package com.renretia.ybt.model;

import java.util.List;

/**
 * One page of public agreements.
 */
public class OpenAgreeModel {

    /**
     * No reply status is held, so a null or empty list is the only sign of a failed or exhausted
     * page.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String title;
        /**
         * Lowercase aname here, while the search result model uses aName, so the two models do not
         * share a getter name.
         */
        private String aname;
        private String price;
        private String range;
        private String requirement;
        private String person_num;
        private String create;
        private String order_id;
        private String yue_type;

        public String getTitle() {
            return title;
        }

        public String getAname() {
            return aname;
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

        public String getPerson_num() {
            return person_num;
        }

        public String getCreate() {
            return create;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getYue_type() {
            return yue_type;
        }
    }
}
