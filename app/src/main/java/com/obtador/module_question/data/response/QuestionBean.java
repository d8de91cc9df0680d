/*
 * Describes one question (stem, options, correct and user answers, section data and ad fields) and
 * carries it between Android components as a Parcelable. writeToParcel and the protected Parcel
 * constructor must write and read the fields in the same order and with the same types, because a
 * Parcel holds no field names. The condition map, isClosedAd and isShowAd are not parcelled, so a
 * copy rebuilt through CREATOR has them at their defaults, null and false. getTypeDescribe turns a
 * type code into a display label.
 */
package com.obtador.module_question.data.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Map;

public class QuestionBean implements Parcelable  {

    /**
     * These codes are the only values getTypeDescribe recognises; any other value yields the
     * unknown label.
     */
    public static final int TYPE_RADIO=1;//单选
    public static final int TYPE_MULTIPLE=2;//多选
    public static final int TYPE_COMPLEX=3;//综合
    public static final int TYPE_SHORT_ANSWER=4;//主观

    //题干
    public String title;
    //大题描述
    public String partDescription;
    //题目描述
    public String description;
    //题目描述(选项列表完成样式)
    public String descriptionOther;
    /**
     * {
     *      "A",*,//选项描述
     *      "B"：*
     *      ...
     * }
     */
    public String options;

    /**
     * 1（false）：单选
     * 2（true）：多选
     *
     */
    public int type;

    //解析
    public String solution;
    //视频解析
    public String videos;
    //更新时间：（格式：xx月xx日 HH:mm）
    public String updateTime;
    //答案
    public String answer;
    //用户的答案
    public String userAnswer;
    //用户是否作答完毕
    public boolean isUserAnswerFinished=false;
    //题目类型
    public int questionType=1;
    //问题答案document
    public String questionAnswer;
    //大题的ID
    public int partId;
    //大题确分
    public double partScore;
    //大题本题的题量
    public double partCount;
    //题目的ID
    public int siteId;
    //题目类型（0：普通 1、2：特殊题）
    public int part;
    //广告链接
    public String adWebUrl;
    //广告视频
    public String adPcUrl;
    //广告描述
    public String adDescription;
    //广告对应产品
    public String adProduct;
    //广告对应课程ID
    public String adCourse;

    public Map condition;//题目id等附加属性
    //广告是否关闭
    public boolean isClosedAd;
    public boolean isShowAd;

    //该题目所属于的试卷Id
    public String assembleId;

    public QuestionBean() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. A new field needs its read
     * and write added at matching positions, or every later field is shifted and misread.
     */
    protected QuestionBean(Parcel in) {
        title = in.readString();
        partDescription = in.readString();
        description = in.readString();
        descriptionOther = in.readString();
        options = in.readString();
        // type and questionType are separate ints and both are parcelled; questionType starts at 1
        // in a new bean but takes whatever value was written when read from a Parcel.
        type = in.readInt();
        solution = in.readString();
        videos = in.readString();
        updateTime = in.readString();
        answer = in.readString();
        userAnswer = in.readString();
        // The boolean travels as a byte, 1 for true and 0 for false, matching the writeByte call
        // below.
        isUserAnswerFinished = in.readByte() != 0;
        questionType = in.readInt();
        questionAnswer = in.readString();
        partId = in.readInt();
        partScore = in.readDouble();
        partCount = in.readDouble();
        siteId = in.readInt();
        part = in.readInt();
        adWebUrl = in.readString();
        adPcUrl = in.readString();
        adDescription = in.readString();
        adProduct = in.readString();
        adCourse = in.readString();
        assembleId = in.readString();
    }

    /**
     * Used when unparcelling: createFromParcel rebuilds one bean through the Parcel constructor,
     * and newArray sizes arrays of beans.
     */
    public static final Creator<QuestionBean> CREATOR = new Creator<QuestionBean>() {
        @Override
        public QuestionBean createFromParcel(Parcel in) {
            return new QuestionBean(in);
        }

        @Override
        public QuestionBean[] newArray(int size) {
            return new QuestionBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(partDescription);
        dest.writeString(description);
        dest.writeString(descriptionOther);
        dest.writeString(options);
        dest.writeInt(type);
        dest.writeString(solution);
        dest.writeString(videos);
        dest.writeString(updateTime);
        dest.writeString(answer);
        dest.writeString(userAnswer);
        dest.writeByte((byte) (isUserAnswerFinished ? 1 : 0));
        dest.writeInt(questionType);
        dest.writeString(questionAnswer);
        dest.writeInt(partId);
        dest.writeDouble(partScore);
        dest.writeDouble(partCount);
        dest.writeInt(siteId);
        dest.writeInt(part);
        dest.writeString(adWebUrl);
        dest.writeString(adPcUrl);
        dest.writeString(adDescription);
        dest.writeString(adProduct);
        dest.writeString(adCourse);
        dest.writeString(assembleId);
    }

    /**
     * Static, so a code can be labelled without a bean. For example, TYPE_MULTIPLE (2) returns the
     * multiple-choice label, while 0 or 5 return the unknown label.
     */
    public static String getTypeDescribe(int type) {
        switch (type) {
            case QuestionBean.TYPE_RADIO:
                return "单选";
            case QuestionBean.TYPE_MULTIPLE:
                return "多选";
            case QuestionBean.TYPE_COMPLEX:
                return "综合题";
            case QuestionBean.TYPE_SHORT_ANSWER:
                return "简答题";
            default:
                return "未知";
        }
    }
}
