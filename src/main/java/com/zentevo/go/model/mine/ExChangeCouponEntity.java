/*
 * Coupon-exchange answer: unlike ResultEntity it has no message, only a state and a list of
 * results.
 */
package com.zentevo.go.model.mine;

import java.util.List;

/**
 * 兑换优惠券的应答
 */
public class ExChangeCouponEntity {
    private int state;
    private List<ExChangeCouponItemEntity> result;

    public int getState() {
        return state;
    }

    public List<ExChangeCouponItemEntity> getResult() {
        return result;
    }
}
