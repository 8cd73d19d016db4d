/*
 * Binds CodeLoginActivity's seven views from the given root and sets a click listener on five of
 * them. Each listener forwards to the activity's onClick, which picks the action by view id. There
 * is no parent binding here, so unbind clears the fields and the listeners itself. A second unbind
 * fails.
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

public class CodeLoginActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind and cleared there, so the activity is not kept alive after it.
     */
    private CodeLoginActivity target;
    /**
     * These five views are kept so unbind can remove their listeners.
     */
    private View getCodeClick;
    private View registerClick;
    private View forgetClick;
    private View codeClick;
    private View loginClick;

    @UiThread
    public CodeLoginActivity_ViewBinding(CodeLoginActivity target) {
        // Searches the whole window through its decor view when no root is given.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CodeLoginActivity_ViewBinding(final CodeLoginActivity target, View source) {
        this.target = target;

        // Fails with an exception when the id is missing or the view has another type.
        target.loginPhone = Utils.findRequiredViewAsType(source, R.id.login_phone, "field 'loginPhone'", ClearEditText.class);
        target.loginPsw = Utils.findRequiredViewAsType(source, R.id.login_psw, "field 'loginPsw'", ClearEditText.class);
        // Each clickable view is found, cast into its field, kept for unbind and given a
        // debouncing listener, in that order.
        View getCodeView = Utils.findRequiredView(source, R.id.get_code, "field 'getCode' and method 'onClick'");
        target.getCode = Utils.castView(getCodeView, R.id.get_code, "field 'getCode'", TextView.class);
        getCodeClick = getCodeView;
        // The debouncing listener drops rapid repeated clicks before onClick, on top of the
        // activity's own fast-click checks.
        getCodeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View registerView = Utils.findRequiredView(source, R.id.login_register, "field 'loginRegister' and method 'onClick'");
        target.loginRegister = Utils.castView(registerView, R.id.login_register, "field 'loginRegister'", TextView.class);
        registerClick = registerView;
        registerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View forgetView = Utils.findRequiredView(source, R.id.login_forget, "field 'loginForget' and method 'onClick'");
        target.loginForget = Utils.castView(forgetView, R.id.login_forget, "field 'loginForget'", TextView.class);
        forgetClick = forgetView;
        forgetView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View codeView = Utils.findRequiredView(source, R.id.login_code, "field 'loginCode' and method 'onClick'");
        target.loginCode = Utils.castView(codeView, R.id.login_code, "field 'loginCode'", TextView.class);
        codeClick = codeView;
        codeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The same steps bind the login button, which reaches the validate-then-login case of
        // onClick.
        View loginView = Utils.findRequiredView(source, R.id.login_login, "field 'loginLogin' and method 'onClick'");
        target.loginLogin = Utils.castView(loginView, R.id.login_login, "field 'loginLogin'", TextView.class);
        loginClick = loginView;
        loginView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        CodeLoginActivity target = this.target;
        // Throws when bindings were already cleared, so a second unbind cannot null out fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loginPhone = null;
        target.loginPsw = null;
        target.getCode = null;
        target.loginRegister = null;
        target.loginForget = null;
        target.loginCode = null;
        target.loginLogin = null;

        // Removes each listener before the view reference is dropped, so the views stop calling
        // the activity.
        getCodeClick.setOnClickListener(null);
        getCodeClick = null;
        registerClick.setOnClickListener(null);
        registerClick = null;
        forgetClick.setOnClickListener(null);
        forgetClick = null;
        codeClick.setOnClickListener(null);
        codeClick = null;
        loginClick.setOnClickListener(null);
        loginClick = null;
    }
}
