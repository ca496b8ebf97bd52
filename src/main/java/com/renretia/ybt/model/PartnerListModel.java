/*
 * Carries the user's partners grouped by initial: data is a list of groups, each with its letter
 * and a list of partners holding id, nickname and avatar.
 */
package com.renretia.ybt.model;

import java.util.List;

/**
 * The user's partners grouped by initial letter.
 */
public class PartnerListModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String letter;
        /**
         * Nested two levels deep, so counting all partners means summing the info sizes, e.g.
         * groups of 3 and 2 give 5.
         */
        private List<InfoBean> info;

        public String getLetter() {
            return letter;
        }

        public List<InfoBean> getInfo() {
            return info;
        }

        public static class InfoBean {

            private String id;
            private String nickname;
            private String head_images;

            public String getId() {
                return id;
            }

            public String getNickname() {
                return nickname;
            }

            public String getHead_images() {
                return head_images;
            }
        }
    }
}
