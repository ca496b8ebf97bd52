package com.renretia.ybt.util;

/**
 * 描述：网络结果处理接口
 */
public interface ResponseListener01 {

    /**
     * 成功
     *
     * @param info
     */
    void onSuccess(String info);

    /**
     * 失败
     */
    void onFail();

    /**
     * 上传进度
     * @param progress
     */
    void onProgress(String progress);
}
