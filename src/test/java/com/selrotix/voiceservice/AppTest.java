package com.selrotix.voiceservice;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import backend.BackendServer;

import com.selrotix.core.utils.SharedPreferencesUtils;
import com.selrotix.voiceservice.http.HttpManager;
import com.selrotix.voiceservice.information.model.ImproveEmergencyContactsMode;
import com.selrotix.voiceservice.information.model.NewUserRegistrationMode;
import com.selrotix.voiceservice.utils.AppUtil;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.IntConsumer;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import rx.Observable;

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
    private static final List<ActivityController<?>> screens = new ArrayList<>();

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

    /** Runs a call of the app's HttpManager and returns its data, or the error it ended with. */
    protected static Object call(Observable<?> observable) {
        AtomicReference<Object> result = new AtomicReference<>();
        observable.subscribe(result::set, result::set);
        await(() -> result.get() != null);
        return result.get();
    }

    /** Runs the steps with the app's requests sent to a free port, where nothing listens until a step starts a backend there. */
    protected static void offline(IntConsumer steps) throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        Field instance = HttpManager.class.getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        Object shared = instance.get(null);
        Constructor<HttpManager> constructor = HttpManager.class.getDeclaredConstructor(String.class);
        constructor.setAccessible(true);
        instance.set(null, constructor.newInstance("http://127.0.0.1:" + port + "/app/"));
        try {
            steps.accept(port);
        } finally {
            instance.set(null, shared);
        }
    }

    /** Registers a new user and returns its id. */
    protected static String register(String phone, String password) {
        call(HttpManager.getInstance().sendSMS(phone, "0"));
        return ((NewUserRegistrationMode) call(HttpManager.getInstance()
                .newUserRegistration(phone, password, backend.lastCode(phone)))).getUserid();
    }

    /** Completes the user's profile as InformationEditActivity sends it. */
    protected static void completeProfile(String userId) {
        call(HttpManager.getInstance().ImprovePatientInformation1(userId, "张三", "1", "30", "1", "1", "20", "3", "2",
                "市医院", "1", "2", "北京"));
    }

    /** Adds an emergency contact of type 父母 and returns the new count. */
    protected static int addContact(String userId, String phone) {
        call(HttpManager.getInstance().sendSMS(phone, "8"));
        return Integer.parseInt(((ImproveEmergencyContactsMode) call(HttpManager.getInstance()
                .ImproveEmergencyContacts(userId, phone, "1", backend.lastCode(phone)))).getCount());
    }

    /** Stores a user with a completed profile and the given number of contacts, as after a login. */
    protected static String loggedIn(int contacts) {
        String userId = register(phone(), "secret1");
        completeProfile(userId);
        for (int i = 0; i < contacts; i++) {
            addContact(userId, phone());
        }
        SharedPreferencesUtils.put(RuntimeEnvironment.getApplication(), "userId", userId);
        SharedPreferencesUtils.put(RuntimeEnvironment.getApplication(), "userSex", "1");
        return userId;
    }

    /** A phone number no other test uses. */
    protected static String phone() {
        return String.format("139%08d", ++phones);
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        screens.add(controller);
        return controller.get();
    }

    /** Screens left open stay on the app's EventBus, which outlives a test: they are closed. */
    @After
    public void destroyScreens() {
        for (ActivityController<?> controller : screens) {
            controller.destroy();
        }
        screens.clear();
    }

    /** Destroys a screen that called finish(), as Android does. */
    protected static void destroy(Activity screen) {
        for (ActivityController<?> controller : screens) {
            if (controller.get() == screen) {
                controller.destroy();
                screens.remove(controller);
                return;
            }
        }
    }

    protected static <T extends Activity> T start(Class<T> cls) {
        return start(cls, intent(cls));
    }

    protected static Intent intent(Class<?> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }

    /** Runs the main looper until the condition holds, letting requests to the backend finish. */
    protected static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (System.currentTimeMillis() < end) {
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

    /** The row at this adapter position, after the list has laid out what is pending. */
    protected static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The value the app stored under that key, "" when none. */
    protected static Object stored(String key) {
        return SharedPreferencesUtils.get(RuntimeEnvironment.getApplication(), key, "");
    }

    /** The popup window shown last. */
    protected static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The resource the image view shows. */
    protected static int image(View view) {
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    /** Writes a PNG photo of that size under Pictures and returns its path. */
    protected static String photo(String name, int width, int height) {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), name);
        file.getParentFile().mkdirs();
        try {
            ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return file.getAbsolutePath();
    }

    /** The activity the app started last, or null. */
    protected static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
