package com.zentevo.go.model.activity;

import java.util.List;

/**
 * 特惠清单的应答
 */
public class ActivitySpectialEntity {
    private int state;
    private String message;
    private List<ActivitySpectialItem> result;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public List<ActivitySpectialItem> getResult() {
        return result;
    }
}
