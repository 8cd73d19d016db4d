/*
 * Drives the photo picker demo, the dialog demo, the no-network page and the full-screen page
 * under Robolectric. The photo test feeds picker and preview results back by hand and checks the
 * grid's rows, column layout, deletion and preview contents. The dialog test checks texts,
 * visibility and which button dismisses the dialog. The no-network test runs against a backend
 * that is down, then up on the same port, and the last test checks the window flags and the
 * content height.
 */
package com.selrotix.voiceservice.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrotix.voiceservice.AppTest;
import com.selrotix.voiceservice.R;
import com.selrotix.voiceservice.home.view.activity.DialogShowActivity;
import com.selrotix.voiceservice.home.view.activity.ImmersionActivity;
import com.selrotix.voiceservice.home.view.activity.NoNetActivity;
import com.selrotix.voiceservice.home.view.activity.PhotoPickerActivity;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPreview;
import me.iwf.photopicker.PickerActivity;
import me.iwf.photopicker.PreviewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Photo picking, dialogs, the no-network page and the full-screen page. */
public class PageScreensTest extends AppTest {

    /**
     * Returns a mutable ArrayList, because putStringArrayListExtra takes an ArrayList while
     * List.of gives an immutable List.
     */
    static ArrayList<String> photos(String... paths) {
        return new ArrayList<>(List.of(paths));
    }

    @Test
    public void pickedPhotosFillTheGrid() {
        // The four images have distinct widths (10, 20, 30 and 40), so a later check can tell from
        // its width which image a view shows.
        String a = photo("a.png", 10, 10), b = photo("b.png", 20, 10), c = photo("c.png", 30, 10), d = photo("d.png", 40, 10);
        PhotoPickerActivity activity = start(PhotoPickerActivity.class);
        RecyclerView grid = activity.findViewById(R.id.main_recycler);
        // Three columns: with four photos, rows 0 to 2 share a top and row 3 begins a second line,
        // as the asserts below check.
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        click(activity, R.id.select);
        // The picker is not actually run: the test takes its start request and hands back a result
        // carrying the four paths.
        IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PickerActivity.class.getName(), pick.intent.getComponent().getClassName());
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, photos(a, b, c, d)));
        assertEquals(4, grid.getAdapter().getItemCount());
        assertEquals(row(grid, 0).getTop(), row(grid, 2).getTop());
        assertTrue(row(grid, 3).getTop() > row(grid, 2).getTop());

        // The delete button on row 1 removes b, leaving a, c and d.
        click(row(grid, 1).findViewById(R.id.detele));
        assertEquals(3, grid.getAdapter().getItemCount());
        // Tapping row 1, now c, starts the preview for a result with PhotoPreview's request code
        // and the remaining paths; that intent is then started as a real PreviewActivity.
        click(row(grid, 1));
        IntentForResult tap = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PhotoPreview.REQUEST_CODE, tap.requestCode);
        assertEquals(photos(a, c, d), tap.intent.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS));
        PreviewActivity preview = start(PreviewActivity.class, tap.intent);
        ViewGroup root = (ViewGroup) ((ViewGroup) preview.findViewById(android.R.id.content)).getChildAt(0);
        // In the preview's root view, child 1 is hidden and child 2 shows the tapped image; its
        // width of 30 identifies c.
        assertEquals(View.GONE, root.getChildAt(1).getVisibility());
        assertEquals(30, ((BitmapDrawable) ((ImageView) root.getChildAt(2)).getDrawable()).getBitmap().getWidth());
        // Clicking child 0 sets the preview's result, and that result is passed back to the grid,
        // which still holds three photos.
        click(root.getChildAt(0));
        shadowOf(activity).receiveResult(tap.intent, Activity.RESULT_OK, shadowOf(preview).getResultIntent());
        assertEquals(3, grid.getAdapter().getItemCount());
    }

    @Test
    public void twoAndOneButtonDialogs() {
        DialogShowActivity activity = start(DialogShowActivity.class);
        // In the two-button dialog, button2 only raises a toast and leaves the dialog showing,
        // while button1 dismisses it.
        click(activity, R.id.double_btn);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确认退出登录?", ((TextView) dialog.findViewById(R.id.message)).getText().toString());
        assertEquals("取消", ((TextView) dialog.findViewById(R.id.button1)).getText().toString());
        click(dialog.findViewById(R.id.button2));
        assertEquals("确定", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        click(dialog.findViewById(R.id.button1));
        assertFalse(dialog.isShowing());

        // The single-button dialog hides button2, and its only button, button1, dismisses it.
        click(activity, R.id.single_btn);
        dialog = ShadowDialog.getLatestDialog();
        assertEquals("您已阅读相关文件", ((TextView) dialog.findViewById(R.id.message)).getText().toString());
        assertEquals("确定", ((TextView) dialog.findViewById(R.id.button1)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.button2).getVisibility());
        click(dialog.findViewById(R.id.button1));
        assertFalse(dialog.isShowing());
    }

    /** Unreachable backend: the no-network bar shows; once the backend is up, a tap on it retries and reaches it. */
    @Test
    public void noNetworkBarRetriesUntilTheBackendAnswers() throws Exception {
        offline(port -> {
            NoNetActivity activity = start(NoNetActivity.class);
            View bar = activity.findViewById(R.id.no_net_layout);
            // The bar appears only after the failed request returns, so the check polls with await
            // instead of asserting at once.
            await(() -> bar.getVisibility() == View.VISIBLE);
            assertEquals("网络连接失败，请检查网络", ShadowToast.getTextOfLatestToast());

            // Starting the backend on the same port lets the retry triggered by tapping the bar
            // reach it.
            BackendServer.start(port);
            click(bar);
            // The backend refuses the demo's empty login.
            awaitToast("该手机号未注册");
        });
    }

    @Test
    public void immersionIsFullScreenAndFitsTheVisibleWindow() {
        ImmersionActivity activity = start(ImmersionActivity.class);
        // Only the FLAG_FULLSCREEN bit of the window flags is tested, so other flags do not affect
        // the result.
        assertNotEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        View content = ((FrameLayout) activity.findViewById(android.R.id.content)).getChildAt(0);
        Rect visible = new Rect();
        content.getWindowVisibleDisplayFrame(visible);
        // The content view's layout height must equal the height of the visible display frame.
        assertEquals(visible.height(), content.getLayoutParams().height);
    }
}
