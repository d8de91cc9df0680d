/*
 * The events the catalog view model sends to its screen. Each carries one value set in its
 * constructor, and the screen branches on the concrete class.
 */
package com.obtador.module_question.ui.catalog;

import java.util.List;

public interface DoQuestionCatalogState {

    final class Loading implements DoQuestionCatalogState {
        private boolean isLoading;

        public Loading(boolean isLoading) {
            this.isLoading = isLoading;
        }

        public boolean isLoading() {
            return isLoading;
        }
    }

    final class Models implements DoQuestionCatalogState {

        private List<DoQuestionCatalogModel> models;

        public Models(List<DoQuestionCatalogModel> models) {
            this.models = models;
        }

        public List<DoQuestionCatalogModel> getModels() {
            return models;
        }
    }

    /**
     * The screen acts only on false, which marks progress as applied: it ends the refresh and
     * redraws the list.
     */
    final class GetProgress implements DoQuestionCatalogState {
        private boolean isLoading;

        public GetProgress(boolean isLoading) {
            this.isLoading = isLoading;
        }

        public boolean isLoading() {
            return isLoading;
        }
    }

    /**
     * A false value makes the screen show a dialog that finishes it.
     */
    final class QuestionStatus implements DoQuestionCatalogState {

        private boolean isUsableQuestion;

        public QuestionStatus(boolean isUsableQuestion) {
            this.isUsableQuestion = isUsableQuestion;
        }

        public boolean isUsableQuestion() {
            return isUsableQuestion;
        }
    }

}
