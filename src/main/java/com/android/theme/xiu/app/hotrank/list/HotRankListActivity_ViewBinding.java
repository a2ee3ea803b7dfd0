/*
 * Connects HotRankListActivity to its layout: the constructor assigns tv_title to tvTitle and
 * routes clicks on back_button to onViewClicked through a debouncing listener, and unbind undoes
 * both.
 */
package com.android.theme.xiu.app.hotrank.list;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beizi.ad.R;

public class HotRankListActivity_ViewBinding implements Unbinder
{
    private HotRankListActivity target;
    /**
     * Kept so unbind can remove the click listener it set.
     */
    private View backButtonView;

    @UiThread
    public HotRankListActivity_ViewBinding(final HotRankListActivity target, View source)
    {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.back_button, "method 'onViewClicked'");
        backButtonView = view;
        // DebouncingOnClickListener drops further clicks until the main thread has run its reset,
        // so fast repeated taps reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                target.onViewClicked(clickedView);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind()
    {
        HotRankListActivity target = this.target;
        // Throws on a second call, since the first call nulls target.
        if(target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;

        backButtonView.setOnClickListener(null);
        backButtonView = null;
    }
}
