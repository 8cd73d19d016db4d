/*
 * Butter Knife binding that runs the toolbar parent's lookups first, then finds the recycler and
 * refresh layout in the given root view. It stores both in the activity's package-private fields.
 * The one-argument constructor uses the window's decor view as that root.
 */
package com.selrotix.voiceservice.home.view.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.selrotix.voiceservice.R;
import com.selrotix.voiceservice.base.ToolBarActivity_ViewBinding;

public class BaseRefreshRecycleActivity_ViewBinding extends ToolBarActivity_ViewBinding {
  private BaseRefreshRecycleActivity target;

  @UiThread
  public BaseRefreshRecycleActivity_ViewBinding(BaseRefreshRecycleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseRefreshRecycleActivity_ViewBinding(BaseRefreshRecycleActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mainRecycler = Utils.findRequiredViewAsType(source, R.id.main_recycler, "field 'mainRecycler'", RecyclerView.class);
    target.twinklingRefresh = Utils.findRequiredViewAsType(source, R.id.twinklingRefresh, "field 'twinklingRefresh'", TwinklingRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BaseRefreshRecycleActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Both fields are cleared before the parent unbinds its own views.
    target.mainRecycler = null;
    target.twinklingRefresh = null;

    super.unbind();
  }
}
