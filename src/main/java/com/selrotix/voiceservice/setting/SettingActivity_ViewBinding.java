package com.selrotix.voiceservice.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrotix.voiceservice.R;

/**
 * Binds SettingActivity's switch and sends clicks on its four entries to onClick.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View backView;

  private View recordView;

  private View phoneView;

  private View versionView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.setting_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_record, "field 'settingRecord' and method 'onClick'");
    target.settingRecord = Utils.castView(view, R.id.setting_record, "field 'settingRecord'", ImageView.class);
    recordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_phone, "method 'onClick'");
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_version, "method 'onClick'");
    versionView = view;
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
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.settingRecord = null;

    backView.setOnClickListener(null);
    backView = null;
    recordView.setOnClickListener(null);
    recordView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    versionView.setOnClickListener(null);
    versionView = null;
  }
}
