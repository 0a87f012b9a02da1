package com.zentevo.go.model.activity;

/**
 * 特惠清单的一件商品; moduleType 为 recycle, rent 或 sale
 * (名称、图片与价格见 AllActivityItemEntity)
 */
public class ActivitySpectialItem extends AllActivityItemEntity {
    private String moduleType;
    private String goodsId;

    public String getModuleType() {
        return moduleType;
    }

    public String getGoodsId() {
        return goodsId;
    }
}
