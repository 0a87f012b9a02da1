/*
 * Holds one home-screen goods entry as parsed from the answer, with getters only. It adds an id,
 * an initial price and an activity flag to the inherited fields.
 */
package com.zentevo.go.model.activity;

/**
 * 首页的一件商品; goodsModule 为 recycle, rent 或 sale, orderNum 为栏位 0-2
 * (名称、图片与价格见 AllActivityItemEntity)
 */
public class ActivityFragmentRecycleItemEntity extends AllActivityItemEntity {
    private String goodsModule;
    private int orderNum;
    private String goodsId;
    /**
     * initPrice sits beside the inherited activityPrice, so an item carries two prices.
     */
    private double initPrice;
    private boolean activity;

    public String getGoodsModule() {
        return goodsModule;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public double getInitPrice() {
        return initPrice;
    }

    public boolean isActivity() {
        return activity;
    }
}
