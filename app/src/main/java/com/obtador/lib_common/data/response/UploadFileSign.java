/*
 * Holds the three strings returned for a file upload, auth_key, auth_code and upload_url, each
 * with a plain getter and setter and no checks.
 */
package com.obtador.lib_common.data.response;

/**
 * @description 上传文件
 */

public class UploadFileSign {

    private String auth_key;
    private String auth_code;
    private String upload_url;

    public String getAuth_key() {
        return auth_key;
    }

    public void setAuth_key(String auth_key) {
        this.auth_key = auth_key;
    }

    public String getAuth_code() {
        return auth_code;
    }

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }

    public String getUpload_url() {
        return upload_url;
    }

    public void setUpload_url(String upload_url) {
        this.upload_url = upload_url;
    }
}
