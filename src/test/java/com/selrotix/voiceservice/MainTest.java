/*
 * Drives MainActivity, SettingActivity and RecordService against the test backend. It checks where
 * the main screen sends a user at each stage of setup, the contact count and the permission popup,
 * and the recording switch as both screens show it. It also checks the version toast and that each
 * finished recording is uploaded. Every test builds its user through AppTest helpers on fresh
 * phone numbers, and screens read the state from the preferences written here.
 */
package com.selrotix.voiceservice;

import android.content.Intent;
import android.media.MediaRecorder;
import android.net.Uri;
import android.widget.TextView;

import com.selrotix.core.utils.SharedPreferencesUtils;
import com.selrotix.voiceservice.contacts.view.AddContactsActivity;
import com.selrotix.voiceservice.information.view.InformationEditActivity;
import com.selrotix.voiceservice.login.view.activity.LoginActivity;
import com.selrotix.voiceservice.login.view.activity.VoiceRegisterActivity;
import com.selrotix.voiceservice.service.RecordService;
import com.selrotix.voiceservice.setting.SettingActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainTest extends AppTest {

    /**
     * Writes straight into the app's preferences, as a login would, so the next start() reads the
     * value.
     */
    private static void store(String key, String value) {
        SharedPreferencesUtils.put(RuntimeEnvironment.getApplication(), key, value);
    }

    /**
     * The three stages reuse one user. With no userId the app goes to LoginActivity. With a userId
     * but no userSex it goes to InformationEditActivity. With userSex but no contacts it goes to
     * AddContactsActivity. The last two pass type "1" and the user id.
     */
    @Test
    public void routing() {
        MainActivity main = start(MainActivity.class);
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
        assertTrue(main.isFinishing());

        String userId = register(phone(), "secret1");
        store("userId", userId);
        main = start(MainActivity.class);
        Intent next = started();
        assertEquals(InformationEditActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("type"));
        assertEquals(userId, next.getStringExtra("userid"));
        assertTrue(main.isFinishing());

        // Only the stored userSex changes from the stage before; no profile is sent to the
        // backend.
        store("userSex", "1");
        MainActivity noContacts = start(MainActivity.class);
        // This route is checked only after the screen finishes, because it is reached later than
        // the first two, which are asserted right after start().
        await(noContacts::isFinishing);
        next = started();
        assertEquals(AddContactsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("type"));
        assertEquals(userId, next.getStringExtra("userid"));
    }

    /**
     * The first start asks for permissions including RECORD_AUDIO under request code 1 and shows
     * no popup. A second start shows the permission popup, and its confirm opens the app's details
     * page in the system settings.
     */
    @Test
    public void withContactsShowsCountAndAsksForPermissions() {
        loggedIn(2);
        MainActivity main = start(MainActivity.class);
        TextView count = main.findViewById(R.id.contacts_num);
        await(() -> "2人".equals(count.getText().toString()));
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertTrue(Arrays.asList(request.requestedPermissions).contains(android.Manifest.permission.RECORD_AUDIO));
        assertNull(popup());

        start(MainActivity.class);
        await(() -> popup() != null);
        assertEquals("当前状态无法录音\n请点击确定开启录音和读取手机存储权限",
                ((TextView) popup().getContentView().findViewById(R.id.popup_text)).getText().toString());
        // TextPopUpWindow's confirm posts the activity on EventBus, so the settings intent comes
        // from MainActivity reacting to that post.
        click(popup().getContentView().findViewById(R.id.popup_confirm));
        Intent settings = started();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals(Uri.parse("package:com.selrotix.voiceservice"), settings.getData());
    }

    @Test
    public void recordButtonStartsRecording() {
        loggedIn(1);
        MainActivity main = start(MainActivity.class);
        assertEquals(R.mipmap.pic_close, image(main.findViewById(R.id.bu_1)));
        main.findViewById(R.id.bu_1).performClick();
        // Turning recording on stores start_up as "1", swaps the button to pic_open and starts
        // RecordService.
        assertEquals("1", stored("start_up"));
        assertEquals(R.mipmap.pic_open, image(main.findViewById(R.id.bu_1)));
        assertEquals(RecordService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void settingsSwitchRecording() {
        loggedIn(1);
        store("start_up", "1");
        MainActivity main = start(MainActivity.class);
        // Clears earlier service starts so that getNextStartedService later sees only the one the
        // toggle causes.
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
        SettingActivity setting = start(SettingActivity.class);
        click(setting, R.id.setting_record);
        assertEquals("0", stored("start_up"));
        assertEquals(RecordService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
        // The main screen, still open, shows the new state as well as the settings screen.
        assertEquals(R.mipmap.pic_close, image(main.findViewById(R.id.bu_1)));
        assertEquals(R.mipmap.pic_close, image(setting.findViewById(R.id.setting_record)));

        click(setting, R.id.setting_record);
        assertEquals("1", stored("start_up"));
        assertEquals(RecordService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        assertEquals(R.mipmap.pic_open, image(main.findViewById(R.id.bu_1)));

        click(setting, R.id.setting_phone);
        Intent next = started();
        assertEquals(VoiceRegisterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3", next.getStringExtra("type"));
    }

    @Test
    public void versionCheck() {
        SettingActivity setting = start(SettingActivity.class);
        click(setting, R.id.setting_version);
        awaitToast("当前已是最新版本 1.0");
        // The backend keeps its state across tests, so the finally block puts the version back to
        // 1.0 even when an assertion fails.
        backend.setVersion("1.1");
        try {
            click(setting, R.id.setting_version);
            awaitToast("发现新版本 1.1，当前版本 1.0");
        } finally {
            backend.setVersion("1.0");
        }
    }

    /** Stands in for the microphone: writes what the recorder would have written. */
    private static MediaRecorder record(RecordService service) throws Exception {
        // Reads the service's private recorder so the test can write the file the recorder would
        // have written.
        Field field = RecordService.class.getDeclaredField("recorder");
        field.setAccessible(true);
        MediaRecorder recorder = (MediaRecorder) field.get(service);
        File file = new File(shadowOf(recorder).getOutputPath());
        // The recording is expected in the service's cache directory. Three bytes are then written
        // so the upload has content.
        assertEquals(service.getCacheDir(), file.getParentFile());
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        return recorder;
    }

    /**
     * The first recording ends when the recorder reports its maximum duration, and the second ends
     * when the service is destroyed. Each is expected to reach the backend as one more upload for
     * the user.
     */
    @Test
    public void recordServiceUploadsEachRecording() throws Exception {
        String userId = loggedIn(0);
        // startCommand(0, 1) passes flags 0 and start id 1.
        ServiceController<RecordService> controller = Robolectric.buildService(RecordService.class).create().startCommand(0, 1);
        MediaRecorder first = record(controller.get());
        shadowOf(first).getInfoListener().onInfo(first, MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED, 0);
        await(() -> backend.uploads(userId).size() == 1);
        record(controller.get());
        controller.destroy();
        await(() -> backend.uploads(userId).size() == 2);
    }
}
