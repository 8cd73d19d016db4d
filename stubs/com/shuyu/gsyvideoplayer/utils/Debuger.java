// Stand-in for the video player library's logger (not the real library; no registry serves it):
// only what this app calls, written from its callers.
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

public class Debuger {
    public static void printfLog(String log) {
        Log.i("GSYVideo", log);
    }
}
