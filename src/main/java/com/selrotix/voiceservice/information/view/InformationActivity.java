/*
 * Shows the patient's own profile screen. On start it asks the server for the profile of the user
 * id kept in shared preferences and fills the bound views from the reply. It queries again
 * whenever the string "isRefresh" is posted on the default EventBus. The edit button opens
 * InformationEditActivity with that same user id. Bus registration made in initView is undone in
 * onDestroy, so refresh messages reach this screen only while it is alive.
 */
package com.selrotix.voiceservice.information.view;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrotix.core.base.HttpActivity;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.core.utils.ImageLoader;
import com.selrotix.core.utils.SharedPreferencesUtils;
import com.selrotix.voiceservice.R;
import com.selrotix.voiceservice.http.HttpManager;
import com.selrotix.voiceservice.information.model.UserModel1;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

//患者端个人信息
public class InformationActivity extends HttpActivity {
    @BindView(R.id.information_back)
    ImageView informationBack;
    @BindView(R.id.information_edit)
    ImageView informationEdit;
    @BindView(R.id.information_name)
    TextView informationName;
    @BindView(R.id.information_sex)
    TextView informationSex;
    @BindView(R.id.information_age)
    TextView informationAge;
    @BindView(R.id.information_disease_type)
    TextView informationDiseaseType;
    @BindView(R.id.information_disease_age)
    TextView informationDiseaseAge;
    @BindView(R.id.information_attack)
    TextView informationAttack;
    @BindView(R.id.information_hospitalization)
    TextView informationHospitalization;
    @BindView(R.id.information_hospital_name)
    TextView informationHospitalName;
    @BindView(R.id.information_follow_yes_img)
    ImageView informationFollowYesImg;
    @BindView(R.id.information_follow_no_img)
    ImageView informationFollowNoImg;
    @BindView(R.id.information_medicine_yes_img)
    ImageView informationMedicineYesImg;
    @BindView(R.id.information_medicine_no_img)
    ImageView informationMedicineNoImg;
    @BindView(R.id.information_address)
    TextView informationAddress;
    @BindView(R.id.information_user_image)
    ImageView informationUserImage;

    @Override
    protected void initView() {
        // The first query starts before registration. Registering needs at least one @Subscribe
        // method on this class, which onmessage provides; without one, EventBus would throw here.
        PatientInformationQuery();
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_information;
    }

    @OnClick({R.id.information_back, R.id.information_edit})
    public void onClick(View view) {
        // Both ids are wired to this handler by the generated binding class, so no other view ids
        // arrive here.
        switch (view.getId()) {
            case R.id.information_back:
                finish();
                break;
            case R.id.information_edit:
                // The stored id falls back to "" when none is saved, so the edit screen then gets
                // an empty string under the extra key "userid".
                startActivity(new Intent(this, InformationEditActivity.class).putExtra("userid",SharedPreferencesUtils.get(this, "userId", "").toString()));  //编辑信息
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView; without it the bus keeps a reference to this
        // finished activity and would still deliver messages to it.
        EventBus.getDefault().unregister(this);
    }

    //收到刷新消息时重新查询个人信息
    @Subscribe
    public void onmessage(String msg) {
        // Every String posted on the default bus reaches this method on the posting thread, since
        // no thread mode is given, so only the exact text "isRefresh" starts a new query.
        if ("isRefresh".equals(msg)) {
            PatientInformationQuery();
        }
    }

    //查询个人信息
    public void PatientInformationQuery() {
        // The same preference lookup as the edit button, so an empty id is sent when none is
        // stored; the listener is wrapped in BaseSubscriber with this activity passed alongside
        // it.
        HttpManager.getInstance().PatientInformationQuery(SharedPreferencesUtils.get(this, "userId", "").toString())
                .compose(this.<UserModel1>bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<UserModel1>() {
                    @Override
                    public void onNext(UserModel1 model) {
                        // The loading state is ended before any view is filled.
                        loadingFinished();

                        // Every field below is read through getDataVo(), so the reply must carry a
                        // non-null data object for the screen to fill.
                        informationName.setText(model.getDataVo().getUserName()); //姓名
                        ImageLoader.loadRoundImage(InformationActivity.this, model.getDataVo().getUserImg(), informationUserImage, 0); //头像

                        informationAge.setText(model.getDataVo().getAge());                       //年龄
                        informationDiseaseType.setText(model.getDataVo().getType());              //发病类型
                        informationDiseaseAge.setText(model.getDataVo().getOnsetage());           //发病年龄
                        // Counts get the unit 次 appended, so an attack count of 3 shows as "3次";
                        // the hospitalisation count below is shown the same way.
                        informationAttack.setText(model.getDataVo().getAttacktimes() + "次");     //发作次数
                        informationHospitalization.setText(model.getDataVo().getHospitalizedtimes() + "次");       //住院次数
                        informationHospitalName.setText(model.getDataVo().getHospital());         //本院名称
                        informationAddress.setText(model.getDataVo().getAddress());               //居住地址

                        // Only "1" shows 男; any other value, null included, shows 女.
                        if ("1".equals(model.getDataVo().getSex())) {                             //性别
                            informationSex.setText("男");
                        } else {
                            informationSex.setText("女");
                        }

                        // "1" selects the yes image and "2" selects the no image. Any other value
                        // changes neither image, so after a refresh they keep whatever the layout
                        // or an earlier reply set.
                        if ("1".equals(model.getDataVo().getClinical())) {                        //一直随访吗，诊疗活动状态
                            informationFollowYesImg.setImageResource(R.mipmap.ic_button_selected);
                            informationFollowNoImg.setImageResource(R.mipmap.ic_button_unselected);
                        } else if ("2".equals(model.getDataVo().getClinical())) {                 //一直随访吗，诊疗活动状态
                            informationFollowYesImg.setImageResource(R.mipmap.ic_button_unselected);
                            informationFollowNoImg.setImageResource(R.mipmap.ic_button_selected);
                        }

                        // Same rule as the follow-up pair above: only "1" or "2" change the
                        // images, and other values leave them as they were.
                        if ("1".equals(model.getDataVo().getMedication())) {                      //一直吃药吗，服药状态
                            informationMedicineYesImg.setImageResource(R.mipmap.ic_button_selected);
                            informationMedicineNoImg.setImageResource(R.mipmap.ic_button_unselected);
                        } else if ("2".equals(model.getDataVo().getMedication())) {               //一直吃药吗，服药状态
                            informationMedicineYesImg.setImageResource(R.mipmap.ic_button_unselected);
                            informationMedicineNoImg.setImageResource(R.mipmap.ic_button_selected);
                        }
                    }
                }, this));
    }
}
