/*
 * Logs a user in with a phone number and an SMS code. Tapping get_code checks the number, then
 * calls userCheck, whose reply triggers sendSMSClient("2"). The reply from sendSMSClient greys the
 * button and posts message 1 to mHandler, which restarts the countdown in util. Each countdown
 * tick and its finish come back through the two CountDownTimerListener methods. Login runs
 * validate and then userLoginClient, which stores the user in shared preferences and opens either
 * the profile editor or MainActivity.
 */
package com.selrotix.voiceservice.login.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrotix.core.base.HttpActivity;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.core.utils.SharedPreferencesUtils;
import com.selrotix.voiceservice.MainActivity;
import com.selrotix.voiceservice.R;
import com.selrotix.voiceservice.http.HttpManager;
import com.selrotix.voiceservice.information.view.InformationEditActivity;
import com.selrotix.voiceservice.login.model.ResultMode;
import com.selrotix.voiceservice.login.model.UserModel;
import com.selrotix.voiceservice.utils.AppUtil;
import com.selrotix.voiceservice.utils.CountDownTimerUtil;
import com.selrotix.voiceservice.view.ClearEditText;

public class CodeLoginActivity extends HttpActivity implements CountDownTimerUtil.CountDownTimerListener {

    @BindView(R.id.login_phone)
    ClearEditText loginPhone;
    @BindView(R.id.login_psw)
    ClearEditText loginPsw;
    @BindView(R.id.get_code)
    TextView getCode;
    @BindView(R.id.login_register)
    TextView loginRegister;
    @BindView(R.id.login_forget)
    TextView loginForget;
    @BindView(R.id.login_code)
    TextView loginCode;
    @BindView(R.id.login_login)
    TextView loginLogin;

    //秒数工具
    private CountDownTimerUtil util;
    /**
     * Created on the thread that builds the activity and tied to that thread's looper. Message 1
     * restarts the countdown there, so util must already exist, and it is set in initView.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                util.restart();
            }
        }
    };

    @Override
    protected void initView() {
        // The activity is both the context and the listener for ticks and for the finish.
        util = new CountDownTimerUtil(this, this);
    }

    @OnClick({R.id.get_code, R.id.login_register, R.id.login_forget, R.id.login_code, R.id.login_login})
    public void onClick(View view) {
        switch (view.getId()) {
            // Only emptiness and length 11 are checked here, and there is no fast-click guard. The
            // button is disabled only when the first countdown tick arrives.
            case R.id.get_code:
                if (loginPhone.getText().length() == 0) {
                    Toast.makeText(this, "请填写联系方式", Toast.LENGTH_SHORT).show();
                } else if (loginPhone.getText().length() != 11) {
                    Toast.makeText(this, "请填写11位手机号", Toast.LENGTH_SHORT).show();
                } else {
                    userCheck();
                }
                break;
            case R.id.login_register://注册
                // Each navigation case returns early when AppUtil.isFastDoubleClick(1000) reports
                // a repeated tap.
                if (AppUtil.isFastDoubleClick(1000))
                    return;
                // Type "2" opens the register flow and "1" the forgotten-password flow.
                startActivity(new Intent(CodeLoginActivity.this, VoiceRegisterActivity.class).putExtra("type", "2"));
                break;
            case R.id.login_forget://忘记密码
                if (AppUtil.isFastDoubleClick(1000))
                    return;
                startActivity(new Intent(CodeLoginActivity.this, VoiceRegisterActivity.class).putExtra("type", "1"));
                break;
            case R.id.login_code://密码登录
                if (AppUtil.isFastDoubleClick(1000))
                    return;
                // The password login screen replaces this one, and finish removes it from the back
                // stack.
                startActivity(new Intent(CodeLoginActivity.this, LoginActivity.class));
                finish();
                break;
            // The fast-click guard runs first, and the request is sent only when validate returns
            // true.
            case R.id.login_login://验证码登录
                if (AppUtil.isFastDoubleClick(1000))
                    return;
                //登录
                if (validate())
                    userLoginClient();
                break;
        }
    }

    /**
     * Sends the phone number and the entered code. On success the user id and age are stored
     * before navigating, so the next screen can read them.
     */
    public void userLoginClient() {
        HttpManager.getInstance().smsLogin(loginPhone.getText().toString(), loginPsw.getText().toString())
            .compose(bindRecycler())
            .subscribe(new BaseSubscriber<UserModel>(new HttpOnNextListener<UserModel>() {
                @Override
                public void onNext(UserModel data) {
                    loadingFinished();
                    SharedPreferencesUtils.put(CodeLoginActivity.this, "userId", data.getUser().getUserId());
                    // The value stored under the key userSex is the user's age.
                    SharedPreferencesUtils.put(CodeLoginActivity.this, "userSex", data.getUser().getAge());
                    Toast.makeText(CodeLoginActivity.this, "登录成功", Toast.LENGTH_SHORT).show();
                    // An empty or null age sends the user to the profile editor with type "1".
                    // Otherwise MainActivity opens with the user object attached.
                    if (TextUtils.isEmpty(data.getUser().getAge())) {
                        //跳转到完善信息页面
                        startActivity(new Intent(CodeLoginActivity.this, InformationEditActivity.class)
                                .putExtra("type", "1"));
                    } else {
                        //跳转到主页面
                        startActivity(new Intent(CodeLoginActivity.this, MainActivity.class)
                                .putExtra("userBean", data.getUser()));
                        // start_up is set to "1" only on the MainActivity path.
                        SharedPreferencesUtils.put(CodeLoginActivity.this, "start_up", "1");
                    }
                    // Runs on both paths, so this screen never stays behind the next one.
                    finish();
                }
            }, this));
    }

    /**
     * 校验用户
     */
    private void userCheck() {
        // A code is requested only from onNext of this check. If no reply arrives, no SMS is sent
        // and the countdown does not start.
        HttpManager.getInstance().userCheck(loginPhone.getText().toString())
            .compose(bindRecycler())
            .subscribe(new BaseSubscriber<ResultMode>(new HttpOnNextListener<ResultMode>() {
                @Override
                public void onNext(ResultMode data) {
                    loadingFinished();
                    // The type sent for this screen is "2"; the forgotten-password screen sends
                    // "0".
                    sendSMSClient("2");
                }
            }, this));
    }

    //发送验证码
    private void sendSMSClient(String type) {
        HttpManager.getInstance().sendSMS(loginPhone.getText().toString(), type)
                .compose(bindRecycler())
                .subscribe(new BaseSubscriber<ResultMode>(new HttpOnNextListener<ResultMode>() {
                    @Override
                    public void onNext(ResultMode data) {
                        loadingFinished();
                        // Greys the button while it counts down; countDownTimerFinish puts the
                        // normal style back.
                        getCode.setTextColor(Color.rgb(81, 87, 104));
                        getCode.setBackgroundResource(R.drawable.corners5_solidblack);
                        // The countdown is restarted through mHandler rather than called directly
                        // from the reply.
                        Message msg = mHandler.obtainMessage();
                        msg.what = 1;
                        msg.sendToTarget();

                    }
                }, this));
    }

    //倒计时设置
    @Override
    public void countDownTimerListener(String time) {
        // Disables the button again on every tick, so no new code can be asked for while counting.
        getCode.setText(time);
        getCode.setEnabled(false);
    }

    @Override
    public void countDownTimerFinish() {
        // Enables the button again and restores its white text and themed border.
        getCode.setEnabled(true);
        getCode.setTextColor(Color.parseColor("#fffffe"));
        getCode.setBackgroundResource(R.drawable.corners5_stroke1theme);
    }

    /**
     * Checks run in order and only the first failure is shown. For example, a 10-character number
     * stops at the 11-digit message and the code is never checked.
     */
    public Boolean validate() {
        if (loginPhone.getText().length() == 0) {
            Toast.makeText(this, "请填写电话", Toast.LENGTH_SHORT).show();
            return false;
        } else if (loginPhone.getText().length() != 11) {
            Toast.makeText(this, "请填写11位手机号", Toast.LENGTH_SHORT).show();
            return false;
        } else if (loginPsw.getText().toString().length() == 0) {
            Toast.makeText(this, "请填写验证码", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Provides the layout whose ids the binding class looks up.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_code_login;
    }
}
