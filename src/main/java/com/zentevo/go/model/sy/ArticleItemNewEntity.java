/*
 * Read-only article entry; FragmentSyAdapter shows its title and thumbnail, while that adapter
 * leaves the id aside.
 */
package com.zentevo.go.model.sy;

/**
 * 一篇资讯文章
 */
public class ArticleItemNewEntity {
    private int id;
    private String title;
    private String thumbnail;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getThumbnail() {
        return thumbnail;
    }
}
