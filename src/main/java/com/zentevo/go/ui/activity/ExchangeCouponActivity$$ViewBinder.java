/*
 * Binds the coupon code field and the submit button into ExchangeCouponActivity by id, failing
 * through findRequiredView if either is absent; unbind sets both fields back to null.
 */
package com.zentevo.go.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.zentevo.go.R;

public class ExchangeCouponActivity$$ViewBinder<T extends ExchangeCouponActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.coupon_mine_number, "field 'etCouponMineNumber'");
    target.etCouponMineNumber = finder.castView(view, R.id.coupon_mine_number, "field 'etCouponMineNumber'");
    view = finder.findRequiredView(source, R.id.coupon_mine_submit, "field 'btCouponSubmit'");
    target.btCouponSubmit = finder.castView(view, R.id.coupon_mine_submit, "field 'btCouponSubmit'");
  }

  @Override public void unbind(T target) {
    target.etCouponMineNumber = null;
    target.btCouponSubmit = null;
  }
}
