/*
 * Connects BaseMultipleRecycleActivity to its layout by finding main_recycler and assigning it to
 * the activity's field, and clears that field again on unbind. The super calls cover the bindings
 * inherited from the toolbar activity.
 */
package com.selrotix.voiceservice.home.view.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.selrotix.voiceservice.R;
import com.selrotix.voiceservice.base.ToolBarActivity_ViewBinding;

public class BaseMultipleRecycleActivity_ViewBinding extends ToolBarActivity_ViewBinding {
  private BaseMultipleRecycleActivity target;

  @UiThread
  public BaseMultipleRecycleActivity_ViewBinding(BaseMultipleRecycleActivity target) {
    // With no view passed, the search covers the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseMultipleRecycleActivity_ViewBinding(BaseMultipleRecycleActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.mainRecycler = Utils.findRequiredViewAsType(source, R.id.main_recycler, "field 'mainRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BaseMultipleRecycleActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainRecycler = null;

    super.unbind();
  }
}
