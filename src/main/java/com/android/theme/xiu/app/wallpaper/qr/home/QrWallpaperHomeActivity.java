/*
 * Shows the QR template list as a standalone screen. After the base initData runs, it puts a
 * QrWallpaperHomeFragment made with entry type 1 into fl_content. Its back button, bound by the
 * ViewBinding class, goes through onBackPressed.
 */
package com.android.theme.xiu.app.wallpaper.qr.home;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.OnClick;

import com.android.theme.xiu.ui.activity.BaseBzShowActivity;
import com.beizi.ad.R;

import com.jess.arms.di.component.AppComponent;

public class QrWallpaperHomeActivity extends BaseBzShowActivity {

  /**
   * Empty: this screen injects nothing itself, and the fragment builds its own component.
   */
  @Override
  public void setupActivityComponent(@NonNull AppComponent appComponent) {
  }

  @Override
  public int initView(@Nullable Bundle savedInstanceState) {
    return 2131427440;
  }

  @Override
  public void initParms(Bundle parms) {

  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    super.initData(savedInstanceState);
    FragmentManager beginTransaction = getSupportFragmentManager();
    // replace removes any fragment already in fl_content, so running initData again does not stack
    // a second list.
    FragmentTransaction replace = beginTransaction.beginTransaction();
    replace.replace(
        R.id.fl_content,
        QrWallpaperHomeFragment.newInstance(1));
    // Unlike commit, this does not throw when the state is already saved, but the change can be
    // lost if the activity is later restored.
    replace.commitAllowingStateLoss();
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
  }

  @OnClick({R.id.iv_back})
  public void onViewClicked(View view) {
    int id = view.getId();
    if (id == R.id.iv_back) {
      onBackPressed();
    }
  }
}
