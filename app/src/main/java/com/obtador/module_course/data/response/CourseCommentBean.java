/*
 * A page of course comments: a total count and two lists of the nested Comment record, comments
 * and user_comments. Every field has a getter and none a setter. Each Comment holds the
 * commenter's avatar URL and nickname, ints for anonymous, score and stick, two time strings, the
 * comment and a reply with a teacher name.
 */
package com.obtador.module_course.data.response;

import java.util.List;

public class CourseCommentBean {

    private int total;
    private List<Comment> comments;
    private List<Comment> user_comments;

    public int getTotal() {
        return total;
    }

    public List<Comment> getComments() {
        return comments;
    }

    public List<Comment> getUser_comments() {
        return user_comments;
    }

    public static class Comment {

        private String id;
        private String headimgurl;
        /**
         * nickname and comment are typed Object rather than String, so check their type before
         * showing them as text.
         */
        private Object nickname;
        private int anonymous;
        private int score;
        private String time;
        private String paytime;
        private Object comment;
        private int stick;
        private String reply;
        private String teacher_name;

        public String getId() {
            return id;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public Object getNickname() {
            return nickname;
        }

        public int getAnonymous() {
            return anonymous;
        }

        public int getScore() {
            return score;
        }

        public String getTime() {
            return time;
        }

        public String getPaytime() {
            return paytime;
        }

        public Object getComment() {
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
