package com.android.theme.xiu.core.inputmethod;

import android.content.Context;

import com.android.theme.xiu.core.wechat.WeChatShowContentView;

/**
 * The keyboard skin: the skin video, muted and looping, in the floating window behind the input
 * method.
 */
public class InputShowContentView extends WeChatShowContentView {

    public InputShowContentView(Context context, String videoPath) {
        super(context, videoPath);
    }
}
