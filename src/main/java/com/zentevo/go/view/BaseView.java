/*
 * Contract for a view to toggle loading, show data, or show errors.
 */
package com.zentevo.go.view;

public interface BaseView {

    // 显示加载
    void showLoading();

    // 关闭加载
    void hideLoading();

    // 显示界面
    void setData(String data);

    // 显示错误
    void showError(String info);
}
