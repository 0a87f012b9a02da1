/*
 * Base goods entry whose name, thumbnail URL and activity price the list adapters read through
 * subclasses or directly.
 */
package com.zentevo.go.model.activity;

/**
 * 一件商品: 名称、图片与活动价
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
