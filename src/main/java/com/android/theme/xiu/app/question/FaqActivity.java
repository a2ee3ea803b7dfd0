/*
 * Shows FAQ content as a row of tabs, each backed by a FaqFragment that loads a web page. initData
 * reads the tab list from shared preferences or a built-in default, parses it into FaqTab entries
 * and hands them to the tab view. The tab view then calls initFragment to create each page. Back
 * presses go through the fragment registered with setFragment: while one is registered, it decides
 * whether the activity may close.
 */
package com.android.theme.xiu.app.question;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.theme.xiu.R;
import com.android.theme.xiu.model.entity.FaqTab;
import com.android.theme.xiu.model.entity.ItabData;
import com.android.theme.xiu.ui.activity.BaseBzShowActivity;
import com.android.theme.xiu.widget.TabHorizontalScrollView;

import java.util.ArrayList;
import java.util.List;

import com.jess.arms.di.component.AppComponent;

import app.util.ParseUtils;
import app.util.StringUtils;

import app.util2.SpHelper;

import app.callback.FragmentFactory;

public class FaqActivity
	extends BaseBzShowActivity
	implements ViewPager.OnPageChangeListener, FragmentFactory {

	@BindView(R.id.tab_list_view)
	TabHorizontalScrollView mTabListView;

	/**
	 * Set by FaqFragment only while its web view shows the solved page, and null otherwise;
	 * onBackPressed reads it.
	 */
	private FaqFragment fragment;
	
	@Override
	public void setupActivityComponent(@NonNull AppComponent component) {

	}

	@Override
	public int initView(@Nullable Bundle bundle) {
		return R.layout.activity_situate;
	}

	@Override
	public void initParms(Bundle bundle) {
		
	}
	
	@Override
	public void initData(@Nullable Bundle bundle) {
		super.initData(bundle);

		// The stored value uses the same format as the default below: comma-separated entries of
		// title, a pipe, then a numeric type. A blank value falls back to the five built-in
		// entries.
		String spFaqTabs = SpHelper.getInstance().getString("sp_faq_tabs");
		// Default tabs as comma-separated "title|type" pairs
		if (StringUtils.isBlank(spFaqTabs)) {
			spFaqTabs = "壁纸|3,来电秀|1,铃声|2,会员服务|4,创作|5";
		}

		List<ItabData> data = new ArrayList<>();
		for (String itemStr : spFaqTabs.split(",")) {
			// The pipe is wrapped in brackets because a bare pipe in a regex means alternation.
			// Example: "A|3,B" gives "A|3", which becomes FaqTab(3, "A"), while "B" has one part
			// and is skipped.
			String[] itemArr = itemStr.split("[|]");
			if (itemArr.length > 1) { 
				data.add(new FaqTab(ParseUtils.parseInt(itemArr[1]), itemArr[0]));
			}
		}
		
		this.mTabListView.setScrollable(true);
		// Passing this activity as the factory means the tab view obtains each page from
		// initFragment.
		this.mTabListView.setupTabs(data, 0, getSupportFragmentManager(), this);
		this.mTabListView.setOnPageChangeListener(this);
		this.mTabListView.refreshTabs();
	}

	public void onPageScrollStateChanged(int state) {

	}

	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	public void onPageSelected(int position) {

	}

	@Override
	public Fragment initFragment(int position, int index, String title, ItabData tabData) {
		// The fragment receives only the index, which it sends as the page's type parameter;
		// position, title and tabData are not used.
		return FaqFragment.newInstance(index);
	}

	public void setFragment(FaqFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onBackPressed() {
		// Closes when no fragment is registered, or when the registered fragment returns true,
		// meaning it did not consume the press.
		if (this.fragment == null || this.fragment.handleBackPress()) {
			super.onBackPressed();
		}
	}

	@OnClick({R.id.img_back})
	public void onViewClicked(View view) {
		if (view.getId() == R.id.img_back) {
			onBackPressed();
		}
	}
}
