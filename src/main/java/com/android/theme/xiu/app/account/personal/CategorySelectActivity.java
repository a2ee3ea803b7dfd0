/*
 * Shows a three-column grid of cached categories, lets the user mark interests and, once three or
 * more are marked, saves their ids and posts an event naming MainActivity. initParms copies the
 * cached list into categories. initData builds the adapter on that same list object and sets the
 * complete button label. Every grid tap reruns updateCompleteButton, which rebuilds selectedIds
 * from each Category's isSelect flag. submitSelection reads selectedIds as that last recount left
 * it. Showing the page, closing it and submitting each send a personalized log record through
 * saveLog.
 */
package com.android.theme.xiu.app.account.personal;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.main.MainActivity;
import com.android.theme.xiu.log.LogEnums.PERSONALIZED_OP_TYPE;
import com.android.theme.xiu.model.entity.Category;
import com.android.theme.xiu.model.req.PersonalizedLogSaveReq;
import com.android.theme.xiu.ui.activity.BaseBzShowActivity;
import com.android.theme.xiu.ui.adapter.CategorySelectAdapter;

import app.event.NameHolder;

import java.util.ArrayList;
import java.util.List;

import com.jess.arms.di.component.AppComponent;

import util.Logger;
import app.util2.ToastUtils;
import util.DataCache;
import app.util2.SpHelper;

import org.simple.eventbus.EventBus;

import tools.ClickThrottle;
import prefs.PrefsUtil;

import analytics.AnalyticsTracker;

public class CategorySelectActivity extends BaseBzShowActivity {

    public static final String TAG = CategorySelectActivity.class.getSimpleName();

    @BindView(R.id.rvCategory)
    RecyclerView mRvCategory;
    @BindView(R.id.tvComplete)
    TextView mTvComplete;

    private CategorySelectAdapter adapter;
    /**
     * The adapter is built on this very list object, so the entries copied in here by initParms
     * are the ones the grid shows.
     */
    private List<Category> categories = new ArrayList<>();
    /**
     * Ids of the categories whose isSelect was true at the last updateCompleteButton call; rebuilt
     * there and read by submitSelection.
     */
    private List<Integer> selectedIds = new ArrayList<>();

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_category_select;
    }

    @Override
    public void initParms(Bundle params) {
        // 从缓存获取分类数据
        List<Category> cachedCategories = (List<Category>) DataCache.getInstance().get("data_category_list");
        // The cast is unchecked, so the cache entry under data_category_list is taken to hold
        // Category objects.
        categories.addAll(cachedCategories);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // 初始化RecyclerView
        initRecyclerView();
        // 更新完成按钮状态
        updateCompleteButton();

        // Logs that the page was shown, with an empty result string because nothing is chosen yet.
        saveLog("", PERSONALIZED_OP_TYPE.展示分类内容推荐页面);
    }

    private void initRecyclerView() {
        try {
            // Three cells per row; the adapter gets this activity as context and the shared
            // categories list.
            GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
            layoutManager.setSmoothScrollbarEnabled(true);
            mRvCategory.setLayoutManager(layoutManager);
            adapter = new CategorySelectAdapter(this, categories);
            // Every grid tap is routed to onCategoryClicked, which only recounts the selection.
            adapter.setOnCategoryClickListener((category, position) -> onCategoryClicked(category, position));
            mRvCategory.setAdapter(adapter);
        } catch (Exception e) {
            // A failure here is printed and swallowed, which can leave adapter null;
            // updateCompleteButton then skips the recount and labels the button from selectedIds
            // as it stands.
            e.printStackTrace();
        }
    }

    /**
     * Recounts the selected categories and sets the button label. At 3 or more it reads 立即推荐. From 1 to
     * 2 it shows progress, e.g. 2 selected gives "(2/3)". At 0 it shows the plain prompt.
     */
    private void updateCompleteButton() {
        try {
            if (adapter != null) {
                if (adapter.getData() != null && adapter.getData().size() > 0) {
                    // selectedIds is cleared only when the adapter has data; with a null adapter
                    // or an empty list the earlier ids stay. For example, three flagged categories
                    // with ids 4, 7 and 9 give selectedIds [4, 7, 9].
                    selectedIds.clear();
                    for (Category category : adapter.getData()) {
                        if (category.isSelect()) {
                            selectedIds.add(category.getId());
                        }
                    }
                }
            }
            // 根据选中的分类数量更新按钮文本
            if (selectedIds.size() > 2) {
                mTvComplete.setText("立即推荐");
            } else if(selectedIds.size() > 0){
                mTvComplete.setText("至少选择3个兴趣("+selectedIds.size()+"/3)");
            }else {
                mTvComplete.setText("至少选择3个兴趣");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both arguments are unused; the count is read back from the adapter's data, so it reflects
     * whatever isSelect returns at the moment the listener runs.
     */
    private void onCategoryClicked(Category category, int position) {
        // Update the selection count and button state
        updateCompleteButton();
    }

    private void submitSelection() {
        // 保存选择结果
        if (selectedIds != null && selectedIds.size() > 2) {
            // Joins the ids in grid order, e.g. [4, 7, 9] becomes "4,7,9", the string stored under
            // sp_like_column_id and sent as the log result.
            String selectedCategoryIds = TextUtils.join(",", selectedIds);
            // 保存选择结果
            Logger.debug("neil", TAG + " -> selectCategory : " + selectedCategoryIds);
            SpHelper.getInstance().putString("sp_like_column_id", selectedCategoryIds);
            // 保存日志记录
            saveLog(selectedCategoryIds, PERSONALIZED_OP_TYPE.分类内容推荐页面立即推荐);
            // 将标记设置为true
            PrefsUtil.putBoolean("sp_has_selected_category", true);
            // The selection is flagged in two stores, sp_has_selected_category in PrefsUtil and
            // sp_has_reselect_personalized in SpHelper.
            SpHelper.getInstance().putBoolean("sp_has_reselect_personalized", true);
            // 发送跳转到MainActivity的事件
            EventBus.getDefault().post(new NameHolder(MainActivity.class.getSimpleName()));
            // 完成当前Activity
            finish();
        } else {
            ToastUtils.getInstance().showToast("最少要选择3个兴趣哦～");
        }
    }

    @OnClick({R.id.ivClose, R.id.tvComplete})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ivClose) {
            // Closing logs with an empty result and finishes without storing any selection.
            saveLog("", PERSONALIZED_OP_TYPE.关闭分类内容推荐页面);
            finish();
        } else if (id == R.id.tvComplete) {
            // Returns without submitting when ClickThrottle.isValidClick reports false.
            if (!ClickThrottle.isValidClick()) {
                return;
            }
            submitSelection();
        }
    }

    private void saveLog(String selectResults, PERSONALIZED_OP_TYPE targetType) {
        // Wraps the operation type's code and the result string in a PersonalizedLogSaveReq and
        // hands it to AnalyticsTracker; every log record from this class goes through here.
        PersonalizedLogSaveReq saveReqBo = new PersonalizedLogSaveReq(targetType.getCode(), selectResults);
        // 保存日志记录
        AnalyticsTracker.getInstance().savePersonalizedLog(saveReqBo);
    }
}
