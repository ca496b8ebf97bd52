package com.renretia.ybt.config;

public interface Constant {
    String KEY = "YOUR_KEY_HERE";
    String IVKEY="YOUR_IV_KEY_HERE";
    String TYPE = "type";

    String BID="bid";
    String AID="aid";
    String APPOINTMENT_ID="appointment_id";

    String TOKEN="token";
    String PAYPASS="pass";
    String YD_ID="YD_ID";

    String DID="123";
}
