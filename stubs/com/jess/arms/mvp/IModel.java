// Stand-in for MVPArms (com.jess.arms, the app's own modified copy), which no registry serves: the model side of MVP.
package com.jess.arms.mvp;

public interface IModel {
    void onDestroy();
}
