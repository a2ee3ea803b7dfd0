/*
 * Binds and unbinds the single RecyclerView field of WordFragment: the constructor looks up
 * rv_hot_word in the inflated view and assigns it, and unbind clears it again.
 */
package com.android.theme.xiu.app.hotrank.hotword;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.theme.xiu.R;

public class WordFragment_ViewBinding implements Unbinder
{
    private WordFragment target;

    @UiThread
    public WordFragment_ViewBinding(WordFragment target, View source)
    {
        this.target = target;
        target.mRvHotWord = Utils.findRequiredViewAsType(source, R.id.rv_hot_word, "field 'mRvHotWord'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind()
    {
        WordFragment target = this.target;
        // A second unbind throws, because the first one set target to null.
        if(target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRvHotWord = null;
    }
}
