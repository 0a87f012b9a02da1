package com.zentevo.go.utils;

/**
 * 优惠券弹窗 (the home screen declares it, nothing shows it yet)
 */
public class DialogsCoupon {
}
