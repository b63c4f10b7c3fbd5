/*
 * Request holder that is filled in one of two ways, either by type plus coupon_id or by tradeNo
 * alone. The fields that a constructor does not touch keep their Java defaults.
 */
package com.pririnix.cgs.entity;

public class GoBuyRequestBean {

    private int coupon_id;
    private String tradeNo;
    private int type;

    /**
     * Leaves tradeNo null. A caller that needs both forms must use a setter afterwards.
     */
    public GoBuyRequestBean(int type, int couponId) {
        this.type = type;
        coupon_id = couponId;
    }

    /**
     * Leaves type and coupon_id at 0, so a type of 0 marks an instance built from a trade number
     * unless a setter changes it.
     */
    public GoBuyRequestBean(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public int getCoupon_id() {
        return coupon_id;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public int getType() {
        return type;
    }

    public void setCoupon_id(int coupon_id) {
        this.coupon_id = coupon_id;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public void setType(int type) {
        this.type = type;
    }
}
