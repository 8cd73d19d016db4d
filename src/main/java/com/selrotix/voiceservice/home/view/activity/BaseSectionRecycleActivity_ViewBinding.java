/*
 * Butter Knife binding that runs the toolbar parent's lookups, then finds the recycler in the
 * given root view and writes it into the activity's field. The one-argument form uses the window's
 * decor view as the root. unbind nulls the field and then the parent's bindings, and throws if it
 * is called a second time.
 */
package com.selrotix.voiceservice.home.view.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.selrotix.voiceservice.R;
import com.selrotix.voiceservice.base.ToolBarActivity_ViewBinding;

public class BaseSectionRecycleActivity_ViewBinding extends ToolBarActivity_ViewBinding {
  private BaseSectionRecycleActivity target;

  @UiThread
  public BaseSectionRecycleActivity_ViewBinding(BaseSectionRecycleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseSectionRecycleActivity_ViewBinding(BaseSectionRecycleActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mainRecycler = Utils.findRequiredViewAsType(source, R.id.main_recycler, "field 'mainRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BaseSectionRecycleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainRecycler = null;

    super.unbind();
  }
}
