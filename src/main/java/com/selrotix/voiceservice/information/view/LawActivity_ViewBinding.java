/*
 * Binds LawActivity's back button, title and WebView from a root view and sends debounced
 * back-button clicks to the activity's onClick(View); unbind() clears the three fields and the
 * listener and may run only once.
 */
package com.selrotix.voiceservice.information.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrotix.voiceservice.R;

public class LawActivity_ViewBinding implements Unbinder {
  private LawActivity target;

  private View contactsBackView;

  @UiThread
  public LawActivity_ViewBinding(LawActivity target) {
    // With only the activity given, its whole decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LawActivity_ViewBinding(final LawActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class raises IllegalStateException naming contactsBack
    // and onClick from this description.
    view = Utils.findRequiredView(source, R.id.contacts_back, "field 'contactsBack' and method 'onClick'");
    target.contactsBack = Utils.castView(view, R.id.contacts_back, "field 'contactsBack'", ImageView.class);
    contactsBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.contactsTitle = Utils.findRequiredViewAsType(source, R.id.contacts_title, "field 'contactsTitle'", TextView.class);
    target.lawContent = Utils.findRequiredViewAsType(source, R.id.law_content, "field 'lawContent'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LawActivity target = this.target;
    // A second unbind() is refused here, because a null target marks the bindings as already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contactsBack = null;
    target.contactsTitle = null;
    target.lawContent = null;

    // The listener refers to the activity, so detaching it keeps the button from holding the
    // activity after unbinding.
    contactsBackView.setOnClickListener(null);
    contactsBackView = null;
  }
}
