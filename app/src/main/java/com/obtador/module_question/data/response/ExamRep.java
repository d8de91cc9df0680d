/*
 * Response model for an exam: header values such as name, type, question count, score and
 * duration, then a list of parts, each holding its own list of questions. Readers walk from the
 * exam to its parts and then to each part's questions. Every field is read through a getter, and
 * Part.setPartId is the only way to change a value once it is filled. The lists stay null unless
 * the filling code sets them, so callers should check them before iterating.
 */
package com.obtador.module_question.data.response;

import java.util.List;

public class ExamRep {

    private int subjectId;
    private String examName;
    private int examType;
    private int examCount;
    private int examScore;
    private int duration;
    private List<Part> parts;

    public int getSubjectId() {
        return subjectId;
    }

    public String getExamName() {
        return examName;
    }

    public int getExamType() {
        return examType;
    }

    public int getExamCount() {
        return examCount;
    }

    public int getExamScore() {
        return examScore;
    }

    public int getDuration() {
        return duration;
    }

    public List<Part> getParts() {
        return parts;
    }

    /**
     * One section of the exam, with its own title, description, question count and score, plus the
     * questions it contains.
     */
    public static class Part {

        private int partId;
        private String title;
        private String description;
        private int count;
        private int score;
        /**
         * condition is typed Object, so this class does not fix its shape, and callers must check
         * its runtime type before casting it.
         */
        private Object condition;
        private List<Question> questions;

        public int getPartId() {
            return partId;
        }

        public void setPartId(int partId) {
            this.partId = partId;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public int getCount() {
            return count;
        }

        public int getScore() {
            return score;
        }

        public Object getCondition() {
            return condition;
        }

        public List<Question> getQuestions() {
            return questions;
        }
    }

    /**
     * A single question. Its options, answer, solution and videos are all held as raw strings, so
     * any parsing into structured form happens in the code that reads them.
     */
    public static class Question {

        private int questionId;
        private int type;
        private int count;
        private String description;
        private String options;
        private String answer;
        private String solution;
        private String videos;
        /**
         * updateTime is a String rather than a number, so any ordering by it compares text unless
         * callers convert it first.
         */
        private String updateTime;
        private String adWebUrl;
        private String adPcUrl;
        private String adDescription;
        private String adProduct;
        private String adCourse;
        /**
         * assembleId is a String, while questionId in the same class is an int.
         */
        private String assembleId;

        public int getQuestionId() {
            return questionId;
        }

        public int getType() {
            return type;
        }

        public int getCount() {
            return count;
        }

        public String getDescription() {
            return description;
        }

        public String getOptions() {
            return options;
        }

        public String getAnswer() {
            return answer;
        }

        public String getSolution() {
            return solution;
        }

        public String getVideos() {
            return videos;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getAdWebUrl() {
            return adWebUrl;
        }

        public String getAdPcUrl() {
            return adPcUrl;
        }

        public String getAdDescription() {
            return adDescription;
        }

        public String getAdProduct() {
            return adProduct;
        }

        public String getAdCourse() {
            return adCourse;
        }

        public String getAssembleId() {
            return assembleId;
        }
    }
}
