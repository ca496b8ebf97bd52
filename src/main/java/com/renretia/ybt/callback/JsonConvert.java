/*
 * An OkGo converter that turns an HTTP response into T by decrypting the body with Des3 and
 * parsing the plaintext. convertResponse picks the target type in this order: the Type given to
 * the constructor, then the Class given to it, then the first type argument of this object's
 * generic superclass. Parameterized types go to parseParameterizedType, plain classes to
 * parseClass and any other Type to parseType. Only for AppResponse<X> with X other than Void is
 * the server status checked; codes other than 200 become an IllegalStateException.
 */
package com.renretia.ybt.callback;

import android.util.Log;

import com.lzy.okgo.convert.Converter;
import com.renretia.ybt.model.AppResponse;
import com.renretia.ybt.model.SimpleResponse;
import com.renretia.ybt.util.Convert;
import com.renretia.ybt.util.Des3;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonConvert<T> implements Converter<T> {

    private Type type;
    private Class<T> clazz;

    public JsonConvert() {
    }

    public JsonConvert(Type type) {
        this.type = type;
    }

    public JsonConvert(Class<T> clazz) {
        this.clazz = clazz;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T convertResponse(Response response) throws Throwable {
        if (type == null) {//以下代码是通过泛型解析实际参数,泛型必须传
            // A no-argument instance must be created as a subclass that binds T, such as an
            // anonymous subclass. Otherwise the generic superclass is not a ParameterizedType and
            // the cast throws.
            if (clazz == null)
                type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            else return parseClass(response, clazz);
        }
        Log.d("AppType", type + "");
        if (type instanceof ParameterizedType) return parseParameterizedType(response,(ParameterizedType) type);
        else if (type instanceof Class) return parseClass(response,(Class<T>) type);
        else return parseType(response,type);
    }

    //非集合解析
    @SuppressWarnings("unchecked")
    private T parseClass(Response response,Class<T> rawType) throws Exception{
        T result = null;
        if (rawType == null) return null;
        ResponseBody body = response.body();
        // A missing body yields null rather than an exception.
        if (body == null) return null;
        // String, JSONObject and JSONArray are built directly from the decrypted text. Every other
        // class goes through Convert.fromJson.
        if (rawType == String.class)
            // noinspection unchecked
            result = (T) Des3.decrypt(body.string());
        else if (rawType == JSONObject.class)
            // noinspection unchecked
            result = (T) new JSONObject(Des3.decrypt(body.string()));
        else if (rawType == JSONArray.class)
            // noinspection unchecked
            result = (T) new JSONArray(Des3.decrypt(body.string()));
        else {
            result = Convert.fromJson(Des3.decrypt(body.string()), rawType);
            response.close();
        }
        return result;
    }

    private T parseType(Response response,Type type) throws Exception{
        T result = null;
        if (type == null) return null;
        ResponseBody body = response.body();
        if (body == null) return null;
        result = Convert.fromJson(Des3.decrypt(body.string()), type);
        response.close();
        return result;
    }

    private T parseParameterizedType(Response response, ParameterizedType type) throws Exception {
        T result = null;
        if (type == null) return null;
        ResponseBody body = response.body();
        if (body == null) return null;
        Type rawType = type.getRawType();                     //得到原始类型
        Type typeArgument = type.getActualTypeArguments()[0]; //获取泛型的类型 Data
        // Any generic type other than AppResponse, such as a list type, is parsed as a whole with
        // no status check.
        if (rawType != AppResponse.class) {
            result= Convert.fromJson(Des3.decrypt(body.string()), type);
            response.close();
        } else {
            // AppResponse<Void> is parsed as a SimpleResponse and converted, so no status code is
            // checked.
            if (typeArgument == Void.class) {
                SimpleResponse simpleResponse = Convert.fromJson(Des3.decrypt(body.string()), SimpleResponse.class);
                response.close();
                // noinspection unchecked
                return (T) simpleResponse.toAppResponse();
            } else {
                AppResponse appResponse = Convert.fromJson(Des3.decrypt(body.string()), type);
                response.close();
                int code = appResponse.status;
                // Codes 104 and 105 get fixed messages. Any other code carries both code and
                // message; for example, status 500 with message "x" gives "错误代码：500，错误信息：x".
                if (code == 200) { //200为正常数据，其他为错误
                    // noinspection unchecked
                    result= (T) appResponse;
                } else if (code == 104) {
                    throw new IllegalStateException("用户授权信息无效");
                } else if (code == 105) {
                    throw new IllegalStateException("用户收取信息已过期");
                } else {
                    throw new IllegalStateException("错误代码：" + code + "，错误信息：" + appResponse.message);
                }
            }
        }
        return result;
    }
}
