/*
 * Shows a widget's preview in the size-editing screen and, when the widget's config.json contains
 * the text "step", deals with the activity-recognition permission. createView must run first,
 * because initDefaultView loads the preview into the ivBg it binds. The first time such a widget
 * is opened, a dialog explains the permission: cancelling closes the activity, and confirming
 * requests the permission. On later openings the permission is requested directly, with no dialog.
 */
package com.android.theme.xiu.app.themewidget.widget.widgeteditview;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.themewidget.entity.AppWidgetInfo;
import com.android.theme.xiu.app.themewidget.utils.WidgetUtil;
import com.android.theme.xiu.widget.CommonDialog;

import java.io.File;

import app.util2.ImageLoader2;
import util.Logger;
import app.util2.SpHelper;
import app.util2.StoragePaths;

/**
 * Description:创建尺寸编辑界面
 *
 */

public class CommonEditIView {
    private Context mContext;
    private AppWidgetInfo mAppWidgetInfo;
    public CommonEditIView(Context mContext, AppWidgetInfo appWidgetInfo, Activity mActivity) {
        this.mContext = mContext;
        this.mAppWidgetInfo = appWidgetInfo;
        this.mActivity = mActivity;
    }

    private ImageView ivBg, ivTextBimap;
    Activity mActivity;
    private static final String TAG = "CommonEditIView";
    public View createView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.widget_clocksound_layout, null);
        ivBg = view.findViewById(R.id.iv_bg);
        ivTextBimap = view.findViewById(R.id.iv_text_bimap);

        return view;
    }


    /**
     * 初始化默认视图
     */
    public void initDefaultView() {
        if (mAppWidgetInfo != null) {
            // A non-empty GIF preview URL is preferred; otherwise the static preview URL is
            // loaded, with 16 passed to the loader in both cases.
            if (mAppWidgetInfo.getPreviewUrlGif() != null && !mAppWidgetInfo.getPreviewUrlGif().isEmpty()) {
                ImageLoader2.loadImage(ivBg, mAppWidgetInfo.getPreviewUrlGif(), 16);
            } else {
                ImageLoader2.loadImage(ivBg, mAppWidgetInfo.getPreviewUrl(), 16);
            }
            // The config is found by widget id under the storage widget path, and a plain
            // substring match for "step" marks it as a step-counting widget.
            String configFile = StoragePaths.getWidgetPath(mAppWidgetInfo.getId()) + File.separator + "config.json";

            if (WidgetUtil.containsString(configFile, "step")) {
                //计步功能
                if (SpHelper.getInstance().getBoolean("key_is_first_step", true)) {
                    SpHelper.getInstance().putBoolean("key_is_first_step", false);
                    new CommonDialog(mActivity, "温馨提示", "使用当前功能需开启运动健康权限", "取消", "前往开启", new CommonDialog.ResultCallback<String>() {
                        @Override
                        public void cancel() {
                            // Cancelling closes the hosting activity rather than showing the
                            // widget without the permission.
                            mActivity.finish();
                        }

                        @Override
                        public void sure(String s) {
                            // ACTIVITY_RECOGNITION is a runtime permission only from Android Q, so
                            // older versions request nothing; the grant result comes back to the
                            // activity under request code 100.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                if (ContextCompat.checkSelfPermission(mActivity, "android.permission.ACTIVITY_RECOGNITION") != PackageManager.PERMISSION_GRANTED) {
                                    //进行权限请求
                                    Logger.log("quentin", "CommonEditIView申请运动健康权限");
                                    ActivityCompat.requestPermissions(mActivity,
                                            new String[]{android.Manifest.permission.ACTIVITY_RECOGNITION},
                                            100);
                                }
                            }
                        }
                    }).show();
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        if (ContextCompat.checkSelfPermission(mActivity, "android.permission.ACTIVITY_RECOGNITION") != PackageManager.PERMISSION_GRANTED) {
                            //进行权限请求
                            Logger.log("quentin", "CommonEditIView申请运动健康权限");
                            ActivityCompat.requestPermissions(mActivity,
                                    new String[]{android.Manifest.permission.ACTIVITY_RECOGNITION},
                                    100);
                        }
                    }
                }

            }

        }
    }
}
