// Stand-in for MVPArms (com.jess.arms, the app's own modified copy), which no registry serves: a model reaches
// its Retrofit services through the repository manager.
package com.jess.arms.mvp;

import com.jess.arms.integration.IRepositoryManager;

public class BaseModel implements IModel {
    protected IRepositoryManager mRepositoryManager;

    public BaseModel(IRepositoryManager repositoryManager) {
        this.mRepositoryManager = repositoryManager;
    }

    @Override
    public void onDestroy() {
        mRepositoryManager = null;
    }
}
