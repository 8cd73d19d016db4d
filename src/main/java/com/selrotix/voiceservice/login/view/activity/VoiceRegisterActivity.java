/*
 * Drives a phone-number and SMS-code screen whose behaviour depends on the "type" intent extra:
 * "1" shows a find-password title, "3" a change-phone title and "完成" button, and other values keep
 * the layout's text. Tapping get-code checks the number, asks the server whether it exists, and
 * then requests an SMS. Success posts a message to mHandler, which restarts the
 * CountDownTimerUtil, and that timer's callbacks disable and relabel the button until it ends.
 * Tapping confirm validates both fields and has the server check the code. It then either opens
 * SetPswActivity with the phone and code or, for other types, updates the user's bound phone.
 */
package com.selrotix.voiceservice.login.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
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
import com.selrotix.core.utils.SharedPreferencesUtils;
import com.selrotix.voiceservice.R;
import com.selrotix.voiceservice.http.HttpManager;
import com.selrotix.voiceservice.information.view.LawActivity;
import com.selrotix.voiceservice.login.model.ResultMode;
import com.selrotix.voiceservice.utils.CountDownTimerUtil;
import com.selrotix.voiceservice.view.ClearEditText;

/**
 * 描述: 注册（忘记密码）页面
 */
public class VoiceRegisterActivity extends HttpActivity implements CountDownTimerUtil.CountDownTimerListener {

    /**
     * Filled by id from activity_voice_register through ButterKnife, and binding throws if an id
     * is missing from that layout.
     */
    @BindView(R.id.add_contacts_back)
    ImageView addContactsBack;
    @BindView(R.id.add_contacts_title_text)
    TextView addContactsTitleText;
    @BindView(R.id.add_contacts_phone)
    ClearEditText addContactsPhone;
    @BindView(R.id.get_code)
    TextView getCode;
    @BindView(R.id.user_xieyi)
    TextView userXieYi;
    @BindView(R.id.add_contacts_code)
    EditText addContactsCode;
    @BindView(R.id.add_contacts_confirm)
    TextView addContactsConfirm;

    /**
     * Created in initView with this activity as both context and listener, and restarted only
     * through mHandler after an SMS is sent.
     */
    private CountDownTimerUtil util;
    @Override
    protected void initView() {
        // Precondition: the launching intent must carry a "type" extra, because equals is called
        // on it here and in the confirm and network callbacks.
        if(getIntent().getStringExtra("type").equals("1")){
            addContactsTitleText.setText("找回密码");
        }else if(getIntent().getStringExtra("type").equals("3")){
            addContactsTitleText.setText("更换绑定手机号");
            addContactsConfirm.setText("完成");
        }
        util = new CountDownTimerUtil(this,this);
    }

    /**
     * All four ids route here, and the switch picks the action by the clicked view's id.
     */
    @OnClick({R.id.add_contacts_back,R.id.user_xieyi, R.id.get_code, R.id.add_contacts_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_contacts_back://返回
                finish();
                break;
            case R.id.user_xieyi://用户协议

                startActivity(new Intent(VoiceRegisterActivity.this,LawActivity.class).putExtra("type","1"));
                break;
            case R.id.get_code://获取验证码

                // The check counts characters, not digits: an empty field gets the contact-missing
                // toast, "1380000000" (10 characters) fails the next check, and any 11 characters
                // pass.
                if (addContactsPhone.getText().length()==0) {
                    Toast.makeText(this,"请填写联系方式",Toast.LENGTH_SHORT).show();
                    return;
                }

                if (addContactsPhone.getText().length()!=11) {
                    Toast.makeText(this,"请填写11位手机号",Toast.LENGTH_SHORT).show();
                    return;
                }

                // No SMS is sent yet, because userCheck requests it only after the server answers
                // the existence check.
                userCheck();//检测号码是否存在

                break;
            case R.id.add_contacts_confirm://下一步

                // The SMS check type follows the screen type: "1" sends "3", "2" sends "0", and
                // any other value, such as "3", sends "9". userCheck uses the same mapping, so the
                // type used to send a code matches the type used to check it.
                if(validate()){
                    if(getIntent().getStringExtra("type").equals("1")){
                        checkSMS("3");
                    }else if(getIntent().getStringExtra("type").equals("2")){
                        checkSMS("0");
                    }else{
                        checkSMS("9");
                    }
                }
                break;
        }
    }

    /**
     * 手机号验证
     */
    public void checkSMS(String type){
        // Sends the phone, the type and the entered code. Only the success path is handled here,
        // and it calls loadingFinished before acting.
        HttpManager.getInstance().checkSMS(addContactsPhone.getText().toString(),type,addContactsCode.getText().toString())
                .compose(this.<ResultMode>bindRecycler())
                .subscribe(new BaseSubscriber(new HttpOnNextListener<ResultMode>() {
                    @Override
                    public void onNext(ResultMode result) {
                        loadingFinished();
                        // Type "1" passes type "1" on to SetPswActivity, while type "2" passes no
                        // type. Both finish this screen, so back does not return to it.
                        if(getIntent().getStringExtra("type").equals("1")){
                            startActivity(new Intent(VoiceRegisterActivity.this, SetPswActivity.class)
                                    .putExtra("phone",addContactsPhone.getText().toString())
                                    .putExtra("code",addContactsCode.getText().toString())
                                    .putExtra("type","1"));
                            finish();
                        }else if(getIntent().getStringExtra("type").equals("2")){
                            startActivity(new Intent(VoiceRegisterActivity.this, SetPswActivity.class)
                                    .putExtra("phone",addContactsPhone.getText().toString())
                                    .putExtra("code",addContactsCode.getText().toString()));
                            finish();
                        }else{
                            //更换绑定手机号
                            UpdateUserPhone("1");
                        }
                    }
                }, this));
    }

    /**
     *  更改绑定手机号
     */
    private void UpdateUserPhone(String type) {

       // The user id is read from shared preferences with "" as the default, so a missing id is
       // sent as empty text.
       HttpManager.getInstance().UpdateUserPhone(addContactsPhone.getText().toString(), SharedPreferencesUtils.get(this,"userId","").toString(),addContactsCode.getText().toString(), type)
                .compose(this.<ResultMode>bindRecycler())
                .subscribe(new BaseSubscriber(new HttpOnNextListener<ResultMode>() {
                    @Override
                    public void onNext(ResultMode result) {
                        loadingFinished();
                        Toast.makeText(VoiceRegisterActivity.this,"更换手机号成功",Toast.LENGTH_SHORT).show();
                        finish();
                    }
                }, this));
    }

    /**
     * 发送短信
     */
    private void sendSMSClient(String type) {
        HttpManager.getInstance().sendSMS(addContactsPhone.getText().toString(),type)
                .compose(this.<ResultMode>bindRecycler())
                .subscribe(new BaseSubscriber(new HttpOnNextListener<ResultMode>() {
                    @Override
                    public void onNext(ResultMode result) {
                        loadingFinished();
                            // Greys the button out before the countdown starts, and
                            // countDownTimerFinish later restores its colour and background.
                            getCode.setTextColor(Color.rgb(81, 87, 104));
                            getCode.setBackgroundResource(R.drawable.corners5_solidblack);
                            // The countdown restart goes through mHandler rather than calling
                            // util.restart directly, and handleMessage acts only on what value 1.
                            Message message = mHandler.obtainMessage();
                            message.what = 1;
                            message.sendToTarget();

                    }
                }, this));
    }


    /**
     * 检测号码是否存在
     */
    private void userCheck(){
        // On success the SMS type follows the confirm-case mapping, so type "2" leads to
        // sendSMSClient("0").
        HttpManager.getInstance().userCheck(addContactsPhone.getText().toString())
                .compose(this.<ResultMode>bindRecycler())
                .subscribe(new BaseSubscriber(new HttpOnNextListener<ResultMode>() {
                    @Override
                    public void onNext(ResultMode result) {
                        loadingFinished();
                        if(getIntent().getStringExtra("type").equals("1")){
                            sendSMSClient("3");
                        }else if(getIntent().getStringExtra("type").equals("2")){
                            sendSMSClient("0");
                        }else{
                            sendSMSClient("9");
                        }
                    }
                }, this));
    }

    /**
     * Built with the no-argument constructor while the activity is created, so it handles messages
     * on that thread's looper and ignores any what value except 1.
     */
    public Handler mHandler = new Handler(){
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            //判断what的值
            if(msg.what == 1) {
                //重新开始倒计时
                util.restart();
            }
        };
    };

    // 判断空
    public Boolean validate() {
        // Repeats the get-code phone checks and adds a non-empty code check. The checks run in
        // order, and the first failure shows its toast and returns false, so only one problem is
        // reported at a time.
        if (addContactsPhone.getText().length()==0) {
            Toast.makeText(this,"请填写联系方式",Toast.LENGTH_SHORT).show();
            return false;
        }

        if (addContactsPhone.getText().length()!=11) {
            Toast.makeText(this,"请填写11位手机号",Toast.LENGTH_SHORT).show();
            return false;
        }

        if (addContactsCode.getText().toString().length()==0) {
            Toast.makeText(this,"请填写验证码",Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    //验证码定时回调
    @Override
    public void countDownTimerListener(String msg) {
        // Called on each tick with the text to show, and disabling the button stops new SMS
        // requests while the countdown runs.
        getCode.setText(msg);
        getCode.setEnabled(false);
    }

    //验证码定时结束回调
    @Override
    public void countDownTimerFinish() {
        // Re-enables the button and restores the colour and background that sendSMSClient greyed
        // out.
        getCode.setEnabled(true);
        getCode.setTextColor(Color.parseColor("#fffffe"));
        getCode.setBackgroundResource(R.drawable.corners5_stroke1theme);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_voice_register;
    }
}
