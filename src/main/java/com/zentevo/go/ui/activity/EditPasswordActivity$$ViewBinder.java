/*
 * Binds the old, new and confirm password fields and the save button into EditPasswordActivity by
 * id, casting each one to its field's type; unbind sets all four fields back to null.
 */
package com.zentevo.go.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.zentevo.go.R;

public class EditPasswordActivity$$ViewBinder<T extends EditPasswordActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is absent from the source, and the quoted field description
   * names the culprit in that failure.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_old_pws, "field 'oldEdit'");
    target.oldEdit = finder.castView(view, R.id.et_old_pws, "field 'oldEdit'");
    view = finder.findRequiredView(source, R.id.et_new_pws, "field 'newEdit'");
    target.newEdit = finder.castView(view, R.id.et_new_pws, "field 'newEdit'");
    view = finder.findRequiredView(source, R.id.et_confirm_pws, "field 'confirmEdit'");
    target.confirmEdit = finder.castView(view, R.id.et_confirm_pws, "field 'confirmEdit'");
    view = finder.findRequiredView(source, R.id.bt_save_newPsw, "field 'btSave'");
    target.btSave = finder.castView(view, R.id.bt_save_newPsw, "field 'btSave'");
  }

  @Override public void unbind(T target) {
    target.oldEdit = null;
    target.newEdit = null;
    target.confirmEdit = null;
    target.btSave = null;
  }
}
