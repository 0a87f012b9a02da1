package com.zentevo.go.model.activity;

/**
 * 首页的一件商品; goodsModule 为 recycle, rent 或 sale, orderNum 为栏位 0-2
 */
public class ActivityFragmentRecycleItemEntity {
    private String goodsModule;
    private int orderNum;
    private String thumbnail;
    private String goodsName;
    private String goodsId;
    private double activityPrice;
    private double initPrice;
    private boolean activity;

    public String getGoodsModule() {
        return goodsModule;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public double getActivityPrice() {
        return activityPrice;
    }

    public double getInitPrice() {
        return initPrice;
    }

    public boolean isActivity() {
        return activity;
    }
}
