/*
 * Checks that JsonConvert turns an encrypted HTTP body into the requested model. One test goes
 * through OkGo to a live endpoint. The others pass convertResponse a hand-built okhttp3 response
 * whose body is JSON run through Crypto.encrypt. For AppResponse targets, the JSON status decides
 * whether the model is returned or IllegalStateException is thrown with a status-specific message.
 * Other types such as Token are parsed whatever the status.
 */
package com.renretia.ybt.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.renretia.ybt.Backend;
import com.renretia.ybt.model.AppResponse;
import com.renretia.ybt.model.Token;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.ResponseBody;
import server.Crypto;

@RunWith(RobolectricTestRunner.class)
public class JsonConvertTest {
    /**
     * A generic AppResponse<String> type, captured through an anonymous TypeToken subclass because
     * a class literal cannot carry the type argument; JsonConvert gets it to exercise the
     * AppResponse path.
     */
    private static final Type APP_RESPONSE = new TypeToken<AppResponse<String>>() {}.getType();

    @Test
    public void realRequestComesBackDecryptedAsTheModel() {
        // One-element array so the anonymous callback, which can only capture effectively final
        // locals, can hand the parsed body back to the test.
        final Token[] got = new Token[1];
        OkGo.<Token>get(Backend.server.store.base + "Initkey/rest").execute(new JsonCallback<Token>() {
            @Override
            public void onSuccess(Response<Token> response) {
                got[0] = response.body();
            }
        });
        // The assertions read got[0] only after Backend.settle() returns; if onSuccess has not run
        // by then, got[0] is still null and the next line throws.
        Backend.settle();
        assertEquals("200", got[0].getStatus());
        assertFalse(got[0].getData().isEmpty());
    }

    @Test
    public void appResponseBranchesFollowTheStatus() throws Throwable {
        AppResponse<?> ok = (AppResponse<?>) new JsonConvert<Object>(APP_RESPONSE)
                .convertResponse(reply("{\"status\":200,\"message\":\"好\",\"data\":\"x\"}"));
        assertEquals("x", ok.data);
        // Statuses 104 and 105 map to fixed messages whatever the JSON message says; any other
        // non-200 status, e.g. 7 with message 坏, is reported as its code plus its message.
        assertRefused("{\"status\":104,\"message\":\"m\"}", "用户授权信息无效");
        assertRefused("{\"status\":105,\"message\":\"m\"}", "用户收取信息已过期");
        assertRefused("{\"status\":7,\"message\":\"坏\"}", "错误代码：7，错误信息：坏");
    }

    @Test
    public void otherTypesAreParsedWhateverTheStatus() throws Throwable {
        // The status is a string "-2" and data is null, yet nothing is thrown, because the status
        // check is tied to the AppResponse target.
        Token token = new JsonConvert<Token>(Token.class)
                .convertResponse(reply("{\"status\":\"-2\",\"message\":\"验证码错误\",\"data\":null}"));
        assertEquals("-2", token.getStatus());
        assertEquals("验证码错误", token.getMessage());
        assertNull(token.getData());
    }

    /**
     * Passes only if conversion throws IllegalStateException containing the expected text; fail()
     * throws AssertionError, which the catch does not take, so an accepted body fails the test.
     */
    private static void assertRefused(String json, String message) throws Throwable {
        try {
            new JsonConvert<Object>(APP_RESPONSE).convertResponse(reply(json));
            fail("accepted " + json);
        } catch (IllegalStateException e) {
            assertTrue(e.getMessage(), e.getMessage().contains(message));
        }
    }

    /**
     * The HTTP code is always 200, so only the status inside the encrypted JSON can decide the
     * outcome.
     */
    private static okhttp3.Response reply(String json) throws Exception {
        return new okhttp3.Response.Builder()
                .request(new Request.Builder().url("http://localhost/").build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(MediaType.get("text/plain"), Crypto.encrypt(json)))
                .build();
    }
}
