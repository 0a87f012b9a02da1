package com.zentevo.go.model.sy;

/**
 * 首页的一组商品栏 (the home screen declares it, nothing fills it yet)
 */
public class LinearEntity {
}
