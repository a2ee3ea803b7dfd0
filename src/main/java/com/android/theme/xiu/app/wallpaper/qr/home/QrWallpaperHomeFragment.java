/*
 * Shows QR templates in a grid that reloads from page 1 on pull-down and appends the next page on
 * load-more, both through QrWallpaperHomePresenter. The presenter owns the template list. The
 * adapter is built from that list and is told which range changed through showTemplates, while
 * hasMore and onError end the refresh and load-more animations. Each entry point checks the
 * network first and shows llDefault instead of calling the presenter when the device is offline.
 * The entry type read in initParam sets the presenter's templateType and the analytics page name,
 * and a value of 2 adds extra bottom padding.
 */
package com.android.theme.xiu.app.wallpaper.qr.home;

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

import analytics.AnalyticsTracker;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.app.wallpaper.qr.QrWallpaperActivity;
import com.android.theme.xiu.model.entity.QrTemplate;
import com.android.theme.xiu.model.req.UserActionLogSaveReq;
import com.android.theme.xiu.ui.adapter.QrTemplateAdapter;
import com.android.theme.xiu.widget.HackGridLayoutManager;
import com.beizi.ad.R;
import com.jess.arms.base.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.di.QrWallpaperModule;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.injection.QrWallpaperHomeComponent;

import java.util.List;

import qrwallpaper.QrWallpaperView;

import util.Logger;
import app.util2.NetworkUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

/**
 * Lists QR templates page by page; it is the presenter's view and, through OnLoadMoreListener and OnRefreshListener, the target
 * of the refresh and load-more callbacks.
 */
public class QrWallpaperHomeFragment extends BaseFragment<QrWallpaperHomePresenter> implements QrWallpaperView,
    OnLoadMoreListener, OnRefreshListener {

  @BindView(R.id.cl_root_view)
  ConstraintLayout mClRootView;
  @BindView(R.id.rvVideos)
  RecyclerView rvVideos;
  @BindView(R.id.refreshLayout)
  SmartRefreshLayout refreshLayout;
  @BindView(R.id.llDefault)
  LinearLayout llDefault;
  @BindView(R.id.ll_empty)
  LinearLayout llEmpty;
  @BindView(R.id.tv_empty)
  TextView tvEmpty;

  private QrTemplateAdapter adapter;
  // 1: standalone QrWallpaperHomeActivity, 2: embedded in MainActivity
  private int entryType = 1;

  /**
   * The entry type goes into the arguments under "data", which initParam reads back.
   */
  public static QrWallpaperHomeFragment newInstance(int entryType) {
    QrWallpaperHomeFragment fragment = new QrWallpaperHomeFragment();
    Bundle args = new Bundle();
    args.putInt("data", entryType);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void setupFragmentComponent(@NonNull AppComponent appComponent) {
    // Builds the component from the app component and a module that holds this fragment, then
    // injects this fragment's members.
    QrWallpaperHomeComponent.builder()
        .component(appComponent)
        .module(new QrWallpaperModule(this))
        .build().inject(this);
  }

  @Override
  public View initView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // attachToRoot is false, so the container adds the returned view itself.
    return inflater.inflate(2131427694, container, false);
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    // The adapter is created first so that a page arriving after dropDown has somewhere to go.
    initRecyclerView();

    // When offline, the retry panel is shown and nothing is requested, so the list stays empty
    // until btnRetry or a pull gesture.
    if (!NetworkUtils.getInstance().isConnected()) {
      llDefault.setVisibility(View.VISIBLE);
    } else {
      llDefault.setVisibility(View.GONE);

      if (mPresenter != null) {
        mPresenter.dropDown();
      }
    }

    if (entryType == 2) {
      // Converts 40dp to pixels for the device density; only entry type 2 gets this bottom
      // padding.
      mClRootView.setPadding(0, 0, 0, ArmsUtils.dip2px(GlobalApp.getContext(), 40.0F));
    }
  }

  @Override
  public void initParam(Bundle parms) {
    // With no arguments, entryType keeps its default of 1; a missing key in existing arguments
    // also gives 1.
    if (parms != null) {
      entryType = parms.getInt("data", 1);
    }

    // Passed to the presenter so each page request carries this type. If mPresenter is not set
    // yet, the presenter keeps its own default of 1.
    if (mPresenter != null) {
      mPresenter.setTemplateType(entryType);
    }
  }

  private void initRecyclerView() {
    // Built with 2 and held as a LinearLayoutManager, which is what makes
    // setSmoothScrollbarEnabled available.
    LinearLayoutManager layoutManager = new HackGridLayoutManager(getActivity(), 2);
    layoutManager.setSmoothScrollbarEnabled(true);
    rvVideos.setLayoutManager(layoutManager);
    // Tells RecyclerView that changes to its content do not change its own size, so item updates
    // skip relayout of the parent.
    rvVideos.setHasFixedSize(true);
    rvVideos.setNestedScrollingEnabled(false);

    // Both callbacks arrive in onRefresh and onLoadMore below.
    refreshLayout.setOnLoadMoreListener(this);
    refreshLayout.setOnRefreshListener(this);

    // The adapter starts with the presenter's current list; later pages reach it through
    // setNewData in showTemplates.
    adapter = new QrTemplateAdapter(getActivity(), mPresenter.getTemplates());
    rvVideos.setAdapter(adapter);
    adapter.setOnItemClickListener(((qrTemplate, position) -> {
      openTemplate(qrTemplate, position);
    }));
  }

  private void openTemplate(QrTemplate qrTemplate, int position) {
    Logger.debug("mira", TAG + " -> activity " + getActivity().getClass().getSimpleName());
    // Logs a page_click event with the template id. page_name is "MainActivity" for entry type 2
    // and "QrWallpaperHomeActivity" for any other value.
    AnalyticsTracker.getInstance().saveUserActionLog(new UserActionLogSaveReq("page_click")
        .buildProperties("page_name", entryType == 2 ? "MainActivity" : "QrWallpaperHomeActivity")
        .buildProperties("click_location", "payment_template")
        .buildProperties("biz_id", qrTemplate.getId())
        .buildProperties("biz_type", 1));

    Intent intent = new Intent(getActivity(), QrWallpaperActivity.class);
    // The whole QrTemplate goes into the "data" extra, so its type must be Parcelable or
    // Serializable for this overload to compile.
    intent.putExtra("data", qrTemplate);
    startActivity(intent);
  }

  @Override
  public void showTemplates(int currPageIndex, List<QrTemplate> templates, int start, int newCount) {
    // start and newCount mark the appended range. For example, with 20 templates held and a second
    // page of 20, start is 20 and newCount is 20; after a refresh, start is 0.
    if (templates != null && !templates.isEmpty()) {
      if (llEmpty != null) {
        llEmpty.setVisibility(View.GONE);
      }
      adapter.setNewData(templates, start, newCount);
    } else {
      // A null or empty list shows the empty panel with a no-content message.
      llEmpty.setVisibility(View.VISIBLE);
      tvEmpty.setText("暂无内容");
    }

    // Both animations are ended, whichever gesture started the request.
    if (refreshLayout != null) {
      refreshLayout.finishRefresh();
      refreshLayout.finishLoadMore();
    }
  }

  @Override
  public void hasMore(boolean hasMore) {
    if (refreshLayout != null) {
      refreshLayout.finishRefresh();
      refreshLayout.finishLoadMore();

      // Marks the footer as having no more data.
      if (!hasMore) {
        refreshLayout.finishLoadMoreWithNoMoreData();
      }
    }
  }

  @Override
  public void onError(Throwable ex) {
    // Any failure, including a reply the presenter rejects, shows the empty panel; items already
    // loaded stay in the adapter.
    if (llEmpty != null) {
      llEmpty.setVisibility(View.VISIBLE);
      tvEmpty.setText("暂无内容");
    }

    refreshLayout.finishRefresh();
    refreshLayout.finishLoadMore();
  }

  @OnClick({R.id.btnRetry, R.id.llDefault})
  public void onViewClicked(View view) {
    int id = view.getId();
    // Reloads from page 1 only when the network is back; otherwise the retry panel stays visible.
    if (id == R.id.btnRetry) {
      if (NetworkUtils.getInstance().isConnected() && mPresenter != null) {
        llDefault.setVisibility(View.GONE);
        mPresenter.dropDown();
      }
    }
  }

  @Override
  public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    // When offline, the gesture is ended at once because no request will call back to end it.
    if (!NetworkUtils.getInstance().isConnected()) {
      llDefault.setVisibility(View.VISIBLE);
      refreshLayout.finishRefresh();
      refreshLayout.finishLoadMore();
    } else {
      llDefault.setVisibility(View.GONE);

      if (mPresenter != null) {
        mPresenter.dropDown();
      }
    }
  }

  @Override
  public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
    if (!NetworkUtils.getInstance().isConnected()) {
      llDefault.setVisibility(View.VISIBLE);
      refreshLayout.finishRefresh();
      refreshLayout.finishLoadMore();
    } else {
      llDefault.setVisibility(View.GONE);

      if (mPresenter != null) {
        mPresenter.loadPage();
      }
    }
  }
}
