/*
 * Request entity with snake_case private fields. Each of the four constructors fills a different
 * subset and leaves the rest at 0 or null. The outer class has setters only, for the question
 * text, the image url and a nested ImagesBean that carries the same two strings.
 */
package com.obtador.module_question.data.request;

public class QuestionReqEntity {
    private int exam_id;
    private int question_id;
    private int subject_id;
    private int video_id;
    private int course_id;
    private String solution_id;
    private String from;
    private ImagesBean add_questions;
    private String question;
    private String imgs_url;

    public void setAddQuestions(ImagesBean add_questions) {
        this.add_questions = add_questions;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setImgsUrl(String imgs_url) {
        this.imgs_url = imgs_url;
    }

    /**
     * Question text and image url for a subject. The ids exam_id, question_id, course_id and
     * video_id stay 0.
     */
    public QuestionReqEntity(int subject_id, String from, String question, String imgs_url) {
        this.subject_id = subject_id;
        this.from = from;
        this.question = question;
        this.imgs_url = imgs_url;
    }

    /**
     * solution_id is a String here, while every other id is an int.
     */
    public QuestionReqEntity(String solution_id, int subject_id, String from) {
        this.solution_id = solution_id;
        this.subject_id = subject_id;
        this.from = from;
    }

    //课程
    public QuestionReqEntity(String from, int subject_id, int course_id, int video_id) {
        this.subject_id = subject_id;
        this.from = from;
        this.course_id = course_id;
        this.video_id = video_id;
    }

    /**
     * Exam and question ids for a subject. The String comes last here, unlike in the course
     * constructor.
     */
    public QuestionReqEntity(int exam_id, int question_id, int subject_id, String from) {
        this.exam_id = exam_id;
        this.question_id = question_id;
        this.subject_id = subject_id;
        this.from = from;
    }

    /**
     * Immutable pair of question text and image url, set only through its constructor. Its getter
     * keeps the underscore name getImgs_url.
     */
    public static class ImagesBean {
        private String question;
        private String imgs_url;

        public ImagesBean(String question, String imgs_url) {
            this.question = question;
            this.imgs_url = imgs_url;
        }

        public String getQuestion() {
            return question;
        }

        public String getImgs_url() {
            return imgs_url;
        }

    }
}
