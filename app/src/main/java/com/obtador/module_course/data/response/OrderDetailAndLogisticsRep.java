/*
 * Carries one order's details: the trade number, a remark, a mail flag, freight, teacher privilege
 * and coupon amounts, an optional total, a list of productBean lines and a list of ExpressInfoBean
 * shipping records. The outer type and its two nested types expose their fields only through
 * getters, so other code can read but not change them. Both nested types are static, so an
 * instance of either can exist without an outer instance.
 */
package com.obtador.module_course.data.response;

import java.util.List;

public class OrderDetailAndLogisticsRep {

    private String tradePno;
    private String remark;
    private int isMail;
    private int freight;
    private int teacherPrivilege;
    private int couponPrice;
    /**
     * Unlike the other amounts this is an Integer, so getTotalDcount may return null and must be
     * checked before it is unboxed.
     */
    private Integer totalDcount;
    /**
     * Both list getters return the stored reference, which is null when the field was never set.
     */
    private List<productBean> products;
    private List<ExpressInfoBean> expressInfo;

    public String getTradePno() {
        return tradePno;
    }

    public String getRemark() {
        return remark;
    }

    public int getIsMail() {
        return isMail;
    }

    public int getFreight() {
        return freight;
    }

    public int getTeacherPrivilege() {
        return teacherPrivilege;
    }

    public int getCouponPrice() {
        return couponPrice;
    }

    public Integer getTotalDcount() {
        return totalDcount;
    }

    public List<productBean> getProducts() {
        return products;
    }

    public List<ExpressInfoBean> getExpressInfo() {
        return expressInfo;
    }

    public static class productBean {

        private String productId;
        private String productName;
        private String specification;
        private int productPrice;
        private int productNum;
        private int productType;

        public String getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public String getSpecification() {
            return specification;
        }

        public int getProductPrice() {
            return productPrice;
        }

        public int getProductNum() {
            return productNum;
        }

        public int getProductType() {
            return productType;
        }
    }

    public static class ExpressInfoBean {

        private String type;
        private String no;
        private String remark;

        public String getType() {
            return type;
        }

        public String getNo() {
            return no;
        }

        public String getRemark() {
            return remark;
        }
    }
}
