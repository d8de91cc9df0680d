/*
 * Holds an exam record with a progress string, an int ref and two fields typed Object, collect and
 * solution, whose shape the code leaves open, so callers must check or cast them before use.
 */
package com.obtador.module_question.data.response;

public class ExamRecordRep {

    private String progress;
    private int ref;
    private Object collect;
    private Object solution;

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public Object getCollect() {
        return collect;
    }

    public void setCollect(Object collect) {
        this.collect = collect;
    }

    public Object getSolution() {
        return solution;
    }

    public void setSolution(Object solution) {
        this.solution = solution;
    }

    public int getRef() {
        return ref;
    }

    public void setRef(int ref) {
        this.ref = ref;
    }
}
