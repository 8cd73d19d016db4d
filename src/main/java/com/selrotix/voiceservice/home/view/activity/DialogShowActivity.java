/*
 * Shows two buttons, each of which opens an animated dialog from NiftyDialogBuilder.getInstance:
 * one is a two-button confirmation and the other a one-button notice. Clicks reach onViewClicked
 * through the generated binding, which routes by view id. Both dialogs use the Slidetop effect and
 * duration 700, and can be cancelled by touching outside.
 */
package com.selrotix.voiceservice.home.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrotix.core.utils.ToastUtils;
import com.selrotix.voiceservice.R;
import com.selrotix.voiceservice.base.HttpToolBarActivity;
import com.selrotix.voiceservice.view.dialog.Effectstype;
import com.selrotix.voiceservice.view.dialog.NiftyDialogBuilder;

/**
 * 类描述：自定义dialog
 */

public class DialogShowActivity extends HttpToolBarActivity {
    @BindView(R.id.double_btn)
    TextView doubleBtn;
    @BindView(R.id.single_btn)
    TextView singleBtn;
    /**
     * Holds the last chosen effect. Both builders set it to Slidetop before configuring the
     * dialog.
     */
    private Effectstype effect;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_dialog_show;
    }

    @Override
    protected void initView() {
        setTitle("弹窗");
        getToolbarBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @OnClick({R.id.double_btn, R.id.single_btn})
    public void onViewClicked(View view) {
        // Ids other than the two bound buttons fall through with no action.
        switch (view.getId()) {
            case R.id.double_btn:
                setDoubleBtn();
                break;
            case R.id.single_btn:
                setSingleBtn();
                break;
        }
    }

    private void setDoubleBtn() {
        // The builder is final so the anonymous button listeners can call dismiss on it.
        final NiftyDialogBuilder dialogBuilder = NiftyDialogBuilder.getInstance(this);
        effect = Effectstype.Slidetop;
        // Button 1 is the cancel action and dismisses the dialog. Button 2's listener only shows a
        // toast and does not itself call dismiss.
        dialogBuilder
                .withTitleColor("#000000")
                .withMessage("确认退出登录?")
                .withMessageColor("#FF000000")
                .isCancelableOnTouchOutside(true)
                .withDuration(700)
                .withEffect(effect)
                .withButton1Text("取消",R.color.text_hint_color)
                .withButton2Text("确定",R.color.theme_color)
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogBuilder.dismiss();
                    }
                })
                .setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtils.showToast(DialogShowActivity.this,"确定");
                    }
                })
                .show();

    }

    private void setSingleBtn() {
        final NiftyDialogBuilder dialogBuilder = NiftyDialogBuilder.getInstance(this);
        effect = Effectstype.Slidetop;
        // The single button both confirms and closes the dialog through dismiss.
        dialogBuilder
                .withTitleColor("#000000")
                .withMessage("您已阅读相关文件")
                .withMessageColor("#FF000000")
                .isCancelableOnTouchOutside(true)
                .withDuration(700)
                .withEffect(effect)
                .withButton1Text("确定",R.color.theme_color)
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogBuilder.dismiss();
                    }
                }).show();
    }


}
