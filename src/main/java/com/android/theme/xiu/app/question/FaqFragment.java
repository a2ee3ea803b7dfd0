/*
 * Loads one FAQ web page into a web view and tracks whether it has moved to the solved page.
 * initParam builds the URL from the tab index in the arguments, device values and the current
 * time. initData installs a chrome client that drives the progress bar and watches page titles,
 * then loads the URL. When a title marks the solved page, the fragment registers itself with
 * FaqActivity, so the activity's back press first calls handleBackPress, which steps the web view
 * back once.
 */
package com.android.theme.xiu.app.question;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.android.theme.xiu.R;
import com.jess.arms.base.BaseFragment;
import com.galmevio.base.core.ui.view.CustomX5WebView;

import com.jess.arms.di.component.AppComponent;

import app.util.StringUtils;

import app.util2.DeviceInfo;

import app.util2.UrlUtils;

public class FaqFragment extends BaseFragment
{
	@BindView(R.id.progess_bar)
	ProgressBar mProgressBar;
	@BindView(R.id.web_view)
	CustomX5WebView mWebView;
	
	// True while the page showing a solved question is open; back then returns in the web view
	private boolean isSolvedPage;
	private String url;
	
	/**
	 * The index is stored under "data_type" and read back in initParam.
	 */
	public static FaqFragment newInstance(int index) {
		FaqFragment fragment = new FaqFragment();
		Bundle args = new Bundle();
		args.putInt("data_type", index);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void setupFragmentComponent(@NonNull AppComponent component) {

	}

	@Override
	public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.frag_faq, container, false);
	}
	
	@Override
	public void initParam(Bundle args) {
		String mobile = DeviceInfo.getInstance().getMobile();
		// A missing key yields 0 from Bundle.getInt.
		int index = args.getInt("data_type");
		// The v parameter carries the current time in milliseconds, so two builds of the URL
		// differ; phone_model is filled from getMobile.
		this.url = UrlUtils.getBaseUrl("http://api.example:9001") + "/client/h5/faq_v2?api_key=" + DeviceInfo.getInstance().getChannelAppId()
			+ "&phone_model=" + mobile + "&type=" + index + "&v=" + System.currentTimeMillis();
	}
	
	@Override
	public void initData(@Nullable Bundle savedInstanceState) {
		try {
			mWebView.setWebChromeClient(new WebChromeClient() {
				
				@Override
				public void onProgressChanged(WebView view, int newProgress) {
					// mProgressBar is nulled on unbind and this callback can still arrive
					// afterwards; the check returns early instead of crashing.
					ProgressBar pBar = mProgressBar;
					if (pBar == null)
						return;
					
					// Example: 45 shows the bar at 45, and 100 hides it until the next progress
					// below 100.
					if (newProgress == 100) {
						pBar.setVisibility(View.GONE);
					} else {
						pBar.setVisibility(View.VISIBLE);
						pBar.setProgress(newProgress);
					}
				}
				
				@Override
				public void onReceivedTitle(WebView view, String title) {
					if (StringUtils.isNotBlank(title)) {
						// Each non-blank title re-evaluates the flag, so a later page without the
						// fixed phrase clears it and deregisters the fragment; blank titles leave
						// it unchanged.
						isSolvedPage = title.contains("问题解决");
						updateActivityFragment();
					}
					
					super.onReceivedTitle(view, title);
				}
			});
			mWebView.loadUrl(url);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
	
	public boolean handleBackPress() {
		// Returning false tells FaqActivity the press was consumed; the flag is then cleared, so
		// the next press closes the activity unless a new title sets it again.
		if (isSolvedPage) {
			if (mWebView != null) {
				mWebView.goBack();
			}
			isSolvedPage = !isSolvedPage;
			return false;
		}
		return true;
	}
	
	public void updateActivityFragment() {
		// The cast requires the host to be a FaqActivity; any other host would throw
		// ClassCastException.
		if (getActivity() != null) {
			((FaqActivity) getActivity()).setFragment(isSolvedPage ? this : null);
		}
	}
}
