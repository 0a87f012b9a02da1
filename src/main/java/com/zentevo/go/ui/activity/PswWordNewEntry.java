package com.zentevo.go.ui.activity;

/**
 * 修改密码的应答
 */
public class PswWordNewEntry {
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
