package com.zentevo.go.presenter;

/**
 * The account requests.
 */
public interface AccountPresenter {
    // 修改密码, the passwords as MD5 hex
    void upDatePsw(int code, int type, String phone, String oldPwd, String newPwd, String time);

    // 兑换优惠券
    void exchangeCouponCode(int code, String couponCode, String userId);
}
