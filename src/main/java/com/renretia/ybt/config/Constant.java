/*
 * Shared string constants: the preference and request key names, and the KEY and IVKEY values.
 */
package com.renretia.ybt.config;

public interface Constant {
    String KEY = "ybt-local-stand-in-key24";
    String IVKEY="ybt-ivk8";
    String TYPE = "type";

    String BID="bid";
    String AID="aid";
    String APPOINTMENT_ID="appointment_id";

    String TOKEN="token";
    String PAYPASS="pass";
    String YD_ID="YD_ID";

    String DID="123";
}
