package com.zentevo.go.model.activity;

import com.zentevo.go.model.commonmodel.ResultEntity;

import java.util.List;

/**
 * 首页回收、租赁、销售商品的应答
 */
public class ActivityFragmentRecycleEntity extends ResultEntity<List<ActivityFragmentRecycleItemEntity>> {
}
