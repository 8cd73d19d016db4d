/*
 * Wires SetPswActivity's layout views into its fields and sends clicks on the back icon and the
 * confirm button to its onClick. The constructor fills each field by id and keeps the two
 * clickable views here. unbind later clears both the activity's fields and those listeners, so
 * each binding serves one target once.
 */
package com.selrotix.voiceservice.login.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrotix.voiceservice.R;
import com.selrotix.voiceservice.view.ClearEditText;

public class SetPswActivity_ViewBinding implements Unbinder {
  private SetPswActivity target;

  private View setPswBackView;

  private View setPswConfirmView;

  @UiThread
  public SetPswActivity_ViewBinding(SetPswActivity target) {
    // With no source given, the search starts at the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPswActivity_ViewBinding(final SetPswActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this field-and-method description if the id is absent, so a
    // missing view fails at bind time instead of as a later null.
    view = Utils.findRequiredView(source, R.id.set_psw_back, "field 'setPswBack' and method 'onClick'");
    target.setPswBack = Utils.castView(view, R.id.set_psw_back, "field 'setPswBack'", ImageView.class);
    // Kept so unbind can still detach the listener after the activity's own field is nulled.
    setPswBackView = view;
    // The debouncing listener drops a rapid second tap, so a double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.setPswTitleText = Utils.findRequiredViewAsType(source, R.id.set_psw_title_text, "field 'setPswTitleText'", TextView.class);
    target.setPswPhone = Utils.findRequiredViewAsType(source, R.id.set_psw_phone, "field 'setPswPhone'", ClearEditText.class);
    target.setPswCode = Utils.findRequiredViewAsType(source, R.id.set_psw_code, "field 'setPswCode'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.set_psw_confirm, "field 'setPswConfirm' and method 'onClick'");
    target.setPswConfirm = Utils.castView(view, R.id.set_psw_confirm, "field 'setPswConfirm'", TextView.class);
    setPswConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPswActivity target = this.target;
    // A second unbind fails here instead of touching cleared views, and nulling target first marks
    // the binding as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.setPswBack = null;
    target.setPswTitleText = null;
    target.setPswPhone = null;
    target.setPswCode = null;
    target.setPswConfirm = null;

    setPswBackView.setOnClickListener(null);
    setPswBackView = null;
    setPswConfirmView.setOnClickListener(null);
    setPswConfirmView = null;
  }
}
