/*
 * Binds VoiceRegisterActivity's seven view fields by id and gives a debouncing click listener to
 * four views: the back icon, the get-code button, the agreement text and the confirm button. Each
 * listener forwards to the activity's single onClick. The four clickable views are also kept here,
 * so unbind can remove their listeners after it clears the activity's fields, and the binding
 * cannot be used again after unbind.
 */
package com.selrotix.voiceservice.login.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrotix.voiceservice.R;
import com.selrotix.voiceservice.view.ClearEditText;

public class VoiceRegisterActivity_ViewBinding implements Unbinder {
  private VoiceRegisterActivity target;

  private View addContactsBackView;

  private View getCodeView;

  private View userXieYiView;

  private View addContactsConfirmView;

  @UiThread
  public VoiceRegisterActivity_ViewBinding(VoiceRegisterActivity target) {
    // The search starts from the window's decor view, so the activity's content view must be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoiceRegisterActivity_ViewBinding(final VoiceRegisterActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted description if the id is missing. castView also
    // throws if the view is not the declared class, for example if the back icon is not an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.add_contacts_back, "field 'addContactsBack' and method 'onClick'");
    target.addContactsBack = Utils.castView(view, R.id.add_contacts_back, "field 'addContactsBack'", ImageView.class);
    addContactsBackView = view;
    // Every listener calls the same onClick, which tells the views apart by id. The debouncing
    // base drops rapid repeat taps, which limits duplicate requests from get-code or confirm.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.addContactsTitleText = Utils.findRequiredViewAsType(source, R.id.add_contacts_title_text, "field 'addContactsTitleText'", TextView.class);
    target.addContactsPhone = Utils.findRequiredViewAsType(source, R.id.add_contacts_phone, "field 'addContactsPhone'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.get_code, "field 'getCode' and method 'onClick'");
    target.getCode = Utils.castView(view, R.id.get_code, "field 'getCode'", TextView.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_xieyi, "field 'userXieYi' and method 'onClick'");
    target.userXieYi = Utils.castView(view, R.id.user_xieyi, "field 'userXieYi'", TextView.class);
    userXieYiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The code field is bound as a plain EditText, unlike the phone field's ClearEditText, to
    // match the activity's field types.
    target.addContactsCode = Utils.findRequiredViewAsType(source, R.id.add_contacts_code, "field 'addContactsCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add_contacts_confirm, "field 'addContactsConfirm' and method 'onClick'");
    target.addContactsConfirm = Utils.castView(view, R.id.add_contacts_confirm, "field 'addContactsConfirm'", TextView.class);
    addContactsConfirmView = view;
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
    VoiceRegisterActivity target = this.target;
    // Guards against a second unbind, and the local copy lets the fields be cleared after target
    // is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addContactsBack = null;
    target.addContactsTitleText = null;
    target.addContactsPhone = null;
    target.getCode = null;
    target.userXieYi = null;
    target.addContactsCode = null;
    target.addContactsConfirm = null;

    // Listeners are removed through the stored views because the activity's fields were just
    // nulled.
    addContactsBackView.setOnClickListener(null);
    addContactsBackView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    userXieYiView.setOnClickListener(null);
    userXieYiView = null;
    addContactsConfirmView.setOnClickListener(null);
    addContactsConfirmView = null;
  }
}
