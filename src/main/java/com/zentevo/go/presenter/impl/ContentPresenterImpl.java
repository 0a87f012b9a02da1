/*
 * Sends the home screen's five requests through the shared service. Every answer goes to the one
 * view given at construction, and nothing marks which request an answer belongs to, so the view
 * must tell them apart by content. Each call is queued on its own, so answers may arrive in any
 * order.
 */
package com.zentevo.go.presenter.impl;

import com.zentevo.go.api.ApiClient;
import com.zentevo.go.presenter.ContentPresenter;
import com.zentevo.go.view.BaseView;

public class ContentPresenterImpl implements ContentPresenter {
    private final BaseView view;

    public ContentPresenterImpl(BaseView view) {
        this.view = view;
    }

    @Override
    public void getRecycleAdrData(int code) {
        ApiClient.enqueue(ApiClient.getService().getAdr(code), view);
    }

    @Override
    public void getArticleList(int code, int pageNum, int pageSize) {
        ApiClient.enqueue(ApiClient.getService().getArticleList(code, pageNum, pageSize), view);
    }

    @Override
    public void getRecycleSpecialInfo(int code, String version) {
        ApiClient.enqueue(ApiClient.getService().getSpecialInfo(code, version), view);
    }

    @Override
    public void getRecycleSpecialTitle(int code, String version) {
        ApiClient.enqueue(ApiClient.getService().getSpecialTitle(code, version), view);
    }

    @Override
    public void getFragmentSyInfo(int code, String version) {
        ApiClient.enqueue(ApiClient.getService().getFragmentSyInfo(code, version), view);
    }
}
