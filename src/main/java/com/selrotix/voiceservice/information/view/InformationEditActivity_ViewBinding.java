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

/**
 * Binds InformationEditActivity's fields to views in its layout and sends clicks on ten of those
 * views to target.onClick. unbind() undoes both.
 */
public class InformationEditActivity_ViewBinding implements Unbinder {
  private InformationEditActivity target;

  /**
   * These fields keep each clicked view so unbind() can remove its listener, including views the
   * activity has no field for.
   */
  private View view2131231032;

  private View view2131231046;

  private View view2131231035;

  private View view2131231076;

  private View view2131231028;

  private View view2131231025;

  private View view2131231040;

  private View view2131231037;

  private View view2131231052;

  private View view2131231048;

  /**
   * Looks views up under the window's decor view, so the activity's content view must already be
   * set when this runs.
   */
  @UiThread
  public InformationEditActivity_ViewBinding(InformationEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. A missing id or a view of the wrong type throws at once, naming the
   * field, so the layout and the fields must change together.
   */
  @UiThread
  public InformationEditActivity_ViewBinding(final InformationEditActivity target,
      View source) {
    this.target = target;

    View view;
    // This view is both stored in a field and given a listener, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.information_edit_back, "field 'informationEditBack' and method 'onClick'");
    target.informationEditBack = Utils.castView(view, R.id.information_edit_back, "field 'informationEditBack'", ImageView.class);
    view2131231032 = view;
    // DebouncingOnClickListener ignores clicks on all debounced views until its posted reset runs,
    // so a fast double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten listeners call the same handler, which must tell the views apart by id.
        target.onClick(p0);
      }
    });
    target.informationEditTitleText = Utils.findRequiredViewAsType(source, R.id.information_edit_title_text, "field 'informationEditTitleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.information_edit_img, "field 'informationEditImg' and method 'onClick'");
    target.informationEditImg = Utils.castView(view, R.id.information_edit_img, "field 'informationEditImg'", ImageView.class);
    view2131231046 = view;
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
    view2131231035 = view;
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
    view2131231076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.informationEditAddress = Utils.findRequiredViewAsType(source, R.id.information_edit_address, "field 'informationEditAddress'", EditText.class);
    // These six views get listeners but no fields. The activity reaches them only through the View
    // passed to onClick.
    view = Utils.findRequiredView(source, R.id.information_edit_age_yes, "method 'onClick'");
    view2131231028 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.information_edit_age_no, "method 'onClick'");
    view2131231025 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.information_edit_follow_yes, "method 'onClick'");
    view2131231040 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.information_edit_follow_no, "method 'onClick'");
    view2131231037 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.information_edit_medicine_yes, "method 'onClick'");
    view2131231052 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.information_edit_medicine_no, "method 'onClick'");
    view2131231048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Can run only once. A second call throws because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    InformationEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binder drops its own reference to the activity before clearing anything else.
    this.target = null;

    // After this, the activity's view fields are null, and any later use of them throws a
    // NullPointerException.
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

    // Removes the listeners because each anonymous listener captures the activity and would
    // otherwise stay reachable from its view.
    view2131231032.setOnClickListener(null);
    view2131231032 = null;
    view2131231046.setOnClickListener(null);
    view2131231046 = null;
    view2131231035.setOnClickListener(null);
    view2131231035 = null;
    view2131231076.setOnClickListener(null);
    view2131231076 = null;
    view2131231028.setOnClickListener(null);
    view2131231028 = null;
    view2131231025.setOnClickListener(null);
    view2131231025 = null;
    view2131231040.setOnClickListener(null);
    view2131231040 = null;
    view2131231037.setOnClickListener(null);
    view2131231037 = null;
    view2131231052.setOnClickListener(null);
    view2131231052 = null;
    view2131231048.setOnClickListener(null);
    view2131231048 = null;
  }
}
