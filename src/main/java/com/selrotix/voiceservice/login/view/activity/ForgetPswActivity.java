/*
 * Resets a forgotten password. The phone number must be 11 digits and match the mobile pattern.
 * get_code disables the button and sends an SMS of type "0"; a reply restarts the countdown
 * through mHandler, and a failure enables the button again. confirm runs validates and then
 * forgetPas, which sends the phone, the new password and the code, and closes the screen when the
 * reply arrives.
 */
package com.selrotix.voiceservice.login.view.activity;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.voiceservice.R;
import com.selrotix.voiceservice.base.HttpToolBarActivity;
import com.selrotix.voiceservice.http.HttpManager;
import com.selrotix.voiceservice.login.model.ResultMode;
import com.selrotix.voiceservice.utils.AppUtil;
import com.selrotix.voiceservice.utils.CountDownTimerUtil;
import com.selrotix.voiceservice.view.ClearEditText;

import rx.functions.Action1;

/**
 * @description : 忘记密码
 */

public class ForgetPswActivity extends HttpToolBarActivity implements CountDownTimerUtil.CountDownTimerListener {

    @BindView(R.id.phone)
    ClearEditText phone;
    @BindView(R.id.validate_code)
    ClearEditText validateCode;
    @BindView(R.id.get_code)
    TextView getCode;
    @BindView(R.id.password)
    ClearEditText password;
    @BindView(R.id.confirm_password)
    ClearEditText confirmPassword;
    @BindView(R.id.confirm)
    TextView confirm;
    //秒数工具
    private CountDownTimerUtil util;
    /**
     * Restarts the countdown on the looper of the thread that created the activity. util must
     * already exist, and it is set in initView.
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
        // The toolbar back button closes the screen directly.
        getToolbarTitle().setText("忘记密码");
        getToolbarBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        util = new CountDownTimerUtil(this, this);
    }

    @OnClick({R.id.get_code, R.id.confirm,R.id.back})
        public void onClick(View view) {
        switch (view.getId()) {
            // The fast-click guard uses 500 ms here.
            case R.id.confirm:
                if (AppUtil.isFastDoubleClick(500))
                    return;
                if (validates())
                    forgetPas();
                break;
            // Unlike the code login screen, there is no userCheck step; the SMS is requested as
            // soon as validate passes.
            case R.id.get_code:
                if (AppUtil.isFastDoubleClick(500))
                    return;
                if (validate()) {
                    // Disabled before the request so a second tap cannot send again.
                    // countDownTimerFinish enables it again, or sendSMSClient when the request fails.
                    getCode.setEnabled(false);
                    sendSMSClient();
                }
                break;
            default:
                break;
        }
    }

    private void sendSMSClient() {
        // Type "0" is sent for this screen.
        HttpManager.getInstance().sendSMS(phone.getText().toString(), "0")
                .compose(bindRecycler())
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        // No countdown starts after a failed request, so the button is enabled
                        // again here for another try.
                        getCode.setEnabled(true);
                    }
                })
                .subscribe(new BaseSubscriber<ResultMode>(new HttpOnNextListener<ResultMode>() {
                    @Override
                    public void onNext(ResultMode data) {
                        loadingFinished();
                        // Greys the button while counting down; countDownTimerFinish restores the
                        // theme style.
                        getCode.setTextColor(Color.rgb(81, 87, 104));
                        getCode.setBackgroundResource(R.drawable.corners5_solidblack);
                        Message msg = mHandler.obtainMessage();
                        msg.what = 1;
                        msg.sendToTarget();

                    }
                }, this));
    }

    /**
     * Checks only the phone number: empty, then length, then the mobile pattern. The first failure
     * shows a toast and returns false.
     */
    public Boolean validate() {
        if (phone.getText().toString().length() == 0) {
            Toast.makeText(this, "请填写手机号!", Toast.LENGTH_SHORT).show();
            return false;
        } else if (phone.getText().toString().length() != 11) {
            Toast.makeText(this, "请填写11位手机号!", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!phone.getText().toString().matches(mobile)) {
            Toast.makeText(this, "电话格式不对！", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Repeats the phone checks from validate, then requires code, password and confirmation in
     * that order, and the two passwords must be equal.
     */
    public Boolean validates() {
        if (phone.getText().toString().length() == 0) {
            Toast.makeText(this, "请填写手机号!", Toast.LENGTH_SHORT).show();
            return false;
        } else if (phone.getText().toString().length() != 11) {
            Toast.makeText(this, "请填写11位手机号!", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!phone.getText().toString().matches(mobile)) {
            Toast.makeText(this, "电话格式不对！", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(validateCode.getText())) {
            Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(password.getText())) {
            Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(confirmPassword.getText())) {
            Toast.makeText(this, "请确认新密码", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!password.getText().toString().equals(confirmPassword.getText().toString())){
            Toast.makeText(this, "两次输入密码不一致", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    public void countDownTimerListener(String time) {
        // Only the label changes, because the button was already disabled when it was tapped.
        getCode.setText(time);
    }

    @Override
    public void countDownTimerFinish() {
        // Enables the button again and restores its theme colour and background.
        getCode.setEnabled(true);
        getCode.setTextColor(getResources().getColor(R.color.theme_color));
        getCode.setBackgroundResource(R.drawable.btn_register_bg);

    }

    private void forgetPas() {
        // Arguments go in the order phone, new password, code.
        HttpManager.getInstance().forgetPassword(phone.getText().toString(), password.getText().toString(), validateCode.getText().toString())
                .compose(this.<ResultMode>bindRecycler())
                .subscribe(new BaseSubscriber<ResultMode>(new HttpOnNextListener<ResultMode>() {
                    @Override
                    public void onNext(ResultMode mode) {
                        loadingFinished();
                        // The screen closes only after a successful reply.
                        Toast.makeText(ForgetPswActivity.this, "密码已更换, 请重新登录", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                }, this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_psw;
    }

    /**
     * Requires a 1 followed by exactly ten digits, so 11 characters in total, which matches the
     * length check done before it.
     */
    private static final String mobile = "^1\\d{10}$";
}
