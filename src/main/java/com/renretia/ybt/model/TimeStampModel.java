package com.renretia.ybt.model;

/**
 * Server time in seconds.
 */
public class TimeStampModel {

    private String data;

    public String getData() {
        return data;
    }
}
