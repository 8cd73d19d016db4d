/*
 * Profile form for a patient. initView takes the user id from the intent or from stored
 * preferences, and in edit mode queries the server and prefills every field. Taps on the yes/no
 * images set a "1" or "2" code and repaint the pair; the disease type comes from a dictionary
 * popup, and the chosen label arrives back over EventBus. Saving checks the required fields, posts
 * the form with or without the picked photo, stores the user id and sex, then opens MainActivity
 * or posts "isRefresh" before finishing.
 */
package com.selrotix.voiceservice.information.view;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrotix.core.base.HttpActivity;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.core.utils.ImageLoader;
import com.selrotix.core.utils.SharedPreferencesUtils;
import com.selrotix.voiceservice.MainActivity;
import com.selrotix.voiceservice.R;
import com.selrotix.voiceservice.http.HttpManager;
import com.selrotix.voiceservice.information.model.FIndDataTypeMode;
import com.selrotix.voiceservice.information.model.UserModel1;
import com.selrotix.voiceservice.utils.AppUtil;
import com.selrotix.voiceservice.utils.CustomPopupWindow;

import java.io.File;
import java.util.ArrayList;

import me.iwf.photopicker.PhotoPicker;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observable;

/**
 * Fills in or edits the patient's profile. Type "1" is the first completion after login or
 * registration and goes on to MainActivity; otherwise the form is prefilled and saving posts
 * "isRefresh" for InformationActivity.
 */
public class InformationEditActivity extends HttpActivity {
    @BindView(R.id.information_edit_back)
    ImageView informationEditBack;
    @BindView(R.id.information_edit_title_text)
    TextView informationEditTitleText;
    @BindView(R.id.information_edit_img)
    ImageView informationEditImg;
    @BindView(R.id.information_edit_name)
    EditText informationEditName;
    @BindView(R.id.information_edit_age_yes_img)
    ImageView informationEditAgeYesImg;
    @BindView(R.id.information_edit_age_no_img)
    ImageView informationEditAgeNoImg;
    @BindView(R.id.information_edit_age)
    EditText informationEditAge;
    @BindView(R.id.information_edit_disease_type)
    TextView informationEditDiseaseType;
    @BindView(R.id.information_edit_disease)
    EditText informationEditDisease;
    @BindView(R.id.information_edit_attack)
    EditText informationEditAttack;
    @BindView(R.id.information_edit_hospitalization)
    EditText informationEditHospitalization;
    @BindView(R.id.information_edit_hospital_name)
    EditText informationEditHospitalName;
    @BindView(R.id.information_edit_follow_yes_img)
    ImageView informationEditFollowYesImg;
    @BindView(R.id.information_edit_follow_no_img)
    ImageView informationEditFollowNoImg;
    @BindView(R.id.information_edit_medicine_yes_img)
    ImageView informationEditMedicineYesImg;
    @BindView(R.id.information_edit_medicine_no_img)
    ImageView informationEditMedicineNoImg;
    @BindView(R.id.information_next)
    TextView informationNext;
    @BindView(R.id.information_edit_address)
    EditText informationEditAddress;

    /**
     * Id sent with every request; it falls back to the stored "userId" when the intent has none,
     * and is an empty string if neither has one.
     */
    private String userid;
    private String sex;          //"1" 男, "2" 女
    private String clinical;     //一直随访吗 "1" 是, "2" 否
    private String medication;   //一直吃药吗 "1" 是, "2" 否
    /**
     * Value of the chosen disease type. It stays null while the prefilled type is kept, and the
     * request then leaves the stored type as it is.
     */
    private String diseaseType;
    /**
     * Last dictionary reply; onMessage maps a chosen label back to its value through it and
     * ignores messages until it is set.
     */
    private FIndDataTypeMode typeMode;
    /**
     * Picked head image; while it is null, saving uses the request without a file.
     */
    private File photo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_information_edit;
    }

    @Override
    protected void initView() {
        userid = getIntent().getStringExtra("userid");
        // The intent extra wins; get returns the stored String or the empty default, so toString()
        // never sees null.
        if (userid == null) {
            userid = SharedPreferencesUtils.get(this, "userId", "").toString();
        }
        // Any type other than "1", a missing extra included, is edit mode: the title changes and
        // the profile is fetched to prefill the form.
        if (!"1".equals(getIntent().getStringExtra("type"))) {
            informationEditTitleText.setText("编辑个人信息");
            PatientInformationQuery();
        }
        // Registers for the label messages from the disease type popup; onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    @OnClick({R.id.information_edit_back, R.id.information_edit_img, R.id.information_edit_age_yes, R.id.information_edit_age_no,
            R.id.information_edit_disease_type, R.id.information_edit_follow_yes, R.id.information_edit_follow_no,
            R.id.information_edit_medicine_yes, R.id.information_edit_medicine_no, R.id.information_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.information_edit_back:
                finish();
                break;
            case R.id.information_edit_img://头像
                // One photo, camera allowed, no preview; the result arrives in onActivityResult
                // under PhotoPicker.REQUEST_CODE.
                PhotoPicker.builder().setPhotoCount(1).setShowCamera(true).setPreviewEnabled(false).start(this);
                break;
            case R.id.information_edit_age_yes:
                setSex("1");
                break;
            case R.id.information_edit_age_no:
                setSex("2");
                break;
            case R.id.information_edit_disease_type://发病类型
                FIndDataType();
                break;
            case R.id.information_edit_follow_yes:
                setClinical("1");
                break;
            case R.id.information_edit_follow_no:
                setClinical("2");
                break;
            case R.id.information_edit_medicine_yes:
                setMedication("1");
                break;
            case R.id.information_edit_medicine_no:
                setMedication("2");
                break;
            case R.id.information_next://下一步
                // AppUtil.isFastDoubleClick(1000) gates repeated taps on the save button; when it
                // returns true, nothing is sent.
                if (AppUtil.isFastDoubleClick(1000)) return;
                // validate shows its own toast, so a failed check needs no further handling here.
                if (validate()) ImprovePatientInformation();
                break;
        }
    }

    /**
     * Stores the code and repaints the pair together, so the code and the images stay in step; the
     * prefill goes through here as well.
     */
    private void setSex(String value) {
        sex = value;
        choose(informationEditAgeYesImg, informationEditAgeNoImg, value);
    }

    private void setClinical(String value) {
        clinical = value;
        choose(informationEditFollowYesImg, informationEditFollowNoImg, value);
    }

    private void setMedication(String value) {
        medication = value;
        choose(informationEditMedicineYesImg, informationEditMedicineNoImg, value);
    }

    // "1" selects the first image, "2" the second, anything else neither.
    private void choose(ImageView first, ImageView second, String value) {
        // For "2" the first image shows unselected and the second selected; a null code from the
        // prefill shows both unselected.
        first.setImageResource("1".equals(value) ? R.mipmap.ic_button_selected : R.mipmap.ic_button_unselected);
        second.setImageResource("2".equals(value) ? R.mipmap.ic_button_selected : R.mipmap.ic_button_unselected);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful PhotoPicker result with data is used; cancelling keeps the previous
        // photo.
        if (requestCode == PhotoPicker.REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            ArrayList<String> photos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
            if (photos != null && !photos.isEmpty()) {
                // Only the first path is taken, as the picker was limited to one photo.
                photo = new File(photos.get(0));
                // Shows the local file cropped round at once; it is uploaded only on save.
                ImageLoader.loadRoundImage(this, photo.getPath(), informationEditImg, R.mipmap.default_head_comment);
            }
        }
    }

    /**
     * Receives the label chosen in the disease type popup; other strings on the bus match no
     * label and are ignored.
     */
    @Subscribe
    public void onMessage(String data) {
        // The dictionary has not loaded yet, so no label can be mapped.
        if (typeMode == null) return;
        for (FIndDataTypeMode.ListBean bean : typeMode.getList()) {
            // Exact label match; the loop does not stop at the first hit, so with duplicate labels
            // the last match's value wins.
            if (bean.getLabel().equals(data)) {
                diseaseType = bean.getValue();
                informationEditDiseaseType.setText(data);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    //必填项检查
    public Boolean validate() {
        // Checks run in on-screen order and stop at the first gap, so each tap shows one message:
        // with name and sex set but age empty, msg becomes the age prompt and the method returns
        // false. The disease type is checked by its label text, so a prefilled label passes while
        // diseaseType is still null.
        String msg = null;
        if (TextUtils.isEmpty(informationEditName.getText())) msg = "请填写姓名";
        else if (sex == null) msg = "请选择性别";
        else if (TextUtils.isEmpty(informationEditAge.getText())) msg = "请填写年龄";
        else if (TextUtils.isEmpty(informationEditDiseaseType.getText())) msg = "请选择发病类型";
        else if (TextUtils.isEmpty(informationEditDisease.getText())) msg = "请填写发病年龄";
        else if (TextUtils.isEmpty(informationEditAttack.getText())) msg = "请填写发作次数";
        else if (TextUtils.isEmpty(informationEditHospitalization.getText())) msg = "请填写住院次数";
        else if (TextUtils.isEmpty(informationEditHospitalName.getText())) msg = "请填写就诊医院";
        else if (clinical == null) msg = "请选择是否一直随访";
        else if (medication == null) msg = "请选择是否一直吃药";
        else if (TextUtils.isEmpty(informationEditAddress.getText())) msg = "请填写居住地址";
        if (msg != null) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
        return msg == null;
    }

    //发病类型
    public void FIndDataType() {
        // Requests dictionary "2"; bindRecycler shows the loading dialog on subscribe and drops
        // the reply if the screen is destroyed. Each tap sends a new request and opens a new
        // popup.
        HttpManager.getInstance().FIndDataType("2").compose(this.<FIndDataTypeMode>bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<FIndDataTypeMode>() {
                    @Override
                    public void onNext(FIndDataTypeMode mode) {
                        // Saved before the popup opens, so onMessage can map the label that comes
                        // back.
                        typeMode = mode;
                        // The loading dialog is dismissed here by hand, since bindRecycler only
                        // shows it; on failure BaseSubscriber dismisses it.
                        loadingFinished();
                        new CustomPopupWindow(InformationEditActivity.this, mode.getList())
                                .showAtLocation((View) findViewById(R.id.information_edit_root), Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 0);
                    }
                }, this));
    }

    //查询个人信息, 填入表单
    public void PatientInformationQuery() {
        // On failure BaseSubscriber shows a toast and ends the loading dialog, and the form stays
        // unfilled.
        HttpManager.getInstance().PatientInformationQuery(userid)
                .compose(this.<UserModel1>bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<UserModel1>() {
                    @Override
                    public void onNext(UserModel1 model) {
                        loadingFinished();
                        UserModel1.DataVoBean vo = model.getDataVo();
                        informationEditName.setText(vo.getUserName());
                        informationEditAge.setText(vo.getAge());
                        // Only the label is shown here; diseaseType stays null until a type is
                        // picked from the popup.
                        informationEditDiseaseType.setText(vo.getType());
                        informationEditDisease.setText(vo.getOnsetage());
                        informationEditAttack.setText(vo.getAttacktimes());
                        informationEditHospitalization.setText(vo.getHospitalizedtimes());
                        informationEditHospitalName.setText(vo.getHospital());
                        informationEditAddress.setText(vo.getAddress());
                        // The three choice codes go through the setters, so the codes and the
                        // images follow the server's values.
                        setSex(vo.getSex());
                        setClinical(vo.getClinical());
                        setMedication(vo.getMedication());
                        ImageLoader.loadRoundImage(InformationEditActivity.this, vo.getUserImg(), informationEditImg, R.mipmap.default_head_comment);
                    }
                }, this));
    }

    //完善患者信息, 选了头像时连同头像上传
    public void ImprovePatientInformation() {
        // validate has already checked that each of these texts is non-empty.
        String name = informationEditName.getText().toString();
        String age = informationEditAge.getText().toString();
        String onsetage = informationEditDisease.getText().toString();
        String attack = informationEditAttack.getText().toString();
        String hospitalized = informationEditHospitalization.getText().toString();
        String hospital = informationEditHospitalName.getText().toString();
        String address = informationEditAddress.getText().toString();
        // With a picked photo the file goes in the same call as the fields; otherwise the request
        // without a file is used. Apart from the file, both get the same arguments in the same
        // order.
        Observable observable = photo != null
                ? HttpManager.getInstance().ImprovePatientInformation(photo, userid, name, sex, age, diseaseType, diseaseType,
                onsetage, attack, hospitalized, hospital, clinical, medication, address)
                : HttpManager.getInstance().ImprovePatientInformation1(userid, name, sex, age, diseaseType, diseaseType,
                onsetage, attack, hospitalized, hospital, clinical, medication, address);
        // Same loading and lifetime handling as the other requests.
        observable.compose(bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<FIndDataTypeMode>() {
                    @Override
                    public void onNext(FIndDataTypeMode mode) {
                        loadingFinished();
                        // Stores the id and sex for later screens and for the fallback in initView
                        // when the intent carries no id.
                        SharedPreferencesUtils.put(InformationEditActivity.this, "userId", userid);
                        SharedPreferencesUtils.put(InformationEditActivity.this, "userSex", sex);
                        Toast.makeText(InformationEditActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                        // A first completion opens MainActivity, while an edit posts "isRefresh"
                        // for the screen that reloads the profile; either way this screen then
                        // finishes.
                        if ("1".equals(getIntent().getStringExtra("type"))) {
                            startActivity(new Intent(InformationEditActivity.this, MainActivity.class));
                        } else {
                            EventBus.getDefault().post("isRefresh");
                        }
                        finish();
                    }
                }, this));
    }
}
