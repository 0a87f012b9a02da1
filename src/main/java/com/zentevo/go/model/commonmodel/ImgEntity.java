/*
 * Adapts a single image URL to the billboard library's interface so that a carousel can show it.
 */
package com.zentevo.go.model.commonmodel;

import com.march.billboardview.billboard.BillBoardInterface;

/**
 * 轮播图的一张图片
 */
public class ImgEntity implements BillBoardInterface {
    private String url;

    public ImgEntity(String url) {
        this.url = url;
    }

    @Override
    public String getTitle() {
        // No title is kept; only the URL given to the constructor is shown.
        return "";
    }

    @Override
    public String getUrl() {
        return url;
    }
}
