/*
 * ButterKnife binding for AddContactsActivity: it looks up views in the activity's window, assigns
 * them to the activity's fields and forwards clicks on five views to its onClick through
 * debouncing listeners. Clicks on the type, code, confirm, confirm-next and back views all reach
 * the same onClick, which branches on the view id. unbind nulls those fields, detaches the
 * listeners, and may run only once.
 */
package com.selrotix.voiceservice.contacts.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrotix.voiceservice.R;
import com.selrotix.voiceservice.view.ClearEditText;

public class AddContactsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as already cleared.
   */
  private AddContactsActivity target;

  /**
   * This and the other view fields are kept only so that unbind can detach their click listeners.
   */
  private View addContactsTypeView;

  private View addContactsBackView;

  private View getCodeView;

  private View addContactsConfirmView;

  private View addContactsConfirmNextView;

  @UiThread
  public AddContactsActivity_ViewBinding(AddContactsActivity target) {
    // Uses the decor view as the lookup root so that every view in the window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddContactsActivity_ViewBinding(final AddContactsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.add_contacts_type, "field 'addContactsType' and method 'onClick'");
    target.addContactsType = Utils.castView(view, R.id.add_contacts_type, "field 'addContactsType'", TextView.class);
    addContactsTypeView = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks before forwarding to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    target.addContactsTitle = Utils.findRequiredViewAsType(source, R.id.add_contacts_title_text, "field 'addContactsTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_contacts_confirm, "field 'addContactsConfirm' and method 'onClick'");
    target.addContactsConfirm = Utils.castView(view, R.id.add_contacts_confirm, "field 'addContactsConfirm'", TextView.class);
    addContactsConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_contacts_confirm_next, "field 'addContactsConfirmNext' and method 'onClick'");
    target.addContactsConfirmNext = Utils.castView(view, R.id.add_contacts_confirm_next, "field 'addContactsConfirmNext'", TextView.class);
    addContactsConfirmNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.addContactsCode = Utils.findRequiredViewAsType(source, R.id.add_contacts_code, "field 'addContactsCode'", EditText.class);
    // The back button has no field in the activity; only its click is bound.
    view = Utils.findRequiredView(source, R.id.add_contacts_back, "method 'onClick'");
    addContactsBackView = view;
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
    AddContactsActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addContactsType = null;
    target.addContactsPhone = null;
    target.getCode = null;
    target.addContactsTitle = null;
    target.addContactsConfirm = null;
    target.addContactsConfirmNext = null;
    target.addContactsCode = null;

    // Removing listeners stops these views from calling onClick on an activity whose fields are
    // now null.
    addContactsTypeView.setOnClickListener(null);
    addContactsTypeView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    addContactsConfirmView.setOnClickListener(null);
    addContactsConfirmView = null;
    addContactsConfirmNextView.setOnClickListener(null);
    addContactsConfirmNextView = null;
    addContactsBackView.setOnClickListener(null);
    addContactsBackView = null;
  }
}
