package com.android.theme.xiu.app.account.personal.splash;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.main.MainActivity;
import com.android.theme.xiu.log.LogEnums.PERSONALIZED_OP_TYPE;
import com.android.theme.xiu.model.entity.Category;
import com.android.theme.xiu.model.req.PersonalizedLogSaveReq;
import com.android.theme.xiu.ui.activity.BaseBzShowActivity;
import com.android.theme.xiu.ui.adapter.CategorySelectAdapter;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

import app.category.select.HomeCategoryView;
import app.di.HomeCategorySelectModule;
import app.injection.HomeCategorySelectComponent;
import analytics.AnalyticsTracker;
import app.util2.SpHelper;
import app.util2.ToastUtils;
import util.Logger;

/**
 * First-run interest page, opened by the splash instead of the main page when the server config
 * asks for it (show_interest_page). The user picks at least three categories, or closes the page;
 * either way it is not shown again and the main page follows, carrying the splash's deep-link
 * extras.
 */
public class HomeCategorySelectActivity extends BaseBzShowActivity<HomeCategorySelectPresenter> implements HomeCategoryView {

    public static final String TAG = HomeCategorySelectActivity.class.getSimpleName();

    private RecyclerView mRvCategory;
    private TextView mTvComplete;
    private CategorySelectAdapter adapter;
    private final List<Category> categories = new ArrayList<>();
    private final List<Integer> selectedIds = new ArrayList<>();

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        HomeCategorySelectComponent.builder()
                .appComponent(appComponent)
                .homeCategorySelectModule(new HomeCategorySelectModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_category_select;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Shown once: the splash checks this flag before opening the page again.
        SpHelper.getInstance().putBoolean("sp_has_shown_interst", true);
        mRvCategory = findViewById(R.id.rvCategory);
        mTvComplete = findViewById(R.id.tvComplete);
        mTvComplete.setOnClickListener(v -> submitSelection());
        View close = findViewById(R.id.ivClose);
        if (close != null) {
            close.setOnClickListener(v -> goToMain());
        }
        mRvCategory.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new CategorySelectAdapter(this, categories);
        adapter.setOnCategoryClickListener((category, position) -> updateCompleteButton());
        mRvCategory.setAdapter(adapter);
        updateCompleteButton();
        if (mPresenter != null) {
            mPresenter.queryCategories();
        }
    }

    @Override
    public void showCategories(List<Category> list) {
        categories.clear();
        categories.addAll(list);
        adapter.notifyDataSetChanged();
        updateCompleteButton();
    }

    /**
     * Without categories there is nothing to choose, so the page gives way to the main page.
     */
    @Override
    public void onFailure() {
        Logger.debug("devlog", TAG + " -> onFailure");
        goToMain();
    }

    private void updateCompleteButton() {
        selectedIds.clear();
        for (Category category : categories) {
            if (category.isSelect()) {
                selectedIds.add(category.getId());
            }
        }
        if (selectedIds.size() >= 3) {
            mTvComplete.setText("立即推荐");
        } else if (selectedIds.size() > 0) {
            mTvComplete.setText("至少选择3个兴趣(" + selectedIds.size() + "/3)");
        } else {
            mTvComplete.setText("至少选择3个兴趣");
        }
    }

    private void submitSelection() {
        updateCompleteButton();
        if (selectedIds.size() < 3) {
            ToastUtils.getInstance().showToast("最少要选择3个兴趣哦～");
            return;
        }
        SpHelper.getInstance().putString("sp_like_column_id", TextUtils.join(",", selectedIds));
        AnalyticsTracker.getInstance().savePersonalizedLog(new PersonalizedLogSaveReq(
                PERSONALIZED_OP_TYPE.分类内容推荐页面立即推荐.getCode(), TextUtils.join(",", selectedIds)));
        goToMain();
    }

    private void goToMain() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("data_video_id", getIntent().getStringExtra("data_video_id"));
        intent.putExtra("data_land_uid", getIntent().getStringExtra("data_land_uid"));
        startActivity(intent);
        finish();
    }
}
