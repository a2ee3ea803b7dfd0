/*
 * An UnderlineSpan that turns underlining off when the spanned text is drawn.
 */
package com.android.theme.xiu.widget;

import android.text.TextPaint;
import android.text.style.UnderlineSpan;

import androidx.annotation.NonNull;

public class NoUnderlineSpan extends UnderlineSpan {
    @Override
    public void updateDrawState(@NonNull TextPaint paint) {
        try {
            paint.setUnderlineText(false);
        }catch (Throwable e){
            e.printStackTrace();
        }
    }
}
