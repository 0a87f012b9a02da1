package com.zentevo.go.model.commonmodel;

import java.util.List;

/**
 * 广告位的应答
 */
public class AdrInfoNewEntity extends ResultEntity<List<AdrInfoItemNewEntity>> {
}
