package com.android.theme.xiu.app.localfile.videoselect;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.model.entity.Video;
import com.beizi.ad.R;
import com.jess.arms.base.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.accessibility2.AccessibilityEventDispatcher;
import app.list.VideoAdapter2;
import app.callback.ResultCallback;
import com.jess.arms.di.component.AppComponent;
import app.permission2.DeviceUtils2;
import app.di.SelectVideoModule;
import runtime.PermissionFormatter;
import app.injection.DaggerSelectVideoFragmentComponent;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.yanzhenjie.permission.AndPermission;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import app.item.PhoneStoragePermission;
import app.util2.NetworkUtils;
import app.util2.StoragePaths;
import app.util2.ToastUtils;

import videoselect.VideoSelectView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists local videos. Tapping one returns its URL and id to the hosting activity as RESULT_OK and
 * finishes that activity.
 */
public class SelectVideoFragment extends BaseFragment<SelectVideoPresenter> implements VideoSelectView, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.gv_video)
    GridView gv_video;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.ll_default)
    LinearLayout llDefault;

    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    private VideoAdapter2 adapter;


    /**
     * Both views are bound here, but only pick_video does anything. A click on ll_default matches
     * no case and is ignored.
     */
    @OnClick({R.id.ll_default, R.id.pick_video})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pick_video:
                openVideoPicker();
                break;
        }
    }

    /**
     * The arguments bundle is empty because the fragment takes no parameters.
     */
    public static SelectVideoFragment newInstance() {
        SelectVideoFragment fragment = new SelectVideoFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Offline, this shows the placeholder and stops both the refresh and the load-more animation
     * so neither keeps spinning. Online, it only hides the placeholder and loads nothing.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        //先判断网络连接状态，没网络，显示没网状态
        if (!NetworkUtils.getInstance().isConnected()) {
            //收回刷新动画
            llDefault.setVisibility(View.VISIBLE);
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();

        } else {//有网络
            llDefault.setVisibility(View.GONE);
        }

    }

    /**
     * The null check covers calls made after unbind, which clears refreshLayout.
     */
    public void hasMore(boolean hasMore) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            if (!hasMore) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    /**
     * Online, this reloads the whole list through the presenter. Offline, it only shows the
     * placeholder and stops the animations.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        //先判断网络连接状态，如果有网络连接，重新加载，没网络，显示没网状态
        if (!NetworkUtils.getInstance().isConnected()) {
            //收回刷新动画
            llDefault.setVisibility(View.VISIBLE);
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();

        } else {//有网络
            llDefault.setVisibility(View.GONE);
            if (mPresenter != null) {
                mPresenter.dropDown();
            }
        }

    }

    public void onSuccess(List<Video> vods) {
        updateVideoList(vods);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerSelectVideoFragmentComponent
                .builder()
                .appComponent(appComponent)
                .module(new SelectVideoModule(this))
                .build()
                .inject(this);

    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_select_video, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Must run first. It creates the adapter that updateVideoList writes into, and it
        // dereferences mPresenter, which injection has set by this point.
        initRecyclerView();
        // Storage permission is requested only while accessibility is not ready; otherwise loading
        // starts at once. Granting reloads the list, and denial shows a toast and the placeholder.
        if (!AccessibilityEventDispatcher.getInstance().isAccessibilityReady()) {
            AndPermission.with(this)
                    .runtime().permission(PermissionFormatter.StoragePermissions.STORAGE).onGranted(permissions -> {
                refreshVideoList(permissions);
            }).onDenied(permissions -> {
                showPermissionTip(permissions);
            }).start();
        } else {
            if (mPresenter != null) {
                mPresenter.dropDown();
            }
        }
    }

    private void initRecyclerView() {
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        // The adapter starts from the presenter's current list. Later results replace it through
        // setVideos.
        adapter = new VideoAdapter2(getActivity(), mPresenter.getVideoList());
        gv_video.setAdapter(adapter);
        adapter.setOnVideoClickListener((videoAdapter, view, video) -> {
            returnSelectedVideo(videoAdapter, view, video);
        });
    }

    private void refreshVideoList(List<String> permissions) {
        if (mPresenter != null) {
            mPresenter.dropDown();
        }
    }

    private void showPermissionTip(List<String> permissions) {
        ToastUtils.getInstance().show("请授予读写外部存储权限");
        if (llDefault != null) {
            llDefault.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initParam(Bundle savedInstanceState) {
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void showVideos(List<Video> videos) {
        // View updates are posted to the UI thread. If no activity is attached, the result is
        // dropped.
        try {
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> handleLoadedVideos(videos));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 263 is the request code sent from openVideoPicker. On return, the list reloads only if
        // accessibility is now ready.
        if (requestCode == 263) {
            boolean isAccessibilityReady = AccessibilityEventDispatcher.getInstance().isAccessibilityReady();
            if (isAccessibilityReady) {
                if (llDefault != null) {
                    llDefault.setVisibility(View.GONE);
                }
                if (mPresenter != null) {
                    mPresenter.dropDown();
                }
            }
        }
    }

    /**
     * A null or empty list clears the grid and shows the empty view.
     * Either branch then calls b() and e() on the refresh layout.
     */
    public void updateVideoList(List<Video> vods) {
        if (vods == null || vods.isEmpty()) {
            adapter.setVideos(new ArrayList<>());
            if (llEmpty != null) {
                llEmpty.setVisibility(View.VISIBLE);
            }
            if (tvEmpty != null) {
                tvEmpty.setText(R.string.status_nodata);
            }
        } else {
            if (llEmpty != null) {
                llEmpty.setVisibility(View.GONE);
            }
            adapter.setVideos(vods);

        }
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }


    }

    /**
     * The extras key_select_video_url and key_select_video_id form the result. Nothing happens if
     * the video is null or the fragment is detached.
     */
    private void returnSelectedVideo(VideoAdapter2 videoAdapter2, View view, Video videoInfo) {
        if (videoInfo != null && getActivity() != null) {
            Intent intent = new Intent();
            intent.putExtra("key_select_video_url", videoInfo.getVideoUrl());
            intent.putExtra("key_select_video_id", videoInfo.getId());
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }

    /**
     * hasMore(false) runs even when the list is null.
     */
    private void handleLoadedVideos(List<Video> videos) {
        onSuccess(videos);
        hasMore(false);
        if (videos == null) {
            return;
        }
        int limit = DeviceUtils2.getPageSize();
        // Only a first page whose size equals the page size triggers a full scan. With a page size
        // of 20, 20 videos start the scan and 19 stop here.
        if (videos.size() != limit) {
            return;
        }
        // a full first page means there may be more, so load the complete list
        StoragePaths.getAllLocalVideos(GlobalApp.getContext(), true, new ResultCallback<List<Video>>() {
            @Override
            public void onSuccess(List<Video> videoList) {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> deliver(videoList));
                }
            }


            // The full list replaces both the adapter's items and the presenter's list, keeping
            // the two in step.
            private void deliver(List<Video> videoList) {
                updateVideoList(videoList);
                hasMore(false);
                if (mPresenter != null) {
                    mPresenter.setVideoList(videoList);
                }
            }

            // Errors are ignored, so the first page stays on screen.
            @Override
            public void onError(String error) {

            }
        });
    }

    private void openVideoPicker() {
        // Any Throwable while building or starting the intents is printed and swallowed, so a
        // missing target activity cannot crash this screen.
        try {
            PhoneStoragePermission storagePermission = new PhoneStoragePermission();
            storagePermission.applyConfig(storagePermission.getDefaultConfig());
            startActivityForResult(storagePermission.getIntent(), 263);
            startActivityForResult(storagePermission.getGuideIntent(), 111);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
