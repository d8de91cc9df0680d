/*
 * Wraps an upload reply: an int errcode and a nested data object whose one field is the file path
 * string.
 */
package com.obtador.lib_common.data.response;

public class UploadFileResult {

    private int errcode;
    private DataBean data;

    public int getErrcode() {
        return errcode;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String filePath;

        public String getFilePath() {
            return filePath;
        }
    }
}
