/*
 * Keeps an injected Gson and Application for the sound main screen and drops both references in
 * onDestroy after the base cleanup.
 */
package com.android.theme.xiu.app.sound.SoundMainFragment;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import com.jess.arms.integration.IRepositoryManager;

import sound.di.SoundMainModel;

public class SoundMainFragmentModel extends BaseModel implements SoundMainModel {
  Gson gson;
  Application application;

  public SoundMainFragmentModel(IRepositoryManager repositoryManager) {
    super(repositoryManager);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    this.gson = null;
    this.application = null;
  }
}
