package com.android.theme.xiu.app.play;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.android.theme.xiu.R;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.enums.EnumTabType;
import com.android.theme.xiu.model.enums.EnumVideoSetCallBackType;
import com.android.theme.xiu.widget.ConfirmDialog;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.account.Permission;
import app.callback.DialogView;
import app.callback.LoadingView;
import app.injection.ImmersionPlayComponent;
import app.util2.ImageLoader2;
import app.util2.SpHelper;
import app.util2.ToastUtils;
import app.video.VideoListView;
import util.Logger;

/**
 * 沉浸式播放页: the vertical pager PlayerActivity shows for every list that is neither gravity nor
 * amuse. The list and paging live in ImmersionPlayPresenter; this page shows the items, the scroll
 * guide, the loading and error states, and answers PlayerActivity's back and result calls.
 */
public class ImmersionPlayFragment extends BaseFragment<ImmersionPlayPresenter> implements VideoListView {
    public static final String TAG = "ImmersionPlayFragment";
    private static final String GUIDE_KEY = "key_preview_guide";

    ViewPager2 mViewPagerPlayers;
    LottieAnimationView mIvScrollGuide;
    FrameLayout mLayoutGuide;
    FrameLayout mLayoutDefault;
    ImageView mIvLoading;
    FrameLayout mLayoutLoading;
    View mCover;
    TextView mTvErrorHint;
    CoordinatorLayout mCoordinatorLayout;

    private final List<Video> videos = new ArrayList<>();
    private PlayerPageAdapter adapter;
    private Video currentVideo;
    private int currentPosition;
    private boolean hasMore;
    private boolean positioned;

    private int videoId, pageIndex, columnsId, secondColumnsId, pColumnsId, tabType, tabFilter;
    private int mediaType, keywordId, searchType, compilationId, rankId, hotType, topicPosition;
    private String keyword, categoryName, tagName, creatorId;
    private boolean wallpaperRecommend;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        ImmersionPlayComponent.builder().appComponent(appComponent).module(this).build().inject(this);
    }

    @Override
    public void initParam(Bundle args) {
        if (args != null) {
            videoId = args.getInt("data_video_id");
            pageIndex = args.getInt("data_page_index", 1);
            hasMore = args.getBoolean("data_has_more");
            columnsId = args.getInt("data_columns_id");
            secondColumnsId = args.getInt("data_second_columns_id");
            pColumnsId = args.getInt("data_pcolumns_id");
            tabType = args.getInt("data_module", EnumTabType.列表栏目.getValue());
            tabFilter = args.getInt("data_type");
            mediaType = args.getInt("data_product_type");
            keywordId = args.getInt("data_search_keyword_id");
            searchType = args.getInt("data_search_from");
            keyword = args.getString("data_search_keyword");
            categoryName = args.getString("data_category");
            tagName = args.getString("data_related_topic");
            creatorId = args.getString("data_creator_id");
            compilationId = args.getInt("data_compilation_Id");
            rankId = args.getInt("data_rank_Id");
            hotType = args.getInt("data_hot_columns_id");
            topicPosition = args.getInt("data_index");
            wallpaperRecommend = args.getBoolean("data_is_wallpaper_recommend", false);
        }
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Logger.d("neil", TAG + " -> initView -> columnsId: " + columnsId + ", source: " + tabType);
        return inflater.inflate(R.layout.fragment_immersion_play, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Logger.d("neil", TAG + " -> initData -> columnsId: " + columnsId + ", source: " + tabType);
        adapter = new PlayerPageAdapter(videos);
        mViewPagerPlayers.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        mViewPagerPlayers.setAdapter(adapter);
        mViewPagerPlayers.registerOnPageChangeCallback(pageChangeCallback);
        mLayoutLoading.setVisibility(View.VISIBLE);
        if (mPresenter != null) {
            // A shared video is looked up by its id, which the presenter takes in the sort slot.
            int sortType = tabType == EnumTabType.分享详情.getValue() ? videoId : 0;
            mPresenter.setupVideoList(columnsId, secondColumnsId, tabFilter, pageIndex, tabType, pColumnsId,
                    sortType, mediaType, keywordId, searchType, keyword, 20, false, categoryName,
                    tagName, null, compilationId, rankId, creatorId, hotType, wallpaperRecommend,
                    topicPosition, 0);
        }
    }

    private final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            ImmersionPlayFragment.this.onPageSelected(position);
        }
    };

    private void onPageSelected(int position) {
        currentPosition = position;
        currentVideo = position >= 0 && position < videos.size() ? videos.get(position) : null;
        if (mPresenter != null && currentVideo != null && !currentVideo.isAdvertis()) {
            mPresenter.savePlayLog(currentVideo);
        }
        // The next page is asked for while three items are still ahead.
        if (hasMore && mPresenter != null && position >= videos.size() - 3) {
            mPresenter.queryVideos(position);
        }
        if (position > 0) {
            hideGuide();
        }
    }

    private int findVideoPosition(int id) {
        for (int i = 0; i < videos.size(); i++) {
            if (videos.get(i).getId() == id) {
                return i;
            }
        }
        return 0;
    }

    /**
     * The scroll guide is shown once, on the first list with more than one item, until it is
     * tapped away or the user scrolls.
     */
    private void showGuideIfNeeded() {
        if (videos.size() > 1 && SpHelper.getInstance().getBoolean(GUIDE_KEY, true)
                && mLayoutGuide.getVisibility() != View.VISIBLE) {
            mLayoutGuide.setVisibility(View.VISIBLE);
            mIvScrollGuide.playAnimation();
        }
    }

    private void hideGuide() {
        if (mLayoutGuide != null && mLayoutGuide.getVisibility() == View.VISIBLE) {
            mLayoutGuide.setVisibility(View.GONE);
            SpHelper.getInstance().putBoolean(GUIDE_KEY, false);
            if (mIvScrollGuide != null) {
                mIvScrollGuide.cancelAnimation();
            }
        }
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.ll_guide) {
            hideGuide();
        }
    }

    /**
     * Back press: a visible guide is closed instead of leaving the page.
     */
    public boolean dismissGuideDialog() {
        if (mLayoutGuide != null && mLayoutGuide.getVisibility() == View.VISIBLE) {
            hideGuide();
            return true;
        }
        return false;
    }

    /**
     * Back press on a video whose music was changed but not set yet: asks first. Cancel leaves the
     * page and drops the change; OK stays on the page.
     */
    public boolean showChangeMusicDialog() {
        Activity activity = getActivity();
        if (activity == null || currentVideo == null || !currentVideo.hasChangeMusic()) {
            return false;
        }
        new ConfirmDialog(activity, tabType, new LoadingView() {
            @Override
            public void showProgress() {
            }

            @Override
            public void hideProgress() {
                if (currentVideo != null) {
                    currentVideo.setChangeMusic(false);
                }
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        }).show();
        return true;
    }

    public boolean isCollectTab() {
        return tabType == EnumTabType.收藏.getValue();
    }

    /**
     * On the collection tab, the ids whose collection was undone here go back to the list screen,
     * which drops them. Returns false when there is nothing to send, so the caller finishes.
     */
    public boolean returnFavoritesResult() {
        if (isCollectTab() && getActivity() != null && mPresenter != null && !mPresenter.getFavoriteIds().isEmpty()) {
            Intent intent = new Intent();
            intent.putExtra(Permission.EXTRA_RESULT, (Serializable) new ArrayList<>(mPresenter.getFavoriteIds()));
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
            return true;
        }
        return false;
    }

    /**
     * A ring set through the reward flow succeeded: the success dialog for that set type.
     */
    public void onSetSuccess(int type) {
        if (mPresenter != null && getActivity() != null) {
            mPresenter.showSetDialogDefault(getActivity(), currentVideo, type, new DialogView() {
                @Override
                public void setEnabled(Boolean enabled) {
                }

                @Override
                public void setCount(int count) {
                }

                @Override
                public void dismiss() {
                }
            });
        }
    }

    public void onRingSetResult(Boolean isSuccess) {
        if (Boolean.TRUE.equals(isSuccess)) {
            if (mPresenter != null && currentVideo != null) {
                mPresenter.saveRingLog(currentVideo);
            }
        } else {
            ToastUtils.getInstance().show("设置失败");
        }
    }

    /**
     * HandleClick is sent once a pay or unlock flow has finished, to replay the set action that
     * started it. Pages of this fragment offer no set action of their own, so nothing is pending
     * and the call is only logged.
     */
    public void onCallBack(Integer type, Integer... data) {
        Logger.d("neil", TAG + " -> onCallBack -> " + type + ", handleClick: "
                + (type != null && type == EnumVideoSetCallBackType.HandleClick.getValue()));
    }

    @Override
    public void onSuccess(List<Video> videoList, int start, int count) {
        mLayoutLoading.setVisibility(View.GONE);
        mTvErrorHint.setVisibility(View.GONE);
        videos.clear();
        if (videoList != null) {
            videos.addAll(videoList);
        }
        mLayoutDefault.setVisibility(videos.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
        // The first list jumps to the video the user tapped in the list screen.
        if (!positioned && !videos.isEmpty()) {
            positioned = true;
            currentPosition = findVideoPosition(videoId);
            mViewPagerPlayers.setCurrentItem(currentPosition, false);
            onPageSelected(currentPosition);
            showGuideIfNeeded();
        }
    }

    @Override
    public void showLoadingMore() {
    }

    @Override
    public void hideLoadingMore() {
    }

    @Override
    public void appendVideos(List<Video> videoList) {
        if (videoList != null && !videoList.isEmpty()) {
            int start = videos.size();
            videos.addAll(videoList);
            adapter.notifyItemRangeInserted(start, videoList.size());
        }
    }

    @Override
    public void finishRefresh() {
        mLayoutLoading.setVisibility(View.GONE);
    }

    @Override
    public void refresh() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void hasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    @Override
    public void updateVideoAt(Video video, int position) {
        if (video != null && position >= 0 && position < videos.size()) {
            videos.set(position, video);
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onDismiss() {
        mLayoutLoading.setVisibility(View.GONE);
    }

    @Override
    public void onAfterDelete(Video video, int position) {
        if (position >= 0 && position < videos.size()) {
            videos.remove(position);
            adapter.notifyItemRemoved(position);
        }
        if (videos.isEmpty() && getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onRecommendList(List<Video> videoList) {
        appendVideos(videoList);
    }

    @Override
    public void onStorageOnlyGranted() {
        Logger.d("neil", TAG + " -> onStorageOnlyGranted");
    }

    @Override
    public void onStorageOtherGranted() {
        Logger.d("neil", TAG + " -> onStorageOtherGranted");
    }

    @Override
    public void reload() {
        if (mPresenter != null) {
            mTvErrorHint.setVisibility(View.GONE);
            mLayoutLoading.setVisibility(View.VISIBLE);
            mPresenter.dropDown();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        mLayoutLoading.setVisibility(View.GONE);
        if (videos.isEmpty()) {
            mTvErrorHint.setText(message);
            mTvErrorHint.setVisibility(View.VISIBLE);
        } else {
            ToastUtils.getInstance().show(message);
        }
    }

    @Override
    public void onError(Throwable t) {
        Logger.e("neil", TAG + " -> onError", t);
        mLayoutLoading.setVisibility(View.GONE);
        if (videos.isEmpty()) {
            mTvErrorHint.setText(R.string.wifi_error);
            mTvErrorHint.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        if (mViewPagerPlayers != null) {
            mViewPagerPlayers.unregisterOnPageChangeCallback(pageChangeCallback);
        }
        super.onDestroyView();
    }

    /**
     * One full-screen page per video, showing its cover.
     */
    private static class PlayerPageAdapter extends RecyclerView.Adapter<PlayerPageAdapter.PageHolder> {
        private final List<Video> items;

        PlayerPageAdapter(List<Video> items) {
            this.items = items;
        }

        @NonNull
        @Override
        public PageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView view = new ImageView(parent.getContext());
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return new PageHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull PageHolder holder, int position) {
            Video video = items.get(position);
            String cover = TextUtils.isEmpty(video.getCoverStand()) ? video.getCover() : video.getCoverStand();
            if (!TextUtils.isEmpty(cover)) {
                ImageLoader2.loadImage(holder.cover, cover);
            } else {
                holder.cover.setImageDrawable(null);
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        static class PageHolder extends RecyclerView.ViewHolder {
            final ImageView cover;

            PageHolder(@NonNull ImageView itemView) {
                super(itemView);
                cover = itemView;
            }
        }
    }
}
