/*
 * Reuses the dialog demo layout for a screen whose back button calls finish. It then attaches the
 * soft keyboard resize helper and switches the window to full screen.
 */
package com.selrotix.voiceservice.home.view.activity;

import android.view.View;

import com.selrotix.voiceservice.R;
import com.selrotix.voiceservice.base.HttpToolBarActivity;
import com.selrotix.voiceservice.utils.AndroidBug5497Workaround;
import com.selrotix.voiceservice.view.dialog.Effectstype;

/**
 * 类描述：沉浸式状态栏
 */
public class ImmersionActivity extends HttpToolBarActivity {

    private Effectstype effect;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_dialog_show;
    }

    @Override
    protected void initView() {
        setTitle("沉浸式状态栏");
        getToolbarBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // 软键盘弹出时页面随软键盘状态调整，防止软键盘遮挡输入框
        AndroidBug5497Workaround.assistActivity(this);
        setFullScreen();
    }

}
