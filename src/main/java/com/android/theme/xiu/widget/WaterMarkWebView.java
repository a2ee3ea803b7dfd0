/*
 * A WebView that loads a page, polls it for video elements, and reports both the page HTML and any
 * matching intercepted request URL through WaterMarkCallback. Each page start clears
 * videoDetected. Each finished load of the current URL injects a polling script, unless a video
 * was already seen. The script calls back into JsBridge.getSource, and shouldInterceptRequest
 * watches outgoing requests. Both set videoDetected, which is volatile because these callbacks run
 * off the UI thread.
 */
package com.android.theme.xiu.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import app.util.StringUtils;
import util.Logger;

@SuppressLint("SetJavaScriptEnabled")
public class WaterMarkWebView extends WebView {

	private WaterMarkCallback callback;
	private volatile boolean videoDetected = false;

	public WaterMarkWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initWebView();
	}

	public WaterMarkWebView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initWebView();
	}

	public WaterMarkWebView(Context context) {
		super(context);
		initWebView();
	}

	private void initWebView() {
		getSettings().setDomStorageEnabled(true);
		getSettings().setJavaScriptEnabled(true);
		getSettings().setAppCacheEnabled(true);
		getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
		// https页面中引用http资源时需要允许混合内容
		getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
		// The injected script reaches this bridge as window.java_obj.
		addJavascriptInterface(new JsBridge(this), "java_obj");
		setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				Logger.debug("WaterMark", "onPageFinished -> url: " + url);
				// 获取页面内容
				if (!videoDetected && TextUtils.equals(url, view.getUrl())) {
					getHtml();
				}
				super.onPageFinished(view, url);
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				// Resetting here means a new page is scanned again, even if the previous page
				// found a video.
				videoDetected = false;
				super.onPageStarted(view, url, favicon);
			}

			@Override
			public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
				super.onReceivedError(view, request, error);
			}

			@Override
			public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
				// 证书校验失败时取消加载
				if (handler != null) {
					try {
						handler.cancel();
					} catch (Throwable e) {
					}
				}
			}

			@Nullable
			@Override
			public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
				if (request != null && request.getUrl() != null) {
					String url = request.getUrl().toString();
					// A request counts as a video only if its URL starts with http and contains
					// douyinvod. The request still goes ahead unchanged through the super call.
					if (url.startsWith("http") && url.contains("douyinvod")) {
						Logger.debug("WaterMark", "shouldInterceptRequest -> url: " + request.getUrl());
						videoDetected = true;
						if (callback != null) {
							callback.onVideoUrl(url);
						}
					}
				}
				return super.shouldInterceptRequest(view, request);
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Web links stay inside this view; returning true tells WebView the load is
				// handled here.
				if (url.startsWith("http://") || url.startsWith("https://")) {
					view.loadUrl(url);
					return true;
				} else {
					try {
						// Other schemes go to an external app as a browsable VIEW intent, and
						// clearing the component and selector leaves the target to normal intent
						// resolution. If no app accepts it, returning false lets the WebView
						// handle the URL itself.
						Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
						intent.addCategory(Intent.CATEGORY_BROWSABLE);
						intent.setComponent(null);
						intent.setSelector(null);
						getContext().startActivity(intent);
						return true;
					} catch (Throwable e) {
						e.printStackTrace();
						return false;
					}
				}
			}
		});
	}

	private synchronized void getHtml() {
		// The script starts at most one 1000 ms interval per page window, guarded by
		// window.videoTimerId. Each tick sends the full HTML to getSource. On the tick that first
		// finds a video element, it clears the interval, mutes every video, and sends the HTML one
		// last time.
		String js = "javascript:(function(){ " +
				"if(!window.videoTimerId){" +
				" window.videoTimerId=window.setInterval(function(){ " +
				"var videos=document.getElementsByTagName('video');" +
				"if(videos && videos.length>0){ " +
				"if(window.videoTimerId){ " +
				"window.clearInterval(window.videoTimerId); " +
				"} " +
				"for(var i=0;i<videos.length;i++){ videos[i].muted = true; } " +
				"} " +
				"window.java_obj.getSource('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>'); " +
				"}, 1000); " +
				"} " +
				"})()";
		try {
			// Loading a javascript: URL runs the script inside the current page.
			loadUrl(js);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}

	public void setCallback(WaterMarkCallback callback) {
		this.callback = callback;
	}

	class JsBridge {
		public WaterMarkWebView webView;

		public JsBridge(WaterMarkWebView view) {
			this.webView = view;
		}

		@JavascriptInterface
		public void getSource(String html) {
			// The flag is set from the HTML text: any occurrence of the substring video counts,
			// even outside a tag. Blank HTML sets it false, so the next page finish for the
			// current URL injects the script again.
			videoDetected = StringUtils.isNotBlank(html) && html.contains("video");
			if (callback != null) {
				callback.onHtml(html);
			}
		}
	}

	public interface WaterMarkCallback {
		boolean onHtml(String html);

		void onVideoUrl(String url);
	}

}
