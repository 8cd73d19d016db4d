package com.selrotix.voiceservice.utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selrotix.voiceservice.R;

import org.greenrobot.eventbus.EventBus;

/**
 * Shows a text at the parent view as soon as it is made. Its confirm posts the activity itself
 * on EventBus, so that activity's onMessage(Context) acts, then closes the window.
 */
public class TextPopUpWindow extends PopupWindow {

    public TextPopUpWindow(final Activity activity, View parent, String text) {
        super(LayoutInflater.from(activity).inflate(R.layout.popup_text, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        View view = getContentView();
        ((TextView) view.findViewById(R.id.popup_text)).setText(text);
        view.findViewById(R.id.popup_cancel).setVisibility(View.GONE);
        view.findViewById(R.id.popup_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.popup_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(activity);
                dismiss();
            }
        });
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    /**
     * The form with a cancel button beside the confirm.
     */
    public TextPopUpWindow(Activity activity, View parent, String text, int style) {
        this(activity, parent, text);
        getContentView().findViewById(R.id.popup_cancel).setVisibility(View.VISIBLE);
    }
}
