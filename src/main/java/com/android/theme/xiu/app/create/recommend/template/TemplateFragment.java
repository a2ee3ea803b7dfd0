/*
 * Shows a two-column grid of templates of one type, loaded page by page through TemplatePresenter,
 * with pull-to-refresh and load-more from SmartRefreshLayout. The presenter owns the list and the
 * paging state. It calls back showTemplates, hasMore or onError, and the fragment then updates the
 * adapter, stops the refresh indicators and toggles the empty and offline views. initParam hands
 * the type to the presenter, which sends it in every page request started by initData, onRefresh
 * or onLoadMore. A tap is routed by the template's type to an AI screen, a one-photo picker, the
 * player or an operation screen. The picker's answer comes back in onActivityResult, which uses
 * the template saved at tap time.
 */
package com.android.theme.xiu.app.create.recommend.template;

import android.app.Activity;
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.app.aidraw.AiHomeActivity;
import com.android.theme.xiu.app.aidraw.stytleproduce.AiStyleProduceActivity;
import com.android.theme.xiu.app.create.recommend.operation.DynamicTemplateOperationActivity;
import com.android.theme.xiu.app.create.recommend.operation.TemplateOperationActivity;
import com.android.theme.xiu.app.localfile.LocalPhotoSelectActivity;
import com.android.theme.xiu.app.play.PlayerActivity;
import com.android.theme.xiu.model.entity.TemplateInfo;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.enums.EnumMouldLogType;
import com.android.theme.xiu.model.enums.EnumTabType;
import com.android.theme.xiu.model.req.UserActionLogSaveReq;
import com.android.theme.xiu.ui.adapter.TemplateAdapter;
import com.android.theme.xiu.widget.HackGridLayoutManager;
import com.beizi.ad.R;
import com.jess.arms.base.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.event.ToggleFlags;

import app.util2.ThreadUtils;
import util.Logger;
import app.util2.NetworkUtils;
import util.DataCache;

import app.injection.TemplateComponent;
import app.di.TemplateModule;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import bus.EventBus2;

import app.util2.DensityUtils;
import com.jess.arms.utils.ArmsUtils;

import contract.TemplateContractView;

import analytics.AnalyticsTracker;

import com.jess.arms.di.component.AppComponent;

public class TemplateFragment extends BaseFragment<TemplatePresenter> implements TemplateContractView, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.cl_root_view)
    ConstraintLayout mClRootView;
    @BindView(R.id.rv_videos)
    RecyclerView rvVideos;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_default)
    LinearLayout llDefault;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    private TemplateAdapter adapter;
    /**
     * Carries the single video handed to the player. It is cleared and refilled on each type 3
     * tap, then stored in DataCache before launch.
     */
    private List<Video> videoList = new ArrayList<>();
    /**
     * Holds the template type read from the "data" argument, not a page number; it is passed to
     * the presenter's setTemplateType, and the presenter keeps its own page counter.
     */
    private int pageIndex = 1;
    /**
     * A value of 1 (also the default) adds 100dp of bottom padding to the root view in initData.
     */
    private int dataFrom = 1;
    /**
     * The dy of the previous scroll callback; comparing against it detects a change of scroll
     * direction.
     */
    private int scrollDy;
    /**
     * Set on every tap and read later in onActivityResult, because the photo picker's result
     * arrives after the tap handler has returned.
     */
    private TemplateInfo selectedTemplate;

    /**
     * Must run before the presenter delivers data, since showTemplates uses the adapter; initData
     * calls it before starting the first load.
     */
    private void initRecyclerView() {
        HackGridLayoutManager layoutManager = new HackGridLayoutManager(
                getActivity(), 2);

        layoutManager.setSmoothScrollbarEnabled(true);

        rvVideos.setLayoutManager(layoutManager);
        rvVideos.setHasFixedSize(true);

        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);

        // The adapter starts with the presenter's own list instance; later pages reach it through
        // the list passed to setNewData in showTemplates.
        adapter = new TemplateAdapter(getActivity(), mPresenter.getTemplateList());
        rvVideos.setAdapter(adapter);
        rvVideos.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                try {
                    // post an event only when the scroll direction changes
                    if (dy > 0) {
                        if (scrollDy <= 0) {
                            EventBus2.getInstance().post(new ToggleFlags(true, false));
                        }
                    } else if (dy < 0) {
                        if (scrollDy >= 0) {
                            EventBus2.getInstance().post(new ToggleFlags(true, true));
                        }
                    }
                    scrollDy = dy;
                } catch (Throwable e) {
                    Logger.debug("devlog", TAG + " -> onScrolled : ex -> " + e.getMessage());
                }

            }
        });
        adapter.setListener((adapter, view, info, i) -> {
            try {
                Logger.debug("devlog", TAG + " -> click type : " + info.getType());
                // Every tap is reported before routing, whatever the template type.
                AnalyticsTracker.getInstance().report(new UserActionLogSaveReq("page_click")
                        .buildProperties("page_name", "MainActivity")
                        .buildProperties("click_location", "create_template_new")
                        .buildProperties("biz_id", info.getId())
                        .buildProperties("biz_type", 4));

                selectedTemplate = info;
                // Type 1 opens the AI home screen with the template's style code and description.
                if (info.getType() == 1) {
                    Intent cartoonIntent = new Intent(getActivity(), AiHomeActivity.class);
                    cartoonIntent.putExtra("data_type", 0);
                    cartoonIntent.putExtra("data_from", 2);
                    cartoonIntent.putExtra("data_style_code", info.getStyleCode());
                    cartoonIntent.putExtra("data_desc_text", info.getImgDesc());
                    this.startActivity(cartoonIntent);
                } else if (info.getType() == 2) {
                    // Type 2 opens a picker limited to one image; the result is matched by the
                    // same request code in onActivityResult.
                    Intent intent = new Intent(getActivity(), LocalPhotoSelectActivity.class);
                    intent.putExtra("EXTRA_MAX_IMAGE_SELECT_NUM", 1);
                    startActivityForResult(intent, 0x124);
                } else if (info.getType() == 3) {
                    // Type 3 does nothing if the template has no video attached.
                    if (info.getDiyVideo() != null) {
                        Video curVideo = info.getDiyVideo();
                        curVideo.setVipExclusive(info.isVipExclusive());
                        curVideo.setDetailShowType(1);
                        // The list is cleared first, so the player always receives exactly this
                        // one video; page index 1 and has_more false match that.
                        videoList.clear();
                        videoList.add(curVideo);
                        Intent intent = new Intent(getActivity(), PlayerActivity.class);
                        intent.putExtra("data_video_id", curVideo.getId());
                        intent.putExtra("data_pcolumns_id", EnumTabType.趣味.getCode());
                        intent.putExtra("data_is_amuse", true);
                        intent.putExtra("data_is_gravity", curVideo.isGravity());
                        intent.putExtra("data_module", EnumTabType.趣味.getCode());
                        intent.putExtra("data_page_index", 1);
                        intent.putExtra("data_module_log", EnumMouldLogType.趣味.getCode());
                        intent.putExtra("data_has_more", false);
                        // saveListAndLaunch stores the list before launching, so the player can
                        // find it under "data_video_list".
                        ThreadUtils.post(() -> saveListAndLaunch(intent));
                    }
                } else if (info.getType() == 5) {
                    Intent intent = new Intent(getActivity(), DynamicTemplateOperationActivity.class);
                    intent.putExtra("data", info);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), TemplateOperationActivity.class);
                    intent.putExtra("data", info);
                    startActivity(intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * The put must come before the launch so the started screen can read the cached list.
     */
    private void saveListAndLaunch(Intent intent) {
        DataCache.getInstance().put("data_video_list", videoList);
        launchActivity(intent);
    }

    /**
     * The keys "data" and "data_from" are the ones initParam reads back; both default to 1 there
     * if absent.
     */
    public static TemplateFragment newInstance(int type, int dataFrom) {
        TemplateFragment fragment = new TemplateFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("data", type);
        bundle.putInt("data_from", dataFrom);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void initParam(Bundle bundle) {
        if (bundle != null) {
            pageIndex = bundle.getInt("data", 1);
            dataFrom = bundle.getInt("data_from", 1);
        }
        // Without a presenter the type is not forwarded, and requests use the presenter's default
        // type of 1.
        if (mPresenter != null) {
            mPresenter.setTemplateType(pageIndex);
        }
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_template, container,
                false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initRecyclerView();
        if (!NetworkUtils.getInstance().isConnected()) {
            llDefault.setVisibility(View.VISIBLE);
        } else {
            llDefault.setVisibility(View.GONE);
            if (mPresenter != null) {
                mPresenter.dropDown();
            }
        }
        if (dataFrom == 1) {
            mClRootView.setPadding(0, 0, 0, DensityUtils.dp2px(GlobalApp.getContext(), 100.0F));
        }
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the injection component with a module wrapping this fragment as the view, which
        // supplies mPresenter.
        TemplateComponent.builder().appComponent(appComponent).templateModule(new TemplateModule(this)).build().inject(this);
    }

    @Override
    public void showTemplates(int pageIndex, List<TemplateInfo> list, int startIndex, int count) {
        if (list != null && !list.isEmpty()) {
            if (llEmpty != null) {
                llEmpty.setVisibility(View.GONE);
            }
            adapter.setNewData(list, startIndex, count);
        } else {
            // An empty or null list shows the empty message instead of touching the adapter.
            llEmpty.setVisibility(View.VISIBLE);
            tvEmpty.setText("暂无内容");
        }

        // Both indicators are stopped, since either a refresh or a load-more may have started the
        // request.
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
            if (!hasMore) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        if (llEmpty != null) {
            llEmpty.setVisibility(View.VISIBLE);
            tvEmpty.setText("暂无内容");
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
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
                mPresenter.loadNextPage();
            }
        }
    }

    /**
     * Starts the screen through ArmsUtils instead of this fragment, so it needs no fragment
     * context at call time.
     */
    public void launchActivity(@NonNull Intent intent) {
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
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

    @OnClick({R.id.ll_default, R.id.tv_retry})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_retry && NetworkUtils.getInstance().isConnected() && mPresenter != null) {
            llDefault.setVisibility(View.GONE);
            mPresenter.dropDown();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0x124 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                List<String> imageList = data.getStringArrayListExtra("key_widget_select_photo_list");
                // Only the first selected path is used, and only if a template was tapped earlier;
                // its style code goes out as "data".
                if (imageList != null && imageList.size() > 0 && selectedTemplate != null) {
                    String img = imageList.get(0);
                    Logger.debug("devlog", TAG + " -> select photo : " + img);
                    Intent intent = new Intent(getActivity(), AiStyleProduceActivity.class);
                    intent.putExtra("data", selectedTemplate.getStyleCode());
                    intent.putExtra("photo", img);
                    startActivity(intent);
                }
            }
        }
    }
}
