/*
 * Request body that carries one site id, written through its only setter.
 */
package com.obtador.module_question.data.request;

public class IntelligentExamProgressReq {

    private int siteId;

    public void setSiteId(int siteId) {
        this.siteId = siteId;
    }
}
