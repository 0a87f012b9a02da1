package com.zentevo.go.model.commonmodel;

import java.util.List;

/**
 * 广告位的应答
 */
public class AdrInfoNewEntity {
    private int state;
    private String message;
    private List<AdrInfoItemNewEntity> result;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public List<AdrInfoItemNewEntity> getResult() {
        return result;
    }
}
