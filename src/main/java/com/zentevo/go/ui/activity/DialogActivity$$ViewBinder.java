/*
 * Looks up the required view with id wv_link in the given source, casts it and stores it in the
 * target's wvLink field; unbind sets that field back to null.
 */
package com.zentevo.go.ui.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.zentevo.go.R;

public class DialogActivity$$ViewBinder<T extends DialogActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wv_link, "field 'wvLink'");
    target.wvLink = finder.castView(view, R.id.wv_link, "field 'wvLink'");
  }

  @Override public void unbind(T target) {
    target.wvLink = null;
  }
}
