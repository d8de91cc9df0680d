/*
 * Pairs a list of BuyBean entries with a list of RecommendBean entries, each read through its own
 * getter.
 */
package com.obtador.lib_common.data.response;

import java.util.List;

public class CourseMainBean {

    private List<BuyBean> buy;
    private List<RecommendBean> recommend;

    public List<BuyBean> getBuy() {
        return buy;
    }

    public List<RecommendBean> getRecommend() {
        return recommend;
    }
}
