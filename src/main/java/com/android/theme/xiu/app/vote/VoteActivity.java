/*
 * Shows the voting page: a muted, looping header video or a background image, a notice, a vertical
 * list of popular wallpapers to vote on, a horizontal list of next-theme wishes and a custom-wish
 * entry. initData builds both lists and asks the presenter for vote info. The presenter answers
 * through showVoteInfo, which fills the views and adapters. Each click calls presenter.doVote with
 * a type code: 1 for a popular vote, 2 for a theme wish, 3 for the custom-wish pre-check. The
 * presenter reports back through hideProgress, showProgress or setVoteButtonEnabled, and the
 * player it starts is stopped in onDestroy.
 */
package com.android.theme.xiu.app.vote;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.app.play.PlayerActivity;
import com.android.theme.xiu.app.vote.custom.CustomVoteActivity;
import com.android.theme.xiu.model.entity.VoteInfo;
import com.android.theme.xiu.model.entity.VoteItem;
import com.android.theme.xiu.model.enums.EnumMouldLogType;
import com.android.theme.xiu.model.enums.EnumTabType;
import com.android.theme.xiu.ui.activity.BaseBzShowActivity;
import com.beizi.ad.R;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import app.util2.ImageLoader2;
import app.util2.StoragePaths;
import app.util2.ToastUtils;

import app.injection.VoteActivityComponent;

import app.di.VoteActivityModule;

import callback.ResultCallback;

import com.jess.arms.di.component.AppComponent;

import vote.VoteView;

/**
 * Implements VoteView so the presenter can call back into this screen. The ResultCallback method
 * onCallBack has an empty body.
 */
public class VoteActivity extends BaseBzShowActivity<VoteActivityPresenter> implements VoteView, ResultCallback<Integer,Integer> {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_video_name)
    TextView tvVideoName;
    @BindView(R.id.tv_video_desc1)
    TextView tvVideoDesc1;
    @BindView(R.id.tv_video_desc2)
    TextView tvVideoDesc2;
    @BindView(R.id.tv_notice)
    TextView tvNotice;

    @BindView(R.id.tx_cloudView)
    TXCloudVideoView txCloudVideoView;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.rv_vote)
    RecyclerView rvVote;
    @BindView(R.id.rv_vote_next_theme)
    RecyclerView rvVoteNextTheme;
    @BindView(R.id.ll_customize)
    LinearLayout llCustomize;

    /**
     * Created in showVoteInfo whenever the info carries a header video URL. Any earlier instance
     * is stopped first, and the last one is stopped in onDestroy.
     */
    TXVodPlayer player;
    VoteThemeAdapter themeAdapter;
    VotePopularAdapter popularAdapter;
    //热门壁纸今日是否还可投票
    boolean popularCanVote = true;
    //下期主题今日是否还可许愿
    boolean themeCanVote = true;

    @Override
    public void initParms(@Nullable Bundle bundle) {

    }

    /**
     * Returns the layout to inflate for this screen.
     */
    @Override
    public int initView(@Nullable Bundle bundle) {
        return R.layout.activity_vote;
    }

    /**
     * Builds both adapters with no data, gives each list its layout manager and wires the three
     * click paths to presenter.doVote. showVoteInfo skips null adapters, so this has to run before
     * vote info arrives or the lists would be dropped.
     */
    private void initRecycleView(){
        themeAdapter  = new VoteThemeAdapter(this,null);
        // 下期主题列表横向排列
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(GlobalApp.getContext());
        layoutManager1.setOrientation(OrientationHelper.HORIZONTAL);
        rvVoteNextTheme.setLayoutManager(layoutManager1);
        rvVoteNextTheme.setAdapter(themeAdapter);
        // A wish is sent only when the item, the presenter and themeCanVote all allow it. Any
        // other case, including a null item, shows the used-up toast.
        themeAdapter.setOnItemClickListener(voteItem -> {
            if(null != voteItem && mPresenter != null && themeCanVote){
                //下期主题
                mPresenter.doVote(voteItem,2);
            }else{
                ToastUtils.getInstance().show("今日许愿次数已用完，请明日继续欧~");
            }
        });

        // Popular wallpapers are stacked vertically; next-theme items above scroll horizontally.
        popularAdapter  = new VotePopularAdapter(this,null);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(GlobalApp.getContext());
        layoutManager2.setOrientation(OrientationHelper.VERTICAL);
        rvVote.setLayoutManager(layoutManager2);
        rvVote.setAdapter(popularAdapter);
        rvVote.setNestedScrollingEnabled(false);
        popularAdapter.setItemClickListener(new VotePopularAdapter.VoteItemClickListener() {
            @Override
            public void onVoteClick(VoteItem voteItem) {
                //当日是否投票，否，可以投票,调取投票接口，投票成功后刷新投票列表.如果当日已经投票提示消息:今日投票次数已用完，请明日继续欧~
                if(null != voteItem && mPresenter != null && popularCanVote){
                    //热门壁纸
                    mPresenter.doVote(voteItem,1);
                }else{
                    // Reached when the item or presenter is null as well as when popularCanVote is
                    // false, so all of these show the same used-up message.
                    ToastUtils.getInstance().show("今日投票次数已用完，请明日继续欧~");
                }
            }

            @Override
            public void onDetailClick(VoteItem voteItem) {
                // getItem returns null when the adapter list is null or empty, and then no detail
                // screen opens.
                if(voteItem == null){
                    return;
                }
                //打开列表详情
                Intent intent1 = new Intent(VoteActivity.this, PlayerActivity.class);
                // Opens the player with this item's id as the column id and the vote-wallpaper tab
                // code as both parent column and module. Video id 0, page index 1 and has-more
                // true are fixed on every detail open.
                intent1.putExtra("data_video_id",0);
                intent1.putExtra("data_columns_id",voteItem.getId());
                intent1.putExtra("data_pcolumns_id", EnumTabType.投票壁纸.getCode());
                intent1.putExtra("data_is_gravity",false);
                intent1.putExtra("data_module",EnumTabType.投票壁纸.getCode());
                intent1.putExtra("data_page_index",1);
                intent1.putExtra("data_module_log", EnumMouldLogType.壁纸.getValue());
                intent1.putExtra("data_has_more",true);
                intent1.putExtra("data_ev_path","ev.columns.detail");
                startActivity(intent1);
            }
        });

        llCustomize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //自定义许愿：先发起预检请求，判断今日是否还可许愿
                if(null != mPresenter){
                    // A throwaway item with pre-check set and an empty name. With type 3 the
                    // presenter hands the server's flag to setVoteButtonEnabled, which opens
                    // CustomVoteActivity or shows the used-up toast.
                    VoteItem voteItem = new VoteItem();
                    voteItem.setPreCheck(true);
                    voteItem.setName("");
                    mPresenter.doVote(voteItem,3);
                }
            }
        });

    }
    /**
     * The order matters: the lists and adapters exist before queryVoteInfo, whose result is
     * written into those adapters.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initRecycleView();
        if(mPresenter!=null){
            mPresenter.queryVoteInfo();
        }
    }

    /**
     * Bound to the back image through the ButterKnife binding; any other id falls through to
     * default.
     */
    @OnClick({R.id.backImg})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.backImg:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    /**
     * Called by the presenter for type 2 wishes with the response flag: true shows the
     * wish-success toast and false shows the used-up toast.
     */
    @Override
    public void showProgress(boolean success) {
        if(success){
            ToastUtils.getInstance().show("许愿成功");
        }else{
            ToastUtils.getInstance().show("今日许愿次数已用完，请明日继续欧~");
        }
    }

    /**
     * Called by the presenter after a type 1 popular-vote response. It shows the vote-success
     * toast and queries vote info again, so the list and popularCanVote pick up the new state.
     */
    @Override
    public void hideProgress() {
        ToastUtils.getInstance().show("投票成功");
        if(mPresenter!=null){
            mPresenter.queryVoteInfo();
        }
    }
    //自定义许愿
    @Override
    public void setVoteButtonEnabled(boolean canVote){
        // canVote is the flag from the type 3 pre-check response.
        if(canVote){
            startActivity(new Intent(this,CustomVoteActivity.class));
        }else{
            ToastUtils.getInstance().show("今日许愿次数已用完，请明日继续欧~");
        }
    }
    /**
     * Falls back to VoteView's default error handling.
     */
    @Override
    public void onError(Throwable e) {
        VoteView.super.onError(e);
    }
    /**
     * Builds the Dagger component, giving VoteActivityModule this activity as its view, and
     * injects this activity.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        VoteActivityComponent.builder()
                .setComponent(appComponent)
                .setModule(new VoteActivityModule(this))
                .build()
                .inject(this);
    }
    /**
     * Each view changes only when its source string is non-empty, so a blank field keeps the
     * previous text or image. Everything from the video down runs in one try block, so a failure
     * while starting the player also skips the text and list updates below it. A null info changes
     * nothing.
     */
    @Override
    public void showVoteInfo(VoteInfo info) {
        if(info!=null){
            // tvTitle
            if(tvTitle!=null && !TextUtils.isEmpty(info.getName())){
                tvTitle.setText(info.getName());
            }
            //公告tvNotice
            if(tvNotice != null && !TextUtils.isEmpty(info.getNoticeTextDesc())){
                tvNotice.setText(info.getNoticeTextDesc());
            }
            // ivBg 背景图片
            if(ivBg != null && !TextUtils.isEmpty(info.getTopBgImgUrl()))
            {
                ImageLoader2.load(ivBg,info.getTopBgImgUrl());
            }
            try{
                // txCloudView  顶部视频
                if(!TextUtils.isEmpty(info.getTopBgVideoUrl()))
                {
                    TXVodPlayConfig txVodPlayConfig = new TXVodPlayConfig();
                    // 视频预加载功能：设置缓存目录
                    txVodPlayConfig.setCacheFolderPath(StoragePaths.getVideoCacheDir(this));
                    txVodPlayConfig.setMaxCacheItems(16);
                    // A refresh reaches this point again, for example after a vote through
                    // hideProgress, so the previous player is stopped before a new one takes over
                    // the video view.
                    if (player != null) {
                        player.stopPlay(true);
                    }
                    player = new TXVodPlayer(VoteActivity.this);
                    player.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);     // 设定画面渲染方式
                    player.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
                    player.setLoop(true);       //循环播放
                    player.setConfig(txVodPlayConfig);
                    player.setAutoPlay(true);
                    player.setMute(true);  //静音
                    player.setPlayerView(txCloudVideoView);
                    player.startPlay(info.getTopBgVideoUrl());
                }
                // 3个tv_name
                if(!TextUtils.isEmpty(info.getNoticeText())){
                    // split takes a regex, so the pipe is escaped. For example, "A|B|C" puts A, B
                    // and C into name, desc1 and desc2, while "A|B" leaves desc2 as it was.
                    String[] strArray = info.getNoticeText().split("\\|");
                    if(null != strArray){
                        if(tvVideoName != null && strArray.length > 0)
                            tvVideoName.setText(strArray[0]);
                        if(tvVideoDesc1 != null && strArray.length > 1)
                            tvVideoDesc1.setText(strArray[1]);
                        if(tvVideoDesc2 != null && strArray.length > 2)
                            tvVideoDesc2.setText(strArray[2]);
                    }
                }
                //热门壁纸列表rvVote    “热门壁纸”投票设置
                if(info.getMiddleVoteList()!=null && !info.getMiddleVoteList().isEmpty()){
                    // One item with canVote false is enough to mark the whole popular list as used
                    // up. Nothing in this class sets the flag back to true, so once false it stays
                    // false for this activity.
                    for(VoteItem bean:info.getMiddleVoteList()){
                        if(!bean.getCanVote()){
                            //表示今天投票次数用完
                            popularCanVote = false;
                            break;
                        }
                    }
                    if(popularAdapter != null){
                        popularAdapter.setNewData(info.getMiddleVoteList());
                    }
                }

                // A null or empty bottom list leaves the current theme items in place.
                if(info.getBottomVoteList() != null && !info.getBottomVoteList().isEmpty()){
                    if(themeAdapter != null){
                        themeAdapter.setNewData(info.getBottomVoteList());
                    }
                }

            }catch (Throwable throwable){
                throwable.printStackTrace();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCallBack(Integer resultCode, Integer[] arrays) {

    }

    /**
     * Stops the player, then releases the video view. Any failure is only printed, so teardown
     * goes on.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try{
            if (player != null) {
                player.stopPlay(true);
            }
            if(txCloudVideoView!=null){
                txCloudVideoView.onDestroy();
            }
        }catch (Throwable throwable){
            throwable.printStackTrace();
        }
    }
}
