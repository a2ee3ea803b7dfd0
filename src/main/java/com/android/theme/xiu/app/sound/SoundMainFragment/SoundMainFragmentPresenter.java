/*
 * Presenter for the sound main screen that holds the model and view passed to its constructor,
 * plus an injected RxErrorHandler it clears in onDestroy.
 */
package com.android.theme.xiu.app.sound.SoundMainFragment;

import com.jess.arms.mvp.BasePresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import sound.di.SoundMainModel;
import sound.di.SoundMainView;

public class SoundMainFragmentPresenter extends BasePresenter<SoundMainModel, SoundMainView> {

  RxErrorHandler errorHandler;

  public SoundMainFragmentPresenter(SoundMainModel model, SoundMainView rootView
  ) {
    super(model, rootView);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    this.errorHandler = null;
  }

  public void setColumnIds(int columnsId, int secondColumnsId) {

  }
}
