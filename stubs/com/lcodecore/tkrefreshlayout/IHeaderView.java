// Stand-in for the pull-to-refresh library's header (not the real library; no registry serves it):
// only what this app calls, written from its callers.
package com.lcodecore.tkrefreshlayout;

import android.view.View;

public interface IHeaderView {
    View getView();

    /** fraction: how far pulled, 1 being the distance that refreshes on release. */
    void onPullingDown(float fraction);

    void startAnim();

    void onFinish();
}
