/*
 * Serializable holder for a course product's display, pricing and quantity fields. The constructor
 * sets them and callers read them through the public fields.
 */
package com.obtador.lib_common.data.model;

import java.io.Serializable;

public class CourseInfoBean implements Serializable {

    public String subjectName;      // 关联subjectName 关联专业名称
    public String productId;        // 关联商品ID
    public String coverUrl;         // 封面图片
    public int courseId;            // 课程id
    public String courseName;       // 课程名字
    /**
     * Not a constructor parameter, so it stays null after construction unless a caller assigns the
     * public field.
     */
    public String tradeNo;          // 交易编号
    /**
     * Kept separate from price so that both the original and the current price are available.
     */
    public int initPrice;           // 原价
    public int price;               // 现价
    public int productNum;          // 商品数目

    public CourseInfoBean(String subjectName, String productId, String coverUrl, int courseId, String courseName, int initPrice, int price, int productNum) {
        this.subjectName = subjectName;
        this.productId = productId;
        this.coverUrl = coverUrl;
        this.courseId = courseId;
        this.courseName = courseName;
        this.tradeNo = tradeNo;
        this.initPrice = initPrice;
        this.price = price;
        this.productNum = productNum;
    }
}
