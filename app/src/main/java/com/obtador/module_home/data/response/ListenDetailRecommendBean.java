/*
 * Holds one banner wrapped in BannerDataBean and a list of recommended courses, all read through
 * getters.
 */
package com.obtador.module_home.data.response;

import java.util.List;

public class ListenDetailRecommendBean {

    private BannerDataBean bannerData;
    private List<RecommendBean> recommend;

    public BannerDataBean getBannerData() {
        return bannerData;
    }

    public List<RecommendBean> getRecommend() {
        return recommend;
    }

    /**
     * Adds one level of nesting, so the banner is reached as getBannerData().getBanner(), and
     * either step can return null.
     */
    public static class BannerDataBean {

        private BannerBean banner;

        public BannerBean getBanner() {
            return banner;
        }

        /**
         * Has the same fields as ListenPracticeBannerBean.BannerBean but is a separate type, so
         * the two cannot be used in place of each other.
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

    /**
     * id and course_id are separate ints, so an entry's own id need not match its course's id.
     */
    public static class RecommendBean {

        private int id;
        private int course_id;
        private String course_name;
        private String cover_img;

        public int getId() {
            return id;
        }

        public int getCourse_id() {
            return course_id;
        }

        public String getCourse_name() {
            return course_name;
        }

        public String getCover_img() {
            return cover_img;
        }
    }
}
