/*
 * Shows the available function entries as a two-column grid and opens the matching screen when one
 * is tapped. Dagger injection supplies the presenter, then initData runs loadFunctions.
 * loadFunctions builds the grid first, checks the network, and asks the presenter for the list.
 * The presenter answers through onFunctionSuccess or onFunctionFailed, which fill the adapter or
 * show the empty layout and hide the loading indicator. Item taps go through the adapter listener:
 * the image opens AdVideoPlayerActivity, and the use button goes to openFunctionPage. The retry
 * button repeats the same query.
 */
package com.android.theme.xiu.app.more;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.theme.xiu.app.aidraw.AiHomeActivity;
import com.android.theme.xiu.app.category.CategoryHomeActivity;
import com.android.theme.xiu.app.create.recommend.WallpaperMakeActivity;
import com.android.theme.xiu.app.more.play.AdVideoPlayerActivity;
import com.android.theme.xiu.app.search.importvideo.ImportVideoActivity;
import com.android.theme.xiu.app.setskin.skinlistset.SkinListSetActivity;
import com.android.theme.xiu.app.wallpaper.auto.WallpaperAutoSettingActivity;
import com.android.theme.xiu.app.wallpaper.avatarhome.AvatarHomeActivity;
import com.android.theme.xiu.app.wallpaper.diy.DiyWallpaperActivity;
import com.android.theme.xiu.app.wallpaper.interaction.InteractionWallpaperActivity;
import com.android.theme.xiu.app.wallpaper.recommend.activity.WallpaperFunnyListActivity;
import com.android.theme.xiu.model.entity.HomeFunctionInfo;
import com.android.theme.xiu.model.req.UserActionLogSaveReq;
import com.android.theme.xiu.ui.activity.BaseBzShowActivity;
import com.android.theme.xiu.ui.adapter.MoreFunctionAdapter;
import com.beizi.ad.R;
import com.galmevio.client.domain.enums.EnumListType;

import analytics.AnalyticsTracker;
import app.account.AppConfig2;
import com.jess.arms.di.component.AppComponent;
import app.injection.DaggerMoreFunctionComponent;
import morefunction.MoreFunctionView;
import util.Logger;
import app.util2.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

public class MoreFunctionActivity extends BaseBzShowActivity<MoreFunctionPresenter> implements MoreFunctionView {
    @BindView(R.id.rv_funny_home)
    RecyclerView rvFunnyHome;
    @BindView(R.id.ll_default)
    LinearLayout llDefault;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    /**
     * Starts empty and is passed to the adapter when it is built; onFunctionSuccess later points
     * it at the server list.
     */
    private List<HomeFunctionInfo> functionList = new ArrayList<>();
    private MoreFunctionAdapter adapter;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_more_function;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMoreFunctionComponent
                .builder()
                .appComponent(appComponent)
                .moreFunctionView(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState){
        loadFunctions();
    }

    @Override
    public void initParms(Bundle parms) {

    }

    public void killMyself(){
        finish();
    }

    public void showLoading() {
        // Delegates to the default implementation declared on MoreFunctionView.
        MoreFunctionView.super.showLoading();
    }

    public void hideLoading() {
        MoreFunctionView.super.hideLoading();
    }

    /**
     * Creates the adapter that onFunctionSuccess later fills with setNewData. loadFunctions calls
     * this before starting any query, so the adapter exists by the time a result arrives.
     */
    private void initRecyclerView(){
        // Uses two columns, so the entries appear in rows of two.
        GridLayoutManager manager = new GridLayoutManager(this,2);
        rvFunnyHome.setLayoutManager(manager);
        rvFunnyHome.setHasFixedSize(true);
        adapter=new MoreFunctionAdapter(this,functionList);
        rvFunnyHome.setAdapter(adapter);

        // Each item has two tap targets: the image plays a preview, and the use button opens the
        // feature itself.
        adapter.setListener(new MoreFunctionAdapter.MoreFunctionListener() {
            @Override
            public void onImageClick(HomeFunctionInfo functionInfo, int position) {
                Logger.d("orin",TAG + " -> onItemClick functionInfo : " + functionInfo.toString());
                AdVideoPlayerActivity.start(MoreFunctionActivity.this,functionInfo);

            }

            @Override
            public void onUseClick(HomeFunctionInfo functionInfo, int position) {
                Logger.d("orin",TAG + " -> onUseClick functionInfo : " + functionInfo.toString());
                MoreFunctionActivity.this.openFunctionPage(functionInfo);

            }
        });
    }



    /**
     * Saves a "tab_click" analytics action carrying tab_type "rec_enter" and the item's id as
     * enter_id, then picks the destination from getType. For example, type 9 opens AiHomeActivity
     * with data_type 1 and the item's name as title. Types 11 and 12 share one branch. Any type
     * without a case, such as 3 or 16, falls to the default list screen.
     */
    private void openFunctionPage(HomeFunctionInfo aiHomeStyleInfo) {
        Logger.d("orin",TAG + " -> aiHomeStyleInfo : " + aiHomeStyleInfo.getType());
        AnalyticsTracker.getInstance().saveUserAction(new UserActionLogSaveReq("tab_click").buildProperties("tab_type","rec_enter")
                .buildProperties("enter_id",aiHomeStyleInfo.getId()));
        Intent intent;
        switch (aiHomeStyleInfo.getType()) {
            case 1:
                intent=new Intent(this, AvatarHomeActivity.class);
                intent.putExtra("position",0);
                startActivity(intent);
                break;
            case 2:
                intent = new Intent(this, SkinListSetActivity.class);
                intent.putExtra("data_columns_id", 1);
                intent.putExtra("data_second_columns_id", 1);
                intent.putExtra("data_type", 1);
                startActivity(intent);
                break;
            case 4://互动壁纸
                startActivity(new Intent(this, InteractionWallpaperActivity.class));
                break;
            case 5:
                intent = new Intent(this, CategoryHomeActivity.class);
                intent.putExtra("data_columns_id", 0);
                startActivity(intent);
                break;
            case 6://DIY
                startActivity(new Intent(this, DiyWallpaperActivity.class));
                break;
            case 7://导入视频
                startActivity(new Intent(this, ImportVideoActivity.class));
                break;
            case 8:
                intent = new Intent(this, AiHomeActivity.class);
                intent.putExtra("data_type", 0);
                intent.putExtra("data_title", aiHomeStyleInfo.getName());
                startActivity(intent);
                break;
            case 9:
                intent = new Intent(this, AiHomeActivity.class);
                intent.putExtra("data_type", 1);
                intent.putExtra("data_title", aiHomeStyleInfo.getName());
                startActivity(intent);
                break;
            case 10:
                intent = new Intent(this, WallpaperAutoSettingActivity.class);
                // Resets the shared video in AppConfig2 to null before the auto-setting screen
                // opens.
                AppConfig2.getInstance().setVideo(null);
                startActivity(intent);
                break;
            case 11:
            case 12:
                intent = new Intent(this, WallpaperMakeActivity.class);
                // Only this branch sends getColumnsId; the list-screen branches below send the
                // item's id under the same extra key.
                intent.putExtra("data_columns_id", aiHomeStyleInfo.getColumnsId());
                intent.putExtra("data_title", aiHomeStyleInfo.getName());
                startActivity(intent);
                break;
            case 13://渐变
                intent = new Intent(this, WallpaperFunnyListActivity.class);
                intent.putExtra("data_title", aiHomeStyleInfo.getName());
                // Types 13, 15 and 19 and the default branch all open WallpaperFunnyListActivity.
                // They differ only in the EnumListType value passed as data_type.
                intent.putExtra("data_type", EnumListType.时间渐变壁纸.getValue());
                intent.putExtra("data_columns_id", aiHomeStyleInfo.getId());
                startActivity(intent);
                break;
            case 14:
                // Pushes a fresh instance of this same screen on top of the current one.
                startActivity(new Intent(this, MoreFunctionActivity.class));
                break;
            case 15://微信昵称
                intent = new Intent(this, WallpaperFunnyListActivity.class);
                intent.putExtra("data_title", aiHomeStyleInfo.getName());
                intent.putExtra("data_type", EnumListType.微信昵称.getValue());
                intent.putExtra("data_columns_id", aiHomeStyleInfo.getId());
                startActivity(intent);
                break;
            case 19://朋友圈背景
                intent = new Intent(this, WallpaperFunnyListActivity.class);
                intent.putExtra("data_title", aiHomeStyleInfo.getName());
                intent.putExtra("data_type", EnumListType.朋友圈背景.getValue());
                intent.putExtra("data_columns_id", aiHomeStyleInfo.getId());
                startActivity(intent);
                break;
            default:
                intent = new Intent(this, WallpaperFunnyListActivity.class);
                intent.putExtra("data_title", aiHomeStyleInfo.getName());
                intent.putExtra("data_type", EnumListType.首页功能入口.getValue());
                intent.putExtra("data_columns_id", aiHomeStyleInfo.getId());
                startActivity(intent);
                break;
        }
    }


    /**
     * Retry re-queries only when the network is available and the presenter has been injected.
     * Otherwise the tap does nothing and the current layout stays as it is.
     */
    @OnClick({R.id.back, R.id.bt_retry,R.id.ll_default})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                killMyself();
                break;
            case R.id.bt_retry:
                if (NetworkUtils.getInstance().isNetworkAvailable() && mPresenter!=null) {
                    llDefault.setVisibility(View.GONE);
                    showLoading();
                    mPresenter.doQueryHomeFunctionList();
                }
                break;
        }
    }

    /**
     * When offline, this shows the ll_default placeholder and sends no request. When online, it
     * hides the placeholder, shows loading and queries the list.
     */
    private void loadFunctions(){
        initRecyclerView();
        if(!NetworkUtils.getInstance().isNetworkAvailable()){
            llDefault.setVisibility(View.VISIBLE);
            hideLoading();
        }else{
            llDefault.setVisibility(View.GONE);
            if(mPresenter!=null){
                showLoading();
                mPresenter.doQueryHomeFunctionList();
            }

        }
    }

    @Override
    public void onFunctionFailed() {
        llEmpty.setVisibility(View.VISIBLE);
        tvEmpty.setText("暂无内容");
        hideLoading();
    }

    @Override
    public void onFunctionSuccess(List<HomeFunctionInfo> mList) {
        // A null or empty list ends in the same empty-state display as a failure.
        if(mList==null || mList.size() == 0){
            llEmpty.setVisibility(View.VISIBLE);
            tvEmpty.setText("暂无内容");
        }else{
            if(llEmpty!=null){
                llEmpty.setVisibility(View.GONE);
            }
            functionList=mList;
            if(mList.size()>0){
                adapter.setNewData(mList);
            }
        }
        // Runs on both branches, so the loading indicator is always dismissed once a result
        // arrives.
        hideLoading();
    }
}
