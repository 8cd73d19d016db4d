/*
 * Covers the video list screen and its single player as it moves between a row's container, a
 * small floating window in the content view and the full-screen container. It also checks the
 * player screen opened by tapping a row, and the video and rounded-image lists. container gives
 * the slot in a row where the player plays or returns to, and player finds the player wherever it
 * sits. Scroll distances are taken as multiples of the measured row height, so the checks do not
 * depend on the screen size.
 */
package com.selrotix.voiceservice.home;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrotix.voiceservice.AppTest;
import com.selrotix.voiceservice.R;
import com.selrotix.voiceservice.home.model.VideoModel;
import com.selrotix.voiceservice.home.view.activity.RoundedImageActivity;
import com.selrotix.voiceservice.home.view.activity.VideoBaseAdapterActivity;
import com.selrotix.voiceservice.home.view.activity.VideoPlayerActivity;
import com.selrotix.voiceservice.home.view.activity.VideoPlayerListActivity;
import com.shuyu.gsyvideoplayer.video.NormalGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The video list with its one player, the player screen, the video rows and the rounded images. */
public class VideoScreensTest extends AppTest {
    /**
     * The URL that the asserts expect at odd data positions, including row 1; the even URL appears
     * inline in the last test.
     */
    private static final String ODD_URL = "http://7xse1z.com1.z0.glb.clouddn.com/1491813192";

    /**
     * Each video row holds either its cover image or the player inside list_item_container.
     */
    static ViewGroup container(RecyclerView list, int position) {
        return row(list, position).findViewById(R.id.list_item_container);
    }

    /** The list's player where it now is: a row's container, the small window or the full-screen container. */
    static NormalGSYVideoPlayer player(ViewGroup in) {
        // Only direct children are scanned, and null is returned when no player is among them.
        for (int i = 0; i < in.getChildCount(); i++) {
            if (in.getChildAt(i) instanceof NormalGSYVideoPlayer) return (NormalGSYVideoPlayer) in.getChildAt(i);
        }
        return null;
    }

    static RecyclerView list(VideoPlayerListActivity activity) {
        return activity.findViewById(R.id.list_item_recycler);
    }

    @Test
    public void listPlayerFollowsTheRowIntoSmallWindowAndFullScreen() {
        VideoPlayerListActivity activity = start(VideoPlayerListActivity.class);
        RecyclerView list = list(activity);
        // Before anything plays, the container's first child is the cover image.
        assertTrue(container(list, 1).getChildAt(0) instanceof ImageView);
        // The row's play button puts a player into that row's container, starts it on the row's
        // URL and hides the button.
        click(row(list, 1).findViewById(R.id.list_item_btn));
        NormalGSYVideoPlayer player = player(container(list, 1));
        assertNotNull(player);
        assertEquals(ODD_URL, player.getUrl());
        assertEquals(GSYVideoPlayer.CURRENT_STATE_PLAYING, player.getCurrentState());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.list_item_btn).getVisibility());

        // Scrolling down nine rows takes row 1 out of view, so the player moves into a small
        // window whose parent is the content view and whose layout width is 150.
        int rowHeight = row(list, 0).getHeight();
        list.scrollBy(0, rowHeight * 9);
        View window = (View) player.getParent();
        assertSame(activity.findViewById(android.R.id.content), window.getParent());
        assertEquals(150, window.getLayoutParams().width);
        // Scrolling back by the same amount returns the player to row 1's container, and the play
        // button stays hidden.
        list.scrollBy(0, -rowHeight * 9);
        assertSame(container(list, 1), player.getParent());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.list_item_btn).getVisibility());

        // Full screen moves the player into video_full_container and shows it; the first back
        // press undoes that without finishing the activity, and only the second back press
        // finishes it.
        click(player.getFullscreenButton());
        FrameLayout full = activity.findViewById(R.id.video_full_container);
        assertSame(full, player.getParent());
        assertEquals(View.VISIBLE, full.getVisibility());
        activity.onBackPressed();
        assertSame(container(list, 1), player.getParent());
        assertEquals(View.GONE, full.getVisibility());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rowTapOpensThePlayerScreenWithItsModel() {
        RecyclerView list = list(start(VideoPlayerListActivity.class));
        // Tapping the row itself, not its button, starts VideoPlayerActivity with the row's
        // VideoModel as the serializable "model" extra; started from that intent, the screen plays
        // the same URL.
        click(row(list, 1));
        Intent intent = started();
        assertEquals(VideoPlayerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(ODD_URL, ((VideoModel) intent.getSerializableExtra("model")).getUrl());

        VideoPlayerActivity screen = start(VideoPlayerActivity.class, intent);
        GSYVideoPlayer player = screen.findViewById(R.id.video_player);
        assertEquals(ODD_URL, player.getUrl());
        assertEquals(GSYVideoPlayer.CURRENT_STATE_PLAYING, player.getCurrentState());
    }

    /**
     * The playing row goes to the small window once no pixel of it is in view, at either end of
     * the visible range, and comes back with the first pixel; closing the small window with the
     * row out of view stops the player.
     */
    @Test
    public void smallWindowSwitchesAtTheVisibleRange() {
        VideoPlayerListActivity activity = start(VideoPlayerListActivity.class);
        RecyclerView list = list(activity);
        int rowHeight = row(list, 0).getHeight();
        click(row(list, 0).findViewById(R.id.list_item_btn));
        NormalGSYVideoPlayer player = player(container(list, 0));

        // For a row height of, say, 200, scrolling 199 leaves row 0's last pixel on screen, so the
        // player stays in the row; scrolling 1 more moves it to the small window, and 1 back
        // returns it.
        list.scrollBy(0, rowHeight - 1);
        assertSame(container(list, 0), player.getParent());
        list.scrollBy(0, 1);
        assertSame(activity.findViewById(android.R.id.content), player.getParent().getParent());
        list.scrollBy(0, -1);
        assertSame(container(list, 0), player.getParent());

        // Rows 3 and below: the player in row 3, the list scrolled back until row 3 is just below the view.
        list.scrollBy(0, rowHeight * 2);
        // Row 3 starts playing after the list has been scrolled two rows down.
        click(row(list, 3).findViewById(R.id.list_item_btn));
        player = player(container(list, 3));
        // Row 3 is on screen, so below is negative: with its top at 500 and a list height of 800,
        // below is -300, scrolling -299 puts its top at 799 (one pixel visible), and the next -1
        // puts it at 800, fully out of view.
        int below = row(list, 3).getTop() - list.getHeight();
        list.scrollBy(0, below + 1);
        assertSame(container(list, 3), player.getParent());
        list.scrollBy(0, -1);
        ViewGroup window = (ViewGroup) player.getParent();
        assertSame(activity.findViewById(android.R.id.content), window.getParent());

        // Child 1 of the small window closes it, which detaches the player and resets it to the
        // normal state; once row 3 is scrolled back, it shows its cover and play button again.
        click(window.getChildAt(1));
        assertNull(player.getParent());
        assertEquals(GSYVideoPlayer.CURRENT_STATE_NORMAL, player.getCurrentState());
        list.scrollBy(0, rowHeight);
        assertTrue(container(list, 3).getChildAt(0) instanceof ImageView);
        assertEquals(View.VISIBLE, row(list, 3).findViewById(R.id.list_item_btn).getVisibility());
    }

    @Test
    public void videoRowsAndRoundedImages() {
        // Video rows 0 and 1 show their index in the title and the even and odd URL; rounded-image
        // rows 0 to 2 show a title and have a drawable set.
        RecyclerView videos = start(VideoBaseAdapterActivity.class).findViewById(R.id.main_recycler);
        assertEquals(6, videos.getAdapter().getItemCount());
        for (int i = 0; i < 2; i++) {
            View row = row(videos, i);
            assertEquals("标题" + i, ((TextView) row.findViewById(R.id.title)).getText().toString());
            assertEquals(i == 0 ? "https://res.example/cw_145225549855002" : ODD_URL,
                    ((GSYVideoPlayer) row.findViewById(R.id.video_player)).getUrl());
        }

        RecyclerView images = start(RoundedImageActivity.class).findViewById(R.id.main_recycler);
        assertEquals(6, images.getAdapter().getItemCount());
        for (int i = 0; i < 3; i++) {
            View row = row(images, i);
            assertEquals("标题" + i, ((TextView) row.findViewById(R.id.title)).getText().toString());
            assertNotNull(((ImageView) row.findViewById(R.id.RoundedImage)).getDrawable());
        }
    }
}
