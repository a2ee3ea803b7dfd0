/*
 * Hosts three category tabs (wallpaper, avatar, ringtone) in a ViewPager driven by a TabLayout,
 * plus back and search buttons. initData hides search when the "sp_is_teen_mode" preference is
 * set, then calls initTabs. initTabs fills the fragment, title and TabItem lists in the same order
 * and gives each tab a custom view. The activity listens to its own tab changes to restyle those
 * views and to send analytics events for the wallpaper and avatar tabs.
 */
package com.android.theme.xiu.app.category;

import com.android.theme.xiu.R;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.ring.mvp.ui.fragment.RingHomeFragment;
import com.android.theme.xiu.app.category.avatar.AvatarCategoryFragment;
import com.android.theme.xiu.app.category.home.CategoryHomeFragment;
import com.android.theme.xiu.app.search.HotSearchActivity;
import com.android.theme.xiu.model.entity.TabItem;
import com.android.theme.xiu.model.enums.EnumMouldLogType;
import com.android.theme.xiu.model.req.UserActionLogSaveReq;
import com.android.theme.xiu.ui.activity.BaseBzShowActivity;
import com.android.theme.xiu.ui.adapter.DePagerAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import com.jess.arms.di.component.AppComponent;

import analytics.Analytics;

import util.Logger;
import app.util2.SpHelper;

import analytics.AnalyticsTracker;

public class CategoryHomeActivity extends BaseBzShowActivity implements TabLayout.OnTabSelectedListener {


    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.layout_tab)
    TabLayout mLayoutTab;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Filled in pager order; initTabs reads it by tab position, so it must stay the same length
     * and order as the fragments and titles.
     */
    private List<TabItem> tabItems = new ArrayList<>();
    private DePagerAdapter pagerAdapter;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 2131427370;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // Teen mode hides the search entry; otherwise it is shown.
        boolean isTeenMode = SpHelper.getInstance().getBoolean("sp_is_teen_mode");
        if (mTvSearch != null){
            mTvSearch.setVisibility(isTeenMode ? View.GONE : View.VISIBLE);
        }

        initTabs();
    }

    @OnClick({R.id.iv_back, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            // Search logs a "tab_click" action with tab_type "search", then opens
            // HotSearchActivity with the wallpaper module log value.
            case R.id.tv_search:
                Logger.debug("neil", "tv_search.....");
                AnalyticsTracker.getInstance().saveActionLog(new UserActionLogSaveReq("tab_click").buildProperties("tab_type", "search"));
                Intent intent = new Intent(this, HotSearchActivity.class);
                intent.putExtra("data_module_log", EnumMouldLogType.壁纸.getValue());
                startActivity(intent);
                break;
        }
    }

    /**
     * Position i means the same tab in fragments, titles and tabItems. setupWithViewPager rebuilds
     * the tabs from the pager, so the custom views are set after it. Any exception is only
     * printed, which can leave the pager partly set up.
     */
    private void initTabs() {
        try {
            ArrayList<Fragment> fragments = new ArrayList<>();
            List<String> titles = new ArrayList<>();
            fragments.add(CategoryHomeFragment.newInstance());
            titles.add("壁纸");
            tabItems.add(new TabItem("壁纸", "", ""));
            fragments.add(AvatarCategoryFragment.newInstance());
            titles.add("头像");
            tabItems.add(new TabItem("头像", "", ""));
            fragments.add(new RingHomeFragment());
            titles.add("铃声");
            tabItems.add(new TabItem("铃声", "", ""));
            pagerAdapter = new DePagerAdapter(getSupportFragmentManager(), titles, fragments);
            mViewPager.setAdapter(pagerAdapter);
            // With three pages, a limit of three keeps every page alive once created.
            mViewPager.setOffscreenPageLimit(tabItems.size());
            mLayoutTab.setupWithViewPager(mViewPager);
            for (int i = 0; i < mLayoutTab.getTabCount(); i++) {
                // Only position 0 starts styled as selected, matching the pager's first page.
                View tabView = getTabView(tabItems.get(i), i == 0);
                mLayoutTab.getTabAt(i).setCustomView(tabView);
            }
            // The listener is added after styling, so the first tab's initial selection never
            // reaches onTabSelected and sends no analytics event.
            mLayoutTab.addOnTabSelectedListener(this);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Selected tabs get the highlight color, 20sp text and a visible indicator. Unselected tabs
     * get the other color, 17sp text and an invisible indicator that still takes space.
     * onTabSelected and onTabUnselected repeat these values, so a style change must be made in all
     * three places.
     */
    public View getTabView(TabItem item, boolean selected) {
        View view = LayoutInflater.from(this).inflate(2131428094, null);
        TextView tv = view.findViewById(2131233256);
        View indicator = view.findViewById(2131234059);
        tv.setText(item.getName());
        if (selected) {
            tv.setTextColor(getResources().getColor(2131034236));
            tv.setTextSize(20);
            indicator.setVisibility(View.VISIBLE);
        } else {
            tv.setTextColor(getResources().getColor(2131034278));
            tv.setTextSize(17);
            indicator.setVisibility(View.INVISIBLE);
        }
        return view;
    }


    /**
     * Compares the tab text with the titles given to DePagerAdapter. Only the wallpaper and avatar
     * titles send an analytics event, and the ringtone tab sends none. Any failure, such as a
     * missing custom view, is caught and printed.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        try {
            CharSequence tabTitle = tab.getText();
            if (TextUtils.equals(tabTitle, "壁纸")) {
                Analytics.onEvent("action_enter_category_wallpaper", "进入【分类壁纸】");
            } else if (TextUtils.equals(tabTitle, "头像")) {
                Analytics.onEvent("action_enter_category_avatar", "进入【分类头像】");
            }
            View customView = tab.getCustomView();
            TextView tvTab = customView.findViewById(2131233256);
            View indicator = customView.findViewById(2131234059);
            tvTab.setTextColor(getResources().getColor(2131034236));
            tvTab.setTextSize(20);
            indicator.setVisibility(View.VISIBLE);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Restores the unselected style that getTabView uses.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        try {
            View customView = tab.getCustomView();
            TextView tvTab = customView.findViewById(2131233256);
            View indicator = customView.findViewById(2131234059);
            tvTab.setTextColor(getResources().getColor(2131034278));
            tvTab.setTextSize(17);
            indicator.setVisibility(View.INVISIBLE);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
