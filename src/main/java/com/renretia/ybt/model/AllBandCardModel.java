/*
 * Holds a status and a list of banks, each with an id, a name and an icon. All fields are private
 * and have only getters, so their values come only from outside the class.
 */
package com.renretia.ybt.model;

import java.util.List;

/**
 * Banks a card can be bound with.
 */
public class AllBandCardModel {

    private String status;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String name;
        private String icon;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }
    }
}
