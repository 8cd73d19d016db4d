/*
 * Shows either a legal statement or usage instructions in a WebView, chosen by the intent's "type"
 * extra: "1" picks the legal statement, and any other value or none picks the instructions.
 * Loading is two requests in a row. FIndDataType fetches a dictionary list and picks the value
 * whose label matches the chosen title, and only then does BmBaseInfos fetch the HTML for that
 * value.
 */
package com.selrotix.voiceservice.information.view;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrotix.core.base.HttpActivity;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.voiceservice.R;
import com.selrotix.voiceservice.http.HttpManager;
import com.selrotix.voiceservice.information.model.BmBaseInfosMode;
import com.selrotix.voiceservice.information.model.FIndDataTypeMode;

public class LawActivity extends HttpActivity {
    @BindView(R.id.contacts_back)
    ImageView contactsBack;
    @BindView(R.id.contacts_title)
    TextView contactsTitle;
    @BindView(R.id.law_content)
    WebView lawContent;

    /**
     * Dictionary value picked by FIndDataType; it keeps its previous value, null on first load,
     * when no label matches, and that value is still passed to BmBaseInfos.
     */
    private String type;
    @Override
    protected void initView() {
        // equals is called on the literal, so a missing extra (null) selects the instructions
        // title instead of throwing.
        if ("1".equals(getIntent().getStringExtra("type"))) {
            contactsTitle.setText("法律声明");
        } else {
            contactsTitle.setText("使用说明");
        }

        FIndDataType();
    }

    @OnClick(R.id.contacts_back)
    public void onClick(View view) {
        // Only the back button is routed here, so the id check just keeps any other view from
        // closing the screen.
        if (view.getId() == R.id.contacts_back) {
            finish();
        }

    }

    /**
     * 字典类型
     */
    public void FIndDataType() {
        HttpManager.getInstance().FIndDataType("4")
                .compose(this.<FIndDataTypeMode>bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<FIndDataTypeMode>() {
                    @Override
                    public void onNext(FIndDataTypeMode mode) {
                        loadingFinished();
                        if ("1".equals(getIntent().getStringExtra("type"))) {
                            // The whole list is scanned without stopping, so when several entries
                            // share the label the last one's value is used.
                            for (FIndDataTypeMode.ListBean b : mode.getList()) {
                                if ("法律声明".equals(b.getLabel())) {
                                    type = b.getValue();
                                }
                            }
                        } else {
                            for (FIndDataTypeMode.ListBean b : mode.getList()) {
                                if ("使用说明".equals(b.getLabel())) {
                                    type = b.getValue();
                                }
                            }
                        }
                        // The content request starts only from this callback, so it always waits
                        // for the dictionary result.
                        BmBaseInfos(type);
                    }
                }, this));
    }
    /**
     * 法律声明或使用说明内容
     */
    public void BmBaseInfos(String type) {
        HttpManager.getInstance().BmBaseInfos(type)
                .compose(this.<BmBaseInfosMode>bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<BmBaseInfosMode>() {
                    @Override
                    public void onNext(BmBaseInfosMode mode) {
                        loadingFinished();
                        // Loaded with a base URL, so the HTML is read as it is, in UTF-8, and not as
                        // a URL in which "#" ends the page and "%" starts an escape.
                        lawContent.loadDataWithBaseURL(null, mode.getContent(), "text/html; charset=utf-8", "utf-8", null);
                    }
                }, this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_law;
    }
}
