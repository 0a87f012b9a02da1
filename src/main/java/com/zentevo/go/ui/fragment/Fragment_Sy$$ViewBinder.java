/*
 * Connects the four ButterKnife view fields of Fragment_Sy to views of the inflated layout. bind
 * finds each required view by resource ID and casts it into the target's field, and unbind sets
 * the same four fields back to null. ButterKnife.bind and ButterKnife.unbind in the fragment drive
 * these two calls.
 */
package com.zentevo.go.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.zentevo.go.R;

public class Fragment_Sy$$ViewBinder<T extends Fragment_Sy> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with an error naming the field in its last argument when the ID is
    // missing, so all four views must exist in fragment_sy.
    View view;
    view = finder.findRequiredView(source, R.id.fragment_sy_listview_data, "field 'fragmentSyListviewData'");
    target.fragmentSyListviewData = finder.castView(view, R.id.fragment_sy_listview_data, "field 'fragmentSyListviewData'");
    view = finder.findRequiredView(source, R.id.fragment_sy_listview_frame, "field 'fragmentSyFrame'");
    target.fragmentSyFrame = finder.castView(view, R.id.fragment_sy_listview_frame, "field 'fragmentSyFrame'");
    view = finder.findRequiredView(source, R.id.fragment_sy_search_edit, "field 'btnKeySearch'");
    target.btnKeySearch = finder.castView(view, R.id.fragment_sy_search_edit, "field 'btnKeySearch'");
    view = finder.findRequiredView(source, R.id.fragment_sy_swipeLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.fragment_sy_swipeLayout, "field 'swipeRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.fragmentSyListviewData = null;
    target.fragmentSyFrame = null;
    target.btnKeySearch = null;
    target.swipeRefreshLayout = null;
  }
}
