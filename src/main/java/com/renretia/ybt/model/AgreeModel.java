package com.renretia.ybt.model;

/**
 * Reply of the agreement-creating and balance-pay calls; data is the order id or order string.
 */
public class AgreeModel {

    private String status;
    private String message;
    private String data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
