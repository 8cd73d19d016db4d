/*
 * Builds a message dialog on the dialog_nifty layout. The private constructor looks up the panel,
 * message and two buttons once. Each with/set method changes those views, or records an entrance
 * effect and duration, and returns the same dialog for chaining. show() then plays the recorded
 * effect on the panel. button() makes a button visible whenever it gets text.
 */
package com.selrotix.voiceservice.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.selrotix.voiceservice.R;

/**
 * A message dialog with one or two buttons, set up by chained calls and shown with an entrance
 * effect. Each getInstance() gives a new dialog, so no settings carry over from an earlier one.
 */
public class NiftyDialogBuilder extends Dialog {
    private final View panel;
    private final TextView message;
    private final TextView button1;
    private final TextView button2;
    private Effectstype effect;
    /**
     * Stays 0 until withDuration is called, so an effect shown without it runs with no duration.
     */
    private int duration;

    private NiftyDialogBuilder(Context context) {
        super(context);
        // Must come before setContentView, since Android refuses a window feature once content has
        // been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_nifty);
        panel = findViewById(R.id.dialog_panel);
        message = findViewById(R.id.message);
        button1 = findViewById(R.id.button1);
        button2 = findViewById(R.id.button2);
    }

    public static NiftyDialogBuilder getInstance(Context context) {
        return new NiftyDialogBuilder(context);
    }

    /** The dialog has no title (no caller gives one), so there is nothing to colour. */
    public NiftyDialogBuilder withTitleColor(String color) {
        return this;
    }

    public NiftyDialogBuilder withMessage(CharSequence text) {
        message.setText(text);
        return this;
    }

    public NiftyDialogBuilder withMessageColor(String color) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so a bad
        // colour fails while the dialog is being built.
        message.setTextColor(Color.parseColor(color));
        return this;
    }

    public NiftyDialogBuilder isCancelableOnTouchOutside(boolean cancelable) {
        setCanceledOnTouchOutside(cancelable);
        return this;
    }

    public NiftyDialogBuilder withDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public NiftyDialogBuilder withEffect(Effectstype effect) {
        this.effect = effect;
        return this;
    }

    public NiftyDialogBuilder withButton1Text(CharSequence text, int colorRes) {
        return button(button1, text, colorRes);
    }

    public NiftyDialogBuilder withButton2Text(CharSequence text, int colorRes) {
        return button(button2, text, colorRes);
    }

    private NiftyDialogBuilder button(TextView button, CharSequence text, int colorRes) {
        button.setVisibility(View.VISIBLE);
        button.setText(text);
        // colorRes is a colour resource id that is resolved to a colour here; it is not a colour
        // value itself.
        button.setTextColor(getContext().getResources().getColor(colorRes));
        return this;
    }

    public NiftyDialogBuilder setButton1Click(View.OnClickListener listener) {
        button1.setOnClickListener(listener);
        return this;
    }

    public NiftyDialogBuilder setButton2Click(View.OnClickListener listener) {
        button2.setOnClickListener(listener);
        return this;
    }

    @Override
    public void show() {
        super.show();
        // The effect begins only after the window is shown. Without a withEffect call the panel
        // simply appears.
        if (effect != null) effect.start(panel, duration);
    }
}
