/*
 * Shows the category interest picker inside a fragment. initData copies the cached category list,
 * builds a three-column grid on that list and sets the complete button label. Each grid tap
 * recounts the marked categories into selectedIds through updateCompleteButton. When the complete
 * button is tapped with three or more ids, the fragment stores the ids, sets the personalization
 * flags, posts an event naming MainActivity and finishes the hosting activity.
 */
package com.android.theme.xiu.app.account.personal;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.main.MainActivity;
import com.android.theme.xiu.model.entity.Category;
import com.android.theme.xiu.ui.adapter.CategorySelectAdapter;
import com.jess.arms.base.BaseFragment;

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

public class CategorySelectFragment extends BaseFragment {

    public static final String TAG = CategorySelectFragment.class.getSimpleName();

    @BindView(R.id.rvCategory)
    RecyclerView mRvCategory;
    @BindView(R.id.tvComplete)
    TextView mTvComplete;

    private CategorySelectAdapter adapter;
    /**
     * The adapter is built on this same list object, so whatever initData adds here is what the
     * grid shows.
     */
    private List<Category> categories = new ArrayList<>();
    /**
     * Ids of the categories flagged isSelect at the last recount; submitSelection reads it without
     * recounting.
     */
    private List<Integer> selectedIds = new ArrayList<>();

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Logger.debug("neil", TAG + " -> initData");
        List<Category> cachedCategories = (List<Category>) DataCache.getInstance().get("data_category_list");
        // If the cache holds no list, categories stays empty, the grid shows nothing and the label
        // falls to the plain prompt because selectedIds is still empty.
        if (null != cachedCategories) {
            categories.addAll(cachedCategories);
        }
        // The adapter must exist before updateCompleteButton runs, or the recount is skipped.
        initRecyclerView();
        updateCompleteButton();
    }

    private void initRecyclerView() {
        try {
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
            layoutManager.setSmoothScrollbarEnabled(true);
            mRvCategory.setLayoutManager(layoutManager);
            // getContext gives the host's context, which the adapter needs to inflate its cells.
            adapter = new CategorySelectAdapter(getContext(), categories);
            adapter.setOnCategoryClickListener((category, position) -> onCategoryClicked(category, position));
            mRvCategory.setAdapter(adapter);
        } catch (Exception e) {
            // A failure here is printed and swallowed, leaving adapter possibly null and the grid
            // empty.
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds selectedIds from the adapter's isSelect flags and sets the label. Above 3 selected
     * it reads 立即推荐; from 1 to 3 it shows progress, e.g. 2 selected gives "(2/3)"; at 0 it shows
     * the plain prompt.
     */
    private void updateCompleteButton() {
        try {
            if (adapter != null) {
                if (adapter.getData() != null && adapter.getData().size() > 0) {
                    // Cleared only when the adapter has data, so with an empty grid any earlier
                    // ids remain.
                    selectedIds.clear();
                    for (Category category : adapter.getData()) {
                        if (category.isSelect()) {
                            selectedIds.add(category.getId());
                        }
                    }
                }
            }
            if (selectedIds.size() > 3) {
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

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the fragment framework adds the returned view
        // to container itself.
        return inflater.inflate(R.layout.fragment_category_select, container, false);
    }

    /**
     * Both arguments are unused; only the recount matters.
     */
    private void onCategoryClicked(Category category, int position) {
        // Update the selection count and button state
        updateCompleteButton();
    }

    private void submitSelection() {
        // 保存选择结果
        if (null != selectedIds && selectedIds.size() > 2) {
            String selectedCategoryIds = TextUtils.join(",", selectedIds);
            Logger.debug("neil", TAG + " -> selectCategory : " + selectedCategoryIds);
            SpHelper.getInstance().putString("sp_like_column_id", selectedCategoryIds);
            PrefsUtil.putBoolean("sp_has_selected_category", true);
            SpHelper.getInstance().putBoolean("sp_has_reselect_personalized", true);
            EventBus.getDefault().post(new NameHolder(MainActivity.class.getSimpleName()));
            // When the fragment is detached, getActivity returns null and only the finish is
            // skipped; the ids are already stored and the event already posted.
            if (getActivity() != null) {
                getActivity().finish();
            }
        } else {
            // With fewer than three ids nothing is stored and the fragment stays visible.
            ToastUtils.getInstance().showToast("最少要选择3个兴趣哦～");
        }
    }

    @OnClick({R.id.tvComplete})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tvComplete) {
            // Returns without submitting when ClickThrottle.isValidClick reports false.
            if (!ClickThrottle.isValidClick()) {
                return;
            }
            submitSelection();
        }
    }
}
