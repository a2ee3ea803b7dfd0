/*
 * Fragment form of the category screen that builds its tabs only once, when its data is
 * initialized and it is visible to the user. initData and setUserVisibleHint both call lazyLoad,
 * which checks dataInitialized, userVisible and pendingLoad. The first call that passes clears
 * pendingLoad and runs the private initData, which applies teen mode to search and calls
 * setupTabs. Tab selection restyles the custom views, logs tab_click for the first three positions
 * and posts an ActiveHolder event saying whether the 视频彩铃 tab is selected. A TabResetEvent selects
 * the first tab again.
 */
package com.android.theme.xiu.app.category;

import com.android.theme.xiu.R;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.ring.mvp.ui.fragment.RingHomeFragment;
import com.android.ring.mvp.ui.fragment.VrbtHomeFragment;
import com.android.theme.xiu.app.category.home.CategoryHomeFragment;
import com.android.theme.xiu.app.search.HotSearchActivity;
import com.android.theme.xiu.app.wallpaper.home.WallpaperHomeFragment;
import com.android.theme.xiu.app.wallpaper.rank.home.FunctionRankFragment;
import com.android.theme.xiu.model.entity.TabItem;
import com.android.theme.xiu.model.enums.EnumMouldLogType;
import com.android.theme.xiu.model.enums.EnumTabType;
import com.android.theme.xiu.model.req.UserActionLogSaveReq;
import com.android.theme.xiu.ui.adapter.DePagerAdapter;
import com.google.android.material.tabs.TabLayout;
import com.jess.arms.base.BaseFragment;

import app.event.ActiveHolder;
import event.TabResetEvent;

import java.util.ArrayList;
import java.util.List;

import com.jess.arms.di.component.AppComponent;

import com.jess.arms.integration.EventBusManager;

import util.Logger;
import app.util2.SpHelper;

import org.simple.eventbus.Subscriber;

import analytics.AnalyticsTracker;

public class CategoryMainFragment extends BaseFragment implements TabLayout.OnTabSelectedListener {


    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.layout_tab)
    TabLayout mLayoutTab;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    private List<TabItem> tabItems = new ArrayList<>();
    private DePagerAdapter pagerAdapter;
    /**
     * Holds the last getUserVisibleHint value and starts false. A fragment that never receives a
     * true hint never builds its tabs.
     */
    private boolean userVisible;

    public static CategoryMainFragment newInstance() {
        CategoryMainFragment fragment = new CategoryMainFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(2131427661, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Marks the views ready. If a true visible hint arrived earlier, this lazyLoad call is the
        // one that builds the tabs.
        dataInitialized = true;
        Logger.debug("neil", TAG + "initData:" + userVisible);
        lazyLoad();
    }


    /**
     * Selects the first tab when a TabResetEvent is posted. Before setupTabs runs, getTabAt(0)
     * returns null, and the try/catch absorbs the resulting exception.
     */
    @Subscriber
    public void onEventMainThread(TabResetEvent event) {
        if (event != null) {
            try {
                if (mLayoutTab != null) {
                    mLayoutTab.getTabAt(0).select();
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    /**
     * Starts search through the host activity with request code 307, so its result goes to the
     * activity's onActivityResult, not this fragment's.
     */
    @OnClick({R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                Logger.debug("neil", "tv_search.....");
                AnalyticsTracker.getInstance().saveActionLog(new UserActionLogSaveReq("tab_click").buildProperties("tab_type", "search"));
                if (getActivity() != null) {
                    Intent intent = new Intent(getActivity(), HotSearchActivity.class);
                    intent.putExtra("data_module_log", EnumMouldLogType.壁纸.getValue());
                    getActivity().startActivityForResult(intent, 307);
                }
                break;
        }
    }

    /**
     * Adds FunctionRankFragment, CategoryHomeFragment, WallpaperHomeFragment for the
     * static-wallpaper type and RingHomeFragment in that order. VrbtHomeFragment is added fifth
     * only when the "show_vrbt_tab" preference is true, which is false by default. Fragments,
     * titles and tabItems grow together so their positions match.
     */
    private void setupTabs() {
        try {
            ArrayList<Fragment> fragments = new ArrayList<>();
            List<String> titles = new ArrayList<>();
            fragments.add(FunctionRankFragment.newInstance());
            titles.add("榜单");
            tabItems.add(new TabItem("榜单", "", ""));
            fragments.add(CategoryHomeFragment.newInstance());
            titles.add("动态");
            tabItems.add(new TabItem("动态", "", ""));
            fragments.add(WallpaperHomeFragment.newInstance(EnumTabType.静态壁纸.getCode()));
            titles.add(getString(2131756372));
            tabItems.add(new TabItem(getString(2131756372), 2131558759, 2131558760));
            fragments.add(new RingHomeFragment());
            titles.add("铃声");
            tabItems.add(new TabItem("铃声", "", ""));
            if (SpHelper.getInstance().getBooleanWithDefault("show_vrbt_tab", false)) {
                fragments.add(new VrbtHomeFragment());
                titles.add("视频彩铃");
                tabItems.add(new TabItem("视频彩铃", "", ""));
            }
            pagerAdapter = new DePagerAdapter(getChildFragmentManager(), titles, fragments);
            mViewPager.setAdapter(pagerAdapter);
            // The limit equals the tab count. With five tabs, a limit of five covers all four
            // off-screen pages.
            mViewPager.setOffscreenPageLimit(tabItems.size());
            mLayoutTab.setupWithViewPager(mViewPager);
            for (int i = 0; i < mLayoutTab.getTabCount(); i++) {
                View tabView = createTabView(tabItems.get(i), i == 0);
                mLayoutTab.getTabAt(i).setCustomView(tabView);
            }

            mLayoutTab.addOnTabSelectedListener(this);

            // The listener does not report the first tab's initial selection, so position 0 is
            // logged here once.
            saveUserAction(0);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Maps a position to tab_type: 1 gives "category_live", 2 gives "category_static", and any
     * other value gives "category_rank". For example, position 0 reaches the default branch.
     */
    private void saveUserAction(int pos) {
        String type;
        if (pos == 1) {
            type = "category_live";
        } else if (pos == 2) {
            type = "category_static";
        } else {
            type = "category_rank";
        }
        AnalyticsTracker.getInstance().saveActionLog(new UserActionLogSaveReq("tab_click").buildProperties("tab_type", type));
    }

    /**
     * Marks selection by color, size and bold typeface. Unlike the activity's tab view, it does
     * not use an indicator.
     */
    public View createTabView(TabItem item, boolean selected) {
        View view = LayoutInflater.from(getContext()).inflate(2131428094, null);
        TextView tv = view.findViewById(2131233256);
        tv.setText(item.getName());
        if (selected) {
            tv.setTextColor(getResources().getColor(2131034236));
            tv.setTextSize(20);
            tv.setTypeface(null, Typeface.BOLD);
        } else {
            tv.setTextColor(getResources().getColor(2131034278));
            tv.setTextSize(17);
            tv.setTypeface(null, Typeface.NORMAL);
        }
        return view;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        try {
            // Positions 3 and above (ringtone and the optional 视频彩铃 tab) log no tab_click.
            if (tab.getPosition() <= 2) {
                saveUserAction(tab.getPosition());
            }

            View customView = tab.getCustomView();
            TextView tvTab = customView.findViewById(2131233256);
            tvTab.setTextColor(getResources().getColor(2131034236));
            tvTab.setTextSize(20);
            tvTab.setTypeface(null, Typeface.BOLD);
            // Matches the literal title used in setupTabs, so renaming that tab means changing
            // both places. Every selection posts ActiveHolder: true for that tab, false for all
            // others.
            boolean active = "视频彩铃".equals(tab.getText());
            EventBusManager.getInstance().post(new ActiveHolder(active));
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        try {
            View customView = tab.getCustomView();
            TextView tvTab = customView.findViewById(2131233256);
            tvTab.setTextColor(getResources().getColor(2131034278));
            tvTab.setTextSize(17);
            tvTab.setTypeface(null, Typeface.NORMAL);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * A true hint that arrives before initData is only recorded, because lazyLoad returns while
     * dataInitialized is false. A false hint undoes nothing that was already built.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = getUserVisibleHint();
        Logger.debug(TAG, "getUserVisibleHint: " + userVisible);
        if (userVisible) {
            lazyLoad();
        }

    }

    protected boolean dataInitialized;
    /**
     * If it were not cleared, a second load would append another set of TabItems and register the
     * tab listener again.
     */
    protected boolean pendingLoad = true;   //只能加载一次

    /**
     * Example: initData runs while userVisible is false and returns. A later
     * setUserVisibleHint(true) passes all three checks and clears pendingLoad. Every later call
     * then returns at once.
     */
    private void lazyLoad() {
        Logger.debug("neil", TAG + "lazyLoad:" + dataInitialized + "," + userVisible + "," + pendingLoad);
        if (!dataInitialized || !userVisible || !pendingLoad) {
            return;
        }
        pendingLoad = false;
        initData();
    }

    /**
     * Private no-argument method separate from the lifecycle initData(Bundle); only lazyLoad calls
     * it.
     */
    private void initData() {
        boolean isTeenMode = SpHelper.getInstance().getBoolean("sp_is_teen_mode");
        if (mTvSearch != null) {
            mTvSearch.setVisibility(isTeenMode ? View.GONE : View.VISIBLE);
        }
        setupTabs();
    }

}
