package com.android.theme.xiu.widget;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * GridLayoutManager that survives the adapter changing under a layout pass: RecyclerView throws
 * IndexOutOfBoundsException ("Inconsistency detected") when the data set is changed without a
 * matching notify; the pass is dropped instead of crashing the app.
 */
public class HackGridLayoutManager extends GridLayoutManager {

    private static final String TAG = "HackGridLayoutManager";

    public HackGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.w(TAG, "onLayoutChildren: " + e.getMessage());
        }
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
