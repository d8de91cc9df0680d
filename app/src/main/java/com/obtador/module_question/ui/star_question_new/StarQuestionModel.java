/*
 * Plain holders for one row of question statistics and, nested, per-exam lists of question ids.
 * The outer class is only get/set state. StarModel implements Parcelable so its instances can be
 * written to a Parcel and rebuilt. writeToParcel writes examType, examId and then the id list, and
 * the Parcel constructor reads them back in exactly that order, so a field added to one must be
 * added to the other at the same position.
 */
package com.obtador.module_question.ui.star_question_new;

import android.os.Parcel;
import android.os.Parcelable;

import com.obtador.lib_common.data.response.ColumnBean;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of the wrong/star list: a column, how many of its questions are wrong (from 3) or
 * starred (from 2), and per exam the ids of those questions.
 */
public class StarQuestionModel {
    private ColumnBean columnBean;
    private int count;
    private int from;
    private int examType;
    /**
     * Starts as an empty list, so a row built without setStarModels can be iterated at once.
     * setStarModels swaps in the caller's list object rather than copying it.
     */
    private List<StarModel> starModels = new ArrayList<>();

    public ColumnBean getColumnBean() {
        return columnBean;
    }

    public void setColumnBean(ColumnBean columnBean) {
        this.columnBean = columnBean;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public int getExamType() {
        return examType;
    }

    public void setExamType(int examType) {
        this.examType = examType;
    }

    public List<StarModel> getStarModels() {
        return starModels;
    }

    public void setStarModels(List<StarModel> starModels) {
        this.starModels = starModels;
    }

    /**
     * The wrong or starred questions of one exam. Parcelable: the catalog gets them as the
     * "wrongIds" extra.
     */
    public static class StarModel implements Parcelable {
        private int examType;
        private int examId;
        /**
         * Empty by default for the same reason. The setter keeps the caller's list object.
         */
        private List<Integer> questionIdList = new ArrayList<>();

        public StarModel() {
        }

        /**
         * The read order must mirror writeToParcel: two ints, then the list.
         */
        protected StarModel(Parcel in) {
            examType = in.readInt();
            examId = in.readInt();
            // readArrayList returns a raw ArrayList built with Integer's class loader. The
            // unchecked assignment relies on writeToParcel having written only Integers.
            questionIdList = in.readArrayList(Integer.class.getClassLoader());
        }

        /**
         * Android looks up this static CREATOR by name when it rebuilds StarModel objects or
         * arrays of them from a Parcel.
         */
        public static final Creator<StarModel> CREATOR = new Creator<StarModel>() {
            @Override
            public StarModel createFromParcel(Parcel in) {
                return new StarModel(in);
            }

            @Override
            public StarModel[] newArray(int size) {
                return new StarModel[size];
            }
        };

        public int getExamType() {
            return examType;
        }

        public void setExamType(int examType) {
            this.examType = examType;
        }

        public int getExamId() {
            return examId;
        }

        public void setExamId(int examId) {
            this.examId = examId;
        }

        public List<Integer> getQuestionIdList() {
            return questionIdList;
        }

        public void setQuestionIdList(List<Integer> questionIdList) {
            this.questionIdList = questionIdList;
        }

        @Override
        public int describeContents() {
            // 0 means the contents hold no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(examType);
            dest.writeInt(examId);
            // writeList tags each element with its type, which lets readArrayList restore the
            // boxed Integers.
            dest.writeList(questionIdList);
        }
    }
}
