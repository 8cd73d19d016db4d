/*
 * Tests the patient profile screens against the backend. It covers first completion after
 * registration with and without a photo, the order in which required fields are refused, the
 * profile view and its edit-and-reload round trip, and the two document pages opened from the main
 * screen. Saved data is checked both on screen and by querying the backend directly through
 * HttpManager. A first-completion save is expected to finish the edit screen, open MainActivity
 * and store the user id and sex in shared preferences.
 */
package com.selrotix.voiceservice.information;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.TransitionDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.selrotix.core.utils.SharedPreferencesUtils;
import com.selrotix.voiceservice.AppTest;
import com.selrotix.voiceservice.MainActivity;
import com.selrotix.voiceservice.R;
import com.selrotix.voiceservice.http.HttpManager;
import com.selrotix.voiceservice.information.model.UserModel1;
import com.selrotix.voiceservice.information.view.InformationActivity;
import com.selrotix.voiceservice.information.view.InformationEditActivity;
import com.selrotix.voiceservice.information.view.LawActivity;

import me.iwf.photopicker.PickerActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProfileTest extends AppTest {

    /**
     * The cast assumes the query's response is a UserModel1; only its DataVo part is returned.
     */
    private static UserModel1.DataVoBean profile(String userId) {
        return ((UserModel1) call(HttpManager.getInstance().PatientInformationQuery(userId))).getDataVo();
    }

    /**
     * Type "1" with a user id opens the edit screen in the first-completion form, whose save leads
     * to MainActivity.
     */
    private static InformationEditActivity firstCompletion(String userId) {
        return start(InformationEditActivity.class,
                intent(InformationEditActivity.class).putExtra("type", "1").putExtra("userid", userId));
    }

    /** Picks the disease type at that row of the popup. */
    private static void pickDiseaseType(Activity edit, int row) {
        // The popup appears asynchronously, so its list is looked up only after popup() returns
        // non-null; row 1 is the type that the saved profile reports as 抑郁症.
        click(edit, R.id.information_edit_disease_type);
        await(() -> popup() != null);
        RecyclerView list = popup().getContentView().findViewById(R.id.popup_recycler);
        click(row(list, row));
    }

    /**
     * Fills every required field with valid values; the age_no click is the choice that the
     * refusal test pairs with the sex prompt, and the saved sex is expected to be "2".
     */
    private static void fillAll(Activity edit) {
        type(edit, R.id.information_edit_name, "李四");
        click(edit, R.id.information_edit_age_no);
        type(edit, R.id.information_edit_age, "41");
        pickDiseaseType(edit, 1);
        type(edit, R.id.information_edit_disease, "35");
        type(edit, R.id.information_edit_attack, "4");
        type(edit, R.id.information_edit_hospitalization, "1");
        type(edit, R.id.information_edit_hospital_name, "第一医院");
        click(edit, R.id.information_edit_follow_no);
        click(edit, R.id.information_edit_medicine_yes);
        type(edit, R.id.information_edit_address, "上海");
    }

    private static void assertSavedAndGoesToMain(InformationEditActivity edit, String userId) {
        click(edit, R.id.information_next);
        // The save goes through the backend, so the test waits for the edit screen to finish
        // before checking the launched activity and the stored preferences.
        await(edit::isFinishing);
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
        assertEquals(userId, SharedPreferencesUtils.get(RuntimeEnvironment.getApplication(), "userId", ""));
        assertEquals("2", SharedPreferencesUtils.get(RuntimeEnvironment.getApplication(), "userSex", ""));
    }

    @Test
    public void firstCompletionWithPhoto() {
        String userId = register(phone(), "secret1");
        // The photo is created before the picker starts, and the assert below expects it as the
        // picker's first item.
        String photo = photo("me.png", 40, 30);

        InformationEditActivity edit = firstCompletion(userId);
        click(edit, R.id.information_edit_img);
        Intent pick = started();
        // The picker is run from the edit screen's own intent; item 0 is selected, root child 0 is
        // clicked, and the picker's result intent is then fed back to the edit screen.
        PickerActivity picker = start(PickerActivity.class, pick);
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ListView list = (ListView) root.getChildAt(1);
        assertEquals(photo, list.getItemAtPosition(0));
        list.performItemClick(null, 0, 0);
        root.getChildAt(0).performClick();
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        ImageView img = edit.findViewById(R.id.information_edit_img);
        // Glide fades from the placeholder to the photo once it is loaded.
        await(() -> img.getDrawable() instanceof TransitionDrawable);

        fillAll(edit);
        assertSavedAndGoesToMain(edit, userId);
        // The backend now holds an image, the type picked from popup row 1 and the age typed in
        // fillAll.
        UserModel1.DataVoBean saved = profile(userId);
        assertNotNull(saved.getUserImg());
        assertEquals("抑郁症", saved.getType());
        assertEquals("41", saved.getAge());
    }

    @Test
    public void firstCompletionChecksRequiredFieldsThenSavesWithoutPhoto() {
        String userId = register(phone(), "secret1");
        InformationEditActivity edit = firstCompletion(userId);
        // refusals and fill are parallel arrays: each pass clicks next, expects refusal i, then
        // fills field i, so the next click stops at the following field. The screen's checks must
        // run in this same order.
        String[] refusals = {"请填写姓名", "请选择性别", "请填写年龄", "请选择发病类型", "请填写发病年龄", "请填写发作次数",
                "请填写住院次数", "请填写就诊医院", "请选择是否一直随访", "请选择是否一直吃药", "请填写居住地址"};
        int[] fill = {R.id.information_edit_name, R.id.information_edit_age_no, R.id.information_edit_age,
                R.id.information_edit_disease_type, R.id.information_edit_disease, R.id.information_edit_attack,
                R.id.information_edit_hospitalization, R.id.information_edit_hospital_name,
                R.id.information_edit_follow_no, R.id.information_edit_medicine_yes, R.id.information_edit_address};
        for (int i = 0; i < refusals.length; i++) {
            click(edit, R.id.information_next);
            assertEquals(refusals[i], ShadowToast.getTextOfLatestToast());
            // The disease type is set through the popup; any other view that is a TextView gets
            // text typed into it, and the rest are clicked.
            if (fill[i] == R.id.information_edit_disease_type) {
                pickDiseaseType(edit, 1);
            } else if (edit.findViewById(fill[i]) instanceof TextView) {
                type(edit, fill[i], "1");
            } else {
                click(edit, fill[i]);
            }
        }
        assertSavedAndGoesToMain(edit, userId);
        // With no photo picked, the saved profile has no image.
        assertNull(profile(userId).getUserImg());
    }

    @Test
    public void profileShowsAndEditReloadsIt() {
        loggedIn(1);
        InformationActivity info = start(InformationActivity.class);
        TextView hospital = info.findViewById(R.id.information_hospital_name);
        // The profile loads from the backend, so the test waits until the hospital name appears
        // before checking the other fields.
        await(() -> "市医院".equals(hospital.getText().toString()));
        int[] ids = {R.id.information_name, R.id.information_sex, R.id.information_age, R.id.information_disease_type,
                R.id.information_disease_age, R.id.information_attack, R.id.information_hospitalization, R.id.information_address};
        String[] shown = {"张三", "男", "30", "癫痫", "20", "3次", "2次", "北京"};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(shown[i], ((TextView) info.findViewById(ids[i])).getText().toString());
        }
        // image is expected to return the mipmap resource shown, so follow-up reads as yes and
        // medicine as no.
        assertEquals(R.mipmap.ic_button_selected, image(info.findViewById(R.id.information_follow_yes_img)));
        assertEquals(R.mipmap.ic_button_unselected, image(info.findViewById(R.id.information_follow_no_img)));
        assertEquals(R.mipmap.ic_button_unselected, image(info.findViewById(R.id.information_medicine_yes_img)));
        assertEquals(R.mipmap.ic_button_selected, image(info.findViewById(R.id.information_medicine_no_img)));

        // The edit screen loads the stored values; after next, it finishes, the profile screen
        // reloads the new hospital name, and untouched fields such as the disease type keep their
        // values.
        click(info, R.id.information_edit);
        InformationEditActivity edit = start(InformationEditActivity.class, started());
        TextView name = edit.findViewById(R.id.information_edit_name);
        await(() -> "张三".equals(name.getText().toString()));
        type(edit, R.id.information_edit_hospital_name, "省医院");
        click(edit, R.id.information_next);
        await(() -> "省医院".equals(hospital.getText().toString()));
        assertTrue(edit.isFinishing());
        assertEquals("癫痫", ((TextView) info.findViewById(R.id.information_disease_type)).getText().toString());
    }

    @Test
    public void lawAndUseShowTheirDocuments() {
        loggedIn(1);
        MainActivity main = start(MainActivity.class);
        // Parallel arrays: entry i opens LawActivity with title i, and the HTML that its WebView
        // loads must contain an h3 with the same title; loading is awaited because it happens
        // asynchronously.
        int[] entries = {R.id.law, R.id.use};
        String[] titles = {"法律声明", "使用说明"};
        for (int i = 0; i < 2; i++) {
            click(main, entries[i]);
            LawActivity law = start(LawActivity.class, started());
            assertEquals(titles[i], ((TextView) law.findViewById(R.id.contacts_title)).getText().toString());
            WebView web = law.findViewById(R.id.law_content);
            await(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
            assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<h3>" + titles[i] + "</h3>"));
        }
    }
}
