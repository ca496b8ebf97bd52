/*
 * Carries the WeChat app-pay parameters for an order: status and message, then app id, partner id,
 * prepay id, nonce, timestamp and sign, all strings.
 */
package com.renretia.ybt.model;

/**
 * WeChat app-pay parameters for an order.
 */
public class PayModel {

    private String status;
    private String message;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String appId;
        private String partnerId;
        private String prepayId;
        private String nonceStr;
        /**
         * Kept as the strings received; the sign covers the other values, so all of them must be
         * passed on unchanged.
         */
        private String timeStamp;
        private String sign;

        public String getAppId() {
            return appId;
        }

        public String getPartnerId() {
            return partnerId;
        }

        public String getPrepayId() {
            return prepayId;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
