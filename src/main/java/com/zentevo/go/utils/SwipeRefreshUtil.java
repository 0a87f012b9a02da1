/*
 * Wires a SwipeRefreshLayout and a ListView to one listener. A pull-down gesture calls onRefresh,
 * and a scroll that comes to rest with the last row on screen calls onLoad. The constructor does
 * all the wiring, and the instance keeps no fields, so callers need not hold on to it.
 */
package com.zentevo.go.utils;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * Pull down to refresh, and load more when the list is scrolled to its end.
 */
public class SwipeRefreshUtil {

    public interface OnSwipeRefreshListener {
        void onRefresh();

        void onLoad();
    }

    public SwipeRefreshUtil(SwipeRefreshLayout layout, final ListView listView, final OnSwipeRefreshListener listener) {
        layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                listener.onRefresh();
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Fires only when scrolling stops, not on every scroll frame, and only when the
                // last row (position count minus one) is visible; the count check keeps an empty
                // list from calling onLoad.
                if (scrollState == SCROLL_STATE_IDLE && view.getCount() > 0
                        && view.getLastVisiblePosition() == view.getCount() - 1) {
                    listener.onLoad();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }
}
