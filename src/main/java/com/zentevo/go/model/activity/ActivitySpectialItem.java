package com.zentevo.go.model.activity;

/**
 * 特惠清单的一件商品; moduleType 为 recycle, rent 或 sale
 */
public class ActivitySpectialItem {
    private String moduleType;
    private String goodsId;
    private String goodsName;
    private String thumbnail;
    private double activityPrice;

    public String getModuleType() {
        return moduleType;
    }

    public String getGoodsId() {
        return goodsId;
    }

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
