/*
 * Login screen that checks a phone number and password, sends them to the server and routes the
 * user on by the reply. Clicks on the four bound text views arrive in onClick. The login button
 * runs validate and, only if it passes, userLoginClient. Its success callback stores the user id
 * and age in SharedPreferences, then opens either the profile edit screen or the main screen. The
 * register and forgot-password buttons open the same VoiceRegisterActivity, told apart only by the
 * "type" extra.
 */
package com.selrotix.voiceservice.login.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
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
import com.selrotix.voiceservice.login.model.UserModel;
import com.selrotix.voiceservice.utils.AppUtil;
import com.selrotix.voiceservice.view.ClearEditText;

public class LoginActivity extends HttpActivity {
    @BindView(R.id.login_phone) ClearEditText loginPhone;
    @BindView(R.id.login_psw) ClearEditText loginPsw;
    @BindView(R.id.login_login) TextView loginLogin;
    @BindView(R.id.login_register) TextView loginRegister;
    @BindView(R.id.login_forget) TextView loginForget;
    @BindView(R.id.login_code) TextView loginCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {

    }

    /**
     * Each branch first returns if AppUtil.isFastDoubleClick(1000) reports a repeat, so a second
     * tap inside that window does nothing.
     */
    @OnClick({R.id.login_login, R.id.login_register, R.id.login_forget, R.id.login_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_login://登录
                if (AppUtil.isFastDoubleClick(1000)) return;
                if (validate()) userLoginClient();
                break;
            case R.id.login_register://注册
                if (AppUtil.isFastDoubleClick(1000)) return;
                // Type "2" here and "1" for forgot password are the only difference between the
                // two launches; this screen stays open, so back returns to it.
                startActivity(new Intent(this, VoiceRegisterActivity.class).putExtra("type", "2"));
                break;
            case R.id.login_forget://忘记密码
                if (AppUtil.isFastDoubleClick(1000)) return;
                startActivity(new Intent(this, VoiceRegisterActivity.class).putExtra("type", "1"));
                break;
            case R.id.login_code://验证码登录
                if (AppUtil.isFastDoubleClick(1000)) return;
                startActivity(new Intent(this, CodeLoginActivity.class));
                // Unlike the other buttons this one closes the login screen, so back from code
                // login does not land here.
                finish();
                break;
        }
    }

    public void userLoginClient() {
        Log.e("aaa", "aaa");
        // Field text is sent without trimming; validate has already run, so the phone has 11
        // characters and the password is not empty.
        HttpManager.getInstance().userLogin(loginPhone.getText().toString(), loginPsw.getText().toString())
                .compose(this.<UserModel>bindRecycler())
                .subscribe(new BaseSubscriber<UserModel>(new HttpOnNextListener<UserModel>() {
                    @Override
                    public void onNext(UserModel mode) {
                        loadingFinished();
                        // Both values are saved to SharedPreferences before navigating. "userSex"
                        // is filled from getAge().
                        SharedPreferencesUtils.put(LoginActivity.this, "userId", mode.getUser().getUserId());
                        SharedPreferencesUtils.put(LoginActivity.this, "userSex", mode.getUser().getAge());
                        Toast.makeText(LoginActivity.this, "登录成功", Toast.LENGTH_SHORT).show();
                        // An empty age sends the user to InformationEditActivity with type "1" and
                        // the user id; any other age goes to MainActivity with the whole user
                        // object.
                        if (TextUtils.isEmpty(mode.getUser().getAge())) {
                            startActivity(new Intent(LoginActivity.this, InformationEditActivity.class).putExtra("type", "1").putExtra("userid", mode.getUser().getUserId()));
                        } else {
                            startActivity(new Intent(LoginActivity.this, MainActivity.class).putExtra("userBean", mode.getUser()));
                        }
                        // Finishing here keeps the login screen off the back stack whichever
                        // screen was opened.
                        finish();
                    }
                }, this));
    }

    /**
     * Checks stop at the first failure and show one toast. Only length is counted, with no digit
     * check, so "13800138000" passes while "1380013800" (10 characters) fails the second test.
     */
    public Boolean validate() {
        if (loginPhone.getText().length() == 0) {
            Toast.makeText(LoginActivity.this, "请填写电话", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (loginPhone.getText().length() != 11) {
            Toast.makeText(LoginActivity.this, "请填写11位手机号", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (loginPsw.getText().toString().length() == 0) {
            Toast.makeText(LoginActivity.this, "请填写密码", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

}
