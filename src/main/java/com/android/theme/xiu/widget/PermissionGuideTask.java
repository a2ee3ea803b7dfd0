/*
 * Runnable that opens PermissionGuideActivity with the context from GlobalApp, so it holds no
 * Activity of its own.
 */
package com.android.theme.xiu.widget;

import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.app.permission.PermissionGuideActivity;

/**
 * 用来打开权限引导页面的任务
 */

public class PermissionGuideTask implements Runnable {
    @Override
    public void run() {
        PermissionGuideActivity.start(GlobalApp.getContext());
    }
}
