/*
 * Robolectric tests that drive the login, code-login, registration, password and phone-change
 * screens against the backend held in `backend`. They type into fields, click buttons and then
 * check the results: the toast text, whether the screen finishes, the intent it starts next (class
 * and extras) and the values stored in shared preferences. The helpers `login` and `getCode`
 * handle the two steps that need waiting, a login reply and an SMS code. Each test that reaches
 * the backend gets a fresh number from `phone()`, so tests that share the backend do not collide
 * over registered phones.
 */
package com.selrotix.voiceservice.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.selrotix.core.utils.SharedPreferencesUtils;
import com.selrotix.voiceservice.AppTest;
import com.selrotix.voiceservice.MainActivity;
import com.selrotix.voiceservice.R;
import com.selrotix.voiceservice.information.view.InformationEditActivity;
import com.selrotix.voiceservice.login.view.activity.AgreementActivity;
import com.selrotix.voiceservice.login.view.activity.CodeLoginActivity;
import com.selrotix.voiceservice.login.view.activity.ForgetPswActivity;
import com.selrotix.voiceservice.login.view.activity.LoginActivity;
import com.selrotix.voiceservice.login.view.activity.RegisterActivity;
import com.selrotix.voiceservice.login.view.activity.SetPswActivity;
import com.selrotix.voiceservice.login.view.activity.VoiceRegisterActivity;
import com.selrotix.voiceservice.setting.SettingActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppTest {

    /** Logs in on LoginActivity and returns the toast it shows. */
    private static String login(String phone, String password) {
        // Clearing earlier toasts makes the wait below end only on the toast from this login, not
        // on a message left by an earlier screen.
        ShadowToast.reset();
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.login_phone, phone);
        type(login, R.id.login_psw, password);
        click(login, R.id.login_login);
        // The reply arrives asynchronously, so the method waits for a toast and returns its text,
        // for example "登录成功" on success or "密码错误" for a wrong password.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    private static void assertStarted(Class<?> cls) {
        // Only the fully qualified class of the most recently started intent is compared; its
        // extras are not checked.
        assertEquals(cls.getName(), started().getComponent().getClassName());
    }

    /** Asks for a code on a screen with that phone field, and returns it once the countdown runs. */
    private static String getCode(Activity screen, int phoneId, String phone) {
        type(screen, phoneId, phone);
        click(screen, R.id.get_code);
        TextView button = screen.findViewById(R.id.get_code);
        // The button shows the countdown text and is disabled only once the code request has gone
        // through. Reading the code before that point could return null, or a code from an earlier
        // request for the same phone.
        await(() -> button.getText().toString().endsWith("秒后重发") && !button.isEnabled());
        // `lastCode` returns the newest code the backend generated for this phone.
        return backend.lastCode(phone);
    }

    private static VoiceRegisterActivity voiceRegister(String type) {
        // The "type" extra selects the flow. These tests use "2" for registering a new phone and
        // "1" for resetting the password of a registered one.
        return start(VoiceRegisterActivity.class, intent(VoiceRegisterActivity.class).putExtra("type", type));
    }

    @Test
    public void passwordLogin() {
        String phone = phone();
        String userId = register(phone, "secret1");
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.login_phone, phone);
        type(login, R.id.login_psw, "wrong12");
        click(login, R.id.login_login);
        // A wrong password produces only a toast, and the login screen stays open.
        awaitToast("密码错误");
        assertFalse(login.isFinishing());

        type(login, R.id.login_psw, "secret1");
        click(login, R.id.login_login);
        // A successful login finishes the screen.
        await(login::isFinishing);
        assertEquals(userId, stored("userId"));
        Intent next = started();
        // A user without a profile is sent to profile editing with type "1" and its own user id,
        // instead of to the main screen.
        assertEquals(InformationEditActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("type"));
        assertEquals(userId, next.getStringExtra("userid"));

        // Once the profile is filled in, the same login leads to `MainActivity`.
        completeProfile(userId);
        assertEquals("登录成功", login(phone, "secret1"));
        assertStarted(MainActivity.class);
        assertEquals("30", stored("userSex"));
    }

    @Test
    public void codeLogin() {
        String phone = phone();
        String userId = register(phone, "secret1");
        CodeLoginActivity screen = start(CodeLoginActivity.class);
        String code = getCode(screen, R.id.login_phone, phone);
        TextView getCode = screen.findViewById(R.id.get_code);
        // After 30 seconds of main-looper time the counter reads 30, so the countdown runs 60
        // seconds. Another 31 seconds (61 in all) take it past its end, and the button is enabled
        // again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals("30秒后重发", getCode.getText().toString());
        assertFalse(getCode.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue(getCode.isEnabled());

        // On this screen the `login_psw` field takes the SMS code.
        type(screen, R.id.login_psw, code);
        click(screen, R.id.login_login);
        await(screen::isFinishing);
        assertEquals(userId, stored("userId"));
        // This user has no profile yet, so code login also leads to profile editing.
        assertStarted(InformationEditActivity.class);
    }

    @Test
    public void registerThenLogin() {
        String phone = phone();
        VoiceRegisterActivity screen = voiceRegister("2");
        String code = getCode(screen, R.id.add_contacts_phone, phone);
        type(screen, R.id.add_contacts_code, code);
        click(screen, R.id.add_contacts_confirm);
        await(screen::isFinishing);
        Intent next = started();
        // Phone and code are passed on to the next screen, which needs both to create the account.
        assertEquals(phone, next.getStringExtra("phone"));
        assertEquals(code, next.getStringExtra("code"));

        // `SetPswActivity` is started with the exact intent the previous screen produced, so its
        // extras reach it unchanged.
        SetPswActivity setPsw = start(SetPswActivity.class, next);
        // On this screen `set_psw_phone` and `set_psw_code` hold the password and its
        // confirmation, as `passwordChecks` shows.
        type(setPsw, R.id.set_psw_phone, "secret12");
        type(setPsw, R.id.set_psw_code, "secret12");
        click(setPsw, R.id.set_psw_confirm);
        await(setPsw::isFinishing);
        next = started();
        assertEquals(InformationEditActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("type"));
        // The new account's id comes back from the backend, so the test checks only that it is not
        // empty.
        assertTrue(next.getStringExtra("userid").length() > 0);
        assertEquals("登录成功", login(phone, "secret12"));
    }

    @Test
    public void forgottenPassword() {
        String phone = phone();
        register(phone, "secret1");
        VoiceRegisterActivity screen = voiceRegister("1");
        type(screen, R.id.add_contacts_code, getCode(screen, R.id.add_contacts_phone, phone));
        click(screen, R.id.add_contacts_confirm);
        await(screen::isFinishing);
        Intent next = started();
        // The type "1" flow carries its type forward, so `SetPswActivity` resets the password
        // instead of registering.
        assertEquals("1", next.getStringExtra("type"));

        SetPswActivity setPsw = start(SetPswActivity.class, next);
        type(setPsw, R.id.set_psw_phone, "newpass1");
        type(setPsw, R.id.set_psw_code, "newpass1");
        click(setPsw, R.id.set_psw_confirm);
        await(setPsw::isFinishing);
        assertEquals("登录成功", login(phone, "newpass1"));
        // After the reset, the old password is rejected.
        assertEquals("密码错误", login(phone, "secret1"));
    }

    @Test
    public void changeBoundPhone() {
        String oldPhone = phone();
        String newPhone = phone();
        String userId = register(oldPhone, "secret1");
        // The settings screen acts on the user id stored in preferences, so that id is stored
        // before the screen starts.
        SharedPreferencesUtils.put(RuntimeEnvironment.getApplication(), "userId", userId);
        SettingActivity setting = start(SettingActivity.class);
        click(setting, R.id.setting_phone);
        // Clicking the phone row starts the code screen. The test launches that intent itself to
        // go on.
        VoiceRegisterActivity screen = start(VoiceRegisterActivity.class, started());
        // The code is requested for the new number, which is the one that gets bound.
        type(screen, R.id.add_contacts_code, getCode(screen, R.id.add_contacts_phone, newPhone));
        click(screen, R.id.add_contacts_confirm);
        awaitToast("更换手机号成功");
        assertEquals("登录成功", login(newPhone, "secret1"));
        // After the change, the old number no longer maps to any account.
        assertEquals("该手机号未注册", login(oldPhone, "secret1"));
    }

    @Test
    public void registerAndForgetScreensSave() {
        String phone = phone();
        RegisterActivity register = start(RegisterActivity.class);
        type(register, R.id.validate_code, getCode(register, R.id.phone, phone));
        type(register, R.id.password, "secret1");
        // The agreement box must be ticked, or confirm is refused, as `codeAndAgreementChecks`
        // shows.
        click(register, R.id.agreement_selected);
        click(register, R.id.confirm);
        awaitToast("注册成功");
        assertTrue(register.isFinishing());
        assertEquals("登录成功", login(phone, "secret1"));

        ForgetPswActivity forget = start(ForgetPswActivity.class);
        type(forget, R.id.validate_code, getCode(forget, R.id.phone, phone));
        type(forget, R.id.password, "newpass1");
        type(forget, R.id.confirm_password, "newpass1");
        click(forget, R.id.confirm);
        awaitToast("密码已更换, 请重新登录");
        assertEquals("登录成功", login(phone, "newpass1"));
    }

    @Test
    public void codeButtonIsEnabledAgainAfterAFailedRequest() throws Exception {
        // With the backend unreachable, each code request fails.
        offline(port -> {
            for (Activity screen : new Activity[]{start(RegisterActivity.class), start(ForgetPswActivity.class)}) {
                // Clearing toasts stops the first screen's failure toast from satisfying the wait
                // for the second screen.
                ShadowToast.reset();
                type(screen, R.id.phone, phone());
                click(screen, R.id.get_code);
                awaitToast("网络连接失败，请检查网络");
                // After a failed request the button is enabled again, with no countdown.
                assertTrue(screen.findViewById(R.id.get_code).isEnabled());
            }
        });
    }

    @Test
    public void agreementShowsBackendText() {
        RegisterActivity register = start(RegisterActivity.class);
        click(register, R.id.register_text);
        AgreementActivity agreement = start(AgreementActivity.class, started());
        // The document arrives asynchronously, so the test waits until the `WebView` has been
        // given data with a base URL.
        await(() -> shadowOf(agreement.<android.webkit.WebView>findViewById(R.id.web_view)).getLastLoadDataWithBaseURL() != null);
        String html = shadowOf(agreement.<android.webkit.WebView>findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data;
        // The backend wraps each document's title in an h3 heading. Passing `html` as the message
        // shows the received text if the check fails.
        assertTrue(html, html.contains("<h3>用户协议</h3>"));
    }

    @Test
    public void phoneChecks() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.login_login);
        // These checks run before any request, so the toast is already there without waiting.
        assertEquals("请填写电话", ShadowToast.getTextOfLatestToast());
        // Ten digits give the length message.
        type(login, R.id.login_phone, "1380000000");
        click(login, R.id.login_login);
        assertEquals("请填写11位手机号", ShadowToast.getTextOfLatestToast());
        // Eleven digits pass the phone checks, so the empty password is reported next.
        type(login, R.id.login_phone, "13800000000");
        click(login, R.id.login_login);
        assertEquals("请填写密码", ShadowToast.getTextOfLatestToast());

        RegisterActivity register = start(RegisterActivity.class);
        // Eleven digits starting with 2 fail the format check on the register screen.
        type(register, R.id.phone, "23800000000");
        click(register, R.id.get_code);
        assertEquals("电话格式不对！", ShadowToast.getTextOfLatestToast());
        ForgetPswActivity forget = start(ForgetPswActivity.class);
        // A letter among the digits fails the same check on the forgotten-password screen, this
        // time on confirm.
        type(forget, R.id.phone, "2380000000a");
        click(forget, R.id.confirm);
        assertEquals("电话格式不对！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void codeAndAgreementChecks() {
        VoiceRegisterActivity screen = voiceRegister("2");
        type(screen, R.id.add_contacts_phone, "13800000000");
        click(screen, R.id.add_contacts_confirm);
        // A phone without a code is refused before anything is sent.
        assertEquals("请填写验证码", ShadowToast.getTextOfLatestToast());

        RegisterActivity register = start(RegisterActivity.class);
        type(register, R.id.phone, "13800000000");
        click(register, R.id.confirm);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        type(register, R.id.validate_code, "123456");
        type(register, R.id.password, "secret1");
        click(register, R.id.confirm);
        assertEquals("您还没有同意用户协议", ShadowToast.getTextOfLatestToast());
        // A second click unticks the box again, so confirm is still refused.
        click(register, R.id.agreement_selected);
        click(register, R.id.agreement_selected);
        click(register, R.id.confirm);
        assertEquals("您还没有同意用户协议", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void passwordChecks() {
        SetPswActivity setPsw = start(SetPswActivity.class);
        // Five characters are below the six-character minimum.
        type(setPsw, R.id.set_psw_phone, "12345");
        type(setPsw, R.id.set_psw_code, "12345");
        click(setPsw, R.id.set_psw_confirm);
        assertEquals("请输入6位到12位密码", ShadowToast.getTextOfLatestToast());
        // Six characters are accepted, but the two entries differ.
        type(setPsw, R.id.set_psw_phone, "123456");
        type(setPsw, R.id.set_psw_code, "123457");
        click(setPsw, R.id.set_psw_confirm);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());

        ForgetPswActivity forget = start(ForgetPswActivity.class);
        type(forget, R.id.phone, "13800000000");
        type(forget, R.id.validate_code, "123456");
        type(forget, R.id.password, "123456");
        type(forget, R.id.confirm_password, "123457");
        click(forget, R.id.confirm);
        // This screen words the mismatch message slightly differently from `SetPswActivity`.
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backendRefusalsShowAsToasts() {
        String registered = phone();
        register(registered, "secret1");
        VoiceRegisterActivity screen = voiceRegister("2");
        String code = getCode(screen, R.id.add_contacts_phone, registered);
        // The wrong code is chosen to always differ from the real one: "111111" if the real code
        // is "000000", otherwise "000000".
        type(screen, R.id.add_contacts_code, code.equals("000000") ? "111111" : "000000");
        click(screen, R.id.add_contacts_confirm);
        awaitToast("验证码错误");
        type(screen, R.id.add_contacts_code, code);
        click(screen, R.id.add_contacts_confirm);
        // The correct code passes, but the registration flow refuses a phone that already has an
        // account.
        awaitToast("该手机号已注册");

        String unknown = phone();
        screen = voiceRegister("1");
        type(screen, R.id.add_contacts_code, getCode(screen, R.id.add_contacts_phone, unknown));
        click(screen, R.id.add_contacts_confirm);
        awaitToast("该手机号未注册");
        // The refusal for an unregistered number leaves the screen open.
        assertFalse(screen.isFinishing());
    }
}
