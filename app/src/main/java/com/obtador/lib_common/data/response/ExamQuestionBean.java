/*
 * Carries one exam's summary and its question ids between Android components through Parcelable.
 * Fields are public, and they are written and read in a fixed order that differs from their
 * declaration order.
 */
package com.obtador.lib_common.data.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ExamQuestionBean implements Parcelable {

    public String duration;
    public String score;
    public String exam_id;
    public String exam_name;
    public String is_free;
    public String count;
    public String group_name;
    public String upgrade_info;
    public ArrayList<Integer> questionIdList;

    public ExamQuestionBean() {

    }

    public static final Creator<ExamQuestionBean> CREATOR = new Creator<ExamQuestionBean>() {
        @Override
        public ExamQuestionBean createFromParcel(Parcel in) {
            return new ExamQuestionBean(in);
        }

        @Override
        public ExamQuestionBean[] newArray(int size) {
            return new ExamQuestionBean[size];
        }
    };

    /**
     * Reads fields in exactly the order writeToParcel writes them: exam_id, exam_name, score,
     * count, duration, is_free, group_name, upgrade_info, then the list. A new field must go at
     * the same position in both methods, or every later value shifts.
     */
    protected ExamQuestionBean(Parcel in) {
        exam_id = in.readString();
        exam_name = in.readString();
        score = in.readString();
        count = in.readString();
        duration = in.readString();
        is_free = in.readString();
        group_name = in.readString();
        upgrade_info = in.readString();
        questionIdList = in.readArrayList(Integer.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(exam_id);
        dest.writeString(exam_name);
        dest.writeString(score);
        dest.writeString(count);
        dest.writeString(duration);
        dest.writeString(is_free);
        dest.writeString(group_name);
        dest.writeString(upgrade_info);
        // A null questionIdList is written as a -1 length, and readArrayList turns that back into
        // null.
        dest.writeList(questionIdList);
    }
}
