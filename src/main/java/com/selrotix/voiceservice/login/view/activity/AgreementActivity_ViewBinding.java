/*
 * Connects AgreementActivity to its layout. It finds the web_view view under the given root and
 * stores it in the activity's webView field, after the parent binding has received the same target
 * and root. unbind reverses this, and a second call fails.
 */
package com.selrotix.voiceservice.login.view.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.selrotix.voiceservice.R;
import com.selrotix.voiceservice.base.ToolBarActivity_ViewBinding;

public class AgreementActivity_ViewBinding extends ToolBarActivity_ViewBinding {
    private AgreementActivity target;

    @UiThread
    public AgreementActivity_ViewBinding(AgreementActivity target) {
        // Uses the window's decor view as the root, so every id is searched in the whole screen.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AgreementActivity_ViewBinding(AgreementActivity target, View source) {
        super(target, source);
        this.target = target;

        // Fails with an exception when the id is absent or the view is not a WebView.
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        AgreementActivity target = this.target;
        // Clearing target before clearing the views makes a second unbind throw instead of running
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;

        // The parent's bindings are released last, after this class's own field.
        super.unbind();
    }
}
