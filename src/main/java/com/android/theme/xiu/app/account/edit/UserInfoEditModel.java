package com.android.theme.xiu.app.account.edit;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import lf.h_2;

import editcontract.EditDataHelper;

/**
 * gson and application are set by field injection after construction, so they are null inside the
 * constructor.
 */
public class UserInfoEditModel extends BaseModel implements EditDataHelper {
    Gson gson;
    Application application;

    public UserInfoEditModel(h_2 repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Released here; they must not be read after onDestroy.
        this.gson = null;
        this.application = null;
    }
}
