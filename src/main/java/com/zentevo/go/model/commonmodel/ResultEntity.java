package com.zentevo.go.model.commonmodel;

/**
 * The server's answer: state 0 for success, else a message; result holds the data.
 */
public class ResultEntity<T> {
    private int state;
    private String message;
    private T result;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public T getResult() {
        return result;
    }
}
