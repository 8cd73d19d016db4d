package com.selrotix.voiceservice.refresh;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.IHeaderView;

/**
 * Header of the refresh layout: says what letting go will do, then that it refreshes.
 */
public class RefreshHeadView extends TextView implements IHeaderView {
    public RefreshHeadView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setText("下拉刷新");
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPullingDown(float fraction) {
        setText(fraction < 1 ? "下拉刷新" : "释放刷新");
    }

    @Override
    public void startAnim() {
        setText("正在刷新");
    }

    @Override
    public void onFinish() {
        setText("刷新完成");
    }
}
