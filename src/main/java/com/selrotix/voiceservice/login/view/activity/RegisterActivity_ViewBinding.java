/*
 * Binds RegisterActivity's views and click handler on top of the toolbar bindings of
 * ToolBarActivity_ViewBinding. The super constructor runs first with the same root, then each
 * field is looked up and stored on the activity. The five clickable views get listeners that
 * forward to target.onClick and are also kept here so unbind can remove them. unbind clears the
 * activity fields and listeners, then hands over to super.unbind.
 */
package com.selrotix.voiceservice.login.view.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrotix.voiceservice.R;
import com.selrotix.voiceservice.base.ToolBarActivity_ViewBinding;
import com.selrotix.voiceservice.view.ClearEditText;

public class RegisterActivity_ViewBinding extends ToolBarActivity_ViewBinding {
  private RegisterActivity target;

  private View getCodeView;

  private View confirmView;

  private View registerTextView;

  private View agreementSelectedView;

  private View backView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Searches the window's decor view, so the content view must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    // Java requires the super call first; it binds the inherited toolbar views against the same
    // root.
    super(target, source);

    // Kept to clear the activity's fields in unbind and to detect a second unbind call.
    this.target = target;

    View view;
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", ClearEditText.class);
    target.validateCode = Utils.findRequiredViewAsType(source, R.id.validate_code, "field 'validateCode'", ClearEditText.class);
    // get_code is both a field and a click source, so the view is fetched once, cast for the field
    // and kept in getCodeView for later listener removal.
    view = Utils.findRequiredView(source, R.id.get_code, "field 'getCode' and method 'onClick'");
    target.getCode = Utils.castView(view, R.id.get_code, "field 'getCode'", TextView.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onClick'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_text, "field 'registerText' and method 'onClick'");
    target.registerText = Utils.castView(view, R.id.register_text, "field 'registerText'", TextView.class);
    registerTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agreement_selected, "field 'agreementSelected' and method 'onClick'");
    target.agreementSelected = Utils.castView(view, R.id.agreement_selected, "field 'agreementSelected'", ImageView.class);
    agreementSelectedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // agreement is bound as a field only and gets no listener.
    target.agreement = Utils.findRequiredViewAsType(source, R.id.agreement, "field 'agreement'", LinearLayout.class);
    // back gets a listener but no field on the activity; its clicks reach onClick like the others.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before anything else, so a second unbind hits the IllegalStateException above.
    this.target = null;

    target.phone = null;
    target.validateCode = null;
    target.getCode = null;
    target.password = null;
    target.confirm = null;
    target.registerText = null;
    target.agreementSelected = null;
    target.agreement = null;

    getCodeView.setOnClickListener(null);
    getCodeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    registerTextView.setOnClickListener(null);
    registerTextView = null;
    agreementSelectedView.setOnClickListener(null);
    agreementSelectedView = null;
    backView.setOnClickListener(null);
    backView = null;

    // Called last, so this class's fields and listeners are cleared before the inherited toolbar
    // bindings.
    super.unbind();
  }
}
