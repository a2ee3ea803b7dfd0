/*
 * Bottom dialog listing widgets in a vertical RecyclerView through ThemeWidgetAdapter. The title
 * shows the saved notice when saved is true and the add-widget text otherwise. The close icon
 * dismisses the dialog, and tapping an item passes that WidgetListInfo to WidgetSelectListener
 * while the dialog stays open.
 */
package com.android.theme.xiu.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.theme.xiu.app.themewidget.theme.detail.ThemeWidgetAdapter;
import com.android.theme.xiu.model.entity.WidgetListInfo;
import com.beizi.ad.R;

import java.util.List;

/**
 * 组件列表对话框定义
 */
public class WidgetListDialog extends BaseContentDialog {

    private Activity activity;
    private WidgetSelectListener listener;
    private RecyclerView recyclerView;
    /**
     * The constructor's list, handed to the adapter when the content is built.
     */
    private List<WidgetListInfo> widgets;
    private ThemeWidgetAdapter adapter;
    /**
     * Set once in the constructor, and only the title reads it.
     */
    boolean saved;

    public WidgetListDialog(@NonNull Activity activity, List<WidgetListInfo> result, WidgetSelectListener listener, boolean saved) {
        super(activity);
        this.activity = activity;
        this.widgets = result;
        this.listener = listener;
        this.saved = saved;
    }

    @Override
    View createContentView() {

        View view = LayoutInflater.from(getContext()).inflate(
                2131427635, null);
        recyclerView = view.findViewById(com.bytedance.gromore_demo.R.id.rv_content);
        // Must follow the recyclerView lookup, since setupRecycler uses that field.
        setupRecycler();
        view.findViewById(R.id.iv_close).setOnClickListener(this);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText(saved ? "组件已保存，请返回桌面添加" : "添加组件");
        return view;
    }

    @Override
    void onContentClick(View v) {

        // The close icon is the only view registered with this dialog.
        switch (v.getId()) {

            case R.id.iv_close:
                dismiss();
                break;

        }

    }


    protected void setupRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new ThemeWidgetAdapter(widgets);
        // pos reaches onWidgetItemClick, but only the item is passed on.
        adapter.setListener((widgetListInfo, pos) -> onWidgetItemClick(widgetListInfo, pos));
        recyclerView.setAdapter(adapter);
    }

    private void onWidgetItemClick(WidgetListInfo widgetListInfo, int pos) {
        if (listener != null) {
            listener.onWidgetSelected(widgetListInfo);
        }
    }

    public interface WidgetSelectListener {
        void onWidgetSelected(WidgetListInfo item);
    }


}
