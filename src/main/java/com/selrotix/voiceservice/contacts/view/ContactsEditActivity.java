/*
 * Lets the user delete contacts or change them in their contact list. On start it loads the list
 * for the stored user id and shows it in the adapter in edit mode, with this activity as the
 * delete and revise listener. Delete and revise taps only record the chosen contact id and open a
 * popup. The actual requests start when an event arrives through EventBus: a Context for delete
 * and a String for revise. After either request succeeds, it posts "refresh" and reloads the list,
 * which replaces the adapter.
 */
package com.selrotix.voiceservice.contacts.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrotix.core.base.HttpActivity;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.core.utils.SharedPreferencesUtils;
import com.selrotix.voiceservice.R;
import com.selrotix.voiceservice.home.model.SectionModel;
import com.selrotix.voiceservice.http.HttpManager;
import com.selrotix.voiceservice.information.model.ContactCountMode;
import com.selrotix.voiceservice.information.model.FIndDataTypeMode;
import com.selrotix.voiceservice.utils.CustomPopupWindow;
import com.selrotix.voiceservice.utils.TextPopUpWindow;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 通讯录页的编辑页
 */
public class ContactsEditActivity extends HttpActivity implements ContactsAdapter.OnReviseClickListener, ContactsAdapter.OnDeleteClickListener {

    @BindView(R.id.contacts_back)
    ImageView contactsBack;
    @BindView(R.id.contacts_recyclerView)
    RecyclerView contactsRecyclerView;
    @BindView(R.id.parent)
    LinearLayout parent;
    private List<SectionModel.ListBean> beanList = new ArrayList<>();
    private ContactsAdapter adapter;
    /**
     * Holds the last loaded response. Adapter positions index into its list, so it must be set
     * before any tap is handled.
     */
    private ContactCountMode countMode;
    /**
     * The contact id chosen for revise, kept until a String event in onMessage1 supplies the new
     * value.
     */
    private String reviseId;
    /**
     * The contact id chosen for delete, kept until onMessage receives this activity as the event.
     */
    private String id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contacts_edit;
    }

    @Override
    protected void initView() {
        // The load runs asynchronously, so registering right after it still happens before its
        // result arrives. onDestroy unregisters again.
        ContactCount();
        EventBus.getDefault().register(this);
    }

    @OnClick({R.id.contacts_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.contacts_back:
                finish();
                break;
        }
    }

    @Subscribe
    public void onMessage(Context content) {
        // Every Context posted on the bus arrives here, but only this activity itself triggers the
        // deletion.
        if (content == this) {
            DeleteContact(id);
        }
    }

    @Subscribe
    public void onMessage1(String data) {
        // Empty strings and the two refresh signals are skipped. This screen posts "refresh"
        // itself after each change, so without this check that post would be sent back to
        // UpdateContact as a new value.
        if (!TextUtils.isEmpty(data)
                && !"refresh".equals(data)
                && !"refreshS".equals(data)) {
            UpdateContact(reviseId, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onReviseClick(int position) {
        Log.d("ContactsEditActivity", "position:" + position);
        // The position indexes the list in countMode, the same list the adapter shows.
        reviseId = countMode.getList().get(position).getId();
        FIndDataType();
    }

    @Override
    public void onDeleteClick(int position) {
        Log.d("ContactsEditActivity", "position:" + position);
        // If one contact is left, deletion is refused with a toast and no id is stored. With three
        // contacts, position 2 stores the third contact's id.
        if (countMode.getList().size() == 1) {
            Toast.makeText(this, "您不能删除最后一个联系人", Toast.LENGTH_SHORT).show();
        } else {
            id = countMode.getList().get(position).getId();
            // No request is sent here; deletion waits until onMessage receives this activity.
            new TextPopUpWindow(this, parent, "是否删除此联系人", 0);
        }
    }

    /**
     * 查询所有数据类型
     */
    public void FIndDataType() {
        // Loads data types for the argument "1" and lists them in a popup anchored at the bottom
        // of the root layout.
        HttpManager.getInstance().FIndDataType("1")
                .compose(this.<FIndDataTypeMode>bindRecycler())
                .subscribe(new BaseSubscriber(new HttpOnNextListener<FIndDataTypeMode>() {
                    @Override
                    public void onNext(FIndDataTypeMode bean) {
                        loadingFinished();
                        CustomPopupWindow customPopupWindow = new CustomPopupWindow(ContactsEditActivity.this, bean.getList(), "1");
                        // Dims the window to 0.7 while the popup is shown. The dismiss listener
                        // sets it back to 1, so the screen is not left dimmed.
                        backgroundAlpha(0.7f);
                        customPopupWindow.showAtLocation((View) findViewById(R.id.parent), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        customPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                backgroundAlpha(1f);
                            }
                        });
                    }
                }, this));
    }

    /**
     * Alpha applies to the whole activity window, from 0 (transparent) to 1 (opaque).
     */
    public void backgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    /**
     * 通讯录查询接口
     */
    public void ContactCount() {
        // The user id comes from shared preferences, with an empty default turned into a string.
        HttpManager.getInstance().ContactCount(SharedPreferencesUtils.get(this, "userId", "").toString())
                .compose(this.<ContactCountMode>bindRecycler())
                .subscribe(new BaseSubscriber(new HttpOnNextListener<ContactCountMode>() {
                    @Override
                    public void onNext(ContactCountMode bean) {
                        countMode = bean;
                        loadingFinished();
                        // A new adapter is built on every load with mode "2", so rows show delete
                        // and revise but no call icon. Its listeners are set before it is
                        // attached.
                        adapter = new ContactsAdapter(ContactsEditActivity.this, bean.getList(), "2");
                        adapter.setReviseClickListener(ContactsEditActivity.this);
                        adapter.setDeleteClickListener(ContactsEditActivity.this);
                        contactsRecyclerView.setLayoutManager(new LinearLayoutManager(ContactsEditActivity.this));
                        contactsRecyclerView.setAdapter(adapter);
                    }
                }, this));
    }

    /**
     * 通讯录删除
     */
    public void DeleteContact(String id) {
        HttpManager.getInstance().DeleteContact(id)
                .compose(this.<ContactCountMode>bindRecycler())
                .subscribe(new BaseSubscriber(new HttpOnNextListener<ContactCountMode>() {
                    @Override
                    public void onNext(ContactCountMode bean) {
                        loadingFinished();
                        // Notifies other subscribers that the contacts changed, then reloads this
                        // screen's own list.
                        EventBus.getDefault().post("refresh");
                        ContactCount();
                    }
                }, this));
    }


    /**
     * 通讯录修改
     */
    public void UpdateContact(String id, String pid) {
        // Sends the contact id together with the new value pid. On success it refreshes the same
        // way DeleteContact does.
        HttpManager.getInstance().UpdateContact(id, pid)
                .compose(this.<ContactCountMode>bindRecycler())
                .subscribe(new BaseSubscriber(new HttpOnNextListener<ContactCountMode>() {
                    @Override
                    public void onNext(ContactCountMode bean) {
                        loadingFinished();
                        EventBus.getDefault().post("refresh");
                        ContactCount();
                    }
                }, this));
    }

}
