package com.android.theme.xiu.core.wechat;

import android.content.Context;
import android.widget.FrameLayout;

import show.WeChatNotifier;

/**
 * Base of the views shown in the floating skin windows (behind the chat or the keyboard): each
 * plays its skin and stops it when the window goes away. While attached to a window it is the
 * overlay that WeChatNotifier takes down.
 */
public abstract class WeChatShowLayout extends FrameLayout {

    public WeChatShowLayout(Context context) {
        super(context);
    }

    /**
     * Stops the skin playing in this view.
     */
    public abstract void stopPlayback();

    /**
     * Called before the view is removed from its window.
     */
    public void release() {
        stopPlayback();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        WeChatNotifier.getInstance().attach(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        WeChatNotifier.getInstance().detach(this);
        super.onDetachedFromWindow();
    }
}
