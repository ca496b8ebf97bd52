package com.renretia.ybt.model;

/**
 * A reply whose data is a plain string: the device key of Initkey, or nothing.
 */
public class Token {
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
