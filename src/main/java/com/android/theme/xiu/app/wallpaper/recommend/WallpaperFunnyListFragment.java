/*
 * Shows a two-column grid of videos for one list type and sends each tap to the matching detail
 * screen. The list type, read in initParam, sets the adapter mode, the first load in initData
 * (restoreCachedList for 今日主推, dropDown otherwise) and which presenter loader onLoadMore calls;
 * onRefresh always calls dropDown. The presenter answers through showVideos, hasMore and onError,
 * which switch the empty view and end the refresh or load-more state. For a player launch, the
 * current list goes into DataCache before the activity starts.
 */
package com.android.theme.xiu.app.wallpaper.recommend;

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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.theme.xiu.app.create.recommend.operation.DynamicTemplateOperationActivity;
import com.android.theme.xiu.app.create.recommend.operation.TemplateOperationActivity;
import com.android.theme.xiu.app.inputskin.InputSkinDiyActivity;
import com.android.theme.xiu.app.inputskin.InputSkinSetActivity;
import com.android.theme.xiu.app.localfile.LocalVideoSelectActivity;
import com.android.theme.xiu.app.play.PlayerActivity;
import com.android.theme.xiu.app.themewidget.theme.detail.ThemeDetailActivity;
import com.android.theme.xiu.app.wxsuit.WxSuitActivity;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.enums.EnumMouldLogType;
import com.android.theme.xiu.model.enums.EnumShowType;
import com.android.theme.xiu.model.enums.EnumTabType;
import com.android.theme.xiu.ui.adapter.VideoListAdapter;
import com.android.theme.xiu.widget.HackGridLayoutManager;
import com.beizi.ad.R;
import com.jess.arms.base.BaseFragment;
import com.galmevio.client.domain.enums.EnumListType;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import analytics.AnalyticsTracker;
import app.injection.WallpaperFunnyListComponent;
import app.wallpaper2.WallpaperFunnyView;
import app.di.WallpaperFunnyModule;
import util.DataCache;
import util.Logger;
import app.util2.NetworkUtils;
import app.util2.ThreadUtils;
import app.util2.ToastUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

public class WallpaperFunnyListFragment extends BaseFragment<WallpaperFunnyListPresenter> implements WallpaperFunnyView, com.scwang.smartrefresh.layout.listener.OnLoadMoreListener, OnRefreshListener {
    /**
     * 归属的图库Id
     */
    private int columnsId;
    @BindView(R.id.rv_videos)
    RecyclerView rvVideos;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * 类型
     */
    private int listType;
    /**
     * 趣味位置
     */
    private int amuseLocation;
    /**
     * Built in initRecyclerView with a mode picked from listType, and replaced wholesale by
     * showVideos.
     */
    private VideoListAdapter adapter;
    /**
     * 是否有更多数据
     */
    private boolean hasMoreData;
    /**
     * Shown when the network is unavailable. Loading resumes only through btn_retry or a pull
     * gesture.
     */
    @BindView(R.id.ll_default)
    LinearLayout llDefault;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    /**
     * Must run before any data arrives, because showVideos calls adapter without a null check.
     */
    private void initRecyclerView() {
        HackGridLayoutManager gridLayoutManager = new HackGridLayoutManager(getActivity(), 2);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        rvVideos.setLayoutManager(gridLayoutManager);
        rvVideos.setHasFixedSize(true);
        rvVideos.setNestedScrollingEnabled(false);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        // Each branch passes a different integer as the adapter's second argument. Any list type
        // not named here, such as 今日主推 or 视频彩铃, gets 15.
        if (listType == EnumListType.AI绘画相关作品.getValue()) {
            //AI作品
            adapter = new VideoListAdapter(getActivity(), 6);
        } else if (listType == EnumListType.朋友圈背景.getValue()) {
            adapter = new VideoListAdapter(getActivity(), 19);
        } else if (listType == EnumListType.键盘皮肤.getValue()) {
            adapter = new VideoListAdapter(getActivity(), 20);
        } else if (listType == EnumListType.息屏显示.getValue()) {
            adapter = new VideoListAdapter(getActivity(), 21);
        } else if (listType == EnumListType.充电特效.getValue()) {
            adapter = new VideoListAdapter(getActivity(), 23);
        } else if (listType == EnumListType.微信套装.getValue()) {
            adapter = new VideoListAdapter(getActivity(), 25);
        } else {
            adapter = new VideoListAdapter(getActivity(), 15);
        }

        rvVideos.setAdapter(adapter);
        // Item taps go to onVideoItemClicked, which receives the adapter, the view, the video and
        // its position.
        adapter.setItemClickListener(this::onVideoItemClicked);
    }

    public static WallpaperFunnyListFragment newInstance(int listType) {
        WallpaperFunnyListFragment fragment = new WallpaperFunnyListFragment();
        Bundle bundle = new Bundle();
        // The key "data_type" matches the first key initParam reads back.
        bundle.putInt("data_type", listType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with attachToRoot false, so the container is used only for layout params.
        return inflater.inflate(2131427711, container, false);
    }

    @Override
    public void showMessage(@NonNull String message) {
    }

    @Override
    public void showVideos(int page, List<Video> items, int currentPos, int total) {
        // A null list counts as zero items, so it shows the empty view instead of reaching the
        // adapter.
        int itemCount = items != null ? items.size() : 0;
        boolean hasItems = itemCount > 0;
        if (hasItems) {
            View view = llEmpty;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
            // setNewData replaces the rows instead of appending them. The page argument is not
            // used here.
            adapter.setNewData(items, currentPos, total);
        } else {
            llEmpty.setVisibility(View.VISIBLE);
            tvEmpty.setText("暂无内容");
        }
        // Both states are finished whatever the result, because this fragment cannot tell whether
        // a refresh or a load-more started the request.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void hasMore(boolean hasMore) {
        // Kept so a player launch can pass it on as data_has_more.
        hasMoreData = hasMore;
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            if (!hasMore) {
                // Puts the footer into its no-more-data state, so the layout stops triggering
                // onLoadMore until that state is reset.
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    private void onVideoItemClicked(VideoListAdapter adapter, View view, Video video, int position) {
        // Logs and counts the tap before the null check, so null items are tracked too.
        Logger.log("rowan", TAG + " OnItemClickListener -> " + " " + (video != null ? video.getName() : ""));
        AnalyticsTracker.getInstance().onItemClick();
        if (video == null) {
            return;
        }
        // 本地视频入口
        if (video.getId() == -1111) {
            startActivityForResult(new Intent(getActivity(), LocalVideoSelectActivity.class), 293);
            return;
        }
        // Checks run in order and the first match returns. A creation-template type without
        // template info falls through to the later checks and can end at the player.
        if (video.getDetailShowType() == EnumShowType.创作模版.getValue() && video.getCreateTemplateInfo() != null) {
            Intent intent;
            // Template type 5 opens the dynamic editor; every other type opens the static one.
            if (video.getCreateTemplateInfo().getType() == 5) {
                intent = new Intent(getActivity(), DynamicTemplateOperationActivity.class);
            } else {
                intent = new Intent(getActivity(), TemplateOperationActivity.class);
            }
            intent.putExtra("data", video.getCreateTemplateInfo());
            startActivity(intent);
            return;
        }
        if (video.getDetailShowType() == EnumShowType.主题.getValue() && video.getSubjectInfo() != null) {
            Intent intent = new Intent(getActivity(), ThemeDetailActivity.class);
            intent.putExtra("data", video.getSubjectInfo());
            startActivity(intent);
            return;
        }
        if (video.getDetailShowType() == EnumShowType.键盘皮肤.getValue()) {
            Intent intent = new Intent(getActivity(), InputSkinSetActivity.class);
            intent.putExtra("data", video);
            startActivity(intent);
            return;
        }
        if (video.getDetailShowType() == EnumShowType.微信套装.getValue()) {
            Intent intent = new Intent(getActivity(), WxSuitActivity.class);
            intent.putExtra("data", video);
            startActivity(intent);
            return;
        }

        // Reached by any video not matched above, including items whose type is 主题 but whose
        // subject info is null.
        Intent intent = new Intent(getActivity(), PlayerActivity.class);
        intent.putExtra("data_video_id", video.getId());
        intent.putExtra("data_columns_id", columnsId);
        intent.putExtra("data_amuse_location", amuseLocation);

        // Gravity wins over amuse. With a positive show type that is not 重力壁纸 and isGravity false,
        // only data_is_amuse is set; zero or a negative value sets neither.
        if (video.getDetailShowType() == EnumShowType.重力壁纸.getValue() || video.isGravity()) {
            intent.putExtra("data_is_gravity", true);
        } else if (video.getDetailShowType() > 0) {
            intent.putExtra("data_is_amuse", true);
        }
        // 视频彩铃 forces data_is_amuse to true even for gravity items. Any list type not named here
        // falls back to the 趣味 tab.
        if (listType == EnumListType.视频彩铃.getValue()) {
            intent.putExtra("data_pcolumns_id", EnumTabType.动态壁纸.getValue());
            intent.putExtra("data_is_amuse", true);
        } else if (listType == EnumListType.今日主推.getValue() || listType == EnumListType.功能榜单.getValue()) {
            intent.putExtra("data_pcolumns_id", EnumTabType.今日主推.getValue());
        } else if (listType == EnumListType.AI绘画相关作品.getValue()) {
            intent.putExtra("data_pcolumns_id", EnumTabType.AI绘画作品.getValue());
        } else if (listType == EnumListType.首页功能入口.getValue() || listType == EnumListType.朋友圈背景.getValue() || listType == EnumListType.息屏显示.getValue()) {
            intent.putExtra("data_pcolumns_id", EnumTabType.首页功能入口.getValue());
        } else if (listType == EnumListType.时间渐变壁纸.getValue()) {
            intent.putExtra("data_pcolumns_id", EnumTabType.时间壁纸.getValue());
        } else if (listType == EnumListType.微信昵称.getValue()) {
            intent.putExtra("data_pcolumns_id", EnumTabType.微信昵称.getValue());
        } else {
            intent.putExtra("data_pcolumns_id", EnumTabType.趣味.getValue());
        }

        // data_module and data_page_index are added only when the presenter was injected. The
        // mapping mirrors the one above, except that 视频彩铃 maps to its own tab value rather than
        // 动态壁纸.
        if (mPresenter != null) {
            if (listType == EnumListType.视频彩铃.getValue()) {
                intent.putExtra("data_module", EnumTabType.视频彩铃.getValue());
            } else if (listType == EnumListType.今日主推.getValue() || listType == EnumListType.功能榜单.getValue()) {
                intent.putExtra("data_module", EnumTabType.今日主推.getValue());
            } else if (listType == EnumListType.AI绘画相关作品.getValue()) {
                intent.putExtra("data_module", EnumTabType.AI绘画作品.getValue());
            } else if (listType == EnumListType.首页功能入口.getValue() || listType == EnumListType.朋友圈背景.getValue() || listType == EnumListType.息屏显示.getValue()) {
                intent.putExtra("data_module", EnumTabType.首页功能入口.getValue());
            } else if (listType == EnumListType.时间渐变壁纸.getValue()) {
                intent.putExtra("data_module", EnumTabType.时间壁纸.getValue());
            } else if (listType == EnumListType.微信昵称.getValue()) {
                intent.putExtra("data_module", EnumTabType.微信昵称.getValue());
            } else {
                intent.putExtra("data_module", EnumTabType.趣味.getValue());
            }
            intent.putExtra("data_page_index", mPresenter.getPageIndex());
        }

        // These eight list types log as 壁纸. Any other type, for example 微信昵称 or 键盘皮肤, logs as 趣味.
        if (listType == EnumListType.视频彩铃.getValue() || listType == EnumListType.今日主推.getValue()
                || listType == EnumListType.功能榜单.getValue() || listType == EnumListType.AI绘画相关作品.getValue()
                || listType == EnumListType.首页功能入口.getValue() || listType == EnumListType.时间渐变壁纸.getValue()
                || listType == EnumListType.朋友圈背景.getValue() || listType == EnumListType.息屏显示.getValue()) {
            intent.putExtra("data_module_log", EnumMouldLogType.壁纸.getValue());
        } else {
            intent.putExtra("data_module_log", EnumMouldLogType.趣味.getValue());
        }

        intent.putExtra("data_has_more", hasMoreData);

        // The list caching and the launch are handed to ThreadUtils instead of running inside the
        // click callback.
        ThreadUtils.execute(() -> launchWithCachedList(intent));
    }

    private void launchWithCachedList(Intent intent) {
        // The cache is filled before the launch, so the entry already exists when the new screen
        // starts.
        DataCache.getInstance().put("data_video_list", mPresenter.getVideoList());
        launchActivity(intent);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component with a module that holds this fragment as the view, then injects
        // mPresenter.
        WallpaperFunnyListComponent.builder().appComponent(appComponent).wallpaperFunnyModule(new WallpaperFunnyModule(this)).build().inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initRecyclerView();
        // When offline, only the placeholder is shown and no load starts.
        if (!NetworkUtils.getInstance().isAvailable()) {
            llDefault.setVisibility(View.VISIBLE);
        } else {
            llDefault.setVisibility(View.GONE);
            if (mPresenter != null) {
                // 今日主推 restores its cached list; every other type starts a fresh first page.
                if (listType == EnumListType.今日主推.getValue()) {
                    mPresenter.restoreCachedList();
                } else {
                    mPresenter.dropDown();
                }
            }
            if (getActivity() != null) {
                // The hint is shown only for 息屏显示, and only when online.
                if (listType == EnumListType.息屏显示.getValue()) {
                    ToastUtils.getInstance().show(getActivity(), "设置后息屏即可查看效果");
                }
            }
        }
    }

    @Override
    public void initParam(Bundle savedInstanceState) {
        // A null bundle makes the first getInt throw; the catch prints it and all three fields
        // stay 0. A missing key also yields 0.
        try {
            listType = savedInstanceState.getInt("data_type");
            columnsId = savedInstanceState.getInt("data_columns_id");
            amuseLocation = savedInstanceState.getInt("data_amuse_location");
            // The presenter needs columnsId and listType for its requests, so they are copied
            // across as soon as they are read.
            if (mPresenter != null) {
                mPresenter.setColumnsId(columnsId);
                mPresenter.setListType(listType);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void launchActivity(@NonNull Intent intent) {
        // Starts the activity through ArmsUtils rather than through this fragment's own
        // startActivity.
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick from the local-video entry, with a result intent, is handled;
        // cancellations are ignored.
        if (requestCode == 293 && resultCode == Activity.RESULT_OK && data != null) {//从本地选择视频文件返回
            String urlPath = data.getStringExtra("key_select_video_url");
            Video video = new Video();
            video.setVideoUrl(urlPath);
            // When no id extra is present, the current time in seconds, cast to int, becomes the
            // id.
            video.setId(data.getIntExtra("key_select_video_id", (int) (System.currentTimeMillis() / 1000)));
            video.setLocalUrl(urlPath);
            // The picked path is used as both the video URL and the local URL before the skin
            // editor opens.
            Intent intent = new Intent(getActivity(), InputSkinDiyActivity.class);
            intent.putExtra("data", video);
            startActivity(intent);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // Rows already in the adapter stay in place; the empty view is made visible over them.
        if (llEmpty != null) {
            llEmpty.setVisibility(View.VISIBLE);
            tvEmpty.setText("暂无内容");
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The parameter shadows the field, so the finish calls act on the layout that fired the
        // event.
        if (!NetworkUtils.getInstance().isAvailable()) {
            llDefault.setVisibility(View.VISIBLE);
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        } else {
            llDefault.setVisibility(View.GONE);
            if (mPresenter != null) {
                if (listType == EnumListType.视频彩铃.getValue()) {
                    mPresenter.loadVrbtList();
                } else if (listType == EnumListType.今日主推.getValue()) {
                    mPresenter.loadRecommendList();
                } else if (listType == EnumListType.AI绘画相关作品.getValue()) {
                    mPresenter.loadFunnyList();
                } else if (listType == EnumListType.首页功能入口.getValue() || listType == EnumListType.朋友圈背景.getValue() || listType == EnumListType.键盘皮肤.getValue() || listType == EnumListType.息屏显示.getValue() || listType == EnumListType.充电特效.getValue()) {
                    mPresenter.loadHomeEnterList();
                } else if (listType == EnumListType.微信昵称.getValue()) {
                    mPresenter.loadHomeEnterList();
                } else {
                    mPresenter.loadFunnyList();
                }
            }
        }
    }

    /**
     * Pull-to-refresh always uses dropDown, even for 今日主推, whose first load uses
     * restoreCachedList.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // When offline, the gesture is ended at once and the placeholder is shown.
        if (!NetworkUtils.getInstance().isAvailable()) {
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

    @OnClick({R.id.btn_retry, R.id.ll_default})
    public void onViewClicked(View view) {
        // A tap on ll_default also lands here but does nothing; only btn_retry reloads, and only
        // when online with a presenter.
        if (view.getId() == R.id.btn_retry && NetworkUtils.getInstance().isAvailable() && mPresenter != null) {
            llDefault.setVisibility(View.GONE);
            mPresenter.dropDown();
        }
    }
}
