package com.selrotix.voiceservice.view.dialog;

import android.view.View;

/**
 * How a NiftyDialogBuilder dialog comes in.
 */
public enum Effectstype {
    /** Drops in from above while fading in. */
    Slidetop;

    void start(View view, long duration) {
        view.setTranslationY(-view.getResources().getDisplayMetrics().heightPixels / 4f);
        view.setAlpha(0f);
        view.animate().translationY(0).alpha(1f).setDuration(duration);
    }
}
