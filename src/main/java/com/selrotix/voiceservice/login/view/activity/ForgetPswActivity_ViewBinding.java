/*
 * Binds ForgetPswActivity's views under the given root after the parent binding has handled the
 * same target and root. get_code, confirm and back get debouncing listeners that forward to the
 * activity's onClick. unbind clears the fields, removes the three listeners and then calls the
 * parent's unbind; a second call fails.
 */
package com.selrotix.voiceservice.login.view.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrotix.voiceservice.R;
import com.selrotix.voiceservice.base.ToolBarActivity_ViewBinding;
import com.selrotix.voiceservice.view.ClearEditText;

public class ForgetPswActivity_ViewBinding extends ToolBarActivity_ViewBinding {
    private ForgetPswActivity target;
    /**
     * These three views are kept only so unbind can remove their listeners.
     */
    private View getCodeClick;
    private View confirmClick;
    private View backClick;

    @UiThread
    public ForgetPswActivity_ViewBinding(ForgetPswActivity target) {
        // Uses the window's decor view as the root when none is given.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForgetPswActivity_ViewBinding(final ForgetPswActivity target, View source) {
        // The parent binds first, so the toolbar bindings exist before this class's fields are
        // set.
        super(target, source);
        this.target = target;

        // Fails with an exception when the id is missing or the view has another type.
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", ClearEditText.class);
        target.validateCode = Utils.findRequiredViewAsType(source, R.id.validate_code, "field 'validateCode'", ClearEditText.class);
        View getCodeView = Utils.findRequiredView(source, R.id.get_code, "field 'getCode' and method 'onClick'");
        target.getCode = Utils.castView(getCodeView, R.id.get_code, "field 'getCode'", TextView.class);
        getCodeClick = getCodeView;
        getCodeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", ClearEditText.class);
        target.confirmPassword = Utils.findRequiredViewAsType(source, R.id.confirm_password, "field 'confirmPassword'", ClearEditText.class);
        View confirmView = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onClick'");
        target.confirm = Utils.castView(confirmView, R.id.confirm, "field 'confirm'", TextView.class);
        confirmClick = confirmView;
        confirmView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The back view gets a click listener but no field.
        View backView = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        backClick = backView;
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ForgetPswActivity target = this.target;
        // Throws on a second call, because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.phone = null;
        target.validateCode = null;
        target.getCode = null;
        target.password = null;
        target.confirmPassword = null;
        target.confirm = null;

        // Listeners are removed before the references are dropped, so the views stop calling the
        // activity.
        getCodeClick.setOnClickListener(null);
        getCodeClick = null;
        confirmClick.setOnClickListener(null);
        confirmClick = null;
        backClick.setOnClickListener(null);
        backClick = null;

        // The parent's bindings are released last, the reverse of the constructor's order.
        super.unbind();
    }
}
