package com.selrotix.voiceservice.utils;

import android.os.SystemClock;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

public class AppUtil {
    private static long lastClickTime;

    /**
     * True when the previous accepted click was less than interval ms ago; such a click is to be
     * dropped.
     */
    public static boolean isFastDoubleClick(long interval) {
        long time = SystemClock.uptimeMillis();
        if (time - lastClickTime < interval) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * Colours the first occurrence of part in the view's text.
     */
    public static void setTextViewColor(TextView textView, String part, int color) {
        String text = textView.getText().toString();
        int start = text.indexOf(part);
        if (start < 0) {
            return;
        }
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new ForegroundColorSpan(color), start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannable);
    }
}
