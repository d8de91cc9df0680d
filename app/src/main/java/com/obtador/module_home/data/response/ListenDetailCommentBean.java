/*
 * Comment payload made of a total count plus two lists of the same DataBean shape, one held under
 * data and one under user_comments. Each DataBean is a read-only comment record with the author's
 * nickname and avatar, a time, the comment text, an int stick value, reply text and a teacher
 * name.
 */
package com.obtador.module_home.data.response;

import java.util.List;

public class ListenDetailCommentBean {

    /**
     * total is a separate int, so nothing here keeps it equal to the size of either list.
     */
    private int total;
    private List<DataBean> data;
    private List<DataBean> user_comments;

    public int getTotal() {
        return total;
    }

    public List<DataBean> getData() {
        return data;
    }

    public List<DataBean> getUser_comments() {
        return user_comments;
    }

    /**
     * Declared static nested, so instances are created without an outer ListenDetailCommentBean.
     */
    public static class DataBean {

        private String id;
        private String headimgurl;
        private String nickname;
        /**
         * time is kept as a String, so any date handling needs the caller to parse it.
         */
        private String time;
        private String comment;
        private int stick;
        private String reply;
        private String teacher_name;

        public String getId() {
            return id;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public String getNickname() {
            return nickname;
        }

        public String getTime() {
            return time;
        }

        public String getComment() {
            return comment;
        }

        public int getStick() {
            return stick;
        }

        public String getReply() {
            return reply;
        }

        public String getTeacher_name() {
            return teacher_name;
        }
    }
}
