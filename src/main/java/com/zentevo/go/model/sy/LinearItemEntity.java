package com.zentevo.go.model.sy;

/**
 * 首页商品栏的一项 (the home screen declares it, nothing fills it yet)
 */
public class LinearItemEntity {
}
