package com.selrotix.voiceservice;

import com.selrotix.core.utils.SharedPreferencesUtils;
import com.selrotix.voiceservice.information.view.InformationEditActivity;
import com.selrotix.voiceservice.login.view.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class LoginTest extends AppTest {

    @Test
    public void startWithNothingStoredGoesToLogin() {
        MainActivity main = start(MainActivity.class);
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void passwordLogin() {
        String phone = phone();
        String userId = register(phone, "secret1");
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.login_phone, phone);
        type(login, R.id.login_psw, "wrong12");
        click(login, R.id.login_login);
        awaitToast("密码错误");
        assertFalse(login.isFinishing());

        type(login, R.id.login_psw, "secret1");
        click(login, R.id.login_login);
        await(login::isFinishing);
        assertEquals(userId, SharedPreferencesUtils.get(RuntimeEnvironment.getApplication(), "userId", ""));
        assertEquals(InformationEditActivity.class.getName(), started().getComponent().getClassName());
    }
}
