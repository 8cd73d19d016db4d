package com.selrotix.voiceservice.login.view.activity;

import android.webkit.WebView;

import butterknife.BindView;

import com.selrotix.voiceservice.R;
import com.selrotix.voiceservice.base.HttpToolBarActivity;

/**
 * 用户协议
 */

public class AgreementActivity extends HttpToolBarActivity {

    @BindView(R.id.web_view)
    WebView webView;

    @Override
    protected void initView() {
        setTitle("用户协议");
    }

    /**
     * Wraps str in a fixed HTML page with inline styles and shows it in the web view. Every "%@"
     * in the page is replaced by str, and a null str throws.
     */
    public void setData(String str) {
        String cssH = "<html> \n<head> \n<style type=\"text/css\"> \n";
        //加载边距、字体颜色等格式的<style>标签
        String cssF = "body {color: 696969;font-size:14px;line-height:150%;letter-spacing:0.5px}\nimg{width:100%;} \n</style> \n</head> \n<body>%@</body> \n</html>";
        //”%@“ 用于放置正文内容
        String html = (cssH + cssF).replace("%@", str);
        // The charset is also given in the MIME type, so non-ASCII text such as the Chinese
        // agreement is read as UTF-8.
        webView.loadData(html, "text/html; charset=utf-8",
                "utf-8");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }
}
