/*
 * Shows a tabbed set of ring categories, or a default layout when ContextChecker reports the
 * activity unavailable. initData chooses between those two states. The default layout's button
 * retries through onViewClicked once NetworkUtils reports a connection. initTabView builds three
 * fixed categories and hands them to TabHorizontalScrollView, with this fragment acting as the
 * FragmentFactory whose initFragment supplies each tab's page.
 */
package com.android.ring.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.ring.R;
import com.android.ring.entity.RingCategory;
import com.android.theme.xiu.model.entity.ItabData;
import com.android.theme.xiu.widget.TabHorizontalScrollView;
import com.jess.arms.base.BaseFragment;

import app.util.ContextChecker;
import app.util2.NetworkUtils;

import app.callback.FragmentFactory;

import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

import analytics.Analytics;

public class VrbtCategoryFragment extends BaseFragment implements FragmentFactory {

    @BindView(R.id.view_tab_list)
    TabHorizontalScrollView mViewTabList;
    @BindView(R.id.layout_default)
    LinearLayout mLayoutDefault;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (!ContextChecker.isAvailable(getActivity())) {
            // Shows the default layout instead of the tabs and logs the refresh-page analytics
            // event.
            mLayoutDefault.setVisibility(View.VISIBLE);
            Analytics.logEvent("action_network_erro_page_refresh","网络异常缺省页-刷新");
        } else {
            mLayoutDefault.setVisibility(View.GONE);
            initTabView();
        }
    }

    /**
     * 初始化tab数据
     */
    private void initTabView() {
        // Three fixed categories with ids 1 to 3; they are copied into an ItabData list because
        // setupTabs takes that type.
        List<RingCategory> tabList = new ArrayList<>(3) ;
        tabList.add(new RingCategory(1,"热门"));
        tabList.add(new RingCategory(2,"风景"));
        tabList.add(new RingCategory(3,"美食"));

        List<ItabData> itabDatas = new ArrayList<>() ;
        itabDatas.addAll(tabList) ;

        mViewTabList.enableTabs(true);
        // Existing tabs are cleared first because the retry button calls this method again.
        mViewTabList.clearTabs();
        // The page listener does nothing on any callback.
        mViewTabList.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
            @Override
            public void onPageSelected(int position) {
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        mViewTabList.setupTabs(itabDatas, 1, getChildFragmentManager(),this);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_vrbt_category, container, false);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public Fragment initFragment(int position, int Cols, String title, ItabData tab) {
        // Each page is a VrbtListFragment built from the tab's title and position; Cols and tab
        // are not used.
        return VrbtListFragment.newInstance(title, position);
    }

    @OnClick(R.id.btn_operation)
    public void onViewClicked() {
        // With no connection the click does nothing, and the default layout stays visible.
        if (NetworkUtils.getInstance().isConnected()) {
            mLayoutDefault.setVisibility(View.GONE);
            initTabView();
            Analytics.logEvent("action_network_erro_page_refresh","网络异常缺省页-刷新");
        }
    }

    @Override
    public void initParam(Bundle bundle) {

    }
}
