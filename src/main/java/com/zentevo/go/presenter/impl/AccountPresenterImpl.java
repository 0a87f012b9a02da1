/*
 * Turns account actions into server requests. Each method gets a Call from the shared ApiService
 * and hands it, with the view, to ApiClient.enqueue. The view then receives the raw answer or an
 * error text.
 */
package com.zentevo.go.presenter.impl;

import com.zentevo.go.api.ApiClient;
import com.zentevo.go.presenter.AccountPresenter;
import com.zentevo.go.view.BaseView;

public class AccountPresenterImpl implements AccountPresenter {
    private final BaseView view;

    public AccountPresenterImpl(BaseView view) {
        this.view = view;
    }

    @Override
    public void upDatePsw(int code, int type, String phone, String oldPwd, String newPwd, String time) {
        ApiClient.enqueue(ApiClient.getService().upDatePsw(code, type, phone, oldPwd, newPwd, time), view);
    }

    @Override
    public void exchangeCouponCode(int code, String couponCode, String userId) {
        ApiClient.enqueue(ApiClient.getService().exchangeCouponCode(code, couponCode, userId), view);
    }
}
