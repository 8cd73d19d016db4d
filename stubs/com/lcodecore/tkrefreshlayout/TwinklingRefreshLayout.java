// Stand-in for the pull-to-refresh library's layout (not the real library; no registry serves it):
// only what this app calls, written from its callers. It wraps one scrolling child: pulling that
// child down at its top (or up at its end) far enough and letting go refreshes (or loads more)
// until finishRefreshing() (or finishLoadmore()).
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class TwinklingRefreshLayout extends FrameLayout {
    private final int touchSlop;
    private final int pullDistance;
    private View target;
    private IHeaderView header;
    private IBottomView bottom;
    private RefreshListenerAdapter listener;
    private float downY;
    private int direction; // 1 pulling down, -1 pulling up, 0 not pulling

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        pullDistance = (int) (60 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        target = getChildAt(0);
    }

    /**
     * Without a header view (or bottom view), pulling down (or up) does nothing here, unlike the
     * library's layout, which supplies default ones.
     */
    public void setHeaderView(IHeaderView header) {
        this.header = header;
        addView(header.getView(), 0, new LayoutParams(LayoutParams.MATCH_PARENT, pullDistance, Gravity.TOP));
    }

    public void setBottomView(IBottomView bottom) {
        this.bottom = bottom;
        addView(bottom.getView(), 0, new LayoutParams(LayoutParams.MATCH_PARENT, pullDistance, Gravity.BOTTOM));
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        this.listener = listener;
    }

    public void finishRefreshing() {
        if (header != null) header.onFinish();
        target.animate().translationY(0);
    }

    public void finishLoadmore() {
        if (bottom != null) bottom.onFinish();
        target.animate().translationY(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            direction = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && direction == 0) {
            float dy = ev.getY() - downY;
            if (dy > touchSlop && header != null && !target.canScrollVertically(-1)) {
                direction = 1;
            } else if (dy < -touchSlop && bottom != null && !target.canScrollVertically(1)) {
                direction = -1;
            }
        }
        return direction != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (direction == 0) return false;
        float dy = ev.getY() - downY;
        float fraction = Math.max(0, dy * direction) / pullDistance;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                target.setTranslationY(direction * Math.min(fraction, 1.5f) * pullDistance);
                if (direction > 0) header.onPullingDown(fraction);
                else bottom.onPullingUp(fraction);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int pulled = direction;
                direction = 0;
                if (fraction < 1 || ev.getActionMasked() == MotionEvent.ACTION_CANCEL || listener == null) {
                    target.animate().translationY(0);
                } else if (pulled > 0) {
                    target.setTranslationY(pullDistance);
                    header.startAnim();
                    listener.onRefresh(this);
                } else {
                    target.setTranslationY(-pullDistance);
                    bottom.startAnim();
                    listener.onLoadMore(this);
                }
                break;
        }
        return true;
    }
}
