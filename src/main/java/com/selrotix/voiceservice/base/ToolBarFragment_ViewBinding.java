package com.selrotix.voiceservice.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrotix.voiceservice.R;

/**
 * There is only a two-argument constructor, because a fragment has no window. The source must be
 * the fragment's inflated root view.
 */
public class ToolBarFragment_ViewBinding implements Unbinder {
  private ToolBarFragment target;

  @UiThread
  public ToolBarFragment_ViewBinding(ToolBarFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from that root.
    target.main_title = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'main_title'", TextView.class);
    target.sub_title = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'sub_title'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.subimg = Utils.findRequiredViewAsType(source, R.id.subimg, "field 'subimg'", ImageView.class);
    target.subimg_two = Utils.findRequiredViewAsType(source, R.id.subimg_two, "field 'subimg_two'", ImageView.class);
    target.noNetLayout = Utils.findRequiredViewAsType(source, R.id.no_net_layout, "field 'noNetLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToolBarFragment target = this.target;
    // Allowed once only: a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.main_title = null;
    target.sub_title = null;
    target.back = null;
    target.subimg = null;
    target.subimg_two = null;
    target.noNetLayout = null;
  }
}
