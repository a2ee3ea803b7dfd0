/*
 * Shows templates in a two-column grid, loaded page by page through the presenter, with
 * pull-to-refresh and load-more handled by the refresh layout. initData, onRefresh and onLoadMore
 * check connectivity first, then ask the presenter for the page in pageIndex. The presenter
 * answers through onSuccess, hasMore or onError, which update the adapter, the default layout and
 * the refresh indicators. A template click caches the whole loaded list as videos and opens the
 * player with the current page index and more-data flag.
 */
package com.android.theme.xiu.app.create.mould;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.play.PlayerActivity;
import com.android.theme.xiu.impl.OpenCVLibraryInitializer;
import com.android.theme.xiu.model.entity.MouldInfo;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.enums.EnumMouldLogType;
import com.android.theme.xiu.model.enums.EnumTabType;
import com.android.theme.xiu.ui.adapter.MouldAdapter;
import com.android.theme.xiu.widget.HackGridLayoutManager;
import com.jess.arms.base.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import app.util2.NetworkUtils;

import contract.MouldViewContract;

import app.injection.MouldComponent;

import app.account.AppConfig2;

import app.di.MouldModule;

import com.jess.arms.di.component.AppComponent;

import app.account.UserConfigCache;

import analytics.Analytics;

public class MouldFragment extends BaseFragment<MouldPresenter> implements MouldViewContract, OnLoadMoreListener, OnRefreshListener, MouldAdapter.MouldListener {

    protected final String tag = this.getClass().getSimpleName();

    @BindView(R.id.rv_moulds)
    RecyclerView mRvMoulds;
    @BindView(R.id.layout_refresh)
    SmartRefreshLayout mLayoutRefresh;
    @BindView(R.id.layout_default)
    LinearLayout mLayoutDefault;

    private MouldAdapter mAdapter;

    /**
     * Next page to request. It starts at 1, goes up once for each non-empty page handed to the
     * adapter, and goes back to 1 on refresh. For example, after pages 1 and 2 have loaded it
     * holds 3.
     */
    private int pageIndex = 1;
    /**
     * Set from the latest hasMore callback and passed on to the player.
     */
    private boolean hasMoreData;


    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mould, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initRecyclerView();
        // When offline, the default layout is shown, an analytics event is logged and no request
        // is made.
        if (!NetworkUtils.getInstance().isNetworkAvailable()) {
            mLayoutDefault.setVisibility(View.VISIBLE);
            Analytics.onEvent("action_network_erro_page", "显示网络异常缺省页");
        } else {
            mLayoutDefault.setVisibility(View.GONE);
            if (mPresenter != null) {
                mPresenter.loadMoulds(pageIndex);
            }
        }
    }

    private void initRecyclerView() {
        HackGridLayoutManager hackGridLayoutManager = new HackGridLayoutManager(getActivity(), 2);
        hackGridLayoutManager.setSmoothScrollbarEnabled(true);
        mRvMoulds.setLayoutManager(hackGridLayoutManager);
        mRvMoulds.setHasFixedSize(true);
        mRvMoulds.setNestedScrollingEnabled(false);
        // Load-more stays off until hasMore reports that another page exists.
        mLayoutRefresh.setEnableLoadMore(false);
        mLayoutRefresh.setOnLoadMoreListener(this);
        mLayoutRefresh.setOnRefreshListener(this);
        // mPresenter is used here without a null check, so injection in setupFragmentComponent
        // must already have run.
        mAdapter = new MouldAdapter(getActivity(), mPresenter.getMoulds());
        mRvMoulds.setAdapter(mAdapter);
        mAdapter.setListener(this);
    }


    /**
     * Elapsed-realtime time of the last click that was let through; 0 until the first one.
     */
    private long lastClickTime;

    @Override
    public void onMouldClick(MouldAdapter adapter, View v, MouldInfo mouldInfo) {
        try {
            // Ignore repeated clicks within three seconds
            if (lastClickTime > 0 && SystemClock.elapsedRealtime() - lastClickTime < 3 * 1000) {
                return;
            }
            // The time is stored before the null check, so a click with no template still starts
            // the three-second window. A click at 10,000 ms blocks a click at 12,500 ms but
            // accepts one at 13,000 ms, because 3000 is not less than 3000.
            lastClickTime = SystemClock.elapsedRealtime();
            if (mouldInfo == null) {
                return;
            }
            if (mPresenter != null) {
                List<MouldInfo> mouldInfos = mPresenter.getMoulds();
                if (mouldInfos != null) {
                    // Every loaded template is converted, not only the clicked one, and each is
                    // tagged with the template tab code.
                    List<Video> videos = new ArrayList<>();
                    for (MouldInfo info : mouldInfos) {
                        videos.add(new Video(info, EnumTabType.影集模板.getCode()));
                    }
                    UserConfigCache.getInstance();
                    // The player can read the list back under this key.
                    UserConfigCache.putCache("data_video_list", videos);
                }
            }
            AppConfig2.getInstance().setWidgetVersion(EnumTabType.影集模板.getCode());
            Intent i = new Intent(getActivity(), PlayerActivity.class);
            i.putExtra("data_video_id", mouldInfo.getId());
            // The page index and more-data flag let the player keep paging from the point the grid
            // reached.
            i.putExtra("data_page_index", pageIndex);
            i.putExtra("data_has_more", hasMoreData);
            i.putExtra("data_module", EnumTabType.影集模板.getCode());
            i.putExtra("data_module_log", EnumMouldLogType.创作.getValue());
            startActivity(i);
            // Runs after the activity is started. Any Throwable from the handler is caught and
            // printed, so a failed click never crashes the fragment.
            new OpenCVLibraryInitializer().init();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }


    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component that supplies mPresenter. It must run before initData, which
        // uses the presenter.
        MouldComponent.builder().appComponent(appComponent).mouldModule(new MouldModule(this)).build().inject(this);
    }

    @Override
    public void onSuccess(List<MouldInfo> mouldList, int start, int end) {
        if (mouldList == null || mouldList.isEmpty()) {
            if (mLayoutDefault != null) {
                mLayoutDefault.setVisibility(View.VISIBLE);
            }
        } else {
            if (mLayoutDefault != null) {
                mLayoutDefault.setVisibility(View.GONE);
            }
            if (mAdapter != null) {
                mAdapter.setNewData(mouldList, start, end);
                pageIndex++;
            }
        }
        if (mLayoutRefresh != null) {
            mLayoutRefresh.finishRefresh();
            mLayoutRefresh.finishLoadMore();
        }
    }

    @Override
    public void hasMore(boolean hasMore) {
        this.hasMoreData = hasMore;
        if (mLayoutRefresh != null) {
            mLayoutRefresh.finishRefresh();
            mLayoutRefresh.finishLoadMore();
            if (hasMoreData) {
                mLayoutRefresh.setEnableLoadMore(true);
            } else {
                // Marks the footer as finished so no further load-more is triggered.
                mLayoutRefresh.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void onError(Throwable t) {
        if (mLayoutRefresh != null) {
            mLayoutRefresh.finishRefresh();
            mLayoutRefresh.finishLoadMore();
        }
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (!NetworkUtils.getInstance().isNetworkAvailable()) {
            mLayoutDefault.setVisibility(View.VISIBLE);
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        } else {
            mLayoutDefault.setVisibility(View.GONE);
            if (mPresenter != null) {
                // Asks for pageIndex without resetting it, so the new page is appended.
                mPresenter.loadMoulds(pageIndex);
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (!NetworkUtils.getInstance().isNetworkAvailable()) {
            mLayoutDefault.setVisibility(View.VISIBLE);
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        } else {
            mLayoutDefault.setVisibility(View.GONE);
            if (mPresenter != null) {
                // Resetting to 1 makes the presenter discard its list before adding the new first
                // page.
                pageIndex = 1;
                mPresenter.loadMoulds(pageIndex);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
