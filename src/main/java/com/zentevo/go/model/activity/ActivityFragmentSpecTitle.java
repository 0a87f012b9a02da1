package com.zentevo.go.model.activity;

/**
 * 特惠标题的应答: result 为 "黑字 红字"
 */
public class ActivityFragmentSpecTitle {
    private int state;
    private String message;
    private String result;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public String getResult() {
        return result;
    }
}
