package com.obtador.module_question.data.response;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 问题评论实体类
 *
 */
public class QuestionCommentEntity implements Serializable {

    public String objectId;//评论ID
    public String nickname;//昵称
    public String headimgurl;//头像地址
    public String comment;//评论内容
    /**
     * time is an int, so it can hold a seconds-based timestamp but a milliseconds one would
     * overflow.
     */
    public int time;//时间戳
    public boolean isLike=false;//是否喜欢
    public int thumbs;//点赞数
    public int replyTotal;//回复数
    public List<Map> replys;//回复列表
    public int review;//审核状态:0未通过,1通过
}
