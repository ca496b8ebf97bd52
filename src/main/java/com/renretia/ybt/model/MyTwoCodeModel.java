/*
 * Carries the user's QR code and profile: a status and data with the qrcode value, avatar, mobile
 * and nickname, all strings.
 */
package com.renretia.ybt.model;

/**
 * The user's QR code image and profile.
 */
public class MyTwoCodeModel {

    private String status;
    /**
     * Null until populated; check it before reading any profile field.
     */
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String qrcode;
        private String head_images;
        private String mobile;
        private String nickname;

        public String getQrcode() {
            return qrcode;
        }

        public String getHead_images() {
            return head_images;
        }

        public String getMobile() {
            return mobile;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
