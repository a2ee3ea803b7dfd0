// Stand-in for MVPArms (com.jess.arms, the app's own modified copy), which no registry serves: the presenter side of MVP.
package com.jess.arms.mvp;

public interface IPresenter {
    void onStart();

    void onDestroy();
}
