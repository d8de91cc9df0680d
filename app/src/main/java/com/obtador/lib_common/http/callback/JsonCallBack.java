/*
 * Converts an OkGo HTTP response into the caller's type T, which is read from the anonymous
 * subclass. A non-2xx status becomes an ApiException. Otherwise, for T = String the body text is
 * returned as is, and any other T is parsed with the app's Gson. A parsed HttpResult<Void> or
 * HttpResult<Object> is marked through voidData, so later steps treat its data as optional.
 */
package com.obtador.lib_common.http.callback;

import com.obtador.lib_common.App;
import com.obtador.lib_common.http.error.ApiException;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.convert.Converter;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Desc: 用 App.getGson() 把返回的 json 解析为 T。T 取自匿名子类的泛型父类，所以要写成
 * {@code new JsonCallBack<HttpResult<X>>() {}}。T 为 String 时直接返回原文。
 */
public abstract class JsonCallBack<T> implements Converter<T> {
    private final Type type;

    public JsonCallBack() {
        // Inside new JsonCallBack<HttpResult<User>>() {}, this is JsonCallBack<HttpResult<User>>,
        // so index 0 gives HttpResult<User>; a raw subclass yields a plain Class here and is
        // rejected.
        Type superType = getClass().getGenericSuperclass();
        if (!(superType instanceof ParameterizedType)) {
            throw new IllegalStateException("JsonCallBack needs a type argument: new JsonCallBack<X>() {}");
        }
        type = ((ParameterizedType) superType).getActualTypeArguments()[0];
    }

    @SuppressWarnings("unchecked")
    @Override
    public T convertResponse(Response response) throws Throwable {
        // For example, a 500 reply throws ApiException(500, ...) before the body is read.
        if (!response.isSuccessful()) {
            throw new ApiException(response.code(), "服务器错误 " + response.code());
        }
        ResponseBody body = response.body();
        // A missing body counts as empty text, which Gson parses to null.
        String json = body == null ? "" : body.string();
        if (type == String.class) {
            return (T) json;
        }
        Type dataType = null;
        if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == HttpResult.class) {
            dataType = ((ParameterizedType) type).getActualTypeArguments()[0];
        }
        if (dataType == Void.class) {
            // Gson cannot build a Void (its constructor is private), so data is read as Object
            // (maps, lists, numbers) and handed on as such.
            HttpResult<Object> result = App.getGson().fromJson(json, TypeToken.getParameterized(HttpResult.class, Object.class).getType());
            if (result != null) {
                result.voidData = true;
            }
            return (T) result;
        }
        T result = App.getGson().fromJson(json, type);
        // For Object the normal parse already works, so only the flag is added.
        if (result != null && dataType == Object.class) {
            ((HttpResult<?>) result).voidData = true;
        }
        return result;
    }
}
