/*
 * Shows a searchable, fast-scrolling list of apps, reports the app the user taps through
 * AppSelectListener, and then closes. createContentView inflates the layout and calls initViews.
 * initViews builds the adapter before loadApps fills it, either from the AppConfig2 cache or from
 * a background scan while a loading animation plays. allApps holds the full list. filteredApps is
 * the list the adapter shows and the list that tap positions index into, and the search watcher
 * rebuilds it on each edit.
 */
package com.android.theme.xiu.widget;

import com.beizi.ad.R;
import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.android.theme.xiu.model.entity.AppInfo;

import java.util.ArrayList;
import java.util.List;

import app.list.AppListAdapter;
import app.account.AppConfig2;
import app.util2.DeviceInfo;
import util.Logger;
import app.util2.ThreadUtils;

public class AppSelectDialog extends BaseContentDialog {

	private AppSelectListener listener;

	LottieAnimationView loadingView;
	EditText searchInput;
	IndexableListView listView;
	private AppListAdapter adapter;
	/**
	 * The full unfiltered list. It stays null until loadApps or the background load assigns it, so
	 * a search typed before then leaves the shown list untouched.
	 */
	private List<AppInfo> allApps;
	/**
	 * The same list instance is handed to the adapter every time, and the filter clears and
	 * refills it rather than replacing it.
	 */
	private List<AppInfo> filteredApps = new ArrayList<>();
	private Activity activity;

	public AppSelectDialog(@NonNull Activity activity, AppSelectListener listener) {
		super(activity);
		this.activity = activity;
		this.listener = listener;
	}

	private void loadApps() {
		Logger.debug("neil", "initData");

		// The cache is used only when it holds more than one entry. A null, empty or single-entry
		// list falls through to a fresh scan, so a cached list of 1 app still shows the animation
		// and rescans.
		if (AppConfig2.getInstance().getAppList() != null && AppConfig2.getInstance().getAppList().size() > 1) {
			allApps = AppConfig2.getInstance().getAppList();
			filteredApps.addAll(allApps);
			adapter.setData(filteredApps);
		} else {
			showLoading();
			ThreadUtils.runInBackground(() -> loadAppsInBackground());
		}
	}

	private void initViews() {
		searchInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				try {
					// The match is a case-insensitive substring test on the app name: the query
					// "MAP" matches "Photo Map". An empty query matches every app, which restores
					// the full list.
					String query = s.toString().toLowerCase();
					if (filteredApps != null && allApps != null) {
						filteredApps.clear();
						for (AppInfo app : allApps) {
							if (app.getAppName().toLowerCase().contains(query)) {
								filteredApps.add(app);
							}
						}
						if (adapter != null) {
							adapter.setData(filteredApps);
						}
					}
				} catch (Throwable e) {
					e.printStackTrace();
				}
			}
		});

		// The adapter must exist before loadApps runs, because the cached branch calls
		// adapter.setData straight away.
		adapter = new AppListAdapter(activity);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener((parent, view, position, id) -> onItemClick(parent, view, position, id));
		listView.setFastScrollEnabled(true);

		loadApps();
	}

	/**
	 * 应用加载完成回调
	 */
	private void onAppsLoaded() {
		adapter.setData(filteredApps);
		hideLoading();
	}

	/**
	 * 后台加载应用列表
	 */
	private void loadAppsInBackground() {
		// Runs on a background thread. allApps and filteredApps are filled, and the adapter is
		// updated, only back on the UI thread.
		List<AppInfo> apps = DeviceInfo.getInstalledApps(getActivityContext(), true);
		// Storing the scan result in AppConfig2 lets a later dialog with more than one app take
		// the cached branch in loadApps.
		AppConfig2.getInstance().setAppList(apps);
		activity.runOnUiThread(() -> {
			allApps = apps;
			filteredApps.addAll(apps);
			onAppsLoaded();
		});
	}

	private void onItemClick(AdapterView parent, View view, int position, long id) {
		Logger.debug("neil", "AppSelectDialog -> onItemClick : " + position);
		// A position outside filteredApps skips the callback, but the dialog still closes.
		if (filteredApps != null && filteredApps.size() > position) {
			if (listener != null) {
				listener.onAppSelected(filteredApps.get(position));
			}
		}
		dismissDialog();
	}


	@Override
	View createContentView() {
		// initViews runs only after all three views are found, because it attaches listeners to
		// searchInput and listView and may start loadingView.
		View view = LayoutInflater.from(getActivityContext()).inflate(2131427556, null);
		loadingView = view.findViewById(R.id.loading_lottie);
		searchInput = view.findViewById(2131231238);
		listView = view.findViewById(2131232412);
		initViews();
		return view;
	}

	@Override
	void onContentClick(View v) {

	}

	/**
	 * 隐藏加载效果
	 */
	public void hideLoading() {
		Logger.debug("neil", "hideLoading");
		try {
			// Once the activity is finishing, the view is left alone; the background load can
			// finish after the screen has begun to close.
			if (loadingView != null && activity != null && !activity.isFinishing()) {
				loadingView.cancelAnimation();
				loadingView.setVisibility(View.GONE);
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/**
	 * 显示加载效果
	 */
	public void showLoading() {
		Logger.debug("neil", "showLoading");
		try {
			if (loadingView != null) {
				loadingView.setVisibility(View.VISIBLE);
				loadingView.playAnimation();
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public interface AppSelectListener {

		public void onAppSelected(AppInfo appInfo);

	}

}
