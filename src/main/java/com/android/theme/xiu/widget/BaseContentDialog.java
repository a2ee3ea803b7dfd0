/*
 * Base for bottom dialogs built on ComponentBuilder. It supplies a cancelable, bottom-anchored,
 * full-width window sized to its content, with fixed theme and animation resources, and hands
 * content creation and clicks to subclasses.
 */
package com.android.theme.xiu.widget;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import common.ComponentBuilder;

/**
 * 底部弹出的对话框基类
 */

public abstract class BaseContentDialog extends ComponentBuilder implements View.OnClickListener {

    public BaseContentDialog(Activity context) {
        super(context);
    }

    @Override
    public boolean isCancelable() {
        return true;
    }

    @Override
    public View getContentView() {
        return createContentView();
    }

    @Override
    public int getThemeResId() {
        return 2131820546;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public int getWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    public int getAnimationStyle() {
        return 2131820547;
    }

    @Override
    public void onClick(View v) {
        onContentClick(v);
    }

    /**
     * Subclasses must register their clickable views with this dialog as listener, or
     * onContentClick never hears of them.
     */
    abstract View createContentView();

    abstract void onContentClick(View v);
}
