package com.selrotix.voiceservice;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.IBinder;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrotix.core.base.HttpActivity;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.core.utils.SharedPreferencesUtils;
import com.selrotix.voiceservice.contacts.view.AddContactsActivity;
import com.selrotix.voiceservice.contacts.view.ContactsActivity;
import com.selrotix.voiceservice.http.HttpManager;
import com.selrotix.voiceservice.information.model.ContactCountMode;
import com.selrotix.voiceservice.information.view.InformationActivity;
import com.selrotix.voiceservice.information.view.InformationEditActivity;
import com.selrotix.voiceservice.information.view.LawActivity;
import com.selrotix.voiceservice.login.view.activity.LoginActivity;
import com.selrotix.voiceservice.service.RecordService;
import com.selrotix.voiceservice.setting.SettingActivity;
import com.selrotix.voiceservice.utils.TextPopUpWindow;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Entry screen. Until both "userId" and "userSex" are stored, it routes elsewhere. After that it
 * loads the contact count and sets the record button image from the "start_up" flag.
 */
public class MainActivity extends HttpActivity {

    @BindView(R.id.main_user)
    ImageView mainUser;
    @BindView(R.id.main_setting)
    ImageView mainSetting;
    @BindView(R.id.main_contacts)
    RelativeLayout mainContacts;
    @BindView(R.id.activity_main)
    RelativeLayout main;
    @BindView(R.id.law)
    TextView law;
    @BindView(R.id.contacts_num)
    TextView contactsNum;
    @BindView(R.id.use)
    TextView use;
    private Intent intent;
    private MyServiceConnection myServiceConnection;
    private RecordService recordService;
    private ImageView button;//录音按钮
    private boolean isOpen;//录音按钮是打开还是关闭状态


    @Override
    protected int getLayoutId() {
        return R.layout.activity_voice_main;
    }

    @Override
    protected void initView() {
        button = findViewById(R.id.bu_1);

        // "userId" is checked before "userSex", so a user with neither goes to login first. Both
        // redirect branches call finish(), so Back does not return to this screen.
        if (TextUtils.isEmpty(SharedPreferencesUtils.get(MainActivity.this, "userId", "").toString())) {
            startActivity(new Intent(MainActivity.this, LoginActivity.class));
            finish();
        } else {
            if (TextUtils.isEmpty(SharedPreferencesUtils.get(MainActivity.this,"userSex","").toString())){
                startActivity(new Intent(this, InformationEditActivity.class).putExtra("type", "1").putExtra("userid", SharedPreferencesUtils.get(MainActivity.this, "userId", "").toString()));
                finish();
            }else {
                ContactCount();
                // "start_up" holds the string "1" once recording is switched on. Any other value,
                // including a missing key, shows the closed image.
                if ("1".equals(SharedPreferencesUtils.get(MainActivity.this, "start_up", ""))) {
                    //设置开启状态显示
                    isOpen = false;
                    button.setImageResource(R.mipmap.pic_open);
                    myServiceConnection = new MyServiceConnection();
                    recordService = new RecordService();

                    startService(new Intent(this, RecordService.class));
                } else {
                    //设置关闭状态显示
                    isOpen = true;
                    button.setImageResource(R.mipmap.pic_close);
                }
            }
        }
        // This runs on every path, including the ones that already called finish(). onDestroy
        // holds the matching unregister.
        EventBus.getDefault().register(this);

    }

    //Service连接的回调类
    private class MyServiceConnection implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    }

    //录音按钮的单击事件
    public void click1(View v) {
        // Storing "1" makes the next launch and the "isOpen" event show the open image.
        button.setImageResource(R.mipmap.pic_open);

        SharedPreferencesUtils.put(MainActivity.this, "start_up", "1");
        //初始化服务连接类
        myServiceConnection = new MyServiceConnection();
        //初始化一个服务类的对象
        recordService = new RecordService();
        //启动录音的服务
        startService(new Intent(this, RecordService.class));
    }

    //权限判断代码
    public void requestAllPower() {
        // Only the audio and two storage grants are checked. If any of them is missing, the whole
        // list below is requested in one call with request code 1.
        if (ContextCompat.checkSelfPermission(MainActivity.this, android.Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(MainActivity.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(MainActivity.this, android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(
                    MainActivity.this,
                    new String[]{
                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE,
                            android.Manifest.permission.RECEIVE_BOOT_COMPLETED, android.Manifest.permission.KILL_BACKGROUND_PROCESSES,
                            android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.PROCESS_OUTGOING_CALLS,
                            android.Manifest.permission.READ_PHONE_STATE},
                    1
            );
            // "first_time" defaults to true, so the first request shows no popup. Later requests
            // show it while one of the three checked grants is still missing.
            if (!(Boolean) SharedPreferencesUtils.get(MainActivity.this, "first_time", true)) {
                Log.d("MainActivity", "啦啦啦");
                TextPopUpWindow mPopupWindow = new
                        TextPopUpWindow(MainActivity.this, main, "当前状态无法录音\n请点击确定开启录音和读取手机存储权限");
            }

        }
        // This is cleared after every call, whether or not a request was made.
        SharedPreferencesUtils.put(MainActivity.this, "first_time", false);

    }

    //有消息执行
    @Subscribe
    public void onMessage(Context context) {
        // EventBus delivers any posted Context here. Only a post of this exact instance opens the
        // system page for this app.
        if (context == this) {
            Intent intent = new Intent();
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            // This builds a URI of the form "package:" followed by this app's package name, which
            // is what the details settings action expects.
            Uri uri = Uri.fromParts("package", getPackageName(), null);
            intent.setData(uri);
            startActivity(intent);
        }

    }

    /**
     * The law and use entries open the same LawActivity. The "type" extra tells them apart: "1"
     * for law, "2" for use.
     */
    @OnClick({R.id.main_user, R.id.main_setting, R.id.main_contacts, R.id.law, R.id.use})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_user:
                startActivity(new Intent(this, InformationActivity.class));
                break;
            case R.id.main_setting:
                startActivity(new Intent(this, SettingActivity.class));
                break;
            case R.id.main_contacts:
                startActivity(new Intent(this, ContactsActivity.class));

                break;
            case R.id.law:
                startActivity(new Intent(this, LawActivity.class).putExtra("type", "1"));

                break;
            case R.id.use:
                startActivity(new Intent(this, LawActivity.class).putExtra("type", "2"));

                break;
        }
    }


    @Subscribe
    public void onMessage(String event) {
        // Every posted String reaches all three String subscribers, and each acts only on its own
        // value. "refresh" and "refreshS" both reload the count.
        if ("refresh".equals(event)) {
            ContactCount();
        }
    }

    @Subscribe
    public void onMessage2(String event) {
        if ("refreshS".equals(event)) {
            ContactCount();
        }
    }


    @Subscribe
    public void onMessage1(String event) {
        // The button is re-read from the stored "start_up" flag, so it matches a change made on
        // another screen.
        if ("isOpen".equals(event)) {
            if ("1".equals(SharedPreferencesUtils.get(MainActivity.this, "start_up", ""))) {
                isOpen = true;
                button.setImageResource(R.mipmap.pic_open);
            } else {
                button.setImageResource(R.mipmap.pic_close);
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    //联系人数量
    public void ContactCount() {
        // With zero contacts, the user is sent to add contacts and this screen finishes. A nonzero
        // count requests permissions and shows the count with a suffix, for example 3 becomes
        // "3人".
        BaseSubscriber subscriber = new BaseSubscriber(new HttpOnNextListener<ContactCountMode>() {

            @Override
            public void onNext(ContactCountMode mode) {
                loadingFinished();
                if (mode.getContent() == 0) {
                    startActivity(new Intent(MainActivity.this, AddContactsActivity.class).putExtra("type", "1").putExtra("userid", SharedPreferencesUtils.get(MainActivity.this, "userId", "").toString()));
                    finish();
                } else {
                    requestAllPower();
                    contactsNum.setText(mode.getContent() + "人");

                }
            }
        }, MainActivity.this);
        // The request is keyed by the stored "userId" and passed through bindRecycler() before
        // subscribing.
        HttpManager.getInstance().ContactCount(SharedPreferencesUtils.get(MainActivity.this, "userId", "").toString()).compose(bindRecycler()).subscribe(subscriber);
    }
}
