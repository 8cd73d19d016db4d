// Stand-in for the video player library's helpers (not the real library; no registry serves it):
// only what this app calls, written from its callers.
package com.shuyu.gsyvideoplayer.utils;

import android.content.Context;

public class CommonUtil {
    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
