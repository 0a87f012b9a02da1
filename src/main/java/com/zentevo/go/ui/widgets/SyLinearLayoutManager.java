package com.zentevo.go.ui.widgets;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * The special offers' layout manager; it measures to its items, so the list fits in the header.
 */
public class SyLinearLayoutManager extends LinearLayoutManager {

    public SyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
