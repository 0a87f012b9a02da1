package com.zentevo.go.ui.activity;

import com.zentevo.go.model.commonmodel.ResultEntity;

/**
 * 修改密码的应答
 */
public class PswWordNewEntry extends ResultEntity<String> {
}
