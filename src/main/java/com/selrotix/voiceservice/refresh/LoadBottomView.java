package com.selrotix.voiceservice.refresh;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.IBottomView;

/**
 * Footer of the refresh layout: says what letting go will do, then that it loads.
 */
public class LoadBottomView extends TextView implements IBottomView {
    public LoadBottomView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setText("上拉加载");
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPullingUp(float fraction) {
        setText(fraction < 1 ? "上拉加载" : "释放加载");
    }

    @Override
    public void startAnim() {
        setText("正在加载");
    }

    @Override
    public void onFinish() {
        setText("加载完成");
    }
}
