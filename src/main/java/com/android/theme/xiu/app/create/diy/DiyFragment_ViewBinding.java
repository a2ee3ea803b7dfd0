/*
 * Wires DiyFragment to its layout. The constructor finds each view by ID, stores it in the
 * fragment's fields and gives the three clickable views listeners that forward to
 * DiyFragment.onClick. unbind reverses this by clearing the fields and listeners, and it may run
 * only once.
 */
package com.android.theme.xiu.app.create.diy;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.theme.xiu.R;
import com.google.android.material.tabs.TabLayout;

public class DiyFragment_ViewBinding implements Unbinder {
  private DiyFragment target;

  /**
   * The clickable views are kept here so unbind can remove their listeners. tv_goto_permission has
   * no field in the fragment and is reachable only through gotoPermissionView.
   */
  private View defaultPanelView;

  private View albumButtonView;

  private View gotoPermissionView;

  @UiThread
  public DiyFragment_ViewBinding(final DiyFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the ID is missing from the layout or the view has another type,
    // so a layout change shows up here at bind time.
    target.tlTopTab = Utils.findRequiredViewAsType(source, R.id.tl_top_tab, "field 'tlTopTab'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_page, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ll_default_panel, "field 'llDefault' and method 'onClick'");
    target.llDefault = Utils.castView(view, R.id.ll_default_panel, "field 'llDefault'", LinearLayout.class);
    defaultPanelView = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_album_button, "field 'llAlbum' and method 'onClick'");
    target.llAlbum = Utils.castView(view, R.id.ll_album_button, "field 'llAlbum'", LinearLayout.class);
    albumButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLvAlbum = Utils.findRequiredViewAsType(source, R.id.lv_open_albums, "field 'mLvAlbum'", ListView.class);
    target.mTvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_swift_btn, "field 'mTvPrompt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_goto_permission, "method 'onClick'");
    gotoPermissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DiyFragment target = this.target;
    // A second unbind throws because target is already cleared; nulling target right after the
    // check is what makes that work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, which its null checks already handle.
    target.tlTopTab = null;
    target.viewPager = null;
    target.llDefault = null;
    target.llAlbum = null;
    target.mLvAlbum = null;
    target.mTvPrompt = null;

    defaultPanelView.setOnClickListener(null);
    defaultPanelView = null;
    albumButtonView.setOnClickListener(null);
    albumButtonView = null;
    gotoPermissionView.setOnClickListener(null);
    gotoPermissionView = null;
  }
}
