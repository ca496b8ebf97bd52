/*
 * Maps a partner-search reply into a status and a list of DataBean matches, each holding an id, a
 * nickname, a head image and a mobile. data is null when the reply omits it, so callers check it
 * before looping.
 */
package com.renretia.ybt.model;

import java.util.List;

/**
 * Partners found by name.
 */
public class SerchPartnerModel {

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
        private String nickname;
        private String head_images;
        private String mobile;

        public String getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHead_images() {
            return head_images;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
