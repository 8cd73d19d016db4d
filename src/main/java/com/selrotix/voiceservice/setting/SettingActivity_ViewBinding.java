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

  private View[] clickViews;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    target.settingRecord = Utils.findRequiredViewAsType(source, R.id.setting_record, "field 'settingRecord'", ImageView.class);
    clickViews = new View[] {
        Utils.findRequiredView(source, R.id.setting_back, "method 'onClick'"),
        Utils.findRequiredView(source, R.id.setting_record, "method 'onClick'"),
        Utils.findRequiredView(source, R.id.setting_phone, "method 'onClick'"),
        Utils.findRequiredView(source, R.id.setting_version, "method 'onClick'")};
    for (View view : clickViews) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.settingRecord = null;

    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
