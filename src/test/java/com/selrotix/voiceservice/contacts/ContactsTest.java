/*
 * Drives the contact screens against the test backend. It adds contacts through the form, lists
 * and dials them, and checks that the add buttons hide as the count grows. It also deletes and
 * retypes contacts in the edit screen, reloads on a refresh event and shows backend refusals as
 * toasts. Each test starts from loggedIn(n) with its own user, and fill() does the form steps
 * shared by several tests.
 */
package com.selrotix.voiceservice.contacts;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selrotix.core.utils.SharedPreferencesUtils;
import com.selrotix.voiceservice.AppTest;
import com.selrotix.voiceservice.MainActivity;
import com.selrotix.voiceservice.R;
import com.selrotix.voiceservice.contacts.view.AddContactsActivity;
import com.selrotix.voiceservice.contacts.view.ContactsActivity;
import com.selrotix.voiceservice.contacts.view.ContactsEditActivity;

import java.time.Duration;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ContactsTest extends AppTest {

    private static AddContactsActivity addScreen(String userId) {
        // Uses the same type "1" and userid extras that MainActivity's routing sends.
        return start(AddContactsActivity.class, intent(AddContactsActivity.class).putExtra("type", "1").putExtra("userid", userId));
    }

    /** Fills the add form: type 父母 from the popup, a new phone and the code sent to it. */
    private static String fill(AddContactsActivity add) {
        click(add, R.id.add_contacts_type);
        // The type popup is waited for until it is showing, because its list may load after the
        // click.
        await(() -> popup() != null && popup().isShowing());
        // Row 0 of the type list is 父母, as the next assertion confirms.
        click(row(popup().getContentView().findViewById(R.id.popup_recycler), 0));
        assertEquals("父母", ((TextView) add.findViewById(R.id.add_contacts_type)).getText().toString());
        String phone = phone();
        type(add, R.id.add_contacts_phone, phone);
        click(add, R.id.get_code);
        // The code is sent asynchronously after get_code, so the backend has no code for the phone
        // until that request lands.
        await(() -> backend.lastCode(phone) != null);
        type(add, R.id.add_contacts_code, backend.lastCode(phone));
        return phone;
    }

    private static RecyclerView list(Activity screen) {
        return screen.findViewById(R.id.contacts_recyclerView);
    }

    private static void awaitRows(Activity screen, int rows) {
        // The adapter stays null until the first response arrives, so both conditions are checked.
        await(() -> list(screen).getAdapter() != null && list(screen).getAdapter().getItemCount() == rows);
    }

    @Test
    public void addListAndDial() {
        String userId = loggedIn(0);
        AddContactsActivity add = addScreen(userId);
        String phone = fill(add);
        click(add, R.id.add_contacts_confirm);
        await(add::isFinishing);
        // Confirming opens MainActivity and turns recording on through start_up.
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
        assertEquals("1", SharedPreferencesUtils.get(RuntimeEnvironment.getApplication(), "start_up", ""));
        // The code's countdown must not tick on into the destroyed screen.
        destroy(add);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));

        ContactsActivity contacts = start(ContactsActivity.class);
        awaitRows(contacts, 1);
        View row = row(list(contacts), 0);
        assertEquals(phone, ((TextView) row.findViewById(R.id.item_contacts_phone)).getText().toString());
        assertEquals("父母", ((TextView) row.findViewById(R.id.item_contacts_type)).getText().toString());
        // ACTION_DIAL with a tel: URI only opens the dialer with the number filled in; nothing is
        // called.
        click(row.findViewById(R.id.item_contacts_call));
        Intent dial = started();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:" + phone), dial.getData());
    }

    /**
     * When the count request fails, the add entry still opens the form with no "gone" extra, so
     * that form keeps its next button.
     */
    @Test
    public void addEntryOpensTheFormWhenTheCountFailed() throws Exception {
        offline(port -> {
            ContactsActivity contacts = start(ContactsActivity.class);
            awaitToast("网络连接失败，请检查网络");
            click(contacts, R.id.add_contacts);
            Intent add = started();
            assertEquals(AddContactsActivity.class.getName(), add.getComponent().getClassName());
            assertNull(add.getStringExtra("gone"));
        });
    }

    /**
     * Starting from 2 contacts, the third is added with next, so the following form gets no "gone"
     * and shows next. After the fourth, the following form hides next. The list at 4 rows still
     * shows its add entry, which passes "gone" = "1". After the fifth, the list hides that entry.
     */
    @Test
    public void addNextIsHiddenFromFourAndAddEntryAtFive() {
        String userId = loggedIn(2);
        AddContactsActivity add = addScreen(userId);
        fill(add);
        click(add, R.id.add_contacts_confirm_next);
        await(add::isFinishing);
        Intent next = started();
        assertNull(next.getStringExtra("gone"));
        add = start(AddContactsActivity.class, next);
        assertEquals(View.VISIBLE, add.findViewById(R.id.add_contacts_confirm_next).getVisibility());
        fill(add);
        click(add, R.id.add_contacts_confirm_next);
        await(add::isFinishing);
        add = start(AddContactsActivity.class, started());
        assertEquals(View.GONE, add.findViewById(R.id.add_contacts_confirm_next).getVisibility());

        ContactsActivity contacts = start(ContactsActivity.class);
        awaitRows(contacts, 4);
        assertEquals(View.VISIBLE, contacts.findViewById(R.id.add_contacts).getVisibility());
        click(contacts, R.id.add_contacts);
        assertEquals("1", started().getStringExtra("gone"));

        // Reuses the form opened after the fourth contact. The intent from the list's add entry is
        // only inspected, not started.
        fill(add);
        click(add, R.id.add_contacts_confirm);
        // The list already open picks up the fifth contact without being restarted.
        awaitRows(contacts, 5);
        assertEquals(View.GONE, contacts.findViewById(R.id.add_contacts).getVisibility());
    }

    @Test
    public void editDeletesAfterConfirmButNotTheLastAndChangesType() {
        loggedIn(2);
        ContactsEditActivity edit = start(ContactsEditActivity.class);
        awaitRows(edit, 2);
        click(row(list(edit), 0).findViewById(R.id.item_contacts_delete));
        // Cancel leaves both rows in place; confirm on the next attempt removes one.
        click(popup().getContentView().findViewById(R.id.popup_cancel));
        awaitRows(edit, 2);
        click(row(list(edit), 0).findViewById(R.id.item_contacts_delete));
        click(popup().getContentView().findViewById(R.id.popup_confirm));
        awaitRows(edit, 1);

        click(row(list(edit), 0).findViewById(R.id.item_contacts_delete));
        // The refusal toast is read right after the click, with no wait.
        assertEquals("您不能删除最后一个联系人", ShadowToast.getTextOfLatestToast());

        click(row(list(edit), 0).findViewById(R.id.item_contacts_revise));
        // popup() returns the latest popup, so the wait also requires popup_recycler. That tells
        // the type list apart from the earlier delete popup, which has no list.
        await(() -> popup().isShowing() && popup().getContentView().findViewById(R.id.popup_recycler) != null);
        // Row 2 of the type list is 子女, which the row is then expected to show.
        click(row(popup().getContentView().findViewById(R.id.popup_recycler), 2));
        await(() -> "子女".equals(((TextView) row(list(edit), 0).findViewById(R.id.item_contacts_type)).getText().toString()));
    }

    @Test
    public void listReloadsOnRefresh() {
        String userId = loggedIn(1);
        ContactsActivity contacts = start(ContactsActivity.class);
        awaitRows(contacts, 1);
        // Adds the contact directly through HttpManager, outside the screen. Only the "refresh"
        // post on EventBus makes the list load again.
        addContact(userId, phone());
        EventBus.getDefault().post("refresh");
        awaitRows(contacts, 2);
    }

    @Test
    public void backendRefusalShowsAsToast() {
        AddContactsActivity add = addScreen(loggedIn(0));
        fill(add);
        String code = ((TextView) add.findViewById(R.id.add_contacts_code)).getText().toString();
        // Types whichever of the two fixed codes differs from the real one, so the code sent is
        // always wrong. The form must show the backend's error toast and stay open.
        type(add, R.id.add_contacts_code, code.equals("000000") ? "111111" : "000000");
        click(add, R.id.add_contacts_confirm);
        awaitToast("验证码错误");
        assertTrue(!add.isFinishing());
    }
}
