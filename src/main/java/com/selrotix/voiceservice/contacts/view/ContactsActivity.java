/*
 * Lists the user's emergency contacts, loaded by ContactCount with the stored userId, and offers
 * entries for editing, adding, two LawActivity pages and dialling a contact. The last response is
 * kept in countMode; its content count decides whether the add entry shows and whether the add
 * screen hides its add-next button. A "refresh" String event, which AddContactsActivity posts
 * after a save, reloads the list, and each completed load posts "refreshS" for other subscribers.
 */
package com.selrotix.voiceservice.contacts.view;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.selrotix.voiceservice.information.view.LawActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ContactsActivity extends HttpActivity implements ContactsAdapter.OnCallClickListener {

    @BindView(R.id.contacts_recyclerView)
    RecyclerView contactsRecyclerView;
    @BindView(R.id.add_contacts)
    RelativeLayout addContacts;
    @BindView(R.id.law)
    TextView law;
    @BindView(R.id.use)
    TextView use;
    private List<SectionModel.ListBean> beanList = new ArrayList<>();

    /**
     * Recreated on every successful load and attached to the recycler view in place of the
     * previous one.
     */
    private ContactsAdapter adapter;

    /**
     * Last ContactCount response; its list backs both the adapter and the dial lookup in
     * onCallClick.
     */
    private ContactCountMode countMode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contacts;
    }

    @Override
    protected void initView() {

        // countMode stays null until this first response arrives, and after a failed request.
        ContactCount();

        // Unregistered in onDestroy, so reload events are handled only while this screen exists.
        EventBus.getDefault().register(this);
    }

    @OnClick({R.id.contacts_back, R.id.contacts_edit, R.id.add_contacts, R.id.law, R.id.use})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.contacts_back:
                finish();
                break;
            case R.id.contacts_edit:
                startActivity(new Intent(ContactsActivity.this, ContactsEditActivity.class));
                break;
            case R.id.add_contacts:
                // At 4 or more contacts the add screen hides "add next". One more save then
                // reaches 5, the limit at which ContactCount hides the add entry. Before the count
                // has arrived, or when its request failed, "add next" stays.
                if (countMode != null && countMode.getContent() >= 4){
                    startActivity(new Intent(ContactsActivity.this, AddContactsActivity.class).putExtra("type","1").putExtra("gone","1").putExtra("userid", SharedPreferencesUtils.get(this,"userId","").toString()));
                }else {
                    startActivity(new Intent(ContactsActivity.this, AddContactsActivity.class).putExtra("type","1").putExtra("userid", SharedPreferencesUtils.get(this,"userId","").toString()));
                }
                break;
            case R.id.law:
                // "type" 1 and 2 select which of the two pages LawActivity shows.
                startActivity(new Intent(ContactsActivity.this, LawActivity.class).putExtra("type","1"));
                break;
            case R.id.use:
                startActivity(new Intent(ContactsActivity.this, LawActivity.class).putExtra("type","2"));
                break;
        }
    }

    @Override
    public void onCallClick(int position) {//拨打电话

        Log.d("ContactsActivity","position:" + position);
        // position indexes the list from the last load, the same list given to the adapter;
        // ACTION_DIAL opens the dialler with the number filled in without placing the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + countMode.getList().get(position).getPhone()));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);

    }

    @Subscribe
    public void onMessage(String data) {
        // Only "refresh" triggers a reload, so the "refreshS" this class posts after each load
        // does not start another request.
        if ("refresh".equals(data)){
            ContactCount();//紧急联系人
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //是否有紧急联系人
    public void ContactCount(){

        HttpManager.getInstance().ContactCount(SharedPreferencesUtils.get(this, "userId", "").toString())
                .compose(this.<ContactCountMode>bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<ContactCountMode>() {
                    @Override
                    public void onNext(ContactCountMode mode) {
                        countMode = mode;
                        loadingFinished();
                        // A count of 5 or more hides the add entry, while 4 keeps it visible so
                        // that one more contact can be added.
                        if (mode.getContent() >= 5){
                            addContacts.setVisibility(View.GONE);
                        }else {
                            addContacts.setVisibility(View.VISIBLE);
                        }
                        // The "1" argument is passed unchanged to the adapter, and the click
                        // listener is attached before the adapter is set.
                        adapter = new ContactsAdapter(ContactsActivity.this, mode.getList(), "1");
                        adapter.setCallClickListener(ContactsActivity.this);
                        contactsRecyclerView.setLayoutManager(new LinearLayoutManager(ContactsActivity.this));
                        contactsRecyclerView.setAdapter(adapter);
                        // Posted only after a successful load, once the new list is in place.
                        EventBus.getDefault().post("refreshS");
                    }

                }, this));
    }

}
