/*
 * Serves as the base for ring activities. onCreate keeps the application context in context,
 * colours the status bar through ImmersionBar, adds the activity to ActivityStack and clears the
 * window background. onDestroy removes the activity from ActivityStack again.
 */
package com.android.ring.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.mvp.IPresenter;

import com.gyf.immersionbar.ImmersionBar;

import manager.ActivityStack;

public abstract class RingBaseActivity<P extends IPresenter> extends BaseActivity<P> {
    protected Context context;
    /**
     * new Handler() binds to the looper of the thread that builds the activity, which is the main
     * thread.
     */
    protected Handler handler= new Handler();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = getApplicationContext();

        ImmersionBar.with(this).statusBarColor(2131034182).init();

        ActivityStack.getInstance().add(this);

        getWindow().setBackgroundDrawable(null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // ImmersionBar 3 releases its state for this activity by itself when the activity is destroyed.

        ActivityStack.getInstance().remove(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
