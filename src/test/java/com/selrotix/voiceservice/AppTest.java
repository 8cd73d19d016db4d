package com.selrotix.voiceservice;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import backend.BackendServer;

import com.selrotix.voiceservice.http.HttpManager;
import com.selrotix.voiceservice.information.model.NewUserRegistrationMode;
import com.selrotix.voiceservice.utils.AppUtil;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app's own classes under Robolectric against the backend stand-in, which starts once and
 * keeps its users between tests: each test takes phones of its own from phone().
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static final BackendServer backend = BackendServer.start(0);
    private static int phones;

    static {
        System.setProperty("voiceservice.baseUrl", backend.getBaseUrl());
    }

    @Before
    public void resetClickTime() throws Exception {
        // The simulated clock starts again in every test: a click of an earlier test must not drop one of this test.
        Field field = AppUtil.class.getDeclaredField("lastClickTime");
        field.setAccessible(true);
        field.setLong(null, 0);
    }

    /** Registers a new user through the app's HttpManager and returns its id. */
    protected static String register(String phone, String password) {
        AtomicReference<Object> sent = new AtomicReference<>();
        AtomicReference<String> userId = new AtomicReference<>();
        HttpManager.getInstance().sendSMS(phone, "0").subscribe(sent::set);
        await(() -> sent.get() != null);
        HttpManager.getInstance().newUserRegistration(phone, password, backend.lastCode(phone))
                .subscribe(mode -> userId.set(((NewUserRegistrationMode) mode).getUserid()));
        await(() -> userId.get() != null);
        return userId.get();
    }

    /** Completes the user's profile through the app's HttpManager, as InformationEditActivity sends it. */
    protected static void completeProfile(String userId) {
        AtomicReference<Object> done = new AtomicReference<>();
        HttpManager.getInstance().ImprovePatientInformation1(userId, "张三", "1", "30", "1", "1", "20", "3", "2",
                "市医院", "1", "2", "北京").subscribe(done::set);
        await(() -> done.get() != null);
    }

    /** A phone number no other test uses. */
    protected static String phone() {
        return String.format("139%08d", ++phones);
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> cls) {
        return start(cls, intent(cls));
    }

    protected static Intent intent(Class<?> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }

    /** Runs the main looper until the condition holds, letting requests to the backend finish. */
    protected static void await(BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out; last toast: " + ShadowToast.getTextOfLatestToast());
    }

    /**
     * Lets a second pass first, so that the click is not taken for a double click, and runs what it
     * posts (ButterKnife takes clicks again only then).
     */
    protected static void click(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void awaitToast(String text) {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The activity the app started last, or null. */
    protected static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
