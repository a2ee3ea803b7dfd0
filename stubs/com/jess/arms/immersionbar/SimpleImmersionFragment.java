// Stand-in for MVPArms (com.jess.arms, the app's own modified copy), which no registry serves: a fragment that
// styles the status bar in initImmersionBar each time it becomes visible.
package com.jess.arms.immersionbar;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public abstract class SimpleImmersionFragment extends Fragment {

    public abstract void initImmersionBar();

    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getUserVisibleHint() && immersionBarEnabled()) {
            initImmersionBar();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && immersionBarEnabled()) {
            initImmersionBar();
        }
    }
}
