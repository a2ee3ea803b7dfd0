package com.android.theme.xiu.app.permission;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.android.theme.xiu.ui.activity.CodeBuiltActivity;
import com.jess.arms.mvp.IPresenter;

import java.util.List;

import app.item.PermissionEntity;

/**
 * A permission page built in code: one row per permission, with its state. Tapping a row opens the
 * system page that grants it; coming back asks for the row's new state (refresh).
 */
public abstract class PermissionListActivity<P extends IPresenter> extends CodeBuiltActivity<P> {

    protected LinearLayout mList;
    private final SparseArray<TextView> mStates = new SparseArray<>();

    /** Asks the presenter for the rows. */
    protected abstract void load();

    /** Asks the presenter for the row of requestCode again, after its system page closed. */
    protected abstract void refresh(int requestCode);

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ScrollView scroll = new ScrollView(this);
        mList = new LinearLayout(this);
        mList.setOrientation(LinearLayout.VERTICAL);
        int padding = dp(16);
        mList.setPadding(padding, padding * 3, padding, padding);
        scroll.addView(mList, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(scroll);
        if (mPresenter != null) {
            load();
        }
    }

    public void showItems(List<PermissionEntity> items) {
        mList.removeAllViews();
        mStates.clear();
        for (PermissionEntity item : items) {
            LinearLayout row = new LinearLayout(this);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setPadding(0, dp(12), 0, dp(12));
            TextView name = new TextView(this);
            if (item.getDescResId() != 0) {
                name.setText(item.getDescResId());
            }
            row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            TextView state = new TextView(this);
            row.addView(state, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            mStates.put(item.getRequestCode(), state);
            row.setOnClickListener(v -> open(item));
            mList.addView(row);
            showItem(item);
        }
    }

    public void showItem(PermissionEntity item) {
        TextView state = mStates.get(item.getRequestCode());
        if (state != null) {
            state.setText(item.isOpened() ? "已开启" : "去开启");
        }
    }

    private void open(PermissionEntity item) {
        try {
            Intent intent = item.getIntent();
            if (intent != null) {
                startActivityForResult(intent, item.getRequestCode());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mPresenter != null) {
            refresh(requestCode);
        }
    }
}
