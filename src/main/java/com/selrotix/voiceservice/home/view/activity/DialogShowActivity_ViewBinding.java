/*
 * Butter Knife binding for the dialog demo. It finds both buttons in the root view, stores them as
 * TextViews in the activity, and gives each a debouncing click listener that forwards to
 * onViewClicked. The raw views are also kept in fields here, so unbind can remove the listeners
 * after clearing the activity's references. Unbinding twice throws.
 */
package com.selrotix.voiceservice.home.view.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrotix.voiceservice.R;
import com.selrotix.voiceservice.base.ToolBarActivity_ViewBinding;

public class DialogShowActivity_ViewBinding extends ToolBarActivity_ViewBinding {
  private DialogShowActivity target;

  private View doubleBtnView;

  private View singleBtnView;

  @UiThread
  public DialogShowActivity_ViewBinding(DialogShowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogShowActivity_ViewBinding(final DialogShowActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Lookup and cast are separate steps, so the uncast view can be kept for listener setup and
    // removal while the field gets the TextView type.
    view = Utils.findRequiredView(source, R.id.double_btn, "field 'doubleBtn' and method 'onViewClicked'");
    target.doubleBtn = Utils.castView(view, R.id.double_btn, "field 'doubleBtn'", TextView.class);
    doubleBtnView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.single_btn, "field 'singleBtn' and method 'onViewClicked'");
    target.singleBtn = Utils.castView(view, R.id.single_btn, "field 'singleBtn'", TextView.class);
    singleBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DialogShowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.doubleBtn = null;
    target.singleBtn = null;

    // Clearing the listeners drops the views' hold on the activity through the captured target.
    doubleBtnView.setOnClickListener(null);
    doubleBtnView = null;
    singleBtnView.setOnClickListener(null);
    singleBtnView = null;

    super.unbind();
  }
}
