// Stand-in for MVPArms (com.jess.arms, the app's own modified copy), which no registry serves: a fragment that does
// not extend BaseFragment but takes the same steps, which integration.FragmentLifecycle runs for it.
package com.jess.arms.base.delegate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;

public interface IFragment {
    void setupFragmentComponent(@NonNull AppComponent appComponent);

    boolean useEventBus();

    View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    /** The fragment's arguments, read once its view is bound. */
    void initParam(Bundle args);

    void initData(@Nullable Bundle savedInstanceState);
}
