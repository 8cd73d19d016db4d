/*
 * Binds PhotoPickerActivity's recycler and select button on top of the toolbar bindings, wires the
 * button's click to onViewClicked, and undoes all of this in unbind.
 */
package com.selrotix.voiceservice.home.view.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrotix.voiceservice.R;
import com.selrotix.voiceservice.base.ToolBarActivity_ViewBinding;

/**
 * Binds the photo grid and the select button, whose click goes to onViewClicked.
 */
public class PhotoPickerActivity_ViewBinding extends ToolBarActivity_ViewBinding {
  private PhotoPickerActivity target;

  private View selectView;

  @UiThread
  public PhotoPickerActivity_ViewBinding(PhotoPickerActivity target) {
    // With no source view, lookups run against the window's decor view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoPickerActivity_ViewBinding(final PhotoPickerActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mainRecycler = Utils.findRequiredViewAsType(source, R.id.main_recycler, "field 'mainRecycler'", RecyclerView.class);
    // A required lookup: a missing view throws, with the field and method named in the message.
    view = Utils.findRequiredView(source, R.id.select, "field 'select' and method 'onViewClicked'");
    target.select = Utils.castView(view, R.id.select, "field 'select'", TextView.class);
    // Kept so that unbind can remove the click listener.
    selectView = view;
    // A debouncing listener, so a burst of taps leads to a single onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PhotoPickerActivity target = this.target;
    // A second unbind throws; clearing target first marks this binding as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainRecycler = null;
    target.select = null;

    selectView.setOnClickListener(null);
    selectView = null;

    // The parent's bindings are cleared last.
    super.unbind();
  }
}
