/*
 * Holds two sets of share details, wx and pyq, plus a share type. Each set is a WxBean with a
 * link, title, description, image address and an int thumbnail.
 */
package com.obtador.lib_common.data.request;

public class CourseShareBean {

    /**
     * These fields have no setter here. Their getters return null unless the fields are assigned.
     */
    private WxBean wx;
    private WxBean pyq;
    /**
     * This defaults to 0 until setShareType is called.
     */
    private int shareType;

    public WxBean getWx() {
        return wx;
    }

    public WxBean getPyq() {
        return pyq;
    }

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public static class WxBean {

        private String link;
        private String title;
        private String desc;
        private String imgurl;
        /**
         * Unlike imgurl this is an int, and it stays 0 unless setImgThumb is called.
         */
        private int imgThumb;

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public int getImgThumb() {
            return imgThumb;
        }

        public void setImgThumb(int imgThumb) {
            this.imgThumb = imgThumb;
        }
    }
}
