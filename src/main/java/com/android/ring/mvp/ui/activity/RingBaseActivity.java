package com.android.ring.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.mvp.b_2;

import if_.e_2;

import manager.ActivityStack;

public abstract class RingBaseActivity<P extends b_2> extends BaseActivity<P> {
    protected Context context;
    /**
     * A Handler created without arguments uses the looper of the thread that builds the activity.
     */
    protected Handler handler= new Handler();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The application context is kept so that holders of this field do not keep the activity
        // alive.
        context = getApplicationContext();

        e_2.d0(this).L(2131034182).E();

        // Each add here is paired with the remove in onDestroy.
        ActivityStack.getInstance().add(this);

        // With the window background cleared, the layout must draw its own background.
        getWindow().setBackgroundDrawable(null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        e_2.d0(this).o();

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
