/*
 * Registration screen: the user enters a phone number, requests an SMS code, enters the code and a
 * password, accepts the user agreement and submits. The get-code path runs validate, disables the
 * button and calls sendSMSClient. On success, a message to mHandler restarts the
 * CountDownTimerUtil, whose callbacks show the remaining time on the button and re-enable it at
 * the end. The confirm path runs the stricter validates and then Register, which closes the screen
 * on success. agreementFlag, toggled by tapping its image, gates submission.
 */
package com.selrotix.voiceservice.login.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.voiceservice.R;
import com.selrotix.voiceservice.base.HttpToolBarActivity;
import com.selrotix.voiceservice.http.HttpManager;
import com.selrotix.voiceservice.information.model.NewUserRegistrationMode;
import com.selrotix.voiceservice.login.model.ResultMode;
import com.selrotix.voiceservice.utils.AppUtil;
import com.selrotix.voiceservice.utils.CountDownTimerUtil;
import com.selrotix.voiceservice.view.ClearEditText;

import rx.functions.Action1;

public class RegisterActivity extends HttpToolBarActivity implements CountDownTimerUtil.CountDownTimerListener {
    @BindView(R.id.phone) ClearEditText phone;
    @BindView(R.id.validate_code) ClearEditText validateCode;
    @BindView(R.id.get_code) TextView getCode;
    @BindView(R.id.password) ClearEditText password;
    @BindView(R.id.confirm) TextView confirm;
    @BindView(R.id.register_text) TextView registerText;
    @BindView(R.id.agreement_selected) ImageView agreementSelected;
    @BindView(R.id.agreement) LinearLayout agreement;

    /**
     * Anchored pattern: 1 followed by exactly ten digits, so "13800138000" matches and
     * "23800138000" or "1380013800a" do not.
     */
    private static final String mobile = "^1\\d{10}$";

    /**
     * Created in initView with this activity as listener; it must exist before the first SMS
     * success, since mHandler calls restart on it.
     */
    private CountDownTimerUtil util;

    /**
     * Starts unchecked; only the agreement_selected click changes it, and the image shown is
     * switched along with it.
     */
    private Boolean agreementFlag = false;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_verification;
    }

    @Override
    protected void initView() {
        setTitle("注册");
        getToolbarBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        util = new CountDownTimerUtil(this, this);
        // Colours the agreement title inside registerText with the theme colour.
        AppUtil.setTextViewColor(registerText, "《用户协议》", getResources().getColor(R.color.theme_color));
    }

    @OnClick({R.id.get_code, R.id.confirm, R.id.register_text, R.id.back, R.id.agreement_selected})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.get_code://验证码
                // All branches share a 500 ms repeat guard, half the window used on the login
                // screen.
                if (AppUtil.isFastDoubleClick(500)) return;
                if (validate()) {
                    // Disabled before the request is sent. It is enabled again in
                    // countDownTimerFinish, or at once when the request fails.
                    getCode.setEnabled(false);
                    sendSMSClient();
                }
                break;
            case R.id.confirm://注册
                if (AppUtil.isFastDoubleClick(500)) return;
                // Submitting does not require a code to have been requested here; validates only
                // checks that the code field is not empty.
                if (validates()) Register();
                break;
            case R.id.register_text://服务协议
                if (AppUtil.isFastDoubleClick(500)) return;
                startActivity(new Intent(RegisterActivity.this, AgreementActivity.class));
                break;
            case R.id.agreement_selected:
                if (AppUtil.isFastDoubleClick(500)) return;
                if (agreementFlag) {
                    agreementFlag = false;
                    agreementSelected.setImageResource(R.mipmap.agreement_unselect);
                } else {
                    agreementFlag = true;
                    agreementSelected.setImageResource(R.mipmap.agreement_select);
                }
                break;
        }
    }

    private void sendSMSClient() {
        // doOnError sits before subscribe, so the button is re-enabled on failure in addition to
        // the error handling of BaseSubscriber.
        HttpManager.getInstance().sendSMS(phone.getText().toString(),"")
                .compose(this.<ResultMode>bindRecycler())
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
                    public void onNext(ResultMode mode) {
                        loadingFinished();
                        // The grey text and dark background mark the button as counting down;
                        // countDownTimerFinish restores the theme look.
                        getCode.setTextColor(Color.rgb(81, 87, 104));
                        getCode.setBackgroundResource(R.drawable.corners5_solidblack);
                        // The restart is posted through mHandler instead of called directly; what
                        // 0x001 is the only case its handleMessage acts on.
                        Message message = mHandler.obtainMessage();
                        message.what = 0x001;
                        message.sendToTarget();
                    }
                }, this));
    }

    private void Register() {
        HttpManager.getInstance().newUserRegistration(phone.getText().toString(), password.getText().toString(), validateCode.getText().toString())
                .compose(this.<NewUserRegistrationMode>bindRecycler())
                .subscribe(new BaseSubscriber<NewUserRegistrationMode>(new HttpOnNextListener<NewUserRegistrationMode>() {
                    @Override
                    public void onNext(NewUserRegistrationMode mode) {
                        loadingFinished();
                        Toast.makeText(RegisterActivity.this, "注册成功", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                }, this));
    }

    /**
     * Used before sending a code: three phone checks in order, each with its own toast, returning
     * at the first failure. The length test comes before the pattern, so a wrong length gets the
     * more specific message.
     */
    public Boolean validate() {
        if (phone.getText().toString().length() == 0) {
            Toast.makeText(RegisterActivity.this, "请填写手机号!", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (phone.getText().toString().length() != 11) {
            Toast.makeText(RegisterActivity.this, "请填写11位手机号!", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!phone.getText().toString().matches(mobile)) {
            Toast.makeText(RegisterActivity.this, "电话格式不对！", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Used before registering: the same phone checks as validate, then a non-empty code, a
     * non-empty password and an accepted agreement. A valid phone and code with an empty password
     * stops at the password step, so only that toast shows.
     */
    public Boolean validates() {
        if (phone.getText().toString().length() == 0) {
            Toast.makeText(RegisterActivity.this, "请填写手机号!", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (phone.getText().toString().length() != 11) {
            Toast.makeText(RegisterActivity.this, "请填写11位手机号!", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!phone.getText().toString().matches(mobile)) {
            Toast.makeText(RegisterActivity.this, "电话格式不对！", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(validateCode.getText())) {
            Toast.makeText(RegisterActivity.this, "请输入验证码", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(password.getText())) {
            Toast.makeText(RegisterActivity.this, "请输入密码", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!agreementFlag) {
            Toast.makeText(RegisterActivity.this, "您还没有同意用户协议", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Created with the activity on the main thread, so the no-argument Handler posts to the main
     * looper and the timer restarts there.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0x001:
                    util.restart();
                    break;
            }
        }
    };

    @Override
    public void countDownTimerListener(String time) {
        // Each tick replaces the button label with the text the timer supplies.
        getCode.setText(time);
    }

    @Override
    public void countDownTimerFinish() {
        // Undoes the disabled state and grey style set when the code was sent, so a new code can
        // be requested.
        getCode.setEnabled(true);
        getCode.setTextColor(getResources().getColor(R.color.theme_color));
        getCode.setBackgroundResource(R.drawable.btn_register_bg);

    }
}
