/*
 * Shows a two-column grid of videos for one tab, picked by the data_columns_id argument, and sends
 * taps to the editor or the player screen. initParam reads the arguments into the presenter, and
 * initData builds the grid and adapter, then asks the presenter to refresh when the network is up.
 * Results come back through onSuccess/setVideos and hasMore, which switch between the grid and the
 * empty view and stop the refresh spinners. The filterType field is shared by the radio buttons,
 * pull-to-refresh, retry, event-bus messages and activity results, so every reload uses the
 * current filter. The host activity drives editing through setCallback, setEditMode and
 * removeVideos.
 */
package com.android.theme.xiu.app.history;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import analytics.AnalyticsTracker;

import app.callback.DialogView;

import com.android.theme.xiu.app.main.MainActivity;
import com.android.theme.xiu.app.photovideo.PhotoVideoActivity;
import com.android.theme.xiu.app.play.PlayerActivity;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.enums.EnumMouldLogType;
import com.android.theme.xiu.model.enums.EnumProductionType;
import com.android.theme.xiu.model.enums.EnumTabType;
import com.android.theme.xiu.model.enums.EnumVideoSetType;
import com.android.theme.xiu.ui.adapter.VideoListAdapter;
import com.android.theme.xiu.widget.HackGridLayoutManager;
import com.beizi.ad.R;
import com.jess.arms.base.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.injection.HistoryVideoComponent;

import app.account.AppConfig2;
import app.account.UserConfigCache;

import history.HistoryVideoView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.di.HistoryVideoModule;

import app.message.EventMessage;
import app.event.ProgressState;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.util.List;

import org.simple.eventbus.Subscriber;

import app.order.PermissionRingSetter;
import app.order.RewardRingSetter;

import util.DataCache;
import util.Logger;
import app.util2.NetworkUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.EventBusManager;
import com.jess.arms.utils.ArmsUtils;

public class HistoryVideoFragment
        extends BaseFragment<HistoryVideoPresenter>
        implements HistoryVideoView, OnLoadMoreListener, OnRefreshListener,
        RadioGroup.OnCheckedChangeListener {

    /**
     * Hooks supplied by the host through setCallback. The object is handed to the adapter once, in
     * initRecyclerView, and this fragment itself calls only onEmptyList, from removeVideos.
     */
    public interface VideoCallback {
        boolean isVideoChecked(Video video);

        boolean canEditVideo(Video video);

        void onEmptyList();
    }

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
    @BindView(R.id.tv_empty_sub)
    TextView tvEmptySub;
    @BindView(R.id.btn_go_main)
    Button mGoMainBtn;

    /**
     * Tab code read from data_columns_id. It picks the empty-view text, the route a tap takes and
     * which results trigger a reload. Negative codes are also sent to the player as data_module.
     */
    private int columnsId;

    /**
     * Value of data_from, passed unchanged to every screen this fragment opens.
     */
    private int from;

    private VideoListAdapter adapter;

    /**
     * Filter passed to every presenter refresh. Only the 我的设置历史 tab sets it, so other tabs keep
     * the int default of 0.
     */
    private int filterType;

    /**
     * Last value reported by the presenter, forwarded to the player as data_has_more.
     */
    private boolean hasMore;

    /**
     * Read by the adapter only when initRecyclerView runs, so a callback set later reaches
     * removeVideos but not the adapter.
     */
    private VideoCallback callback;

    @BindView(R.id.rg_history)
    RadioGroup mRgHistory;

    @BindView(R.id.rb_panorama)
    RadioButton mRbPanorama;

    @BindView(R.id.rb_other_like)
    RadioButton mRbOtherLike;

    /**
     * Needs columnsId from initParam and an injected mPresenter, because both are read here to
     * build the adapter.
     */
    private void initRecyclerView() {
        int column = 2;

        HackGridLayoutManager glm = new HackGridLayoutManager(getActivity(), column);
        glm.setSmoothScrollbarEnabled(true);
        rvVideos.setLayoutManager(glm);
        rvVideos.setHasFixedSize(true);
        rvVideos.setNestedScrollingEnabled(false);

        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);

        adapter = new VideoListAdapter(getActivity(), columnsId, mPresenter.getVideoList());
        adapter.setVideoCallback(this.callback);
        rvVideos.setAdapter(adapter);

        // Only the settings-history tab turns off pull-to-refresh and uses the radio group. The
        // filter starts from the button already checked, so the first refresh in initData matches
        // what is shown.
        if (columnsId == EnumTabType.我的设置历史.getCode()) {
            refreshLayout.setEnableRefresh(false);
            if (R.id.rb_panorama == mRgHistory.getCheckedRadioButtonId()) {
                filterType = EnumVideoSetType.重力壁纸.getCode();
            } else {
                filterType = EnumVideoSetType.全部.getCode();
            }
            mRgHistory.getCheckedRadioButtonId();
            mRgHistory.setOnCheckedChangeListener(this);
        }

        // Forwards every tap to onItemClicked.
        adapter.setItemClickListener((adapter, view, video, position) -> onItemClicked(adapter, view, video, position));

    }

    /**
     * The name says loading, but true hides the host's edit button (used when a list is empty) and
     * false shows it. It does nothing unless the host is a HistoryVideoActivity.
     */
    private void setActivityLoading(boolean loading) {
        if (getActivity() != null && getActivity() instanceof HistoryVideoActivity) {
            if (loading) {
                ((HistoryVideoActivity) getActivity()).hideEditButton();
            } else {
                ((HistoryVideoActivity) getActivity()).showEditButton();
            }
        }
    }

    /**
     * Chooses a route in this order: the -9999 entry, the 草稿箱 tab, the 本地视频 tab, then the player
     * for every other tab. A null video does nothing.
     */
    private void onItemClicked(VideoListAdapter adapter, View view, Video video, int position) {
        Logger.debug("milo", TAG + " OnItemClickListener -> " + " " + ((video != null) ? video.getName() : ""));
        if (video != null) {
            // Entry item that opens the drafts list
            if (video.getId() == -9999) {
                Intent intent = new Intent(getActivity(), HistoryVideoActivity.class);
                intent.putExtra("data_ev_path", "ev.create.detail");
                intent.putExtra("data_columns_id", EnumTabType.草稿箱.getCode());
                intent.putExtra("data_title", "草稿箱");
                // Started from the activity, so the result for request code 2 goes to the host
                // activity's onActivityResult, not this fragment's.
                getActivity().startActivityForResult(intent, 2);
            } else if (columnsId == EnumTabType.草稿箱.getCode()) {
                // Any failure while renaming is only printed, and the editor opens with whatever
                // path the video still holds.
                String path = video.getVideoUrl();
                try {
                    // Remove spaces from the file path and rename the file to match
                    if (!TextUtils.isEmpty(path) && path.contains(" ")) {
                        // For example "/sdcard/my clip.mp4" becomes "/sdcard/myclip.mp4". Both URL
                        // fields then point at the new name when the file is there, renamed now or
                        // on an earlier tap.
                        String newPath = path.replace(" ", "");
                        File file = new File(path);
                        if (file.renameTo(new File(newPath)) || new File(newPath).exists()) {
                            video.setVideoOverlayUrl(newPath);
                            video.setVideoUrl(newPath);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The video is stamped with the tab it came from before it is passed on.
                video.setSource(columnsId);
                Intent intent = new Intent(getActivity(), PhotoVideoActivity.class);
                intent.putExtra("data_module", columnsId);
                intent.putExtra("data_columns_id", mPresenter.getTabType());
                intent.putExtra("data_from", from);
                intent.putExtra("data_product_type", EnumProductionType.草稿箱.getValue());

                // The video itself goes to the editor through the AppConfig2 singleton; the intent
                // carries only the ids.
                AppConfig2.getInstance().setVideo(video);
                AnalyticsTracker.getInstance().setEventPath("ev.create.detail");
                intent.putExtra("data_ev_path", "ev.create.detail");

                // Also started from the activity, so the result for request code 3 bypasses this
                // fragment.
                getActivity().startActivityForResult(intent, 3);
            } else if (columnsId == EnumTabType.本地视频.getCode()) {
                String path = video.getVideoUrl();
                try {
                    // Remove spaces from the file path and rename the file to match
                    if (!TextUtils.isEmpty(path) && path.contains(" ")) {
                        String newPath = path.replace(" ", "");
                        File file = new File(path);
                        if (file.renameTo(new File(newPath)) || new File(newPath).exists()) {
                            video.setVideoOverlayUrl(newPath);
                            video.setVideoUrl(newPath);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Intent intent = new Intent(getActivity(), PhotoVideoActivity.class);
                intent.putExtra("data_module", columnsId);
                video.setTimeName(null);
                video.setName(null);
                intent.putExtra("data_columns_id", mPresenter.getTabType());
                intent.putExtra("data_from", from);

                AppConfig2.getInstance().setVideo(video);
                AnalyticsTracker.getInstance().setEventPath("ev.create.detail");
                intent.putExtra("data_ev_path", "ev.create.detail");

                // Started from the fragment, so the result comes back to onActivityResult here and
                // can trigger a reload.
                startActivityForResult(intent, 1);
            } else {
                Intent intent = new Intent(getActivity(), PlayerActivity.class);
                intent.putExtra("data_video_id", video.getId());
                intent.putExtra("data_page_index", mPresenter.getPage());
                intent.putExtra("data_has_more", hasMore);
                intent.putExtra("data_from", from);
                // A search context takes priority over the tab. For example, category id 5 or a
                // non-empty title sends the keyword extras and no data_columns_id; only with
                // category 0 and an empty title is the tab type sent.
                if (mPresenter.getCategoryId() > 0 || !TextUtils.isEmpty(mPresenter.getTitle())) {
                    intent.putExtra("data_search_keyword_id", mPresenter.getCategoryId());
                    intent.putExtra("data_search_keyword", mPresenter.getTitle());
                } else {
                    intent.putExtra("data_columns_id", mPresenter.getTabType());
                }
                // Negative tab codes are passed as data_module directly. Otherwise a positive
                // data_module argument is forwarded, and a zero or missing one adds nothing.
                if (columnsId < 0) {
                    intent.putExtra("data_module", columnsId);
                    if (columnsId == EnumTabType.我设置的来电秀.getCode()) {
                        intent.putExtra("data_hide_set_button", true);
                    }
                } else if (getArguments() != null && getArguments().getInt("data_module") > 0) {
                    intent.putExtra("data_module", getArguments().getInt("data_module"));
                }

                // The player receives the whole list through a cache under the key
                // data_video_list. The 创作 tab uses UserConfigCache and every other tab uses
                // DataCache.
                if (columnsId == EnumTabType.创作.getCode()) {
                    AnalyticsTracker.getInstance().setEventPath("ev.create.detail");
                    intent.putExtra("data_ev_path", "ev.create.detail");

                    UserConfigCache.getInstance().putCache("data_video_list", mPresenter.getVideoList());
                } else {
                    String path = null;
                    if (columnsId == EnumTabType.收藏.getCode()) {
                        AnalyticsTracker.getInstance().setEventPath("collection.detail");
                        path = "ev.collection.detail";
                        intent.putExtra("data_ev_path", path);
                    } else if (columnsId == EnumTabType.我的设置历史.getCode()) {
                        path = "ev.history.detail";
                        intent.putExtra("data_ev_path", path);
                        // Only the settings-history route adds a mould log value.
                        intent.putExtra("data_module_log", EnumMouldLogType.设置历史.getValue());
                    } else {
                        path = "ev.columns.detail";
                        intent.putExtra("data_ev_path", path);
                    }
                    intent.putExtra("data_is_gravity", video.isGravity());
                    DataCache.getInstance().put("data_video_list", mPresenter.getVideoList());
                }

                startActivityForResult(intent, 1);
            }
        }
    }

    /**
     * Used by removeVideos. Tabs with no branch here keep the text already shown, and unlike
     * setVideos it leaves the host's edit button alone.
     */
    private void showEmptyView() {
        refreshLayout.setVisibility(View.GONE);
        llEmpty.setVisibility(View.VISIBLE);

        if (columnsId == EnumTabType.本地视频.getCode()) {
            tvEmpty.setText(2131755824);
        } else if (columnsId == EnumTabType.搜索.getCode()) {
            tvEmpty.setText(2131756048);
            tvEmptySub.setText(2131756044);
            mGoMainBtn.setVisibility(View.GONE);
        } else if (columnsId == EnumTabType.创作.getCode()) {
            tvEmpty.setText(2131755813);
        } else if (columnsId == EnumTabType.我设置的来电秀.getCode()) {
            tvEmpty.setText(2131755809);
        } else if (columnsId == EnumTabType.壁纸.getCode()) {
            tvEmpty.setText(2131755825);
        } else if (columnsId == EnumTabType.锁屏.getCode()) {
            tvEmpty.setText(2131755817);
        } else if (columnsId == EnumTabType.草稿箱.getCode()) {
            tvEmpty.setText("暂无草稿");
        }
    }

    /**
     * Stops both spinners. A false value also puts the footer into its no-more-data state, so
     * later pulls to load more do not fire.
     */
    @Override
    public void hasMore(boolean hasMore) {
        this.hasMore = hasMore;

        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            if (!hasMore) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        initRecyclerView();

        if (!NetworkUtils.getInstance().isNetworkAvailable()) {
            llDefault.setVisibility(View.VISIBLE);
        } else {
            llDefault.setVisibility(View.GONE);
            if (mPresenter != null) {
                mPresenter.refresh(filterType);
            }
        }
    }

    @Override
    public void initParam(Bundle bundle) {
        columnsId = bundle.getInt("data_columns_id");
        from = bundle.getInt("data_from");

        String keyword = bundle.getString("data_search_keyword");
        int categoryId = bundle.getInt("data_search_keyword_id");
        if (mPresenter != null) {
            mPresenter.setParams(columnsId, categoryId, keyword);
        }
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated layout must contain every view bound in HistoryVideoFragment_ViewBinding,
        // because each lookup there is required.
        return inflater.inflate(2131427663, container, false);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    public void killMyself() {
        // Delegates to the default in HistoryVideoView.
        HistoryVideoView.super.killMyself();
    }

    public void launchActivity(@NonNull Intent intent) {
        // Goes through ArmsUtils rather than this fragment's own startActivity.
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (columnsId == EnumTabType.收藏.getCode() || columnsId == EnumTabType.我设置的来电秀.getCode() ||
                columnsId == EnumTabType.本地视频.getCode() || columnsId == EnumTabType.草稿箱.getCode() || columnsId == EnumTabType.创作.getCode() || columnsId == EnumTabType.锁屏.getCode() ||
                (columnsId == EnumTabType.壁纸.getCode() && resultCode == Activity.RESULT_OK)) {
            if (mPresenter != null) {
                mPresenter.refresh(filterType);
                return;
            }

        }
        // Code 996 clears the first-launch flag before setting the ring through
        // PermissionRingSetter. Code 997 sets the flag and goes through RewardRingSetter.
        if (requestCode == 996) {
            UserConfigCache.getInstance().setFirstLaunch(false);
            PermissionRingSetter.getInstance().setRing();
        } else if (requestCode == 997) {
            UserConfigCache.getInstance().setFirstLaunch(true);
            RewardRingSetter.getInstance().setRingInternal(-2, new DialogView() {
                @Override
                public void setEnabled(Boolean enable) {
                    // Only the enabled state is used, re-posted on the event bus as a
                    // ProgressState; count and dismiss are ignored.
                    EventBusManager.getInstance().post(new ProgressState(enable));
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

    @Subscriber
    public void onEventMainThread(EventMessage msg) {
        if (columnsId == EnumTabType.收藏.getCode() || columnsId == EnumTabType.我设置的来电秀.getCode() || columnsId == EnumTabType.锁屏.getCode() ||
                columnsId == EnumTabType.壁纸.getCode()) {
            if (mPresenter != null) {
                mPresenter.refresh(filterType);
            }
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (!NetworkUtils.getInstance().isNetworkAvailable()) {
            llDefault.setVisibility(View.VISIBLE);
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        } else {
            llDefault.setVisibility(View.GONE);
            // The presenter hands over the whole list at once, so there is no next page to ask for.
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (!NetworkUtils.getInstance().isNetworkAvailable()) {
            llDefault.setVisibility(View.VISIBLE);
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        } else {
            llDefault.setVisibility(View.GONE);
            if (mPresenter != null) {
                mPresenter.refresh(filterType);
            }
        }
    }

    @Override
    public void onSuccess(List<Video> videos) {
        setVideos(videos);
    }

    @OnClick({R.id.btn_retry, R.id.ll_default, R.id.btn_go_main})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_go_main:
                Intent intent = new Intent(getActivity(), MainActivity.class);
                intent.putExtra("key_to_home_page", true);
                launchActivity(intent);
                killMyself();
                break;

            case R.id.btn_retry:
                if (NetworkUtils.getInstance().isNetworkAvailable()) {
                    if (mPresenter != null) {
                        llDefault.setVisibility(View.GONE);
                        mPresenter.refresh(filterType);
                    }
                }
                break;
        }
    }

    public void refreshData() {
        // Public entry for the host to reload with the current filter.
        if (mPresenter != null) {
            mPresenter.refresh(filterType);
        }
    }

    public int getColumnsId() {
        return this.columnsId;
    }

    public int getVideoCount() {
        // Returns 0 until initRecyclerView has created the adapter.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        HistoryVideoComponent.builder()
                .appComponent(appComponent)
                .module(new HistoryVideoModule(this))
                .build()
                .inject(this);
    }

    public void setVideos(List<Video> videos) {
        // A null or empty list shows the empty view with the tab's text. The adapter's old data is
        // not cleared, only hidden. 锁屏, 壁纸 and 我的设置历史 also hide the host's edit button.
        if (videos == null || videos.isEmpty()) {
            llEmpty.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
            if (columnsId == EnumTabType.本地视频.getCode()) {
                tvEmpty.setText(2131755824);
            } else if (columnsId == EnumTabType.搜索.getCode()) {
                tvEmpty.setText(2131756048);
                tvEmptySub.setText(2131756044);
                mGoMainBtn.setVisibility(View.GONE);
            } else if (columnsId == EnumTabType.创作.getCode()) {
                tvEmpty.setText(2131755813);
            } else if (columnsId == EnumTabType.我设置的来电秀.getCode()) {
                tvEmpty.setText(2131755809);
            } else if (columnsId == EnumTabType.锁屏.getCode()) {
                tvEmpty.setText(2131755817);
                setActivityLoading(true);
            } else if (columnsId == EnumTabType.壁纸.getCode()) {
                tvEmpty.setText(2131755825);
                setActivityLoading(true);
            } else if (columnsId == EnumTabType.我的设置历史.getCode()) {
                tvEmpty.setText(2131755821);
                setActivityLoading(true);
            }
        } else {
            // The view fields are null-checked because they are cleared on unbind.
            if (llEmpty != null)
                llEmpty.setVisibility(View.GONE);
            if (refreshLayout != null)
                refreshLayout.setVisibility(View.VISIBLE);
            setActivityLoading(false);

            // Replaces the adapter's contents instead of appending, which matches onLoadMore never
            // asking for another page.
            adapter.setNewData(videos);
        }
        // Runs for empty and non-empty results alike, so a refresh always ends its spinner here.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    public void removeVideos(List<Video> videos) {
        // Compares counts, not items. For example, removing 4 of 4 shows the empty view, notifies
        // the callback and clears the adapter, while removing 2 of 4 removes just those items.
        if (videos.size() == adapter.getItemCount()) {
            showEmptyView();
            if (callback != null) {
                callback.onEmptyList();
            }

            adapter.clear();
        } else {
            llEmpty.setVisibility(View.GONE);
            adapter.remove(videos);
        }
    }

    public void setEditMode(Boolean editMode) {
        // Throws if called before initData has created the adapter.
        adapter.setEditMode(editMode);
    }

    public void setCallback(VideoCallback callback) {
        // A callback set after initData reaches only removeVideos.
        this.callback = callback;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // An id not listed keeps the old filter but still reloads below.
        switch (i) {
            case R.id.rb_other_like:
                filterType = EnumVideoSetType.全部.getCode();
                break;
            case R.id.rb_panorama:
                filterType = EnumVideoSetType.重力壁纸.getCode();
                break;

        }
        if (mPresenter != null) {
            Logger.debug(TAG, "dropDown" + "-------" + 10);
            mPresenter.refresh(filterType);
        }
    }
}
