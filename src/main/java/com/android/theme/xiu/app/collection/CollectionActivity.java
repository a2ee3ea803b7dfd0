/*
 * Shows a list of compilations under a header image and opens the player when one is tapped. Its
 * behaviour depends on the "data_from" extra. When that value is 2 and a presenter was injected,
 * pages come from CollectionPresenter, with pull-to-refresh and load-more enabled. Otherwise it
 * shows a list taken from DataCache, and refresh is turned off. The presenter reports back through
 * onSuccess, hasMore and onLoadError, and each tap logs analytics before PlayerActivity is
 * launched with the column and compilation ids.
 */
package com.android.theme.xiu.app.collection;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.theme.xiu.app.play.PlayerActivity;
import com.android.theme.xiu.log.LogEnums;
import com.android.theme.xiu.model.entity.CompilationInfo;
import com.android.theme.xiu.model.enums.EnumMouldLogType;
import com.android.theme.xiu.model.enums.EnumTabType;
import com.android.theme.xiu.ui.activity.BaseBzShowActivity;
import com.android.theme.xiu.ui.adapter.CollectionAdapter;
import com.beizi.ad.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.injection.CollectionActivityComponent;

import app.collection.CollectionView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

import app.di.CollectionModule;

import analytics.AnalyticsTracker;

import util.DataCache;
import app.util2.NetworkUtils;
import util.ScreenUtils;
import com.jess.arms.di.component.AppComponent;

/*
 * 合集
 */
public class CollectionActivity extends BaseBzShowActivity<CollectionPresenter> implements CollectionView, CollectionAdapter.OnCompilationClickListener, com.scwang.smartrefresh.layout.listener.OnRefreshListener, com.scwang.smartrefresh.layout.listener.OnLoadMoreListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.mLayout_refresh)
    SmartRefreshLayout mLayoutRefresh;
    @BindView(R.id.rv_collect)
    RecyclerView rvCollect;
    @BindView(R.id.layout_empty)
    LinearLayout mLayoutEmpty;

    /**
     * List read from DataCache in initParms; it is only displayed when sourceType is not 2.
     */
    private List<CompilationInfo> compilations;
    private CollectionAdapter adapter;
    /**
     * A value of 2 selects paged loading through the presenter; any other value, including the
     * default 1, selects the cached list.
     */
    private int sourceType;
    /**
     * pColumnsId is always the code of EnumTabType.动态壁纸, while the other two come from intent
     * extras defaulting to 0; all three go into analytics events and the player intent.
     */
    private int pColumnsId, columnsId, secondColumnsId;


    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setSmoothScrollbarEnabled(true);
        rvCollect.setHasFixedSize(true);
        rvCollect.setNestedScrollingEnabled(false);
        rvCollect.setHasFixedSize(true);
        rvCollect.setNestedScrollingEnabled(false);
        rvCollect.setLayoutManager(manager);
        rvCollect.setItemViewCacheSize(20);
        adapter = new CollectionAdapter(this);
        ImageView imageView = new ImageView(this);
        imageView.setImageDrawable(getDrawable(R.drawable.img_collect_header));
        // The header fills the width and is 200dp tall, converted to pixels so it matches across
        // screen densities.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(200.0F)));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        adapter.setOnCompilationClickListener(this);
        // The header and click listener are attached before the adapter is handed to the
        // RecyclerView.
        adapter.addHeaderView(imageView);
        rvCollect.setAdapter(adapter);

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initRecyclerView();
        // initData reads sourceType and compilations, so initParms must already have filled them;
        // a null presenter falls through to the cached branch.
        if (sourceType == 2 && mPresenter != null) {
            mLayoutRefresh.setOnRefreshListener(this);
            mLayoutRefresh.setOnLoadMoreListener(this);
            mPresenter.loadCompilations();
        } else {
            mLayoutRefresh.setEnableRefresh(false);
            mLayoutRefresh.setEnableLoadMore(false);
            // A null or empty cached list leaves only the header visible, and the empty layout is
            // not shown in this branch.
            if (compilations != null && compilations.size() > 0) adapter.setData(compilations);
        }
    }

    @Override
    public void initParms(Bundle savedInstanceState) {
        try {
            // The cast is unchecked; any exception skips the remaining assignments, so sourceType
            // stays 0 and the cached branch is used.
            compilations = (List<CompilationInfo>) DataCache.getInstance().get("data_collection_video_list");
            sourceType = getIntent().getIntExtra("data_from", 1);
            columnsId = getIntent().getIntExtra("data_columns_id", 0);
            secondColumnsId = getIntent().getIntExtra("data_second_columns_id", 0);
            pColumnsId = EnumTabType.动态壁纸.getCode();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_collection;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        CollectionActivityComponent //如找不到该类,请编译一下项目
                .builder()
                .setAppComponent(appComponent)
                .setModule(new CollectionModule(this))
                .build()
                .inject(this);
    }

    public void launchActivity(Intent intent) {
        CollectionView.super.launchActivity(intent);
    }

    @Override
    public void hasMore(boolean b) {
        // Both indicators are stopped on every page; when b is false the layout is also marked as
        // having no more data, so it stops offering load-more.
        mLayoutRefresh.finishRefresh();
        mLayoutRefresh.finishLoadMore();
        if (!b) mLayoutRefresh.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void onCompilationClick(RecyclerView.Adapter parent, CompilationInfo compilation, int position) {
        if (compilation == null) return;
        // For example, with sourceType 2 the log event is
        // "compilation.find.compilation_list.compilation_video", the tracked event adds ".detail",
        // and the player receives "ev.compilation.find.compilation_list.compilation_video.detail".
        String evPath = sourceType == 2 ? "compilation.find.compilation_list.compilation_video" : "compilation.recommend.compilation_list.compilation_video";
        saveColumnsLog(evPath, position, compilation.getCompilationId());
        evPath += ".detail";
        AnalyticsTracker.getInstance().track(evPath);
        Intent intent = new Intent(this, PlayerActivity.class);
        // The player gets video id 0 with the compilation id, page index 1 and has_more false.
        intent.putExtra("data_video_id", 0);
        intent.putExtra("data_columns_id", columnsId);
        intent.putExtra("data_second_columns_id", secondColumnsId);
        intent.putExtra("data_pcolumns_id", pColumnsId);
        intent.putExtra("data_compilation_Id", compilation.getCompilationId());
        intent.putExtra("data_module", EnumTabType.合集.getCode());
        intent.putExtra("data_module_log", EnumMouldLogType.合集.getValue());
        intent.putExtra("data_page_index", 1);
        intent.putExtra("data_has_more", false);
        intent.putExtra("data_ev_path", "ev." + evPath);
        launchActivity(intent);

    }

    private void saveColumnsLog(String evPath, int position, int id) {
        // Builds one "save_columns_log" event carrying the ACCESS operate ordinal, the three
        // column ids, the position and the compilation id; flush is called right after it is
        // built.
        new AnalyticsTracker.Builder(AnalyticsTracker.getInstance()).setup().setEventName(evPath).setOperate(LogEnums.TAB_OPERATE.ACCESS.ordinal()).setPColumnsId(pColumnsId).setColumnsId(columnsId).setSecondColumnsId(secondColumnsId).setPosition(position).setCompilationId(id).setLogType("save_columns_log").build();
        AnalyticsTracker.getInstance().flush();
    }

    @Override
    public void onError(Throwable throwable) {
        CollectionView.super.onError(throwable);
    }

    @Override
    public void onLoadError(int page, Throwable e) {
        // page is the page the presenter was requesting, so the empty layout appears only when the
        // first page fails; a failed later page leaves the loaded list in place.
        if (page == 1) mLayoutEmpty.setVisibility(View.VISIBLE);
        mLayoutRefresh.finishRefresh();
        mLayoutRefresh.finishLoadMore();
    }

    @OnClick({R.id.layout_backs})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.layout_backs) {
            onBackPressed();
        }
    }

    @Override
    public void onSuccess(List<CompilationInfo> compilationInfos) {
        if (compilationInfos != null && compilationInfos.size() > 0) {
            adapter.setData(compilationInfos);
        } else {
            mLayoutEmpty.setVisibility(View.VISIBLE);
            mLayoutRefresh.finishLoadMore();
        }
        mLayoutRefresh.finishRefresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // When offline, no request is made; the empty layout is shown and both indicators are
        // stopped so the spinner does not hang.
        if (!NetworkUtils.getInstance().isNetworkConnected()) {
            mLayoutEmpty.setVisibility(View.VISIBLE);
            refreshLayout.finishRefresh();
            mLayoutRefresh.finishLoadMore();
        } else {
            mLayoutEmpty.setVisibility(View.GONE);
            // dropDown resets the presenter's page to 1, so the next response replaces the
            // accumulated list instead of appending to it.
            mPresenter.dropDown();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (!NetworkUtils.getInstance().isNetworkConnected()) {
            mLayoutEmpty.setVisibility(View.VISIBLE);
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        } else {
            mLayoutEmpty.setVisibility(View.GONE);
            // Requests whatever page the presenter currently holds, which advances only after a
            // response that reports has_more.
            mPresenter.loadCompilations();
        }
    }
}
