/*
 * Binds the eight views of Fragment_Order to its fields by id, and sets them back to null.
 * ButterKnife.bind in Fragment_Order.onCreateView leads here to bind, and ButterKnife.unbind in
 * onDestroyView leads here to unbind.
 */
package com.zentevo.go.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.zentevo.go.R;

public class Fragment_Order$$ViewBinder<T extends Fragment_Order> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up in source with findRequiredView, which fails with the quoted field
   * description if the id is absent. castView then casts the view to the type of its field. The
   * one view local is reused for every pair.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_recycle, "field 'llRecycle'");
    target.llRecycle = finder.castView(view, R.id.ll_recycle, "field 'llRecycle'");
    view = finder.findRequiredView(source, R.id.ll_rent, "field 'llRent'");
    target.llRent = finder.castView(view, R.id.ll_rent, "field 'llRent'");
    view = finder.findRequiredView(source, R.id.ll_sales, "field 'llSales'");
    target.llSales = finder.castView(view, R.id.ll_sales, "field 'llSales'");
    view = finder.findRequiredView(source, R.id.ll_repair, "field 'llRepair'");
    target.llRepair = finder.castView(view, R.id.ll_repair, "field 'llRepair'");
    view = finder.findRequiredView(source, R.id.iv_recycle_new, "field 'ivRecycleNew'");
    target.ivRecycleNew = finder.castView(view, R.id.iv_recycle_new, "field 'ivRecycleNew'");
    view = finder.findRequiredView(source, R.id.iv_rent_new, "field 'ivRentNew'");
    target.ivRentNew = finder.castView(view, R.id.iv_rent_new, "field 'ivRentNew'");
    view = finder.findRequiredView(source, R.id.iv_sales_new, "field 'ivSalesNew'");
    target.ivSalesNew = finder.castView(view, R.id.iv_sales_new, "field 'ivSalesNew'");
    // The description names the field as Fragment_Order spells it, ivRepaireNew, so a failure
    // message points at that field.
    view = finder.findRequiredView(source, R.id.iv_repair_new, "field 'ivRepaireNew'");
    target.ivRepaireNew = finder.castView(view, R.id.iv_repair_new, "field 'ivRepaireNew'");
  }

  /**
   * Clears every bound field so the fragment holds no views once its layout is gone; only a later
   * bind fills them again.
   */
  @Override public void unbind(T target) {
    target.llRecycle = null;
    target.llRent = null;
    target.llSales = null;
    target.llRepair = null;
    target.ivRecycleNew = null;
    target.ivRentNew = null;
    target.ivSalesNew = null;
    target.ivRepaireNew = null;
  }
}
