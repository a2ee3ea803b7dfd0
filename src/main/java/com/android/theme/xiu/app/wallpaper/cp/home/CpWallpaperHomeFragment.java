/*
 * Shows a two-column, pull-to-refresh list of templates paged in by the presenter, and opens
 * CpWallpaperActivity with the chosen one. initData builds the list and loads the first page only
 * when the network is up; otherwise it shows the default view. Pull-down calls dropDown and
 * pull-up calls loadTemplates. The presenter answers through showTemplates, hasMore and onError,
 * and each of these ends the refresh and load-more animations. The adapter starts on the
 * presenter's list, so the presenter must already be injected when initData runs.
 */
package com.android.theme.xiu.app.wallpaper.cp.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.app.wallpaper.cp.CpWallpaperActivity;
import com.android.theme.xiu.model.entity.QrTemplate;
import com.android.theme.xiu.model.req.UserActionLogSaveReq;
import com.android.theme.xiu.ui.adapter.QrTemplateAdapter;
import com.android.theme.xiu.widget.HackGridLayoutManager;
import com.beizi.ad.R;
import com.jess.arms.base.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.List;

import util.Logger;
import app.util2.NetworkUtils;

import app.injection.DaggerCpWallpaperHomeFragmentComponent;

import app.di.CpWallpaperHomeModule;

import cpcontract.CpWallpaperHomeViewContract;

import analytics.AnalyticsTracker;

import app.util2.DensityUtils;

import com.jess.arms.di.component.AppComponent;

public class CpWallpaperHomeFragment extends BaseFragment<CpWallpaperHomePresenter> implements
        CpWallpaperHomeViewContract, OnRefreshListener, OnLoadMoreListener {
    /**
     * Key under which newInstance writes the type into the arguments and initParam reads it from
     * saved state.
     */
    private static final String KEY_DATA = "data";
    @BindView(R.id.cl_root_view)
    ConstraintLayout mClRootView;
    @BindView(R.id.rv_videos)
    RecyclerView rvVideos;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_default)
    LinearLayout llDefault;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    /**
     * Defaults to 1. A value of 2 adds bottom padding in initData, logs MainActivity as the page
     * name on clicks, and is sent with the presenter's requests.
     */
    private int type = 1;
    private QrTemplateAdapter adapter;

    private void initRecyclerView() {
        //创建布局管理
        LinearLayoutManager layoutManager = new HackGridLayoutManager(getActivity(), 2);
        //第二个参数代表列数
        //设置智能滑动
        layoutManager.setSmoothScrollbarEnabled(true);
        rvVideos.setLayoutManager(layoutManager);
        rvVideos.setHasFixedSize(true);
        rvVideos.setNestedScrollingEnabled(false);

        // This fragment handles both pull gestures, so both listeners must stay registered for
        // paging to work.
        refreshLayout.setOnLoadMoreListener(this);

        refreshLayout.setOnRefreshListener(this);

        // The adapter receives the presenter's list itself, and later pages reach it through
        // showTemplates along with the range that changed.
        adapter = new QrTemplateAdapter(getActivity(), mPresenter.getTemplates());
        rvVideos.setAdapter(adapter);
        adapter.setOnItemClickListener((qrTemplate,position) -> openTemplate(qrTemplate,position));
    }

    /**
     * 点击模板事件
     */
    private void openTemplate(QrTemplate qrTemplate, int position) {
        // Logs a click event with the template id and biz_type 3, then starts the detail screen.
        // The template travels under the extra key data, so QrTemplate must be a type that Intent
        // extras accept.
        Logger.debug("dev", TAG + " -> activity " + getActivity().getClass().getSimpleName());
        AnalyticsTracker.getInstance().saveUserAction(
                new UserActionLogSaveReq("page_click")
                        .buildProperties("page_name", type == 2 ? "MainActivity" : "CpWallpaperHomeActivity")
                        .buildProperties("click_location", "lover_template")
                        .buildProperties("biz_id", qrTemplate.getId())
                        .buildProperties("biz_type", 3)
        );
        Intent intent = new Intent(getActivity(), CpWallpaperActivity.class);
        intent.putExtra("data", qrTemplate);
        startActivity(intent);
    }

    public static CpWallpaperHomeFragment newInstance(int type) {
        CpWallpaperHomeFragment fragment = new CpWallpaperHomeFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_DATA, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showTemplates(int pageIndex, List<QrTemplate> templates, int positionStart, int itemCount) {
        // A null or empty list shows the empty view with the text 暂无内容 and leaves the adapter
        // unchanged.
        if (templates == null || templates.isEmpty()) {
            llEmpty.setVisibility(View.VISIBLE);
            tvEmpty.setText("暂无内容");
        } else {
            if (llEmpty != null){
                llEmpty.setVisibility(View.GONE);
            }
            // Only the range starting at positionStart with itemCount items changed. For example,
            // 20 items already shown plus a 20-item page gives positionStart 20 and itemCount 20.
            adapter.setNewData(templates, positionStart, itemCount);
        }

        // This is null once unbind has cleared the bound views, which is why these calls are
        // guarded.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void hasMore(boolean isHasMore) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();

            // The presenter calls this right after showTemplates. A value of false marks the list
            // as finished, so further pull-up reports no more data.
            if (!isHasMore) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void initParam(Bundle savedInstanceState) {
        // type is read only from a saved-state bundle and falls back to 1 when the key is absent.
        // It is then handed to the presenter so its requests carry it.
        if (savedInstanceState != null) {
            type = savedInstanceState.getInt(KEY_DATA, 1);
        }
        if (mPresenter != null){
            mPresenter.setType(type);
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The list must be built before any load, because the presenter's response goes to the
        // adapter created here.
        initRecyclerView();
        // 首次进入，先检查网络状态
        if (!NetworkUtils.getInstance().isNetworkAvailable()) {
            llDefault.setVisibility(View.VISIBLE);
        } else {
            llDefault.setVisibility(View.GONE);
            if (mPresenter != null) {
                mPresenter.dropDown();
            }
        }

        if (type == 2){
            // Adds 40dp of bottom padding, converted to pixels for the current screen density.
            mClRootView.setPadding(0,0,0, DensityUtils.dip2px(GlobalApp.getContext(),40));
        }
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_cp_wallpaper_home, container, false);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the dependency graph with this fragment as the view and injects mPresenter;
        // nothing else in this class assigns it.
        DaggerCpWallpaperHomeFragmentComponent
                .builder()
                .appComponent(appComponent)
                .cpWallpaperHomeModule(new CpWallpaperHomeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // 先检查网络状态
        if (!NetworkUtils.getInstance().isNetworkAvailable()) {
            // Without a network the animations are stopped here, since no request will answer
            // them, and the page index stays unchanged.
            llDefault.setVisibility(View.VISIBLE);
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        } else {
            llDefault.setVisibility(View.GONE);
            if (mPresenter != null) {
                mPresenter.loadTemplates();
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // 先检查网络状态
        if (!NetworkUtils.getInstance().isNetworkAvailable()) {
            llDefault.setVisibility(View.VISIBLE);
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        } else {
            llDefault.setVisibility(View.GONE);
            if (mPresenter != null) {
                // dropDown restarts at page 1, so the next good response replaces the whole list.
                mPresenter.dropDown();
            }
        }
    }

    @Override
    public void onError(Throwable t) {
        // The presenter reaches this both for failed requests and for responses with no data.
        if (llEmpty != null) {
            llEmpty.setVisibility(View.VISIBLE);
            tvEmpty.setText("暂无内容");
        }
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @OnClick({R.id.ll_default, R.id.tv_retry})
    public void onViewClicked(View view) {
        int i = view.getId();
        // Only the retry view triggers a reload, and only when the network is up; a click on the
        // default view itself matches no branch.
        if (i == R.id.tv_retry) {
            // 先检查网络状态
            if (NetworkUtils.getInstance().isNetworkAvailable()) {
                if (mPresenter != null) {
                    llDefault.setVisibility(View.GONE);
                    mPresenter.dropDown();
                }
            }
        }
    }
}
