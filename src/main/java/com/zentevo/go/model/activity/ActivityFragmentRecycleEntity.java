package com.zentevo.go.model.activity;

import java.util.List;

/**
 * 首页回收、租赁、销售商品的应答
 */
public class ActivityFragmentRecycleEntity {
    private int state;
    private String message;
    private List<ActivityFragmentRecycleItemEntity> result;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public List<ActivityFragmentRecycleItemEntity> getResult() {
        return result;
    }
}
