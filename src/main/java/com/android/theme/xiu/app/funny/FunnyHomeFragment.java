/*
 * Shows the entertainment home tab: on start it checks connectivity and asks the injected
 * presenter for home data, and the presenter answers through showHomeInfo, onError or showMessage.
 * showHomeInfo stores the AmuseHomeInfo, and bindHomeInfo fills two top cards, a recommend card, a
 * newest card, a four-column grid and a bottom list; the grid and bottom list first pass through
 * dealWithList, which drops entries the device can't use. Taps open WallpaperFunnyListActivity
 * through startFunnyList, or, for a bottom video, PlayerActivity, with the video list handed over
 * through DataCache. Each navigation first records a column log with an amuseLocation code: 1 top
 * cards, 2 recommend, 3 newest, 4 grid, 5 more, 6 video.
 */
package com.android.theme.xiu.app.funny;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import analytics.AnalyticsTracker;

import butterknife.BindView;
import butterknife.OnClick;

import app.injection.DaggerFunnyHomeFragmentComponent;

import com.android.theme.xiu.app.play.PlayerActivity;
import com.android.theme.xiu.app.wallpaper.recommend.activity.WallpaperFunnyListActivity;
import com.android.theme.xiu.log.LogEnums;
import com.android.theme.xiu.model.entity.AmuseHomeInfo;
import com.android.theme.xiu.model.entity.AmuseInfo;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.enums.EnumAmuseType;
import com.android.theme.xiu.model.enums.EnumMouldLogType;
import com.android.theme.xiu.model.enums.EnumTabType;
import com.android.theme.xiu.ui.adapter.FunnyBottomAdapter;
import com.android.theme.xiu.ui.adapter.MoreFunnyAdapter;
import com.android.theme.xiu.widget.HackGridLayoutManager;
import com.beizi.ad.R;
import com.jess.arms.base.BaseFragment;
import com.galmevio.client.domain.enums.EnumListType;

import funny.home.di.FunnyHomeViewContract;

import app.permission2.DeviceUtils2;

import com.jess.arms.di.component.AppComponent;

import com.jess.arms.utils.ArmsUtils;

import java.util.ArrayList;
import java.util.List;

import app.di.FunnyHomeModule;

import util.DataCache;
import app.util2.ImageLoader2;
import util.Logger;
import app.util2.NetworkUtils;
import app.util2.ThreadUtils;
import app.util2.ToastUtils;

public class FunnyHomeFragment extends BaseFragment<FunnyHomePresenter> implements FunnyHomeViewContract {


    @BindView(R.id.tv_funny)
    TextView mTvFunny;
    @BindView(R.id.tv_top_left_title)
    TextView mTvTopLeftTitle;
    @BindView(R.id.tv_top_left_sub_title)
    TextView mTvTopLeftSubTitle;
    @BindView(R.id.tv_top_right_title)
    TextView mTvTopRightTitle;
    @BindView(R.id.tv_top_right_sub_title)
    TextView mTvTopRightSubTitle;
    @BindView(R.id.rl_funny_recommend)
    RelativeLayout mRlFunnyRecommend;
    @BindView(R.id.tv_funny_recommend)
    TextView mTvFunnyRecommend;
    @BindView(R.id.iv_funny_recommend)
    ImageView mIvFunnyRecommend;
    @BindView(R.id.tv_funny_recommend_title)
    TextView mTvFunnyRecommendTitle;
    @BindView(R.id.tv_funny_recommend_sub_title)
    TextView mTvFunnyRecommendSubTitle;
    @BindView(R.id.rl_funny_newest)
    RelativeLayout mRlFunnyNewest;
    @BindView(R.id.tv_funny_newest)
    TextView mTvFunnyNewest;
    @BindView(R.id.iv_funny_newest)
    ImageView mIvFunnyNewest;
    @BindView(R.id.tv_funny_newest_title)
    TextView mTvFunnyNewestTitle;
    @BindView(R.id.tv_funny_newest_sub_title)
    TextView mTvFunnyNewestSubTitle;
    @BindView(R.id.rv_funny_more)
    RecyclerView rvFunnyMore;
    @BindView(R.id.rv_funny_bottom)
    RecyclerView rvFunnyBottom;
    @BindView(R.id.ll_default)
    LinearLayout llDefault;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    private MoreFunnyAdapter moreFunnyAdapter;
    private FunnyBottomAdapter funnyBottomAdapter;
    /**
     * Starts empty and is handed to both adapters when they are built, so the grid and bottom list
     * show nothing until bindHomeInfo gives them filtered data.
     */
    private List<AmuseInfo> amuseList = new ArrayList<>();
    /**
     * Set only by showHomeInfo with a non-null value and null until then; every click branch
     * checks it, so taps before loading do nothing.
     */
    private AmuseHomeInfo amuseHomeInfo;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app component plus a module bound to this fragment as the
        // view, then injects; mPresenter is still null-checked before each use.
        DaggerFunnyHomeFragmentComponent
                .builder()
                .appComponent(appComponent)
                .funnyHomeModule(new FunnyHomeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                         @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.layout_funny, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Loads the bold display font from assets on each call and applies it to the five heading
        // texts; createFromAsset throws if the asset path doesn't exist, so the name must match
        // the bundled file.
        Typeface mFace = Typeface.createFromAsset(getContext().getAssets(), "font/AlimamaShuHeiTi-Bold.ttf");
        mTvFunny.setTypeface(mFace);
        mTvTopLeftTitle.setTypeface(mFace);
        mTvTopRightTitle.setTypeface(mFace);
        mTvFunnyRecommend.setTypeface(mFace);
        mTvFunnyNewest.setTypeface(mFace);
        // Calls the private no-argument overload, which sets up the lists and starts loading.
        initData();
    }

    @Override
    public void initParam(Bundle bundle) {

    }


    /***
     * 初始化数据
     */
    private void initData() {
        // The adapters must exist before the request starts, because showHomeInfo reaches
        // bindHomeInfo, which calls setNewData on both.
        initRecyclerView();

        // Offline, it shows the default layout and hides loading. Online, it hides that layout and
        // asks the presenter to load; loading stays shown until showHomeInfo, onError or
        // showMessage hides it.
        if (!NetworkUtils.getInstance().isConnected()) {
            llDefault.setVisibility(View.VISIBLE);
            hideLoading();
        } else {
            llDefault.setVisibility(View.GONE);
            if (null != mPresenter) {
                showLoading();
                mPresenter.dropDown();
            }
        }
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        // Four columns for the middle grid.
        HackGridLayoutManager hackGridLayoutManager = new HackGridLayoutManager(getActivity(), 4);
        hackGridLayoutManager.setSmoothScrollbarEnabled(true);
        rvFunnyMore.setLayoutManager(hackGridLayoutManager);
        rvFunnyMore.setHasFixedSize(true);
        rvFunnyMore.setNestedScrollingEnabled(false);
        moreFunnyAdapter = new MoreFunnyAdapter(getActivity(), amuseList);
        rvFunnyMore.setAdapter(moreFunnyAdapter);
        moreFunnyAdapter.setListener(new MoreFunnyAdapter.MoreFunnyListener() {
            @Override
            public void onItemClick(AmuseInfo amuseInfo, int position) {
                Logger.log("alex", TAG + " -> amuseInfo : " + amuseInfo.toString());
                // Grid taps open the column list with location code 4.
                startFunnyList(amuseInfo.getName(), amuseInfo.getId(), 4);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvFunnyBottom.setLayoutManager(layoutManager);
        rvFunnyBottom.setHasFixedSize(true);
        rvFunnyBottom.setNestedScrollingEnabled(false);
        funnyBottomAdapter = new FunnyBottomAdapter(getActivity(), amuseList);
        rvFunnyBottom.setAdapter(funnyBottomAdapter);
        funnyBottomAdapter.setListener(new FunnyBottomAdapter.FunnyBottomListener() {
            @Override
            public void onVideoClick(AmuseInfo amuseInfo, Video model, int position) {
                // Taps where either the column or the video is null are ignored, so nothing is
                // logged or opened.
                if (amuseInfo != null && model != null) {
                    //收集日志
                    saveColumnsLog(amuseInfo.getId(), 6);
                    //收集埋点日志数据
                    AnalyticsTracker.getInstance().trackEvent("amuse.detail");
                    // The player gets the video id, the column id, location 6, the tab value as
                    // parent column, the video's gravity flag, and flags marking an entertainment
                    // list with more pages; data_module and page index 2 are added only when a
                    // presenter exists.
                    Intent intent = new Intent(getActivity(), PlayerActivity.class);
                    intent.putExtra("data_video_id", model.getId());
                    intent.putExtra("data_columns_id", amuseInfo.getId());
                    intent.putExtra("data_amuse_location", 6);
                    intent.putExtra("data_pcolumns_id", EnumTabType.趣味.getValue());
                    intent.putExtra("data_is_gravity", model.isGravity());
                    intent.putExtra("data_is_amuse", true);
                    if (null != mPresenter) {
                        intent.putExtra("data_module", EnumTabType.趣味.getValue());
                        intent.putExtra("data_page_index", 2);
                    }
                    intent.putExtra("data_module_log", EnumMouldLogType.趣味.getValue());
                    intent.putExtra("data_has_more", true);
                    // Putting the column's full video list into DataCache and launching in one
                    // posted task keeps the put ahead of the start, so the player can find the
                    // list under data_video_list.
                    ThreadUtils.post(() -> {
                        DataCache.getInstance().put("data_video_list", amuseInfo.getVideoList());
                        launchActivity(intent);
                    });
                }
            }

            @Override
            public void onMoreClick(AmuseInfo amuseInfo, int position) {
                Logger.log("alex", TAG + " -> amuseInfo : " + amuseInfo.toString());
                // The bottom section's more button opens the same list screen with location code
                // 5.
                startFunnyList(amuseInfo.getName(), amuseInfo.getId(), 5);
            }
        });
    }

    public void launchActivity(@NonNull Intent intent) {
        ArmsUtils.startActivity(intent);
    }


    /**
     * 打开 WallpaperFunnyListActivity
     */
    private void startFunnyList(String title, int columnId, int amuseLocation) {
        // Logs first, then opens the list screen with the title, the entertainment list type, the
        // column id and the caller's location code.
        saveColumnsLog(columnId, amuseLocation);
        Intent intent = new Intent(mContext, WallpaperFunnyListActivity.class);
        intent.putExtra("data_title", title);
        intent.putExtra("data_type", EnumListType.趣味.getValue());
        intent.putExtra("data_columns_id", columnId);
        intent.putExtra("data_amuse_location", amuseLocation);
        startActivity(intent);
    }

    /**
     * Ids 2131233005 and 2131233006 appear as literal numbers; the binding class wires the same
     * numbers, so both places must change together.
     */
    @OnClick({2131233005, 2131233006, R.id.rl_funny_recommend, R.id.rl_funny_newest, R.id.tv_retry, R.id.ll_default})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case 2131233005:
                Logger.log("alex", TAG + " -> click funny left");
                // Requires at least two top entries, the same rule bindHomeInfo uses to fill the
                // cards; with exactly one entry neither top card opens anything.
                if (amuseHomeInfo != null && amuseHomeInfo.getTopList() != null && amuseHomeInfo.getTopList().size() > 1) {
                    // When isAnniversaryUnsupported is true and the entry is an
                    // anniversary-wallpaper column, a toast replaces navigation and the method
                    // returns.
                    if (DeviceUtils2.isAnniversaryUnsupported() && amuseHomeInfo.getTopList().get(0).getType() == EnumAmuseType.设纪念日壁纸.getValue()) {
                        ToastUtils.getInstance().show("程序猿正在加急开发中，敬请期待");
                        return;
                    }
                    startFunnyList(amuseHomeInfo.getTopList().get(0).getName(), amuseHomeInfo.getTopList().get(0).getId(), 1);
                }
                break;
            case 2131233006:
                Logger.log("alex", TAG + " -> click funny right");
                // Same guards as the first card, applied to entry 1.
                if (amuseHomeInfo != null && amuseHomeInfo.getTopList() != null && amuseHomeInfo.getTopList().size() > 1) {
                    if (DeviceUtils2.isAnniversaryUnsupported() && amuseHomeInfo.getTopList().get(1).getType() == EnumAmuseType.设纪念日壁纸.getValue()) {
                        ToastUtils.getInstance().show("程序猿正在加急开发中，敬请期待");
                        return;
                    }
                    startFunnyList(amuseHomeInfo.getTopList().get(1).getName(), amuseHomeInfo.getTopList().get(1).getId(), 1);
                }
                break;
            case R.id.rl_funny_recommend:
                Logger.log("alex", TAG + " -> click funny recommend");
                // The recommend card uses location 2; its anniversary check mirrors the top cards.
                if (amuseHomeInfo != null && amuseHomeInfo.getRecommendAmuse() != null) {
                    if (DeviceUtils2.isAnniversaryUnsupported() && amuseHomeInfo.getRecommendAmuse().getType() == EnumAmuseType.设纪念日壁纸.getValue()) {
                        ToastUtils.getInstance().show("程序猿正在加急开发中，敬请期待");
                        return;
                    }
                    startFunnyList(amuseHomeInfo.getRecommendAmuse().getName(), amuseHomeInfo.getRecommendAmuse().getId(), 2);
                }

                break;
            case R.id.rl_funny_newest:
                Logger.log("alex", TAG + " -> click funny newest");
                // The newest card uses location 3, with the same guards.
                if (amuseHomeInfo != null && amuseHomeInfo.getLatestAmuse() != null) {
                    if (DeviceUtils2.isAnniversaryUnsupported() && amuseHomeInfo.getLatestAmuse().getType() == EnumAmuseType.设纪念日壁纸.getValue()) {
                        ToastUtils.getInstance().show("程序猿正在加急开发中，敬请期待");
                        return;
                    }
                    startFunnyList(amuseHomeInfo.getLatestAmuse().getName(), amuseHomeInfo.getLatestAmuse().getId(), 3);
                }

                break;
            case R.id.tv_retry:
                // Retry does nothing while offline; otherwise it hides the default layout and
                // reloads the same way initData does.
                if (NetworkUtils.getInstance().isConnected()) {
                    if (null != mPresenter) {
                        llDefault.setVisibility(View.GONE);
                        showLoading();
                        mPresenter.dropDown();
                    }
                }
                break;
        }
    }

    private void bindHomeInfo() {
        // Each section is filled only when its data is present. The top texts change only with two
        // or more entries, so older text stays otherwise, while the recommend and newest cards are
        // hidden when their item is null.
        if (amuseHomeInfo != null) {
            if (amuseHomeInfo.getTopList() != null && amuseHomeInfo.getTopList().size() > 1) {
                mTvTopLeftTitle.setText(amuseHomeInfo.getTopList().get(0).getName());
                mTvTopLeftSubTitle.setText(amuseHomeInfo.getTopList().get(0).getDescInfo());
                mTvTopRightTitle.setText(amuseHomeInfo.getTopList().get(1).getName());
                mTvTopRightSubTitle.setText(amuseHomeInfo.getTopList().get(1).getDescInfo());
            }

            if (amuseHomeInfo.getRecommendAmuse() != null) {
                mRlFunnyRecommend.setVisibility(View.VISIBLE);
                ImageLoader2.loadImage(mIvFunnyRecommend, amuseHomeInfo.getRecommendAmuse().getIconUrl(), 10);
                mTvFunnyRecommendTitle.setText(amuseHomeInfo.getRecommendAmuse().getName());
                mTvFunnyRecommendSubTitle.setText(amuseHomeInfo.getRecommendAmuse().getDescInfo());
            } else {
                mRlFunnyRecommend.setVisibility(View.GONE);
            }

            if (amuseHomeInfo.getLatestAmuse() != null) {
                mRlFunnyNewest.setVisibility(View.VISIBLE);
                ImageLoader2.loadImage(mIvFunnyNewest, amuseHomeInfo.getLatestAmuse().getIconUrl(), 10);
                mTvFunnyNewestTitle.setText(amuseHomeInfo.getLatestAmuse().getName());
                mTvFunnyNewestSubTitle.setText(amuseHomeInfo.getLatestAmuse().getDescInfo());
            } else {
                mRlFunnyNewest.setVisibility(View.GONE);
            }

            // Null or empty middle and bottom lists leave the adapters' earlier data in place;
            // non-empty ones are filtered by dealWithList first.
            if (amuseHomeInfo.getMiddleList() != null && amuseHomeInfo.getMiddleList().size() > 0) {
                moreFunnyAdapter.setNewData(dealWithList(amuseHomeInfo.getMiddleList()));
            }
            if (amuseHomeInfo.getBottomList() != null && amuseHomeInfo.getBottomList().size() > 0) {
                funnyBottomAdapter.setNewData(dealWithList(amuseHomeInfo.getBottomList()));
            }
        }
    }


    /**
     * 处理显示判断
     */
    private List<AmuseInfo> dealWithList(List<AmuseInfo> originListData) {
        List<AmuseInfo> newList;
        try {
            // Copies the input and removes from the copy while looping over the original, so the
            // list being iterated is never modified. Example: a lock-screen entry where
            // supportsLockScreen is true, isLockScreenBlocked is also true and
            // isAnniversaryUnsupported is false fails the keep test and is dropped.
            newList = new ArrayList<>(originListData);
            for (AmuseInfo info : originListData) {
                if (info.getType() == EnumAmuseType.设锁屏.getValue()) {
                    // Lock-screen entries stay when the lock screen is supported and not blocked,
                    // or when isAnniversaryUnsupported is true.
                    if (!((DeviceUtils2.supportsLockScreen() && !DeviceUtils2.isLockScreenBlocked()) || DeviceUtils2.isAnniversaryUnsupported())) {
                        newList.remove(info);
                    }
                } else if (info.getType() == EnumAmuseType.设纪念日壁纸.getValue()) {
                    // Anniversary-wallpaper entries are dropped whenever isAnniversaryUnsupported
                    // is true; entries of types not listed here are always kept.
                    if (DeviceUtils2.isAnniversaryUnsupported()) {
                        newList.remove(info);
                    }
                } else if (info.getType() == EnumAmuseType.设聊天皮肤.getValue()) {
                    if (!(DeviceUtils2.supportsChatSkin())) {
                        newList.remove(info);
                    }
                } else if (info.getType() == EnumAmuseType.设充电视频.getValue()) {
                    // Charging-video entries stay if either lock screen or charging video is
                    // supported.
                    if (!((DeviceUtils2.supportsLockScreen() || DeviceUtils2.supportsChargingVideo()))) {
                        newList.remove(info);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.log("alex", TAG + " -> Exception : " + e.getMessage());
            // Any exception returns the unfiltered original list, so a failure shows every entry
            // rather than none.
            return originListData;
        }
        return newList;
    }


    @Override
    public void onError(Throwable e) {
        // Only logs and hides loading; the current views, including any default or empty layout,
        // stay as they are.
        Logger.log("alex", TAG + " -> onError");
        hideLoading();
    }

    public void showLoading() {
        // Delegates to the contract's default implementation through the interface's super call.
        FunnyHomeViewContract.super.showLoading();
    }

    public void hideLoading() {
        FunnyHomeViewContract.super.hideLoading();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Shows the message in a snackbar and also hides loading.
        ArmsUtils.snackbarText(message);
        hideLoading();
    }

    @Override
    public void showHomeInfo(AmuseHomeInfo amuseHomeInfo) {
        // A null result shows the empty layout with a no-content text but keeps the earlier
        // amuseHomeInfo, so clicks still act on earlier data.
        if (amuseHomeInfo == null) {
            llEmpty.setVisibility(View.VISIBLE);
            tvEmpty.setText("暂无内容");
        } else {
            if (null != llEmpty) {
                llEmpty.setVisibility(View.GONE);
            }
            this.amuseHomeInfo = amuseHomeInfo;
            bindHomeInfo();
        }
        // Loading is hidden in both branches.
        hideLoading();
    }


    /**
     * 频道数据保存
     */
    private void saveColumnsLog(int columns_id, int amuse_location) {
        // Each call builds one access event with the common params, module amuse, the ACCESS
        // ordinal as operate code, the entertainment tab value, the column id and the location
        // code, saves it, and then flushes the tracker.
        new AnalyticsTracker.Builder(AnalyticsTracker.getInstance())
                .withCommonParams()
                .module("amuse")
                .operate(LogEnums.TAB_OPERATE.ACCESS.ordinal())
                .tabType(EnumTabType.趣味.getValue())
                .columnsId(columns_id)
                .amuseLocation(amuse_location)
                .action("save_columns_log")
                .save();
        AnalyticsTracker.getInstance().flush();
    }


}
