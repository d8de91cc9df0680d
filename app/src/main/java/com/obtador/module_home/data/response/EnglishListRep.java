/*
 * Gson response holding three article lists, one field each, mapped from the JSON keys "1", "2"
 * and "3".
 */
package com.obtador.module_home.data.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EnglishListRep {

    /**
     * 1 : [{"article_id":2,"title":"2021年考研英语一真题(完整版)","publish_time":1627356329,"original_name":"世说新语·德行","id":2},{"article_id":3,"title":"2021年考研英语一真题(完整版)","publish_time":1627356329,"original_name":"诗经","id":3}]
     * 2 : [{"article_id":4,"title":"2021年考研英语一真题1(完整版)","publish_time":1627356329,"original_name":"世说新语·德行","id":4}]
     */

    @SerializedName("1")
    private List<EnglishArticleBean> overYear;
    /**
     * Gson leaves a field null when its key is missing. The sample above has no key "3", so
     * simulationExer would be null for that response.
     */
    @SerializedName("2")
    private List<EnglishArticleBean> specialExer;
    @SerializedName("3")
    private List<EnglishArticleBean> simulationExer;

    public List<EnglishArticleBean> getOverYear() {
        return overYear;
    }

    public void setOverYear(List<EnglishArticleBean> overYear) {
        this.overYear = overYear;
    }

    public List<EnglishArticleBean> getSpecialExer() {
        return specialExer;
    }

    public void setSpecialExer(List<EnglishArticleBean> specialExer) {
        this.specialExer = specialExer;
    }

    /**
     * Any of the three keys may be absent, so callers should check each list for null before
     * iterating.
     */
    public List<EnglishArticleBean> getSimulationExer() {
        return simulationExer;
    }

    public void setSimulationExer(List<EnglishArticleBean> simulationExer) {
        this.simulationExer = simulationExer;
    }
}
