/*
 * Response bean with two nested objects. circle holds an ad image, a QR code image, a remark and
 * two untyped fields. adimg holds an ad image with its url and jump data. Each field has a plain
 * getter and setter, and either nested object is null if its key is missing.
 */
package com.obtador.module_home.data.response;

public class ListenDetailCircleBean {

    /**
     * circle : {"ad_img":"","qrcode_img":"","remark":"备注","service_number":null,"type":null}
     * adimg : {"ad_img":"广告图","url":"跳转地址"}
     */

    private CircleBean circle;
    private AdimgBean adimg;

    public CircleBean getCircle() {
        return circle;
    }

    public void setCircle(CircleBean circle) {
        this.circle = circle;
    }

    public AdimgBean getAdimg() {
        return adimg;
    }

    public void setAdimg(AdimgBean adimg) {
        this.adimg = adimg;
    }

    /**
     * The sample's empty strings mean ad_img and qrcode_img may arrive empty, not only null.
     */
    public static class CircleBean {
        /**
         * ad_img :
         * qrcode_img :
         * remark : 备注
         * service_number : null
         * type : null
         */

        private String ad_img;
        private String qrcode_img;
        private String remark;
        /**
         * Typed as Object because the sample only shows null. When present, Gson fills it with a
         * String, Double, list or map depending on the JSON, so callers must check the runtime
         * type.
         */
        private Object service_number;
        private Object type;

        public String getAd_img() {
            return ad_img;
        }

        public void setAd_img(String ad_img) {
            this.ad_img = ad_img;
        }

        public String getQrcode_img() {
            return qrcode_img;
        }

        public void setQrcode_img(String qrcode_img) {
            this.qrcode_img = qrcode_img;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public Object getService_number() {
            return service_number;
        }

        public void setService_number(Object service_number) {
            this.service_number = service_number;
        }

        public Object getType() {
            return type;
        }

        public void setType(Object type) {
            this.type = type;
        }
    }

    public static class AdimgBean {
        /**
         * ad_img : 广告图
         * url : 跳转地址
         */

        private String ad_img;
        private String url;
        /**
         * Not in the sample comment above. It holds whatever string the response sends under
         * jump_data.
         */
        private String jump_data;

        public String getAd_img() {
            return ad_img;
        }

        public void setAd_img(String ad_img) {
            this.ad_img = ad_img;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getJump_data() {
            return jump_data;
        }

        public void setJump_data(String jump_data) {
            this.jump_data = jump_data;
        }
    }
}
