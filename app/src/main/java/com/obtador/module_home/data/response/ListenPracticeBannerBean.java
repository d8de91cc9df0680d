/*
 * Wraps a single banner made of an id plus cover, url and jump data strings; getBanner returns
 * null when no banner was set.
 */
package com.obtador.module_home.data.response;

public class ListenPracticeBannerBean {

    private BannerBean banner;

    public BannerBean getBanner() {
        return banner;
    }

    /**
     * A static nested type with the same fields as the banner in ListenDetailRecommendBean, yet a
     * distinct class.
     */
    public static class BannerBean {

        private int id;
        private String cover_url;
        private String url;
        private String jump_data;

        public int getId() {
            return id;
        }

        public String getCover_url() {
            return cover_url;
        }

        public String getUrl() {
            return url;
        }

        public String getJump_data() {
            return jump_data;
        }
    }
}
