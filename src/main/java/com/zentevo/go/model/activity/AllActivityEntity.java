/*
 * Wraps the goods list of one activities-page section, read-only.
 */
package com.zentevo.go.model.activity;

import java.util.List;

/**
 * 活动页一个分区的商品
 */
public class AllActivityEntity {
    private List<AllActivityItemEntity> items;

    public List<AllActivityItemEntity> getItems() {
        return items;
    }
}
