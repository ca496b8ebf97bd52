/*
 * Carries the terms of a multi-person order: data holds a count string and a list of items, each
 * pairing an int num with a term string.
 */
package com.renretia.ybt.model;

import java.util.List;

/**
 * Terms of a multi-person order: num receivers paid out of count.
 */
public class MoreNumList {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {

        private String count;
        private List<ItemEntity> item;

        public String getCount() {
            return count;
        }

        public List<ItemEntity> getItem() {
            return item;
        }

        public static class ItemEntity {

            /**
             * An int, unlike count, so comparing num with count needs count parsed first, e.g.
             * Integer.parseInt("5") against num 3.
             */
            private int num;
            private String term;

            public int getNum() {
                return num;
            }

            public String getTerm() {
                return term;
            }
        }
    }
}
