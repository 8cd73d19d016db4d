/*
 * Wires LoginActivity's layout to its fields and click handler for ButterKnife, and undoes that
 * wiring in unbind. The constructor looks up each view under the given root and stores it in the
 * matching activity field. For the four buttons it also keeps its own reference, so the click
 * listener can be removed later; every listener forwards to target.onClick. unbind may run only
 * once: it clears target first and throws on a second call.
 */
package com.selrotix.voiceservice.login.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrotix.voiceservice.R;
import com.selrotix.voiceservice.view.ClearEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View loginLoginView;

  private View loginRegisterView;

  private View loginForgetView;

  private View loginCodeView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // With no explicit root the window's decor view is searched, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The text after the id names the field and goes into the error raised when the view is
    // missing or of another type.
    target.loginPhone = Utils.findRequiredViewAsType(source, R.id.login_phone, "field 'loginPhone'", ClearEditText.class);
    target.loginPsw = Utils.findRequiredViewAsType(source, R.id.login_psw, "field 'loginPsw'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.login_login, "field 'loginLogin' and method 'onClick'");
    target.loginLogin = Utils.castView(view, R.id.login_login, "field 'loginLogin'", TextView.class);
    loginLoginView = view;
    // The listener captures the final target parameter, not this.target, so it keeps forwarding
    // clicks until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_register, "field 'loginRegister' and method 'onClick'");
    target.loginRegister = Utils.castView(view, R.id.login_register, "field 'loginRegister'", TextView.class);
    loginRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_forget, "field 'loginForget' and method 'onClick'");
    target.loginForget = Utils.castView(view, R.id.login_forget, "field 'loginForget'", TextView.class);
    loginForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_code, "field 'loginCode' and method 'onClick'");
    target.loginCode = Utils.castView(view, R.id.login_code, "field 'loginCode'", TextView.class);
    loginCodeView = view;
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
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are touched, so the null check above catches any later call.
    this.target = null;

    target.loginPhone = null;
    target.loginPsw = null;
    target.loginLogin = null;
    target.loginRegister = null;
    target.loginForget = null;
    target.loginCode = null;

    // The listeners hold the activity, so each is detached and the view reference dropped.
    loginLoginView.setOnClickListener(null);
    loginLoginView = null;
    loginRegisterView.setOnClickListener(null);
    loginRegisterView = null;
    loginForgetView.setOnClickListener(null);
    loginForgetView = null;
    loginCodeView.setOnClickListener(null);
    loginCodeView = null;
  }
}
