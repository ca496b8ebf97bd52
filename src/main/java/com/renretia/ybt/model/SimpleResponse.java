/*
 * Status and message with no payload; toAppResponse copies both into a new raw AppResponse whose
 * data stays null.
 */
package com.renretia.ybt.model;

import java.io.Serializable;

public class SimpleResponse implements Serializable {

    private static final long serialVersionUID = -1477609349345966116L;
    public int status;
    public String message;

    public AppResponse toAppResponse() {
        AppResponse appResponse = new AppResponse();
        appResponse.status = status;
        appResponse.message = message;
        return appResponse;
    }
}
