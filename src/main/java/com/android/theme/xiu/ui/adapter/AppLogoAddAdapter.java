/*
 * Shows apps next to the logos that would replace their icons. Each row shows the device's icon
 * when AppInfo holds one, otherwise a placeholder. It loads the replacement logo from its URL or
 * shows a placeholder, and writes the app name under both images. Taps on either image go to the
 * single registered listener with the item and its position.
 */
package com.android.theme.xiu.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.theme.xiu.model.entity.AppInfo;
import com.beizi.ad.R;
import com.jess.arms.base.BaseRecAdapter;
import com.jess.arms.base.BaseRecViewHolder;

import java.util.List;

import app.util2.ImageLoader2;
import app.util2.StringUtils;

/**
 * 应用 logo
 */
public class AppLogoAddAdapter extends BaseRecAdapter<AppInfo, AppLogoAddAdapter.AppImageHolder> {

    private Context context;
    /**
     * The same list handed to the base adapter, returned by getData.
     */
    private List<AppInfo> apps;
    private AppLogoClickListener listener;

    public AppLogoAddAdapter(Context context, List<AppInfo> apps) {
        super(apps, false);
        this.context = context;
        this.apps = apps;
    }


    private void dispatchAppClick(AppInfo app, int position, View v) {
        if (listener!=null){
            listener.onAppClick(app, position);
        }
    }

    /**
     * Logo taps are passed on only for apps with an icon on this device; taps on other rows are
     * dropped.
     */
    private void dispatchIconClick(AppInfo app, int position, View v) {
        if (app.getAppIcon() != null) {
            if (listener!=null){
                listener.onIconClick(app, position);
            }
        }
    }

    @Override
    public List<AppInfo> getData() {
        return apps;
    }

    @Override
    public AppImageHolder onCreateHolder() {
        return new AppImageHolder(inflateView(2131427772));
    }

    @Override
    public void onBindHolder(AppImageHolder holder, AppInfo appInfo, int position) {
        //app
        if (appInfo.getAppIcon() != null) {
            //本机已安装
            holder.mIvApp.setImageDrawable(appInfo.getAppIcon());
        } else {
            // Placeholder when no icon is held, so a recycled row never keeps another app's icon.
            holder.mIvApp.setImageResource(2131558742);
        }

        //logo
        if (StringUtils.isNotEmpty(appInfo.getAppChangeIconUrl())) {
            //logo
            ImageLoader2.load(holder.mIvLogo, appInfo.getAppChangeIconUrl());
        } else {
            // Likewise, a row without a logo URL resets to a placeholder instead of showing a
            // recycled image.
            holder.mIvLogo.setImageResource(2131558744);
        }

        //title
        if (StringUtils.isNotEmpty(appInfo.getAppName())) {
            //app
            holder.mTvAppName.setText(appInfo.getAppName());
            //logo
            holder.mTvChangeName.setText(appInfo.getAppName());
        } else {
            // With no name, both labels fall back to fixed captions meaning original icon and new
            // icon.
            holder.mTvAppName.setText("原图标");
            holder.mTvChangeName.setText("新图标");
        }

        //事件监听
        holder.mIvApp.setOnClickListener(v -> dispatchAppClick(appInfo, position, v));
        // The position captured at bind time reaches the listener unchanged.
        holder.mIvLogo.setOnClickListener(v -> dispatchIconClick(appInfo, position, v));
    }


    /**
     * Holder whose four annotated views ButterKnife fills from the row layout.
     */
    public class AppImageHolder extends BaseRecViewHolder {

        public View itemRoot;

        @BindView(2131231427)
        ImageView mIvApp;

        @BindView(2131231472)
        ImageView mIvLogo;

        @BindView(R.id.tv_app_name)
        TextView mTvAppName;

        @BindView(2131233440)
        TextView mTvChangeName;

        public AppImageHolder(View itemView) {
            super(itemView);
            itemRoot = itemView;
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Only one listener is kept: a later call replaces the earlier one, and null turns click
     * dispatch off.
     */
    public void setListener(AppLogoClickListener listener) {
        this.listener = listener;
    }

    /**
     * 应用图标 选择
     */
    public interface AppLogoClickListener {
        /**
         * 应用 选择
         */
        void onAppClick(AppInfo app, int position);

        /**
         * logo 选择
         */
        void onIconClick(AppInfo app, int position);
    }
}
