package com.zentevo.go.model.activity;

/**
 * 活动页的一件商品
 */
public class AllActivityItemEntity {
    private String goodsName;
    private String thumbnail;
    private double activityPrice;

    public String getGoodsName() {
        return goodsName;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public double getActivityPrice() {
        return activityPrice;
    }
}
