package com.selrotix.voiceservice.setting;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrotix.core.base.HttpActivity;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.core.utils.SharedPreferencesUtils;
import com.selrotix.core.utils.ToastUtils;
import com.selrotix.voiceservice.R;
import com.selrotix.voiceservice.http.HttpManager;
import com.selrotix.voiceservice.information.model.VersionNumberModel;
import com.selrotix.voiceservice.login.view.activity.VoiceRegisterActivity;
import com.selrotix.voiceservice.service.RecordService;

import org.greenrobot.eventbus.EventBus;

/**
 * Settings: the background recording switch, changing the bound phone and the version check.
 */
public class SettingActivity extends HttpActivity {
    @BindView(R.id.setting_record)
    ImageView settingRecord;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        showRecordState();
    }

    @OnClick({R.id.setting_back, R.id.setting_record, R.id.setting_phone, R.id.setting_version})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.setting_back:
                finish();
                break;
            case R.id.setting_record://录音开关
                // "start_up" is "1" while recording is on; MainActivity re-reads it on "isOpen".
                if (isRecording()) {
                    SharedPreferencesUtils.put(this, "start_up", "0");
                    stopService(new Intent(this, RecordService.class));
                } else {
                    SharedPreferencesUtils.put(this, "start_up", "1");
                    startService(new Intent(this, RecordService.class));
                }
                showRecordState();
                EventBus.getDefault().post("isOpen");
                break;
            case R.id.setting_phone://更换绑定手机号
                startActivity(new Intent(this, VoiceRegisterActivity.class).putExtra("type", "3"));
                break;
            case R.id.setting_version://检查更新
                VersionNumber();
                break;
        }
    }

    private boolean isRecording() {
        return "1".equals(SharedPreferencesUtils.get(this, "start_up", ""));
    }

    private void showRecordState() {
        settingRecord.setImageResource(isRecording() ? R.mipmap.pic_open : R.mipmap.pic_close);
    }

    /**
     * 版本检查
     */
    public void VersionNumber() {
        HttpManager.getInstance().VersionNumber()
                .compose(this.<VersionNumberModel>bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<VersionNumberModel>() {
                    @Override
                    public void onNext(VersionNumberModel model) {
                        loadingFinished();
                        String current = versionName();
                        if (current.equals(model.getVersionNumber())) {
                            ToastUtils.showToast(SettingActivity.this, "当前已是最新版本 " + current);
                        } else {
                            ToastUtils.showToast(SettingActivity.this, "发现新版本 " + model.getVersionNumber() + "，当前版本 " + current);
                        }
                    }
                }, this));
    }

    private String versionName() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
