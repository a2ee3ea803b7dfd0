/*
 * Model for the profile-edit screen; it holds an injected Gson and Application, declares no data
 * operations of its own, and drops both references in onDestroy.
 */
package com.android.theme.xiu.app.account.edit;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import com.jess.arms.integration.IRepositoryManager;

import editcontract.EditDataHelper;

public class UserInfoEditModel extends BaseModel implements EditDataHelper {
    Gson gson;
    Application application;

    public UserInfoEditModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulls the injected references so the model no longer holds the Application after
        // destruction.
        this.gson = null;
        this.application = null;
    }
}
