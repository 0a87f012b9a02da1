package com.zentevo.go.presenter;

/**
 * The activities page's request.
 */
public interface Content2Presenter {
    // 全部活动: banner, rent, beauty care, second-hand, parts
    void getAllActivity(String content);
}
