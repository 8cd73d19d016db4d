// Stand-in for the pull-to-refresh library's footer (not the real library; no registry serves it):
// only what this app calls, written from its callers.
package com.lcodecore.tkrefreshlayout;

import android.view.View;

public interface IBottomView {
    View getView();

    /** fraction: how far pulled, 1 being the distance that loads more on release. */
    void onPullingUp(float fraction);

    void startAnim();

    void onFinish();
}
