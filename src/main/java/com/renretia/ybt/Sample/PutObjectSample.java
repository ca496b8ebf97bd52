/*
 * Sends one local file to the backend file store in one blocking request and reports the result
 * through the listener; BizService supplies the HTTP client and the base address, so
 * BizService.init must have run first.
 */
package com.renretia.ybt.Sample;

import com.renretia.ybt.util.ResponseListener01;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 上传小文件：POST <server_url>cos/<cosPath>，请求体为文件内容；成功（200）时返回体是文件的访问地址。
 * Synchronous; callers run it on their own thread.
 */
public class PutObjectSample {

    public static void putObjectForSamllFile(BizService bizService, String cosPath, String localPath, ResponseListener01 listener) {
        RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), new File(localPath));
        Request request = new Request.Builder()
                .url(bizService.getServerUrl() + "cos/" + cosPath)
                .post(body)
                .build();
        // The response is closed on every path; a non-200 status, an I/O error or a failed body
        // read each end in onFail.
        try (Response response = bizService.getClient().newCall(request).execute()) {
            if (response.code() == 200) {
                listener.onSuccess(response.body().string().trim());
            } else {
                listener.onFail();
            }
        } catch (IOException e) {
            e.printStackTrace();
            listener.onFail();
        }
    }
}
