/*
 * Screen for adding one emergency contact: the user picks a contact type from a server-loaded list
 * shown in a bottom popup, types an 11-digit phone number, requests an SMS code and submits. A
 * String event that matches a label in the loaded list becomes the selected type, and its server
 * value is kept in value for the save request. A successful code request posts a message to
 * mHandler, which restarts the countdown that disables and relabels the code button until it
 * finishes. A successful save finishes this screen, posts "refresh" on EventBus, and opens either
 * MainActivity or a new copy of this screen for the next contact, carrying the "type", "gone" and
 * "userid" extras forward.
 */
package com.selrotix.voiceservice.contacts.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrotix.core.base.HttpActivity;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.core.utils.SharedPreferencesUtils;
import com.selrotix.voiceservice.MainActivity;
import com.selrotix.voiceservice.R;
import com.selrotix.voiceservice.http.HttpManager;
import com.selrotix.voiceservice.information.model.FIndDataTypeMode;
import com.selrotix.voiceservice.information.model.ImproveEmergencyContactsMode;
import com.selrotix.voiceservice.login.model.ResultMode;
import com.selrotix.voiceservice.utils.AppUtil;
import com.selrotix.voiceservice.utils.CountDownTimerUtil;
import com.selrotix.voiceservice.utils.CustomPopupWindow;
import com.selrotix.voiceservice.view.ClearEditText;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AddContactsActivity extends HttpActivity implements CountDownTimerUtil.CountDownTimerListener {

    @BindView(R.id.add_contacts_type)
    TextView addContactsType;
    @BindView(R.id.add_contacts_phone)
    ClearEditText addContactsPhone;
    @BindView(R.id.get_code)
    TextView getCode;
    @BindView(R.id.add_contacts_title_text)
    TextView addContactsTitle;
    @BindView(R.id.add_contacts_confirm)
    TextView addContactsConfirm;
    @BindView(R.id.add_contacts_confirm_next)
    TextView addContactsConfirmNext;
    @BindView(R.id.add_contacts_code)
    EditText addContactsCode;

    /**
     * Server value of the selected contact type, set only in onMessage and sent as the type
     * argument of the save request; null until a label matches.
     */
    private String value;

    /**
     * Last response from FIndDataType; onMessage searches its list to turn a chosen label into a
     * value.
     */
    private FIndDataTypeMode typeMode;//联系人类型

    /**
     * Drives the code button through countDownTimerListener on each tick and countDownTimerFinish
     * at the end.
     */
    private CountDownTimerUtil util;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_contacts;
    }

    @Override
    protected void initView() {

        util = new CountDownTimerUtil(AddContactsActivity.this, this);

        // A "type" extra marks the completion flow: the title and both buttons are relabeled, and
        // a finish-only save then opens MainActivity.
        if (getIntent().getStringExtra("type") != null){
            addContactsTitle.setText("完善紧急联系人信息");
            addContactsConfirm.setText("完成");
            addContactsConfirmNext.setText("完成并添加下一条");
        }

        // A "gone" extra hides the add-next button; callers set it once four or more contacts
        // exist.
        if (getIntent().getStringExtra("gone") != null){
            addContactsConfirmNext.setVisibility(View.GONE);
        }

        // Registered here and unregistered in onDestroy, so String events reach onMessage only
        // while this screen exists.
        EventBus.getDefault().register(this);

    }

    @OnClick({R.id.add_contacts_back, R.id.add_contacts_confirm, R.id.add_contacts_confirm_next, R.id.add_contacts_type, R.id.get_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_contacts_back:
                finish();
                break;
            case R.id.add_contacts_type:
                FIndDataType();
                break;
            case R.id.add_contacts_confirm:
                // A tap that AppUtil.isFastDoubleClick(1000) flags returns before validation, so
                // no second save request is sent.
                if (AppUtil.isFastDoubleClick(1000)) {
                    return;
                }
                if (validate()) {
                    // "1" means finish only and "2" means finish and add the next contact; only
                    // the save response handler reads this flag.
                    ImproveEmergencyContacts(value,"1");
                }
                break;
            case R.id.add_contacts_confirm_next:
                if (AppUtil.isFastDoubleClick(1000)) {
                    return;
                }
                if (validate()) {
                    ImproveEmergencyContacts(value,"2");
                }
                break;
            case R.id.get_code:
                // Only the length is checked here; any 11 characters pass, and "8" is sent as the
                // SMS type.
                if (addContactsPhone.getText().length() != 11){
                    Toast.makeText(AddContactsActivity.this, "请输入11位手机号", Toast.LENGTH_SHORT).show();
                }else {
                    sendSMSClient("8");
                }
                break;
        }
    }

    @Subscribe
    public void onMessage(String data) {
        if (data !=null){
            // Each item whose label equals the event text overwrites value, so with duplicate
            // labels the last match wins; with no match, value keeps its previous content while
            // the type field still shows the text.
            for (FIndDataTypeMode.ListBean mode : typeMode.getList()){
                if (data.equals(mode.getLabel())){
                    value = mode.getValue();
                }
            }
            addContactsType.setText(data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //获取联系人类型
    public void FIndDataType(){

        // Every tap fetches the list again and opens a new popup; the response is stored in
        // typeMode before the popup appears so that a later selection can be mapped to its value.
        HttpManager.getInstance().FIndDataType("1").compose(this.<FIndDataTypeMode>bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<FIndDataTypeMode>() {
                    @Override
                    public void onNext(FIndDataTypeMode mode) {
                        typeMode = mode;
                        loadingFinished();
                    CustomPopupWindow window = new CustomPopupWindow(AddContactsActivity.this, mode.getList());
                    // Dims the whole window to 70% while the popup is open; the dismiss listener
                    // set below restores full opacity.
                    backgroundAlpha(0.7f);
                    window.showAtLocation((View) findViewById(R.id.main),
                            Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 0); //设置layout在PopupWindow中显示的位置
                    //添加pop窗口关闭事件，主要是实现关闭时改变背景的透明度
                    window.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            backgroundAlpha(1f);
                        }
                    });
                    }
                }, this));
    }

    //设置窗口背景透明度
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Applies to the whole activity window: 1.0 is fully opaque, and lower values let what is
        // behind show through.
        lp.alpha = bgAlpha; // 0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * Created during construction, so it runs on the main thread; a message with what == 1
     * restarts the countdown, and other codes are ignored.
     */
    public Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    util.restart();
                    break;
            }
        }

    };

    //获取验证码
    private void sendSMSClient(String type) {
        HttpManager.getInstance().sendSMS(addContactsPhone.getText().toString(), type).compose(this.<ResultMode>bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<ResultMode>() {
                    @Override
                    public void onNext(ResultMode mode) {
                        loadingFinished();
                        // Greys the code button for the countdown; countDownTimerFinish restores
                        // its colour and background.
                        getCode.setTextColor(Color.rgb(81,87,104));
                        getCode.setBackgroundResource(R.drawable.corners5_solidblack);
                        // The restart goes through mHandler's queue instead of being called
                        // directly, so it runs after this response handler returns.
                        Message message = mHandler.obtainMessage();
                        message.what = 1;
                        message.sendToTarget();
                    }
                }, this));
    }

    //完善紧急联系人信息
    private void ImproveEmergencyContacts(String value,String bigType) {
        // Sends the userid extra, the phone, the selected type value and the code; bigType does
        // not affect the request, only what happens after it succeeds.
        HttpManager.getInstance().ImproveEmergencyContacts(getIntent().getStringExtra("userid"),addContactsPhone.getText().toString(),value,addContactsCode.getText().toString()).compose(this.<ImproveEmergencyContactsMode>bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<ImproveEmergencyContactsMode>() {

                    @Override
                    public void onNext(ImproveEmergencyContactsMode mode) {
                        loadingFinished();
                        // Finish only: in the completion flow this opens MainActivity and stores
                        // start_up as "1"; without "type" the screen just closes.
                        if (bigType.equals("1")){
                            if (getIntent().getStringExtra("type") != null){
                                startActivity(new Intent(AddContactsActivity.this, MainActivity.class));
                                SharedPreferencesUtils.put(AddContactsActivity.this,"start_up","1");
                            }
                        }else {
                            // getCount is parsed as an int, and a non-numeric count throws
                            // NumberFormatException; with a count of 4 the next screen gets "gone"
                            // and hides its add-next button, while with 3 that button stays.
                            if (Integer.parseInt(mode.getCount()) >= 4){
                                startActivity(new Intent(AddContactsActivity.this, AddContactsActivity.class).putExtra("gone","").putExtra("type","1").putExtra("userid",getIntent().getStringExtra("userid")));
                            }else {
                                startActivity(new Intent(AddContactsActivity.this, AddContactsActivity.class).putExtra("type","1").putExtra("userid",getIntent().getStringExtra("userid")));
                            }
                        }
                        // Whichever branch ran, this screen closes after a successful save, and
                        // "refresh" makes a listening ContactsActivity reload its list.
                        finish();
                        EventBus.getDefault().post("refresh");
                    }
                }, this));
    }

    //验证
    public Boolean validate(){
        // Checks run in order (type, phone, code), and the first failure shows a toast and returns
        // false; the type check reads the displayed text, not value.
        if (addContactsType.getText().length() == 0){
            Toast.makeText(AddContactsActivity.this, "请选择联系人类型", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (addContactsPhone.getText().length() != 11){
            Toast.makeText(AddContactsActivity.this, "请输入11位手机号", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (addContactsCode.getText().length() == 0){
            Toast.makeText(AddContactsActivity.this, "请输入绑定码", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    public void countDownTimerListener(String data) {
        // Each tick shows the timer text and keeps the button disabled so no new code can be
        // requested.
        getCode.setText(data);
        getCode.setEnabled(false);
    }

    @Override
    public void countDownTimerFinish() {
        // Re-enables the button and restores the colour and background that sendSMSClient changed.
        getCode.setEnabled(true);
        getCode.setTextColor(Color.parseColor("#fffffe"));
        getCode.setBackgroundResource(R.drawable.corners5_stroke1theme);
    }
}
