/*
 * Screen that shows a web page in a CustomWebView with a title bar and a back button. initParms
 * takes the title and URL from the launch bundle. initData fills the title, wires the clients and
 * loads the URL, keeping the view hidden until a page finishes. When no title was passed, the
 * page's own title is used as it arrives. The back button finishes the activity, and onCreate
 * tints the status bar on API 23 and above.
 */
package com.android.theme.xiu.app.webview;

import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.theme.xiu.ui.activity.BaseBzShowActivity;
import com.beizi.ad.R;
import com.galmevio.base.core.ui.view.CustomWebView;

import com.jess.arms.di.component.AppComponent;

import app.injection.WebViewComponent;

import util.Logger;

import app.webview.di.WebViewViewContract;

public class WebViewActivity extends BaseBzShowActivity<WebViewPresenter> implements WebViewViewContract {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(com.beizi.fusion.R.id.web_view)
    CustomWebView mWebView;

    private String title, url;

    @Override
    public void initParms(Bundle bundle) {
        // getString returns null for a missing key, so title, url or both may be null here.
        title = bundle.getString("data_title");
        url = bundle.getString("data_url");
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 2131427489;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Any exception thrown while wiring or loading is printed and swallowed, so the remaining
        // steps in this block are skipped silently.
        try {
            super.initData(savedInstanceState);

            // A null or empty title leaves the bar for onReceivedTitle to fill from the page.
            if (!TextUtils.isEmpty(title)) {
                mTvTitle.setText(title);
            }

            Logger.log("kai", "URL...." + url);

            mWebView.getSettings().setJavaScriptEnabled(true);
            mWebView.setWebChromeClient(webChromeClient);
            mWebView.setWebViewClient(new WebViewClient() {
                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    // SSL errors cancel the load
                    handler.cancel();
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    view.setVisibility(View.VISIBLE);
                }

            });
            // The view is hidden before loading and shown again in onPageFinished, so nothing is
            // displayed until a page has finished.
            mWebView.setVisibility(View.GONE);
            mWebView.loadUrl(url);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // This checks the activity's title field, not the parameter, so a title from the
            // bundle always wins over the page title.
            if(TextUtils.isEmpty(WebViewActivity.this.title)){
                mTvTitle.setText(title);
            }
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {

        }
    };

    @Override
    protected boolean isImmersionBarEnabled() {
        return false;
    }

    public void killMyself() {
        finish();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        WebViewComponent
                .builder()
                .appComponent(appComponent)
                .activityModule(this)
                .build()
                .inject(this);
    }

    @Override
    public void onError(Throwable throwable) {
        WebViewViewContract.super.onError(throwable);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        killMyself();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            Window window = getWindow();
            // Context.getColor needs API 23, hence the version check. Any failure in this block is
            // printed and ignored.
            if (Build.VERSION.SDK_INT >= 23) {
                window.setStatusBarColor(getColor(2131034676));
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
