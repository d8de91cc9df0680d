/*
 * Describes a jump target: a version string, a jump type and a nested JumpData with exam, course
 * and subject ids. The numeric values are stored as Object and turned into ints by
 * DataUtil.castInt on each get.
 */
package com.obtador.lib_common.data.response;

import com.obtador.lib_common.utils.DataUtil;
import com.google.gson.annotations.SerializedName;

public class JumpDataBean {

    /**
     * When reading, Gson accepts either the "android_version" or the "app_version" key; when
     * writing, it uses "android_version". The accessors are named after app_version.
     */
    @SerializedName(value = "android_version", alternate = "app_version")
    private String android_version;
    private JumpData data;
    /**
     * Kept as Object because Gson fills such a field with whatever JSON type arrives, number or
     * string.
     */
    private Object jump_type;

    public int getJump_type() {
        return DataUtil.castInt(jump_type);
    }

    public void setJump_type(Object jump_type) {
        this.jump_type = jump_type;
    }

    public String getApp_version() {
        return android_version;
    }

    public void setApp_version(String app_version) {
        this.android_version = app_version;
    }

    public JumpData getData() {
        return data;
    }

    public void setData(JumpData data) {
        this.data = data;
    }

    public static class JumpData {

        private Object exam_type;
        private Object course_id;
        private Object subject_id;

        public int getExam_type() {
            return DataUtil.castInt(exam_type);
        }

        public void setExam_type(Object exam_type) {
            this.exam_type = exam_type;
        }

        public int getCourse_id() {
            return DataUtil.castInt(course_id);
        }

        public void setCourse_id(Object course_id) {
            this.course_id = course_id;
        }

        public int getSubject_id() {
            return DataUtil.castInt(subject_id);
        }
    }


}
