/*
 * Binds InformationActivity's annotated fields and click handler to a layout. The constructor
 * looks up each required id, casts the view to the field's type and stores it on the activity. It
 * also puts debounced click listeners on the back and edit images that forward to the activity's
 * onClick. unbind reverses all of this and drops the target, so each binding can be cleared only
 * once.
 */
package com.selrotix.voiceservice.information.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrotix.voiceservice.R;

public class InformationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and used there to detect a second call.
   */
  private InformationActivity target;

  /**
   * These two views are kept only so unbind can remove the listeners installed on them.
   */
  private View informationBackView;
  private View informationEditView;

  @UiThread
  public InformationActivity_ViewBinding(InformationActivity target) {
    // Searches the window's whole decor view, so the activity's content layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InformationActivity_ViewBinding(final InformationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the description string names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.information_back, "field 'informationBack' and method 'onClick'");
    target.informationBack = Utils.castView(view, R.id.information_back, "field 'informationBack'", ImageView.class);
    informationBackView = view;
    // The listener holds the final target, so the view keeps the activity reachable until unbind
    // clears it. Debouncing stops a quick double tap from calling onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.information_edit, "field 'informationEdit' and method 'onClick'");
    target.informationEdit = Utils.castView(view, R.id.information_edit, "field 'informationEdit'", ImageView.class);
    informationEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views have no listeners. findRequiredViewAsType finds and casts in one step
    // and throws if the id is missing or the view is of another type.
    target.informationName = Utils.findRequiredViewAsType(source, R.id.information_name, "field 'informationName'", TextView.class);
    target.informationSex = Utils.findRequiredViewAsType(source, R.id.information_sex, "field 'informationSex'", TextView.class);
    target.informationAge = Utils.findRequiredViewAsType(source, R.id.information_age, "field 'informationAge'", TextView.class);
    target.informationDiseaseType = Utils.findRequiredViewAsType(source, R.id.information_disease_type, "field 'informationDiseaseType'", TextView.class);
    target.informationDiseaseAge = Utils.findRequiredViewAsType(source, R.id.information_disease_age, "field 'informationDiseaseAge'", TextView.class);
    target.informationAttack = Utils.findRequiredViewAsType(source, R.id.information_attack, "field 'informationAttack'", TextView.class);
    target.informationHospitalization = Utils.findRequiredViewAsType(source, R.id.information_hospitalization, "field 'informationHospitalization'", TextView.class);
    target.informationHospitalName = Utils.findRequiredViewAsType(source, R.id.information_hospital_name, "field 'informationHospitalName'", TextView.class);
    target.informationFollowYesImg = Utils.findRequiredViewAsType(source, R.id.information_follow_yes_img, "field 'informationFollowYesImg'", ImageView.class);
    target.informationFollowNoImg = Utils.findRequiredViewAsType(source, R.id.information_follow_no_img, "field 'informationFollowNoImg'", ImageView.class);
    target.informationMedicineYesImg = Utils.findRequiredViewAsType(source, R.id.information_medicine_yes_img, "field 'informationMedicineYesImg'", ImageView.class);
    target.informationMedicineNoImg = Utils.findRequiredViewAsType(source, R.id.information_medicine_no_img, "field 'informationMedicineNoImg'", ImageView.class);
    target.informationAddress = Utils.findRequiredViewAsType(source, R.id.information_address, "field 'informationAddress'", TextView.class);
    target.informationUserImage = Utils.findRequiredViewAsType(source, R.id.information_user_image, "field 'informationUserImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationActivity target = this.target;
    // A second unbind fails loudly here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call is caught by the check above.
    this.target = null;

    // Nulling each field lets the activity stop holding views from a layout it no longer uses.
    target.informationBack = null;
    target.informationEdit = null;
    target.informationName = null;
    target.informationSex = null;
    target.informationAge = null;
    target.informationDiseaseType = null;
    target.informationDiseaseAge = null;
    target.informationAttack = null;
    target.informationHospitalization = null;
    target.informationHospitalName = null;
    target.informationFollowYesImg = null;
    target.informationFollowNoImg = null;
    target.informationMedicineYesImg = null;
    target.informationMedicineNoImg = null;
    target.informationAddress = null;
    target.informationUserImage = null;

    // Removing the listeners breaks the path from these views to the activity through the captured
    // target.
    informationBackView.setOnClickListener(null);
    informationBackView = null;
    informationEditView.setOnClickListener(null);
    informationEditView = null;
  }
}
