package com.selrotix.voiceservice;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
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

    /** A phone number no other test uses. */
    protected static String phone() {
        return String.format("139%08d", ++phones);
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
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

    /** Lets a second pass first, so that the click is not taken for a double click. */
    protected static void click(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The row at this adapter position, after the list has laid out what is pending. */
    protected static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A finger put down on the view at (x0, y0), held for a long press if asked, moved in steps to (x1, y1) and lifted. */
    protected static void drag(View view, boolean longPress, float x0, float y0, float x1, float y1) {
        long down = SystemClock.uptimeMillis();
        // Ten steps there, then held still a moment before lifting.
        for (int step = 0; step <= 13; step++) {
            int action = step == 0 ? MotionEvent.ACTION_DOWN : step == 13 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            float f = Math.min(step, 10) / 10f;
            MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x0 + (x1 - x0) * f, y0 + (y1 - y0) * f, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step == 0 && longPress ? 1000 : 50));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    protected static void awaitToast(String text) {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The activity the app started last, or null. */
    protected static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
