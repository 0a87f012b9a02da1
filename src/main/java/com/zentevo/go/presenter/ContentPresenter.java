package com.zentevo.go.presenter;

/**
 * The home screen's requests.
 */
public interface ContentPresenter {
    // 广告(10011 轮播, 10012 特惠图标)
    void getRecycleAdrData(int code);

    // 资讯文章
    void getArticleList(int code, int pageNum, int pageSize);

    // 特惠清单
    void getRecycleSpecialInfo(int code, String version);

    // 特惠标题
    void getRecycleSpecialTitle(int code, String version);

    // 回收、租赁、销售商品
    void getFragmentSyInfo(int code, String version);
}
