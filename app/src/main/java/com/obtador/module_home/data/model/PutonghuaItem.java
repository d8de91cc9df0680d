/*
 * Row model whose getItemType returns the type given to its constructor. Each constructor after
 * the first fills one field group: a target level and exam time; exam statistics with free and
 * remaining counts; or a real-exam bean with a course list. The other fields stay null or 0. Only
 * the target level and exam time can change after construction, through their setters.
 */
package com.obtador.module_home.data.model;

import com.obtador.module_home.data.response.CourseBean;
import com.obtador.module_home.data.response.PutonghuaBean;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 1,考试目标 2,模拟考试,3.历年真题, 4.一轮学习路径
 */
public class PutonghuaItem implements MultiItemEntity {
    public static final int TYPE_EXAM_OBJECTIVES = 1;
    public static final int TYPE_MOCK_EXAM = 2;
    public static final int TYPE_OVER_YEAR_EXAM = 3;
    public static final int TYPE_EXAM_NOTES = 4;

    private int type;

    private String targetLevel;
    private String examTime;

    /**
     * The statistics are held as strings, so they are shown as given and must be parsed before any
     * arithmetic.
     */
    private String examCount;
    private String averageScore;
    private String predictLevel;
    private int freeCount;
    /**
     * There is no setter, so the remaining count changes only by building a new item.
     */
    private int leftCount;

    private PutonghuaBean.RealExamBean realExamBean;
    private List<CourseBean> courses;

    /**
     * Leaves every other field null or 0, which suits rows that need only their type.
     */
    public PutonghuaItem(int type) {
        this.type = type;
    }

    public PutonghuaItem(int type, String targetLevel, String examTime) {
        this.type = type;
        this.targetLevel = targetLevel;
        this.examTime = examTime;
    }

    public PutonghuaItem(int type, String examCount, String averageScore, String predictLevel, int freeCount, int leftCount) {
        this.type = type;
        this.examCount = examCount;
        this.averageScore = averageScore;
        this.predictLevel = predictLevel;
        this.freeCount = freeCount;
        this.leftCount = leftCount;
    }

    /**
     * Stores the caller's list reference directly, so later changes to that list show through
     * getCourses.
     */
    public PutonghuaItem(int type, PutonghuaBean.RealExamBean realExamBean, List<CourseBean> courses) {
        this.type = type;
        this.realExamBean = realExamBean;
        this.courses = courses;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public String getTargetLevel() {
        return targetLevel;
    }

    public String getExamTime() {
        return examTime;
    }

    public String getExamCount() {
        return examCount;
    }

    public String getAverageScore() {
        return averageScore;
    }

    public String getPredictLevel() {
        return predictLevel;
    }

    public PutonghuaBean.RealExamBean getRealExamBean() {
        return realExamBean;
    }

    public List<CourseBean> getCourses() {
        return courses;
    }

    public int getFreeCount() {
        return freeCount;
    }

    public void setTargetLevel(String targetLevel) {
        this.targetLevel = targetLevel;
    }

    public void setExamTime(String examTime) {
        this.examTime = examTime;
    }

    public int getLeftCount() {
        return leftCount;
    }
}
