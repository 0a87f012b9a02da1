package com.zentevo.go.model.sy;

import com.zentevo.go.model.commonmodel.ResultEntity;

import java.util.List;

/**
 * 资讯文章一页的应答
 */
public class ArticleListNewEntity extends ResultEntity<List<ArticleItemNewEntity>> {
}
