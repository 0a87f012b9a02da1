package com.zentevo.go.model.sy;

import java.util.List;

/**
 * 资讯文章一页的应答
 */
public class ArticleListNewEntity {
    private int state;
    private String message;
    private List<ArticleItemNewEntity> result;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public List<ArticleItemNewEntity> getResult() {
        return result;
    }
}
