/*
 * Connects InformationEditActivity to its layout. The constructor finds each required view by id
 * under the given root, casts it and stores it in the activity's fields. It then attaches
 * debounced click listeners that all forward to the activity's single onClick(View). All ten
 * clickable views are also kept in this object's own fields, because the age, follow and medicine
 * yes/no rows are bound only for clicks and have no field on the activity. The binding must be
 * made once the layout exists and released once with unbind(), which clears the activity's fields
 * and detaches every listener; a second unbind() throws.
 */
package com.selrotix.voiceservice.information.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrotix.voiceservice.R;

public class InformationEditActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(); a null value here is how a repeated unbind() is
   * detected.
   */
  private InformationEditActivity target;

  /**
   * Each of these View fields holds a clicked view so unbind() can still reach it to remove its
   * listener after the activity's own fields have been nulled.
   */
  private View informationEditBackView;

  private View informationEditImgView;

  private View informationEditDiseaseTypeView;

  private View informationNextView;

  /**
   * The yes/no rows from here down are never stored on the activity, so these fields are the only
   * references used to clear their listeners.
   */
  private View informationEditAgeYesView;

  private View informationEditAgeNoView;

  private View informationEditFollowYesView;

  private View informationEditFollowNoView;

  private View informationEditMedicineYesView;

  private View informationEditMedicineNoView;

  @UiThread
  public InformationEditActivity_ViewBinding(InformationEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id raises IllegalStateException whose message uses the
   * field or method named in the description string, and a view of the wrong class fails the cast
   * with the same kind of exception.
   */
  @UiThread
  public InformationEditActivity_ViewBinding(final InformationEditActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view, which is found once, cast into the activity field if it has
    // one, remembered here for unbind(), then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.information_edit_back, "field 'informationEditBack' and method 'onClick'");
    target.informationEditBack = Utils.castView(view, R.id.information_edit_back, "field 'informationEditBack'", ImageView.class);
    informationEditBackView = view;
    // DebouncingOnClickListener drops further clicks from any debounced listener until the main
    // thread's next posted task runs, so a quick double tap on back calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same onClick(View), so the activity has to branch on the
        // clicked view's id to tell back, image, disease type, next and the yes/no rows apart.
        target.onClick(p0);
      }
    });
    // Views that are only read or written, not clicked, are found and cast in one step and need no
    // entry in this object.
    target.informationEditTitleText = Utils.findRequiredViewAsType(source, R.id.information_edit_title_text, "field 'informationEditTitleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.information_edit_img, "field 'informationEditImg' and method 'onClick'");
    target.informationEditImg = Utils.castView(view, R.id.information_edit_img, "field 'informationEditImg'", ImageView.class);
    informationEditImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.informationEditName = Utils.findRequiredViewAsType(source, R.id.information_edit_name, "field 'informationEditName'", EditText.class);
    target.informationEditAgeYesImg = Utils.findRequiredViewAsType(source, R.id.information_edit_age_yes_img, "field 'informationEditAgeYesImg'", ImageView.class);
    target.informationEditAgeNoImg = Utils.findRequiredViewAsType(source, R.id.information_edit_age_no_img, "field 'informationEditAgeNoImg'", ImageView.class);
    target.informationEditAge = Utils.findRequiredViewAsType(source, R.id.information_edit_age, "field 'informationEditAge'", EditText.class);
    view = Utils.findRequiredView(source, R.id.information_edit_disease_type, "field 'informationEditDiseaseType' and method 'onClick'");
    target.informationEditDiseaseType = Utils.castView(view, R.id.information_edit_disease_type, "field 'informationEditDiseaseType'", TextView.class);
    informationEditDiseaseTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.informationEditDisease = Utils.findRequiredViewAsType(source, R.id.information_edit_disease, "field 'informationEditDisease'", EditText.class);
    target.informationEditAttack = Utils.findRequiredViewAsType(source, R.id.information_edit_attack, "field 'informationEditAttack'", EditText.class);
    target.informationEditHospitalization = Utils.findRequiredViewAsType(source, R.id.information_edit_hospitalization, "field 'informationEditHospitalization'", EditText.class);
    target.informationEditHospitalName = Utils.findRequiredViewAsType(source, R.id.information_edit_hospital_name, "field 'informationEditHospitalName'", EditText.class);
    target.informationEditFollowYesImg = Utils.findRequiredViewAsType(source, R.id.information_edit_follow_yes_img, "field 'informationEditFollowYesImg'", ImageView.class);
    target.informationEditFollowNoImg = Utils.findRequiredViewAsType(source, R.id.information_edit_follow_no_img, "field 'informationEditFollowNoImg'", ImageView.class);
    target.informationEditMedicineYesImg = Utils.findRequiredViewAsType(source, R.id.information_edit_medicine_yes_img, "field 'informationEditMedicineYesImg'", ImageView.class);
    target.informationEditMedicineNoImg = Utils.findRequiredViewAsType(source, R.id.information_edit_medicine_no_img, "field 'informationEditMedicineNoImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.information_next, "field 'informationNext' and method 'onClick'");
    target.informationNext = Utils.castView(view, R.id.information_next, "field 'informationNext'", TextView.class);
    informationNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.informationEditAddress = Utils.findRequiredViewAsType(source, R.id.information_edit_address, "field 'informationEditAddress'", EditText.class);
    // Only a click handler is bound for this row, so the description names just the method and no
    // activity field is assigned.
    view = Utils.findRequiredView(source, R.id.information_edit_age_yes, "method 'onClick'");
    informationEditAgeYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.information_edit_age_no, "method 'onClick'");
    informationEditAgeNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.information_edit_follow_yes, "method 'onClick'");
    informationEditFollowYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.information_edit_follow_no, "method 'onClick'");
    informationEditFollowNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.information_edit_medicine_yes, "method 'onClick'");
    informationEditMedicineYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.information_edit_medicine_no, "method 'onClick'");
    informationEditMedicineNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Must be called once, when the activity's views are no longer used; it releases both the
   * activity's view fields and every listener set above.
   */
  @Override
  @CallSuper
  public void unbind() {
    InformationEditActivity target = this.target;
    // A null target means unbind() already ran; throwing stops a second call from reaching the
    // listener fields, which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the work so this binding drops its reference to the activity even
    // if a later step fails.
    this.target = null;

    // Nulling these stops the activity from holding views of a layout it no longer uses.
    target.informationEditBack = null;
    target.informationEditTitleText = null;
    target.informationEditImg = null;
    target.informationEditName = null;
    target.informationEditAgeYesImg = null;
    target.informationEditAgeNoImg = null;
    target.informationEditAge = null;
    target.informationEditDiseaseType = null;
    target.informationEditDisease = null;
    target.informationEditAttack = null;
    target.informationEditHospitalization = null;
    target.informationEditHospitalName = null;
    target.informationEditFollowYesImg = null;
    target.informationEditFollowNoImg = null;
    target.informationEditMedicineYesImg = null;
    target.informationEditMedicineNoImg = null;
    target.informationNext = null;
    target.informationEditAddress = null;

    // Each anonymous listener refers to the activity, so detaching them keeps the views from
    // holding it; the stored views are used because the activity's fields were just nulled.
    informationEditBackView.setOnClickListener(null);
    informationEditBackView = null;
    informationEditImgView.setOnClickListener(null);
    informationEditImgView = null;
    informationEditDiseaseTypeView.setOnClickListener(null);
    informationEditDiseaseTypeView = null;
    informationNextView.setOnClickListener(null);
    informationNextView = null;
    informationEditAgeYesView.setOnClickListener(null);
    informationEditAgeYesView = null;
    informationEditAgeNoView.setOnClickListener(null);
    informationEditAgeNoView = null;
    informationEditFollowYesView.setOnClickListener(null);
    informationEditFollowYesView = null;
    informationEditFollowNoView.setOnClickListener(null);
    informationEditFollowNoView = null;
    informationEditMedicineYesView.setOnClickListener(null);
    informationEditMedicineYesView = null;
    informationEditMedicineNoView.setOnClickListener(null);
    informationEditMedicineNoView = null;
  }
}
