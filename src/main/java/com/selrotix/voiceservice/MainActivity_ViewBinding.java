package com.selrotix.voiceservice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds MainActivity's fields and sends clicks on five views to onClick. "main" and "contactsNum"
 * are bound without a listener.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View mainUserView;
  private View mainSettingView;
  private View mainContactsView;
  private View lawView;
  private View useView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The window decor view is used as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout. The message names the field and
    // method that needed it.
    view = Utils.findRequiredView(source, R.id.main_user, "field 'mainUser' and method 'onClick'");
    target.mainUser = Utils.castView(view, R.id.main_user, "field 'mainUser'", ImageView.class);
    mainUserView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_setting, "field 'mainSetting' and method 'onClick'");
    target.mainSetting = Utils.castView(view, R.id.main_setting, "field 'mainSetting'", ImageView.class);
    mainSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_contacts, "field 'mainContacts' and method 'onClick'");
    target.mainContacts = Utils.castView(view, R.id.main_contacts, "field 'mainContacts'", RelativeLayout.class);
    mainContactsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.main = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'main'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.law, "field 'law' and method 'onClick'");
    target.law = Utils.castView(view, R.id.law, "field 'law'", TextView.class);
    lawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.contactsNum = Utils.findRequiredViewAsType(source, R.id.contacts_num, "field 'contactsNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.use, "field 'use' and method 'onClick'");
    target.use = Utils.castView(view, R.id.use, "field 'use'", TextView.class);
    useView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Allowed once only: a second call throws. It clears the fields and listeners so the views stop
   * holding the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainUser = null;
    target.mainSetting = null;
    target.mainContacts = null;
    target.main = null;
    target.law = null;
    target.contactsNum = null;
    target.use = null;

    // The clickable views are kept only so their listeners can be removed here.
    mainUserView.setOnClickListener(null);
    mainUserView = null;
    mainSettingView.setOnClickListener(null);
    mainSettingView = null;
    mainContactsView.setOnClickListener(null);
    mainContactsView = null;
    lawView.setOnClickListener(null);
    lawView = null;
    useView.setOnClickListener(null);
    useView = null;
  }
}
