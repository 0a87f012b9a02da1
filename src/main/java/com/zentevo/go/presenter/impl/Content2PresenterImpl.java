/*
 * Sends the activities page's single request through ApiClient. The given view later gets the raw
 * Base64 answer through setData, or the error through showError.
 */
package com.zentevo.go.presenter.impl;

import com.zentevo.go.api.ApiClient;
import com.zentevo.go.presenter.Content2Presenter;
import com.zentevo.go.view.BaseView;

public class Content2PresenterImpl implements Content2Presenter {
    private final BaseView view;

    public Content2PresenterImpl(BaseView view) {
        this.view = view;
    }

    @Override
    public void getAllActivity(String content) {
        ApiClient.enqueue(ApiClient.getService().getAllActivity(content), view);
    }
}
