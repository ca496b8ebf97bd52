/*
 * Callback passing one String result to onSuccess.
 */
package com.renretia.ybt.view;

public interface PassWord {
    public void onSuccess(String result);
}
