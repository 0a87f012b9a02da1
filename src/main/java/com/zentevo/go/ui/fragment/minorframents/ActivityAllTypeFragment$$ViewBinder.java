/*
 * Binds the seven views of ActivityAllTypeFragment to its fields by id, and sets them back to
 * null. ButterKnife.bind in the fragment's onCreateView leads to bind here.
 */
package com.zentevo.go.ui.fragment.minorframents;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.ButterKnife;

import com.march.billboardview.billboard.BillBoardView;
import com.zentevo.go.R;
import com.zentevo.go.ui.widgets.NoScrollListView;

public class ActivityAllTypeFragment$$ViewBinder<T extends ActivityAllTypeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up in source with findRequiredView, which fails with the quoted field
   * description if the id is absent. castView then casts the view to the type of its field. The
   * view local is reused for every pair.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The billboard is cast to BillBoardView. The ImgEntity type argument of the field is erased
    // at run time, so this cast does not check it.
    view = finder.findRequiredView(source, R.id.fragment_activity_all_type_topBoard, "field 'billboardView'");
    target.billboardView = finder.castView(view, R.id.fragment_activity_all_type_topBoard, "field 'billboardView'");
    view = finder.findRequiredView(source, R.id.rent_noscrollList, "field 'rentNoScrollList'");
    target.rentNoScrollList = finder.castView(view, R.id.rent_noscrollList, "field 'rentNoScrollList'");
    view = finder.findRequiredView(source, R.id.beau_noscrollList, "field 'beauNoScrollList'");
    target.beauNoScrollList = finder.castView(view, R.id.beau_noscrollList, "field 'beauNoScrollList'");
    view = finder.findRequiredView(source, R.id.second_noscrollList, "field 'secondNoScrollList'");
    target.secondNoScrollList = finder.castView(view, R.id.second_noscrollList, "field 'secondNoScrollList'");
    view = finder.findRequiredView(source, R.id.part_noscrollList, "field 'partNoScrollList'");
    target.partNoScrollList = finder.castView(view, R.id.part_noscrollList, "field 'partNoScrollList'");
    view = finder.findRequiredView(source, R.id.activity_all_type_linear, "field 'linearLayout'");
    target.linearLayout = finder.castView(view, R.id.activity_all_type_linear, "field 'linearLayout'");
    view = finder.findRequiredView(source, R.id.all_activity_scroll, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.all_activity_scroll, "field 'scrollView'");
  }

  /**
   * Sets all seven bound fields to null; they stay null until a later bind fills them again.
   */
  @Override public void unbind(T target) {
    target.billboardView = null;
    target.rentNoScrollList = null;
    target.beauNoScrollList = null;
    target.secondNoScrollList = null;
    target.partNoScrollList = null;
    target.linearLayout = null;
    target.scrollView = null;
  }
}
