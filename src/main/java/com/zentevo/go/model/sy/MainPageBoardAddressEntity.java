/*
 * Read-only banner slide; unlike ImgEntity it keeps a link beside the image URL.
 */
package com.zentevo.go.model.sy;

/**
 * banner 的一张图片与它的链接
 */
public class MainPageBoardAddressEntity {
    private String imgUrl;
    private String link;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLink() {
        return link;
    }
}
