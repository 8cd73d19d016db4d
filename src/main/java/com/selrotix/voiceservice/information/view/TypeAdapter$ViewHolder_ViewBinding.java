/*
 * Fills a TypeAdapter row holder's typeText from its item view and clears it on unbind(), which
 * throws if called twice.
 */
package com.selrotix.voiceservice.information.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrotix.voiceservice.R;

public class TypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TypeAdapter.ViewHolder target;

  @UiThread
  public TypeAdapter$ViewHolder_ViewBinding(TypeAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException if the row layout has no type_text view or it is not a
    // TextView.
    target.typeText = Utils.findRequiredViewAsType(source, R.id.type_text, "field 'typeText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TypeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeText = null;
  }
}
