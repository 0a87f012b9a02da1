/*
 * Read-only ad entry: its fields have getters but no setters or constructor.
 */
package com.zentevo.go.model.commonmodel;

/**
 * 一条广告: 图片与链接
 */
public class AdrInfoItemNewEntity {
    private String adImgPath;
    private String adUrl;

    public String getAdImgPath() {
        return adImgPath;
    }

    public String getAdUrl() {
        return adUrl;
    }
}
