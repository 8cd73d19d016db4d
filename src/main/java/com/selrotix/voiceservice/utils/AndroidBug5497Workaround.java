package com.selrotix.voiceservice.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * A full-screen window is not resized for the soft keyboard, which then covers the lower inputs:
 * this fits the screen's content to the part of the window left visible whenever that changes.
 */
public class AndroidBug5497Workaround {
    private final View content;
    private int visibleHeight;

    public static void assistActivity(Activity activity) {
        new AndroidBug5497Workaround(activity);
    }

    private AndroidBug5497Workaround(Activity activity) {
        content = ((FrameLayout) activity.findViewById(android.R.id.content)).getChildAt(0);
        content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                fitToVisible();
            }
        });
    }

    private void fitToVisible() {
        Rect visible = new Rect();
        content.getWindowVisibleDisplayFrame(visible);
        if (visible.height() != visibleHeight) {
            visibleHeight = visible.height();
            content.getLayoutParams().height = visibleHeight;
            content.requestLayout();
        }
    }
}
