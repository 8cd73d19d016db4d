/*
 * Checks under Robolectric that each entry of the home fragment's menu launches its own demo
 * activity, and that the activity can start from the exact intent the fragment built; the zbVideo
 * entry is expected to launch nothing.
 */
package com.selrotix.voiceservice.home;

import android.app.Activity;
import android.content.Intent;

import com.selrotix.voiceservice.AppTest;
import com.selrotix.voiceservice.R;
import com.selrotix.voiceservice.home.view.HomeFragment;
import com.selrotix.voiceservice.home.view.activity.*;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class HomeFragmentTest extends AppTest {

    @Test
    public void eachEntryOpensItsScreen() {
        // A plain Activity built and set up by Robolectric hosts the fragment, so the fragment is
        // tested alone; commitNow adds it synchronously, so its views exist before the first
        // click.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        host.getFragmentManager().beginTransaction().add(android.R.id.content, new HomeFragment()).commitNow();
        // Each pair is a view id in the fragment's layout and the activity class that a click on
        // it must start; the loop reads entry[0] as Integer and entry[1] as Class, so both casts
        // depend on this shape.
        Object[][] entries = {
                {R.id.videoPlayer, VideoPlayerListActivity.class},
                {R.id.basea_dapter, BaseRecycleActivity.class},
                {R.id.basea_hfdapter, BaseRecycleHFActivity.class},
                {R.id.videoplayer_baseadapter, VideoBaseAdapterActivity.class},
                {R.id.rounded, RoundedImageActivity.class},
                {R.id.PhotoPicker, PhotoPickerActivity.class},
                {R.id.dialogShow, DialogShowActivity.class},
                {R.id.section_dapter, BaseSectionRecycleActivity.class},
                {R.id.multiple_dapter, BaseMultipleRecycleActivity.class},
                {R.id.refresh_dapter, BaseRefreshRecycleActivity.class},
                {R.id.drag_swipe_dapter, BaseDragSwipeRecycleActivity.class},
                {R.id.nonet, NoNetActivity.class},
                {R.id.immersionBar, ImmersionActivity.class},
        };
        for (Object[] entry : entries) {
            click(host, (Integer) entry[0]);
            // Only the component's class name is compared, so extras are not checked here;
            // starting the activity from the same intent then shows that it comes up without
            // crashing.
            Intent intent = started();
            assertEquals(((Class<?>) entry[1]).getName(), intent.getComponent().getClassName());
            // The screen comes up from the fragment's intent.
            start(((Class<?>) entry[1]).asSubclass(Activity.class), intent);
        }
        // started() returning null after this click is how the test asserts that the zbVideo entry
        // opens no screen.
        click(host, R.id.zbVideo);
        assertNull(started());
    }
}
