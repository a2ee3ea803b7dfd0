/*
 * Builds a festival-avatar editor: a paged four-column grid of templates, a user photo placed
 * under a template overlay, and a save step gated by an unlock flow. Template pages come from the
 * presenter into onSuccess, which selects the first template of page one and lays out the two
 * image views from its layer geometry; tapping a grid item repeats that layout. A photo goes
 * through a select activity, then a clip activity, then into avatarImage. Saving starts at the HD
 * button, which builds an UnlockRequest with this fragment as the callback. It ends in onCallBack,
 * which saves a snapshot of rlImg at once or first goes through a free count, an ad prompt, or the
 * membership events that the two subscribers handle.
 */
package com.android.theme.xiu.app.festivalavatar;

import com.yanzhenjie.permission.AndPermission;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.app.localfile.LocalPhotoClipActivity;
import com.android.theme.xiu.app.localfile.LocalPhotoSelectActivity;
import com.android.theme.xiu.model.entity.LeaveCount;
import com.android.theme.xiu.model.entity.TemplateInfo;
import com.android.theme.xiu.model.entity.TemplateLayerInfo;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.enums.EnumAdShowType;
import com.android.theme.xiu.model.enums.EnumTabType;
import com.android.theme.xiu.model.enums.EnumVideoSetCallBackType;
import com.android.theme.xiu.model.req.UserActionLogSaveReq;
import com.android.theme.xiu.widget.CommonImageDialog;
import com.android.theme.xiu.widget.RewardAdDialog;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment;
import com.galmevio.client.domain.enums.EnumOrderFrom;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import festivalavatar.ImageSaver;
import festivalavatar.TemplateListView;

import app.event.CountFlagState;
import app.event.OpenVipEvent;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.util2.DeviceInfo;
import util.Logger;
import app.util2.NetworkUtils;
import app.util2.SpHelper;
import app.util2.ToastUtils;

import org.simple.eventbus.Subscriber;

import ad.RemoteApi;

import app.action.RewardAdUnlockHandler;
import app.action.UnlockHandler;
import app.action.UnlockHandlerFactory;
import app.action.UnlockRequest;
import app.action.UnlockStrategy;
import app.action.WallPaperUnlockStrategy;

import app.callback.ConfirmListener;
import app.callback.ResultCallback;

import app.util2.DensityUtils;

import app.order.OrderFlow;

import app.account.AppConfig2;

import app.injection.FestivalAvatarComponent;
import app.di.FestivalAvatarModule;


import debug.DebugLog;

import purchase.PurchaseChecker;

import ads.AdConfigManager;

import analytics.AnalyticsTracker;

import app.accessibility2.AccessibilityEventDispatcher;
import com.jess.arms.di.component.AppComponent;

// FestivalAvatarFragment 是头像制作页
// 它承载模板列表、图片替换与保存、以及多种解锁方式（免费次数、广告、付费）。

public class FestivalAvatarFragment extends BaseFragment<FestivalAvatarFragmentPresenter> implements TemplateListView, callback.ResultCallback<Integer, Integer>, com.scwang.smartrefresh.layout.listener.OnLoadMoreListener {
    protected boolean firstLoad = true;
    @BindView(R.id.rv_avatar)
    RecyclerView rvAvatar;
    @BindView(R.id.rl_cover)
    RelativeLayout rlCover;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.rl_img)
    RelativeLayout rlImg;
    /**
     * Column id read from the arguments in initParam and passed on to the presenter, which scopes
     * template queries to it.
     */
    private int entityId;
    private FestivalAvatarAdapter adapter;
    /**
     * Replaced on every save tap in onSetWidgetClick; both event subscribers act only while it is
     * non-null and reports isCurrentRequest.
     */
    private UnlockStrategy unlockStrategy;
    /**
     * Set from the event flag just before an ad pre-unlock; when it is true, the later leave-count
     * result always shows the ad tip with needWatchAd false and a count of 0, ignoring the server
     * limit.
     */
    private boolean watchAdFlag;
    /**
     * Template whose id goes into analytics reports; set by a grid tap or automatically to the
     * first template of page one.
     */
    private TemplateInfo selectedTemplate;
    /**
     * Created in code in initData rather than bound, then handed to the DraggableLayout so the
     * user can move it; its size and offset come from layer 0 of the selected template.
     */
    ImageView avatarImage;
    @BindView(R.id.layout_refresh)
    SmartRefreshLayout mLayoutRefresh;

    /**
     * Request codes that onActivityResult uses to tell the photo-selection result apart from the
     * clip result.
     */
    private int requestSelectPhoto = 32;
    private int requestClipPhoto = 3;

    /**
     * Output of the clip activity; its first path is reused when another template is tapped, so
     * the chosen photo survives template switches.
     */
    List<String> clipPaths = null;

    private float lastX = 0.0F;
    private float lastY = 0.0F;

    // avatar template cards
    private void initRecycleView() {
        // The adapter starts with no data and is filled only through setNewData in onSuccess.
        adapter = new FestivalAvatarAdapter(getActivity(),null);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(GlobalApp.getContext(), 4);
        rvAvatar.setLayoutManager(gridLayoutManager);
        rvAvatar.setAdapter(adapter);
        adapter.setOnItemClickListener(new FestivalAvatarAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(TemplateInfo item) {
                // Layout is applied only when the template has exactly two layers: layer 0 places
                // the user photo and layer 1 places the overlay. With any other layer count only
                // selectedTemplate changes.
                List<TemplateLayerInfo> layers=item.getLayerList();
                selectedTemplate = item;
                Logger.debug("oscar", "模板数据"+new Gson().toJson(layers));
                if(layers!=null && layers.size()==2){
                    ViewGroup.LayoutParams params = avatarImage.getLayoutParams();
                    // A layer's length becomes the view width and its width becomes the view
                    // height, both converted from dp through DensityUtils. For example, length 300
                    // and width 200 give a view dp2px(300) wide and dp2px(200) tall.
                    params.width = (int) (DensityUtils.dp2px(GlobalApp.getContext(), layers.get(0).getLength()));
                    params.height = (int) (DensityUtils.dp2px(GlobalApp.getContext(), layers.get(0).getWidth()));
                    avatarImage.setLayoutParams(params);
                    // Reuses the same params object cast to MarginLayoutParams; the cast requires
                    // the parent to have produced margin-capable params, and the x/y coordinates
                    // become left/top margins.
                    ViewGroup.MarginLayoutParams margin= (ViewGroup.MarginLayoutParams) avatarImage.getLayoutParams();
                    margin.setMargins(
                            (int)(DensityUtils.dp2px(GlobalApp.getContext(), layers.get(0).getxCoord())),
                            (int)(DensityUtils.dp2px(GlobalApp.getContext(), layers.get(0).getyCoord())),
                            0,0);
                    avatarImage.setLayoutParams(margin);
                    params = ivCover.getLayoutParams();
                    params.width = (int) (DensityUtils.dp2px(GlobalApp.getContext(), layers.get(1).getLength()));
                    params.height = (int) (DensityUtils.dp2px(GlobalApp.getContext(), layers.get(1).getWidth()));
                    ivCover.setLayoutParams(params);
                    margin= (ViewGroup.MarginLayoutParams) ivCover.getLayoutParams();
                    margin.setMargins(
                            (int)(DensityUtils.dp2px(GlobalApp.getContext(), layers.get(1).getxCoord())),
                            (int)(DensityUtils.dp2px(GlobalApp.getContext(), layers.get(1).getyCoord())),
                            0,0);
                    ivCover.setLayoutParams(margin);
                    // Keeps the previously clipped photo if there is one, otherwise shows the
                    // bundled placeholder, so switching templates does not discard the user's
                    // image.
                    if(clipPaths!=null && !clipPaths.isEmpty()){
                        Glide.with(GlobalApp.getContext()).load(new File(clipPaths.get(0))).into(avatarImage);
                    }else{
                        Glide.with(GlobalApp.getContext()).load(R.drawable.avatar_cover_default).into(avatarImage);
                    }
                    Glide.with(GlobalApp.getContext()).load(layers.get(1).getImgUrl()).into(ivCover);
                }
            }
        });
    }


    /**
     * Called once from initData: wires the grid and load-more listener, then asks the presenter
     * for the first page. Being offline is only logged, and the request is still issued.
     */
    private void lazyLoad(){
        firstLoad = false;
        initRecycleView();
        mLayoutRefresh.setOnLoadMoreListener(this);
        if (!NetworkUtils.getInstance().isConnected()) {
            Logger.debug("milo", TAG + " -> initData -> 无网络");
        }
        if (null != mPresenter) {
            //这里就会回调presenter 方法
            mPresenter.dropDown();
        }
    }

    protected boolean dataInitialized;


    /**
     * avatarImage is created after lazyLoad starts the first request, so onSuccess checks it for
     * null. The DraggableLayout is looked up in the host activity's views, not in this fragment's
     * layout.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        dataInitialized = true;
        lazyLoad();
        avatarImage = new ImageView(GlobalApp.getContext());
        DraggableLayout draggable = getActivity().findViewById(R.id.draggable_view);
        draggable.setDraggableView(avatarImage);
    }



    /**
     * With a null Bundle the getInt call throws a NullPointerException, which the catch prints,
     * leaving entityId at 0; a missing key also yields 0.
     */
    @Override
    public void initParam(Bundle arguments) {
        try {
            //获取栏目Id
            entityId = arguments.getInt("data_columns_id");
            if (null != mPresenter) {
                mPresenter.initParams(entityId);
            }
            Logger.debug("milo", TAG + ",mEntityId: " + entityId);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_avatar_template_list, container, false);

        return view;
    }


    /**
     * Two chained results: a successful selection forwards the chosen list to the clip activity,
     * and a successful clip stores the paths and shows the first one. Cancelled or other results
     * are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==requestSelectPhoto && resultCode== Activity.RESULT_OK){
            if (data != null) {
                //这边需要裁剪一次
                Intent intent = new Intent(GlobalApp.getContext(), LocalPhotoClipActivity.class);
                intent.putStringArrayListExtra("key_widget_photo_list", data.getStringArrayListExtra("key_widget_select_photo_list"));
                intent.putExtra("key_aspect_radio", 1);
                intent.putExtra("key_clip_type", 3);
                startActivityForResult(intent, this.requestClipPhoto);
            }
        }else if(requestCode==requestClipPhoto && resultCode== Activity.RESULT_OK){
            if(data!=null){
                clipPaths = data.getStringArrayListExtra("key_widget_select_clip_list");
                if(clipPaths!=null && !clipPaths.isEmpty()){
                    Glide.with(this).load(new File(clipPaths.get(0))).into(avatarImage);
                }
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * @param t
     * 发送请求 错误
     */

    @Override
    public void onError(Throwable t) {
        TemplateListView.super.onError(t);
    }

    /**
     * default load_more has_more
     * @param hasNextPage
     */

    @Override
    public void hasMore(boolean hasNextPage) {
        // 调用完成和是否还有更多数据，如果hasNextPage为false,则会显示没有更多数据的布局
        if(mLayoutRefresh!=null){
            mLayoutRefresh.finishLoadMore();
            if (!hasNextPage) {
                mLayoutRefresh.finishLoadMoreWithNoMoreData();
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    /**
     * 初始化碎片
     *
     * @param id
     * @return
     */
    public static FestivalAvatarFragment newInstance(int id) {
        FestivalAvatarFragment fragment = new FestivalAvatarFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("data_columns_id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * dagger2注册
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with a module wrapping this fragment as the view; injection
        // is what fills mPresenter.
        FestivalAvatarComponent.builder().appComponent(appComponent).festivalAvatarModule(new FestivalAvatarModule(this)).build().inject(this);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Offline, the spinner is closed immediately. Otherwise the presenter fetches the next page,
     * and the result comes back through onSuccess and hasMore.
     */
    @Override
    public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        if (!NetworkUtils.getInstance().isConnected()) {
            refreshLayout.finishLoadMore();
            return;
        }
        if (null != mPresenter) {
            //这里就会回调presenter 方法
            mPresenter.loadTemplatePage();
        }
    }


    /**
     * Video built for the current save request; its id is the current time in whole seconds, so
     * two taps within the same second get the same id.
     */
    private Video video;
    //本地图片点击后的回调
    private void handleVideoSelected(final Video video) {
        //视频 图片 都会回调到这里
        this.video = video;
        onSetWidgetClick(video);
        reportDownloadLocal();

    }

    /**
     * The local button opens selection for one image. The HD button creates the save request
     * directly when the accessibility dispatcher reports enabled; otherwise it first requests the
     * storage permission group.
     */
    @OnClick({R.id.tv_select_local, R.id.tv_select_hd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_select_local:
                Intent intent = new Intent(GlobalApp.getContext(), LocalPhotoSelectActivity.class);
                intent.putExtra("EXTRA_MAX_IMAGE_SELECT_NUM", 1);
                startActivityForResult(intent, requestSelectPhoto);
                break;
            case R.id.tv_select_hd:
                if (AccessibilityEventDispatcher.getInstance().isEnabled()) {
                    video = new Video();
                    video.setName("头像制作");
                    video.setId((int) (System.currentTimeMillis() / 1000));
                    handleVideoSelected(video);
                } else {
                    AndPermission.with(this).runtime().permission(com.yanzhenjie.permission.runtime.Permission.Group.STORAGE).onGranted(grantedList -> onPermissionGranted(grantedList)).onDenied(deniedList -> onPermissionDenied(deniedList)).start();
                }
                break;
        }
    }

    /**
     * Same request setup as the direct branch of the HD button, reached only after storage
     * permission is granted.
     */
    private void onPermissionGranted(List grantedList) {
        video = new Video();
        video.setName("头像制作");
        video.setId((int) (System.currentTimeMillis() / 1000));
        handleVideoSelected(video);
    }

    /**
     * A denial only shows a toast; no request is created and nothing is saved.
     */
    private static void onPermissionDenied(List deniedList) {
        ToastUtils.getInstance().showShort("请授予读写外部存储权限");
    }

    /**
     * While the preference flag is false, a reward dialog is shown: confirming dispatches the
     * unlock and cancelling reports status 2. Once the flag is true, the unlock is dispatched
     * without a dialog. Any throwable is printed and swallowed.
     */
    private void showAdTip(boolean needWatchAd, int leave_count) {
        try {
            Logger.debug("milo", TAG + " -> showAdTip");
            DebugLog.logWithTag("milo", TAG + " -> showAdTip");
            if (!SpHelper.getInstance().getBoolean("sp_has_shown_reward_dialog")) {

                FragmentActivity p = getActivity();
                if (null == p) {
                    return;
                }
                RewardAdDialog dialog = new RewardAdDialog(p, "设节日头像", needWatchAd, leave_count, new ConfirmListener() {
                    @Override
                    public void cancel() {
                        reportResourceSet(2, "取消广告弹窗");
                    }

                    @Override
                    public void sure() {
                        if (null != unlockStrategy) {
                            unlockStrategy.dispatchUnlock();
                        }
                    }
                });
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            } else {
                if (null != unlockStrategy) {
                    unlockStrategy.dispatchUnlock();
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    //上报下载本地
    public void reportDownloadLocal() {
        if (selectedTemplate != null) {
            AnalyticsTracker.getInstance().report(new UserActionLogSaveReq("page_click")
                    .buildProperties("page_name", "TemplateOperationActivity")
                    .buildProperties("click_location", "download_local")
                    .buildProperties("biz_id", selectedTemplate.getId())
                    .buildProperties("biz_type", 4));
        }

    }


    //上报资源下载
    public void reportResourceSet(int status, String error_msg) {
        if (selectedTemplate != null) {
            AnalyticsTracker.getInstance().report(new UserActionLogSaveReq("resource_set")
                    .buildProperties("biz_id", selectedTemplate.getId())
                    .buildProperties("biz_type", 4)
                    .buildProperties("set_type", "download_local")
                    .buildProperties("set_status", status)
                    .buildProperties("failure_reason", error_msg));
        }

    }

    /**
     * Time of the last CountFlagState event that got past the 200 ms check.
     */
    long lastEventTime;

    /**
     * Each call builds a new strategy that replaces the previous one, picks a handler from whether
     * an ad is needed, and starts it. The strategy then reports back through onCallBack because
     * this fragment is passed as the request's callback. Nothing happens when the fragment is
     * detached.
     */
    public void onSetWidgetClick(Video video) {
        FragmentActivity p = getActivity();
        if (null == p) {
            return;
        }

        //解锁策略
        UnlockRequest request = new UnlockRequest(p, video, EnumAdShowType.解锁功能激励视频.getValue(), EnumOrderFrom.设节日头像.getCode(), EnumTabType.二维码壁纸.getCode(), this);
        unlockStrategy = new WallPaperUnlockStrategy(null, request);
        UnlockHandler unlockHandler = UnlockHandlerFactory.createHandler(unlockStrategy.needWatchAd(), true);
        unlockStrategy.setHandler(unlockHandler);
        unlockStrategy.start();
    }

    /**
     * 解锁流程的回调
     */
    @Override
    public void onCallBack(Integer callbackType, Integer[] params) {

        if (callbackType == EnumVideoSetCallBackType.OnAdClose.getCode() || callbackType == EnumVideoSetCallBackType.HandleClick.getCode()) {
            //关闭广告
            save_bitmap();

        } else if (callbackType == EnumVideoSetCallBackType.ShowAdTip.getCode()) {
            //检查倒计时，是否需要展示广告弹框
            if (DeviceInfo.consumeFreeUseCount()) {
                save_bitmap();
            } else {
                // With watchAdFlag false, the dialog is shown only when the server reports no
                // limit or a positive count. For example, isLimit true with leave_count 0 shows
                // nothing, while isLimit false shows the tip with needWatchAd false. A query error
                // shows the tip with false and 0.
                new RemoteApi().queryLeaveCount(new ResultCallback<LeaveCount>() {
                    @Override
                    public void onSuccess(LeaveCount entity) {
                        if (watchAdFlag) {
                            showAdTip(false, 0);
                        } else {
                            if (!entity.isLimit() || entity.getLeave_count() > 0) {
                                showAdTip(entity.isLimit(), entity.getLeave_count());
                            }
                        }
                    }

                    @Override
                    public void onError(String message) {
                        showAdTip(false, 0);
                    }
                });

            }
        }
    }

    /**
     * Snapshots the whole rlImg container, so the saved image includes the moved photo and the
     * overlay. The file name is avatar followed by the local time in yyyyMMdd_HHmmss form, and
     * status 1 is reported afterwards.
     */
    private void save_bitmap() {

        Bitmap screenShot = captureView(rlImg);
        long current = System.currentTimeMillis();
        String date_str = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date(current));
        ImageSaver.saveBitmap(GlobalApp.getContext(), screenShot, "avatar"+date_str);

        reportResourceSet(1, "");
    }

    /**
     * Builds the drawing cache, creates a bitmap from it, then disables the cache again; the view
     * must already be laid out for the cache to contain its content.
     */
    public Bitmap captureView(View view) {
        //1.开启绘制缓存以便截屏
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();

        //2.get the cache bitmap
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);

        return bitmap;
    }

    /**
     * An event within 200 ms of the last handled one returns early without updating lastEventTime,
     * so the window is measured from the last handled event. Muted config or a purchase saves when
     * the event is flagged and otherwise shows the membership dialog. Otherwise, if ads are
     * enabled both globally and for the strategy, the handler is switched to a reward ad and the
     * pre-unlock is dispatched; in every other case the image is saved directly.
     */
    @Subscriber
    public void onEventMainThread(CountFlagState event) {
        Logger.debug("milo", TAG + " -> WatchAdEvent");
        DebugLog.log(TAG + " -> onEventMainThread -> WatchAdEvent");
        if (System.currentTimeMillis() - lastEventTime < 200) {
            return;
        }

        if (null != unlockStrategy && unlockStrategy.isCurrentRequest()) {
            if (AppConfig2.getInstance().isMuted() || PurchaseChecker.getInstance().isPurchased(event.getCount())) {
                //已开通，已经审核通过时 则只有会员免广
                if (event != null && event.isFlagged()) {
                    onCallBack(EnumVideoSetCallBackType.HandleClick.getCode(), new Integer[]{});
                } else {
                    FragmentActivity p = getActivity();
                    if (null == p) {
                        return;
                    }
                    // Confirming opens the purchase flow tagged with the festival-avatar order
                    // source; cancelling does nothing, so the request stays pending.
                    new CommonImageDialog(p, R.mipmap.bg_function_vip_guide, "该功能仅会员付费使用，开通会员解锁全部功能", null, null, "立即开通", new CommonImageDialog.ImageDialogCallback<String>() {
                        @Override
                        public void onSure() {
                            Logger.debug("milo", TAG + " -> CommonImageDialog onSure");
                            FragmentActivity p = getActivity();
                            if (null == p) {
                                return;
                            }
                            //跳转会员中心
                            new OrderFlow(p).orderByOrderFrom(EnumOrderFrom.设节日头像.getCode());
                        }

                        @Override
                        public void onCancel() {
                        }
                    }).show();
                }
            } else {
                if (AdConfigManager.getInstance().isAdShowEnabled()) {
                    if (unlockStrategy.isAdEnabled()) {
                        watchAdFlag = event.isFlagged();
                        UnlockHandler h = new RewardAdUnlockHandler();
                        unlockStrategy.setHandler(h);
                        unlockStrategy.dispatchPreUnlock();
                    } else {
                        onCallBack(EnumVideoSetCallBackType.HandleClick.getCode(), new Integer[]{});
                    }
                } else {
                    onCallBack(EnumVideoSetCallBackType.HandleClick.getCode(), new Integer[]{});
                }
            }

        }
        lastEventTime = System.currentTimeMillis();
    }

    @Subscriber
    public void onEventMainThread(OpenVipEvent event) {
        Logger.debug("milo", TAG + " -> OpenVipEvent");
        DebugLog.log(TAG + " -> onEventMainThread -> " + event.toString());
        if (event.isSuccessed()) {
            //会员购买成功
            onCallBack(EnumVideoSetCallBackType.HandleClick.getCode(), new Integer[]{});
        } else {

            //会员购买失败
            if (AppConfig2.getInstance().isMuted() || PurchaseChecker.getInstance().isPurchased(event.getOrderFrom())) {
                //已开通，已经审核通过时 则只有会员免广
                if (event.isUnSupport()) {
                    onCallBack(EnumVideoSetCallBackType.HandleClick.getCode(), new Integer[]{});
                } else {
                    FragmentActivity p = getActivity();
                    if (null == p) {
                        return;
                    }
                    new CommonImageDialog(p, R.mipmap.bg_function_vip_guide, "该功能仅会员付费使用，开通会员解锁全部功能", null, null, "立即开通", new CommonImageDialog.ImageDialogCallback<String>() {
                        @Override
                        public void onSure() {
                            Logger.debug("milo", TAG + " -> CommonImageDialog onSure");
                            FragmentActivity p = getActivity();
                            if (null == p) {
                                return;
                            }
                            //跳转会员中心
                            new OrderFlow(p).orderByOrderFrom(EnumOrderFrom.设节日头像.getCode());
                        }

                        @Override
                        public void onCancel() {
                        }
                    }).show();
                }
            } else {
                //未开通的用户才触发广告流程
                if (AdConfigManager.getInstance().isAdShowEnabled()) {
                    if (null != unlockStrategy && unlockStrategy.isCurrentRequest()) {
                        //非当前策略不响应
                        if (unlockStrategy.isAdEnabled()) {
                            watchAdFlag = event.isUnSupport();
                            RewardAdUnlockHandler h = new RewardAdUnlockHandler();
                            unlockStrategy.setHandler(h);
                            unlockStrategy.dispatchPreUnlock();
                        } else {
                            onCallBack(EnumVideoSetCallBackType.HandleClick.getCode(), new Integer[]{});
                        }
                        return;
                    }
                }

                onCallBack(EnumVideoSetCallBackType.HandleClick.getCode(), new Integer[]{});
            }
        }
    }

    /**
     * On page one, the first template is marked selected and laid out with the placeholder photo;
     * unlike a grid tap, this does not reuse clipPaths. An empty page only ends the load-more
     * spinner.
     */
    @Override
    public void onSuccess(List<TemplateInfo> templates, int pageIndex, int currentTotal) {
        Logger.debug("oscar", TAG+" -> onSuccess: "+templates.size());
        if(!templates.isEmpty()){
            if(mPresenter!=null && mPresenter.getPageIndex()==1){
                TemplateInfo templateInfo = templates.get(0);
                selectedTemplate = templateInfo;
                selectedTemplate.setSelected(true);

                List<TemplateLayerInfo> layers=templateInfo.getLayerList();
                Logger.debug("oscar", "模板数据"+new Gson().toJson(layers));
                if(layers!=null && layers.size()==2){
                    // Returning here also skips handing this page to the adapter, because
                    // setNewData is further down in the same method.
                    if(ivCover == null) return;
                    if(avatarImage==null) return;
                    ViewGroup.LayoutParams params = avatarImage.getLayoutParams();
                    params.width = (int) (DensityUtils.dp2px(GlobalApp.getContext(), layers.get(0).getLength()));
                    params.height = (int) (DensityUtils.dp2px(GlobalApp.getContext(), layers.get(0).getWidth()));
                    avatarImage.setLayoutParams(params);
                    ViewGroup.MarginLayoutParams margin= (ViewGroup.MarginLayoutParams) avatarImage.getLayoutParams();
                    margin.setMargins(
                            (int)(DensityUtils.dp2px(GlobalApp.getContext(), layers.get(0).getxCoord())),
                            (int)(DensityUtils.dp2px(GlobalApp.getContext(), layers.get(0).getyCoord())),
                            0,0);
                    avatarImage.setLayoutParams(margin);
                    params = ivCover.getLayoutParams();
                    params.width = (int) (DensityUtils.dp2px(GlobalApp.getContext(), layers.get(1).getLength()));
                    params.height = (int) (DensityUtils.dp2px(GlobalApp.getContext(), layers.get(1).getWidth()));
                    ivCover.setLayoutParams(params);
                    margin= (ViewGroup.MarginLayoutParams) ivCover.getLayoutParams();
                    margin.setMargins(
                            (int)(DensityUtils.dp2px(GlobalApp.getContext(), layers.get(1).getxCoord())),
                            (int)(DensityUtils.dp2px(GlobalApp.getContext(), layers.get(1).getyCoord())),
                            0,0);
                    ivCover.setLayoutParams(margin);
                    Glide.with(GlobalApp.getContext()).load(R.drawable.avatar_cover_default).into(avatarImage);

                    Glide.with(GlobalApp.getContext()).load(layers.get(1).getImgUrl()).into(ivCover);
                }


            }
            if(adapter!=null){
                // The adapter receives the page index and running total along with the templates
                // for every non-empty page.
                adapter.setNewData(templates,pageIndex,currentTotal);
            }

        }else{
            if(mLayoutRefresh!=null){
                mLayoutRefresh.finishLoadMore();
            }
        }
    }
}
