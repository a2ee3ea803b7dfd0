/*
 * Shows a set of ranking boards as tabs over a ViewPager, with one RankListFragment per board.
 * Intent extras supply the entry Video and a source code. initData derives rankId from the Video
 * and asks the presenter for the board list for that source. The presenter answers through
 * onSuccess, which copies the boards into tabList, finds the tab matching rankId and builds the
 * tab strip; onError() shows the empty layout instead. tabList is shared by tab setup and the
 * page-selection event, so it must be filled before setupTabs runs.
 */
package com.android.theme.xiu.app.rank;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import app.callback.FragmentFactory;
import app.callback.ThrottledClickListener;
import app.di.RankModule;
import app.injection.DaggerRankActivityComponent;
import com.android.theme.xiu.R;
import com.android.theme.xiu.app.rank.list.RankListFragment;
import app.util2.ToastUtils;
import com.android.theme.xiu.model.entity.ItabData;
import com.android.theme.xiu.model.entity.RankInfo;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.req.UserActionLogSaveReq;
import com.android.theme.xiu.ui.activity.BaseBzShowActivity;
import com.android.theme.xiu.widget.TabHorizontalScrollView1;

import java.util.ArrayList;
import java.util.List;

import analytics.AnalyticsTracker;

import app.rank.RankView;
import com.jess.arms.di.component.AppComponent;

//*******************itab及排行榜
public class RankActivity extends BaseBzShowActivity<RankPresenter> implements RankView, FragmentFactory, ViewPager.OnPageChangeListener {

    @BindView(R.id.mTabListView)
    TabHorizontalScrollView1 mTabListView;
    @BindView(R.id.customViewPager)
    ViewPager customViewPager;
    @BindView(R.id.mLayout_empty)
    LinearLayout mLayoutEmpty;
    /**
     * Holds the boards shown as tabs. Each onSuccess clears and refills it, and onPageSelected
     * indexes it by pager position.
     */
    List<ItabData> tabList = new ArrayList();
    /**
     * Source code read from the "data_from" extra, defaulting to 1. It selects which board list to
     * load and is passed to every list fragment; a value of 2 turns off tab auto-scroll.
     */
    private int sourceFrom;

    private Video video; //传入的数据
    /**
     * Set in initData from the Video's rank id, or from its rank config id when the rank id is not
     * positive. It is used only to choose the tab selected at first.
     */
    private int rankId;//排行榜ID

    /**
     * Configures tab text sizes and padding, binds the strip to the ViewPager through the fragment
     * manager, then selects selectIndex. Any failure is caught and printed, so a bad tab list
     * leaves the screen without tabs instead of crashing.
     */
    private void setupTabs(int selectIndex) {
        try {
            if (null != mTabListView) {
                mTabListView.setScrollable(true);
                mTabListView.setTabSize(15);
                mTabListView.setSelectTabSize(18);
                mTabListView.setTabLeftRightPadding(24);
                // Passes this activity as the FragmentFactory, so each tab's page comes from
                // initFragment.
                mTabListView.setup(tabList, 0, customViewPager, getSupportFragmentManager(), this);
                mTabListView.setOnPageChangeListener(this);
                // With source 2, auto-scroll is disabled and no reselect listener is set. For
                // other sources, tapping the selected tab again scrolls the list to the top, with
                // clicks throttled.
                if (sourceFrom == 2) {
                    mTabListView.disableAutoScroll();
                } else {
                    mTabListView.setOnTabReselectListener(new ThrottledClickListener() {
                        @Override
                        protected void onThrottledClick(View v) {
                            if (null != mTabListView) {
                                mTabListView.scrollToTop();
                            }
                        }
                    });
                }

                // Runs after setup, so the pager already has its pages when the index chosen in
                // onSuccess is applied.
                mTabListView.setCurrentItem(selectIndex);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public Fragment initFragment(int tabPosition, int columns_id, String column_key, ItabData itabData) {
        // Only columns_id and sourceFrom reach the fragment; the tab position, column key and
        // ItabData are ignored.
        return RankListFragment.newInstance(columns_id, sourceFrom);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injects mPresenter through a component built around this activity. initData skips
        // loading while mPresenter is null.
        DaggerRankActivityComponent//如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .rankModule(new RankModule(this))
                .build()
                .inject(this);
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_rank;
    }

    @Override
    public void initParms(Bundle parm) {
        // If the "data" extra is missing, video stays null and initData loads nothing.
        video = (Video) getIntent().getSerializableExtra("data");
        sourceFrom = getIntent().getIntExtra("data_from", 1);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The board list is requested only when both the entry Video and the presenter exist.
        if (null != video && null != mPresenter) {
            // Example: a rank id of 0 with a config id of 7 gives rankId 7; a rank id of 3 gives 3
            // whatever the config id is.
            if (video.getRankId() > 0) {
                rankId = video.getRankId();
            } else {
                rankId = video.getRankConfigId();
            }
            // The result arrives later through onSuccess or onError(), not from this call.
            mPresenter.loadRankList(sourceFrom);
        }

    }


    @OnClick({R.id.layout_ic_finish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_ic_finish:
                onBackPressed();
                break;

        }
    }

    @Override
    public void onError(Throwable throwable) {
        // Hands the throwable to RankView's default handling.
        RankView.super.onError(throwable);
    }

    @Override
    public void onSuccess(List<RankInfo> rankInfos) {

        try {
            // Cleared first so that a repeated response replaces the tabs instead of appending to
            // them.
            tabList.clear();
            if (null != rankInfos && !rankInfos.isEmpty()) {
                tabList.addAll(rankInfos);
                // index ends at the position of the first tab whose id equals rankId, or 0 if none does.
                int index = 0;
                for (RankInfo rankInfo : rankInfos) {
                    if (rankId == rankInfo.getId()) {
                        break;
                    }
                    index++;
                }
                // Example: with board ids 4, 9 and 12, a rankId of 9 gives index 1. A rankId of 5
                // matches none, so the loop ends at 3, which equals the size, and index falls back
                // to 0.
                if (index >= rankInfos.size()) {
                    index = 0;
                }
                setupTabs(index);
            } else {
                // A null or empty list only shows a toast. tabList stays cleared and the empty
                // layout is not shown.
                ToastUtils.getInstance().show("获取榜单列表失败");
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError() {
        // The presenter calls this when the response flag is false or the request fails.
        if (mLayoutEmpty != null) {
            mLayoutEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Logs a tab_click event with the selected board's rank id, read from tabList by pager
        // position, so tabList must match the pager's pages.
        AnalyticsTracker.getInstance().track(new UserActionLogSaveReq("tab_click").buildProperties("tab_type", "rank").buildProperties("rank_id", tabList.get(position).getId()));

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
