/*
 * Lists AI painting styles and starts the make-same flow. initParam reads data_from, and initData
 * then sets up the list, adds bottom padding when data_from is 1 and triggers the first load. The
 * presenter answers that load with onSuccess or onError. Tapping a style remembers it and opens a
 * single-photo picker; when the picker returns, the style code and the photo path go to
 * AiStyleProduceActivity. The default layout serves as both the offline and the error placeholder,
 * and its retry text reloads the list.
 */
package com.android.theme.xiu.app.aidraw.style;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import analytics.Analytics;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.app.aidraw.stytleproduce.AiStyleProduceActivity;
import com.android.theme.xiu.app.localfile.LocalPhotoSelectActivity;
import com.android.theme.xiu.model.entity.AiHomeStyleInfo;
import com.android.theme.xiu.ui.adapter.HomeStyleAdapter;
import com.jess.arms.base.BaseFragment;

import app.injection.DaggerAiStyleHomeComponent;

import java.util.List;

import com.jess.arms.di.component.AppComponent;

import app.di.AiStyleModule;

import aistyle.AiStyleView;

import util.Logger;
import app.util2.NetworkUtils;
import com.jess.arms.utils.ArmsUtils;

public class AiStyleHomeFragment extends BaseFragment<AiStyleHomePresenter> implements AiStyleView {
    public static final String TAG = "AiStyleHomeFragment";
    @BindView(R.id.cl_ai_start_container)
    ConstraintLayout mClRootView;
    @BindView(R.id.layout_wallpaper_local_splash_default)
    LinearLayout mLayoutDefault;
    @BindView(R.id.rv_ai_class_product)
    RecyclerView mRvAllStyle;
    /**
     * Read from the "data_from" argument; it is 0 when the argument is absent.
     */
    private int dataFrom;
    private HomeStyleAdapter adapter;
    /**
     * Style tapped most recently. onActivityResult reads it after the picker returns, so it must
     * survive the trip to the picker.
     */
    private AiHomeStyleInfo selectedStyle;

    private void initRecyclerView() {
        try {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            linearLayoutManager.setSmoothScrollbarEnabled(true);
            this.mRvAllStyle.setHasFixedSize(true);
            this.mRvAllStyle.setLayoutManager(linearLayoutManager);
            // Starts with no data; only onSuccess fills the list.
            HomeStyleAdapter homeStyleAdapter = new HomeStyleAdapter(getActivity(), null);
            this.adapter = homeStyleAdapter;
            this.mRvAllStyle.setAdapter(homeStyleAdapter);
            this.adapter.setOnItemClickListener((itemAdapter, info, position) -> this.onStyleClick(itemAdapter, info, position));
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    private void lazyLoad() {
        try {
            Logger.log("dev", TAG + " -> lazyLoad : ");
            // With no network, the placeholder is shown and no request is made. Otherwise the
            // placeholder is hidden before loading, so it reappears only through onError.
            if (!NetworkUtils.getInstance().isNetworkAvailable()) {
                this.mLayoutDefault.setVisibility(View.VISIBLE);
            } else {
                this.mLayoutDefault.setVisibility(View.GONE);
                AiStyleHomePresenter presenter = this.mPresenter;
                if (presenter != null) {
                    presenter.loadAiHomeStyles();
                }
            }
        } catch (Exception e10) {
            e10.printStackTrace();
        }
    }

    /**
     * The value is read back by initParam. For example, newInstance(1) gives the container 50dp of
     * bottom padding.
     */
    public static AiStyleHomeFragment newInstance(int i10) {
        AiStyleHomeFragment aiStyleHomeFragment = new AiStyleHomeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("data_from", i10);
        aiStyleHomeFragment.setArguments(bundle);
        return aiStyleHomeFragment;
    }

    private void onStyleClick(RecyclerView.Adapter adapter, AiHomeStyleInfo aiHomeStyleInfo, int i10) {
        Logger.log("dev", TAG + " -> aiHomeStyleInfo : " + aiHomeStyleInfo.getName());
        Analytics.logEvent("action_ai_style_make_same", aiHomeStyleInfo.getName());
        this.selectedStyle = aiHomeStyleInfo;
        Intent intent = new Intent(getActivity(), LocalPhotoSelectActivity.class);
        intent.putExtra("EXTRA_MAX_IMAGE_SELECT_NUM", 1);
        // 292 is the request code that onActivityResult matches, and the extra limits the picker
        // to one image.
        startActivityForResult(intent, 292);
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        initRecyclerView();
        if (this.dataFrom == 1) {
            this.mClRootView.setPadding(0, 0, 0, ArmsUtils.dip2px(GlobalApp.getContext(), 50.0f));
        }
        lazyLoad();
    }

    @Override
    public void initParam(Bundle bundle) {
        try {
            this.dataFrom = bundle.getInt("data_from", 0);
        } catch (Exception e10) {
            e10.printStackTrace();
        }
    }

    @Override
    public View initView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        return layoutInflater.inflate(R.layout.\u6211\u600e\u6598\u6389\u4e86app_ai_style_home_fragmnet, viewGroup, false);
    }

    @Override
    public void onActivityResult(int i10, int i11, @Nullable Intent intent) {
        List<String> list;
        super.onActivityResult(i10, i11, intent);
        // Every condition must hold: a matching request code, RESULT_OK (-1), a non-empty photo
        // list and a remembered style. Only the first path is used, so a result of [a.jpg, b.jpg]
        // forwards a.jpg.
        if (i10 == 292 && i11 == -1 && intent != null && (list = intent.getStringArrayListExtra("key_widget_select_photo_list")) != null && list.size() > 0 && this.selectedStyle != null) {
            Logger.log("dev", TAG + " -> select photo : " + list.get(0));
            Intent intent2 = new Intent(getActivity(), AiStyleProduceActivity.class);
            intent2.putExtra("data", this.selectedStyle.getCode());
            intent2.putExtra("photo", list.get(0));
            startActivity(intent2);
        }
    }

    @Override
    public void onError(Throwable th) {
        // Also called with a null throwable when the presenter gets an empty or unflagged
        // response, so th is never read here.
        this.mLayoutDefault.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSuccess(List<AiHomeStyleInfo> list) {
        try {
            // A null or empty list leaves the adapter's current data in place.
            if (list != null && list.size() > 0) {
                this.adapter.setNewData(list);
            }
        } catch (Exception e10) {
            e10.printStackTrace();
        }
    }

    @OnClick({R.id.tv_wallpaper_local_splash_default})
    public void onViewClicked(View view) {
        // Retry acts only when the network is available and the presenter exists; otherwise the
        // placeholder stays visible.
        if (view.getId() == R.id.tv_wallpaper_local_splash_default && NetworkUtils.getInstance().isNetworkAvailable()) {
            AiStyleHomePresenter presenter = this.mPresenter;
            if (presenter != null) {
                this.mLayoutDefault.setVisibility(View.GONE);
                presenter.loadAiHomeStyles();
            }
        }
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Injects the presenter with this fragment as its view. lazyLoad skips loading while
        // mPresenter is still null.
        DaggerAiStyleHomeComponent.builder().appComponent(appComponent).module(new AiStyleModule(this)).build().inject(this);
    }
}
