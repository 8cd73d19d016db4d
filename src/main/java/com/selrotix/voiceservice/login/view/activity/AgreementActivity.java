/*
 * Shows the user agreement in a web view through two chained requests. initView sets the title and
 * calls FIndDataType, which asks for dictionary type "4", takes the value of the entry labelled
 * 用户协议 and passes it to BmBaseInfos. BmBaseInfos fetches the content for that value, and setData
 * wraps it in an HTML page with a style block before loading it. Each reply calls loadingFinished
 * before it uses its data.
 */
package com.selrotix.voiceservice.login.view.activity;

import android.webkit.WebView;

import butterknife.BindView;

import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.voiceservice.R;
import com.selrotix.voiceservice.base.HttpToolBarActivity;
import com.selrotix.voiceservice.http.HttpManager;
import com.selrotix.voiceservice.information.model.BmBaseInfosMode;
import com.selrotix.voiceservice.information.model.FIndDataTypeMode;

/**
 * 用户协议
 */

public class AgreementActivity extends HttpToolBarActivity {

    /**
     * Filled from the layout by AgreementActivity_ViewBinding and set to null again by its unbind.
     */
    @BindView(R.id.web_view)
    WebView webView;

    @Override
    protected void initView() {
        setTitle("用户协议");
        FIndDataType();
    }

    /**
     * 字典类型: finds the key of the user agreement, then loads its text as LawActivity does.
     */
    public void FIndDataType() {
        HttpManager.getInstance().FIndDataType("4")
                .compose(this.<FIndDataTypeMode>bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<FIndDataTypeMode>() {
                    @Override
                    public void onNext(FIndDataTypeMode mode) {
                        loadingFinished();
                        // If no entry carries the label, value stays null and is still passed to
                        // BmBaseInfos; if several entries match, the last one wins.
                        String value = null;
                        for (FIndDataTypeMode.ListBean b : mode.getList()) {
                            if ("用户协议".equals(b.getLabel())) {
                                value = b.getValue();
                            }
                        }
                        // The second request starts only inside this reply, because it needs the
                        // value found above.
                        BmBaseInfos(value);
                    }
                }, this));
    }

    /**
     * 用户协议内容
     */
    public void BmBaseInfos(String value) {
        HttpManager.getInstance().BmBaseInfos(value)
                .compose(this.<BmBaseInfosMode>bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<BmBaseInfosMode>() {
                    @Override
                    public void onNext(BmBaseInfosMode mode) {
                        loadingFinished();
                        setData(mode.getContent());
                    }
                }, this));
    }

    /**
     * Joins head and style into one page and puts str in place of "%@" in the body. For example,
     * str "<p>a</p>" gives <body><p>a</p></body>. img{width:100%} stretches each image to the page
     * width. A null str throws, because String.replace does not accept a null replacement.
     */
    public void setData(String str) {
        String cssH = "<html> \n<head> \n<style type=\"text/css\"> \n";
        //加载边距、字体颜色等格式的<style>标签
        String cssF = "body {color: 696969;font-size:14px;line-height:150%;letter-spacing:0.5px}\nimg{width:100%;} \n</style> \n</head> \n<body>%@</body> \n</html>";
        //”%@“ 用于放置正文内容
        String html = (cssH + cssF).replace("%@", str);
        // Loaded with a base URL, so the page is read as it is, in UTF-8, and not as a URL in
        // which "#" ends the page and "%" (as in "150%" above) starts an escape.
        webView.loadDataWithBaseURL(null, html, "text/html; charset=utf-8",
                "utf-8", null);
    }

    /**
     * The same web view layout supplies the web_view id that the binding looks up.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }
}
