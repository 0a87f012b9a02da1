package com.zentevo.go.model.mine;

/**
 * 兑换结果: exchangeStatus 为 "ok" 或 "fail"
 */
public class ExChangeCouponItemEntity {
    private String exchangeStatus;

    public String getExchangeStatus() {
        return exchangeStatus;
    }
}
