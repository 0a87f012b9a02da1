package com.zentevo.go.model.activity;

import com.zentevo.go.model.commonmodel.ResultEntity;

/**
 * 特惠标题的应答: result 为 "黑字 红字"
 */
public class ActivityFragmentSpecTitle extends ResultEntity<String> {
}
