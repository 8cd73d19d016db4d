/*
 * Final password step of either registration or password recovery. It takes the phone number and
 * verification code from the starting intent, has the user type a password twice, and sends them
 * to the server. Whether a "type" extra is present picks the mode, both for the title and button
 * text set in initView and for the request chosen in onClick. Registration success opens profile
 * editing with the new user id; recovery success just closes the screen.
 */
package com.selrotix.voiceservice.login.view.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrotix.core.base.HttpActivity;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.voiceservice.R;
import com.selrotix.voiceservice.http.HttpManager;
import com.selrotix.voiceservice.information.model.NewUserRegistrationMode;
import com.selrotix.voiceservice.information.view.InformationEditActivity;
import com.selrotix.voiceservice.login.model.ResultMode;
import com.selrotix.voiceservice.view.ClearEditText;

public class SetPswActivity extends HttpActivity {
    @BindView(R.id.set_psw_back) ImageView setPswBack;
    @BindView(R.id.set_psw_title_text) TextView setPswTitleText;
    @BindView(R.id.set_psw_phone) ClearEditText setPswPhone;
    @BindView(R.id.set_psw_code) ClearEditText setPswCode;
    @BindView(R.id.set_psw_confirm) TextView setPswConfirm;

    /**
     * Both come only from intent extras read in initView and are null if the starter did not
     * supply them; they are sent to the server unchanged.
     */
    private String phone;
    private String code;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_psw;
    }

    @Override
    protected void initView() {
        // Any non-null type value, whatever its content, switches to recovery mode; without it the
        // layout's own text stays for registration.
        if (getIntent().getStringExtra("type") != null) {
            setPswTitleText.setText("找回密码");
            setPswConfirm.setText("确认并登陆");
        }

        phone = getIntent().getStringExtra("phone");
        code = getIntent().getStringExtra("code");
    }

    @OnClick({R.id.set_psw_back, R.id.set_psw_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.set_psw_back://返回
                finish();
                break;
            case R.id.set_psw_confirm://确认
                Log.d("SetPswActivity", "setPswPhone.getText().length():" + setPswPhone.getText().length());
                Log.d("SetPswActivity", "setPswCode.getText().length():" + setPswCode.getText().length());
                // Both entries must be 6 to 12 characters. "abc12" (5) fails with the range toast
                // before the match check; "abc123" with "abc124" passes here and fails the
                // equality check below.
                if (setPswPhone.getText().length() < 6 || setPswPhone.getText().length() > 12 || setPswCode.getText().length() < 6 || setPswCode.getText().length() > 12) {
                    Toast.makeText(SetPswActivity.this, "请输入6位到12位密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (setPswPhone.getText().toString().equals(setPswCode.getText().toString())) {
                    // Same test as in initView, so the request sent always matches the title
                    // shown.
                    if (getIntent().getStringExtra("type") == null) {
                        newUserRegistration();
                    } else {
                        forgetPassword();
                    }
                } else {
                    Toast.makeText(SetPswActivity.this, "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * 注册
     */
    public void newUserRegistration() {
        HttpManager.getInstance().newUserRegistration(phone, setPswPhone.getText().toString(), code)
                .compose(this.<NewUserRegistrationMode>bindRecycler())
                .subscribe(new BaseSubscriber<NewUserRegistrationMode>(new HttpOnNextListener<NewUserRegistrationMode>() {
                    @Override
                    public void onNext(NewUserRegistrationMode mode) {
                        loadingFinished();
                        Toast.makeText(SetPswActivity.this, "注册成功", Toast.LENGTH_SHORT).show();
                        // Type "1" and the user id from the response go to the profile editor;
                        // this screen is then finished.
                        startActivity(new Intent(SetPswActivity.this, InformationEditActivity.class).putExtra("type", "1").putExtra("userid", mode.getUserid()));
                        finish();
                    }
                }, this));
    }

    /**
     * 忘记密码
     */
    public void forgetPassword() {
        HttpManager.getInstance().forgetPassword(phone, setPswPhone.getText().toString(), code)
                .compose(this.<ResultMode>bindRecycler())
                .subscribe(new BaseSubscriber<ResultMode>(new HttpOnNextListener<ResultMode>() {
                    @Override
                    public void onNext(ResultMode mode) {
                        loadingFinished();
                        // Only a toast and finish here; the screen that started this one is not
                        // told of the change.
                        Toast.makeText(SetPswActivity.this, "密码已更换, 请重新登录", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                }, this));
    }


}
