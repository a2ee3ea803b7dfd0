/*
 * Connects the views of SetMiguVrbtDialog to that dialog. The constructor puts the name text view
 * and the two check boxes into the target's fields and routes clicks from seven views to its
 * single onViewClicked method. unbind undoes all of this once.
 */
package com.galmevio.client.domain.mobile;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beizi.ad.R;

public class SetMiguVrbtDialog_ViewBinding implements Unbinder {
  private SetMiguVrbtDialog target;

  /**
   * Each clickable view is kept so that unbind can remove its listener.
   */
  private View viewDesc;

  private View viewOption1;

  private View viewOption2;

  private View viewOption3;

  private View viewOption4;

  private View viewVrbtName;

  private View viewConfirm;

  @UiThread
  public SetMiguVrbtDialog_ViewBinding(SetMiguVrbtDialog target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is missing or has the wrong type, and the quoted text
    // names the field in that error.
    target.mTvVrbtName = Utils.findRequiredViewAsType(source, 2131233981, "field 'mTvVrbtName'", TextView.class);
    target.mCheckCalling = Utils.findRequiredViewAsType(source, 2131231050, "field 'mCheckCalling'", CheckBox.class);
    target.mCheckCalled = Utils.findRequiredViewAsType(source, 2131231049, "field 'mCheckCalled'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_desc, "method 'onViewClicked'");
    viewDesc = view;
    // Every clickable view calls the same target method, so onViewClicked must tell them apart by
    // the view passed in. The debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131233423, "method 'onViewClicked'");
    viewOption1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131233422, "method 'onViewClicked'");
    viewOption2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131233426, "method 'onViewClicked'");
    viewOption3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131233425, "method 'onViewClicked'");
    viewOption4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131233803, "method 'onViewClicked'");
    viewVrbtName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131231467, "method 'onViewClicked'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the target's fields and every listener so the dialog is no longer referenced. A second
   * call throws because the target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    SetMiguVrbtDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvVrbtName = null;
    target.mCheckCalling = null;
    target.mCheckCalled = null;

    viewDesc.setOnClickListener(null);
    viewDesc = null;
    viewOption1.setOnClickListener(null);
    viewOption1 = null;
    viewOption2.setOnClickListener(null);
    viewOption2 = null;
    viewOption3.setOnClickListener(null);
    viewOption3 = null;
    viewOption4.setOnClickListener(null);
    viewOption4 = null;
    viewVrbtName.setOnClickListener(null);
    viewVrbtName = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
