package com.renretia.ybt.model;

/**
 * Holder of the agreement row type DataBean (an agreement and its payer).
 */
public class AgreeResponse {

    public static class DataBean {

        private String id;
        private String title;
        private String aName;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getAName() {
            return aName;
        }
    }
}
