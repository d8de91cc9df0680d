/* Stand-in for OkGo 3.x's BodyRequest (library not served): a request with a body. The body is
 * the upJson text if set; otherwise the params as a multipart body (when isMultipart or a file
 * param is given) or a urlencoded form. isSpliceUrl(true) puts the text params in the query
 * string as well (and then no form body is built from them). */
package com.lzy.okgo.request.base;

import java.io.File;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

@SuppressWarnings("unchecked")
public abstract class BodyRequest<T, R extends BodyRequest> extends Request<T, R> {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    protected String json;
    protected boolean isMultipart;
    protected boolean isSpliceUrl;

    public BodyRequest(String url) {
        super(url);
    }

    public R upJson(String json) {
        this.json = json;
        return (R) this;
    }

    public R upJson(JSONObject jsonObject) {
        this.json = jsonObject.toString();
        return (R) this;
    }

    public R isMultipart(boolean isMultipart) {
        this.isMultipart = isMultipart;
        return (R) this;
    }

    public R isSpliceUrl(boolean isSpliceUrl) {
        this.isSpliceUrl = isSpliceUrl;
        return (R) this;
    }

    public R params(String key, File file) {
        if (key != null && file != null) {
            fileParams.put(key, file);
        }
        return (R) this;
    }

    protected abstract String method();

    @Override
    protected void prepare(okhttp3.Request.Builder builder) {
        HttpUrl target = isSpliceUrl ? urlWithParams() : HttpUrl.parse(url);
        if (target == null) {
            throw new IllegalArgumentException("Bad url: " + url);
        }
        builder.url(target).method(method(), body());
    }

    private RequestBody body() {
        if (json != null) {
            return RequestBody.create(JSON, json);
        }
        if (isMultipart || !fileParams.isEmpty()) {
            MultipartBody.Builder mb = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, List<String>> e : params.entrySet()) {
                for (String v : e.getValue()) {
                    mb.addFormDataPart(e.getKey(), v);
                }
            }
            for (Map.Entry<String, File> e : fileParams.entrySet()) {
                File f = e.getValue();
                String type = URLConnection.guessContentTypeFromName(f.getName());
                MediaType mediaType = MediaType.parse(type != null ? type : "application/octet-stream");
                mb.addFormDataPart(e.getKey(), f.getName(), RequestBody.create(mediaType, f));
            }
            if (params.isEmpty() && fileParams.isEmpty()) {
                return new FormBody.Builder().build();
            }
            return mb.build();
        }
        FormBody.Builder fb = new FormBody.Builder();
        if (!isSpliceUrl) {
            for (Map.Entry<String, List<String>> e : params.entrySet()) {
                for (String v : e.getValue()) {
                    fb.add(e.getKey(), v);
                }
            }
        }
        return fb.build();
    }
}
