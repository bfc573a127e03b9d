/*
 * Sets up a WebView with JavaScript on and file access off, then loads the URL from the activityid
 * extra. A WebViewClient keeps navigation inside the view, and a WebChromeClient copies each page
 * title it receives into the toolbar. The back button only closes the screen, and onDestroy
 * releases the WebView before the activity is torn down.
 */
package com.taldatec.newhkhshop.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.library.activity.BaseActivity;
import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.utils.ViewUtils;

/**
 * 活动页: a WebView on extra activityid, the page's address as the caller gives it; the page's
 * title becomes the screen's title.
 */
public class SbWebActivity extends BaseActivity {
    @BindView(R.id.ibtn_back)
    ImageView ibtnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.webview)
    WebView webview;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sb_web);
        ButterKnife.bind(this);
        ViewUtils.setStateBar(this, toolbar);
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(false);
        // Links open in this view, not in a browser.
        webview.setWebViewClient(new WebViewClient());
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // This is called again as later pages load, so the title follows navigation.
                tvTitle.setText(title);
            }
        });
        // The extra is used unchanged as the full URL.
        webview.loadUrl(getIntent().getStringExtra("activityid"));
    }

    @OnClick(R.id.ibtn_back)
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Destroyed before super.onDestroy, so the view is released while the activity is still
        // being torn down.
        webview.destroy();
        super.onDestroy();
    }
}
