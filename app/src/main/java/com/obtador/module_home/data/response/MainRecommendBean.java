/*
 * Recommend page payload holding banners from the common library, function entries and topic
 * groups. Each is a list that stays null unless it is filled.
 */
package com.obtador.module_home.data.response;

import com.obtador.lib_common.data.response.BannerBean;

import java.util.List;

public class MainRecommendBean {

    private List<BannerBean> banner;
    private List<FunctionBean> function;
    private List<TopicBean> topic;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public List<FunctionBean> getFunction() {
        return function;
    }

    public List<TopicBean> getTopic() {
        return topic;
    }
}
