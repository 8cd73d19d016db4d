/*
 * ButterKnife binding for ContactsActivity: it looks up the recycler view and the clickable views
 * in the activity's window, fills the activity's fields and forwards clicks on five views to its
 * onClick through debouncing listeners. unbind nulls those fields, detaches the listeners, and may
 * run only once.
 */
package com.selrotix.voiceservice.contacts.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrotix.voiceservice.R;

public class ContactsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as already cleared.
   */
  private ContactsActivity target;

  /**
   * This and the other view fields are kept only so that unbind can detach their click listeners.
   */
  private View addContactsView;

  private View lawView;

  private View useView;

  private View contactsBackView;

  private View contactsEditView;

  @UiThread
  public ContactsActivity_ViewBinding(ContactsActivity target) {
    // Uses the decor view as the lookup root so that every view in the window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactsActivity_ViewBinding(final ContactsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not a RecyclerView.
    target.contactsRecyclerView = Utils.findRequiredViewAsType(source, R.id.contacts_recyclerView, "field 'contactsRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_contacts, "field 'addContacts' and method 'onClick'");
    target.addContacts = Utils.castView(view, R.id.add_contacts, "field 'addContacts'", RelativeLayout.class);
    addContactsView = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks before forwarding to
    // onClick, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.law, "field 'law' and method 'onClick'");
    target.law = Utils.castView(view, R.id.law, "field 'law'", TextView.class);
    lawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.use, "field 'use' and method 'onClick'");
    target.use = Utils.castView(view, R.id.use, "field 'use'", TextView.class);
    useView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back and edit views have no fields in the activity; only their clicks are bound.
    view = Utils.findRequiredView(source, R.id.contacts_back, "method 'onClick'");
    contactsBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contacts_edit, "method 'onClick'");
    contactsEditView = view;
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
    ContactsActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contactsRecyclerView = null;
    target.addContacts = null;
    target.law = null;
    target.use = null;

    // Removing listeners stops these views from calling onClick on an activity whose fields are
    // now null.
    addContactsView.setOnClickListener(null);
    addContactsView = null;
    lawView.setOnClickListener(null);
    lawView = null;
    useView.setOnClickListener(null);
    useView = null;
    contactsBackView.setOnClickListener(null);
    contactsBackView = null;
    contactsEditView.setOnClickListener(null);
    contactsEditView = null;
  }
}
