package com.zentevo.go.model.activity;

import com.zentevo.go.model.commonmodel.ResultEntity;

import java.util.List;

/**
 * 特惠清单的应答
 */
public class ActivitySpectialEntity extends ResultEntity<List<ActivitySpectialItem>> {
}
