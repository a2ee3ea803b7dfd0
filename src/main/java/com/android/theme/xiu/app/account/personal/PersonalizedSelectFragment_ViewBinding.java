package com.android.theme.xiu.app.account.personal;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.theme.xiu.R;

/**
 * Binds the four age rows and the two gender rows, and routes them and the complete button to
 * onViewClicked.
 */
public class PersonalizedSelectFragment_ViewBinding implements Unbinder {
  private PersonalizedSelectFragment target;
  private View viewBelow20;
  private View viewBetween2030;
  private View viewBetween3040;
  private View viewAbove40;
  private View viewMale;
  private View viewFemale;
  private View viewComplete;

  @UiThread
  public PersonalizedSelectFragment_ViewBinding(final PersonalizedSelectFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.llBelow20, "field 'mLlBelow20' and method 'onViewClicked'");
    target.mLlBelow20 = Utils.castView(view, R.id.llBelow20, "field 'mLlBelow20'", LinearLayout.class);
    viewBelow20 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llBetween2030, "field 'mLlBetween2030' and method 'onViewClicked'");
    target.mLlBetween2030 = Utils.castView(view, R.id.llBetween2030, "field 'mLlBetween2030'", LinearLayout.class);
    viewBetween2030 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llBetween3040, "field 'mLlBetween3040' and method 'onViewClicked'");
    target.mLlBetween3040 = Utils.castView(view, R.id.llBetween3040, "field 'mLlBetween3040'", LinearLayout.class);
    viewBetween3040 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAbove40, "field 'mLlAbove40' and method 'onViewClicked'");
    target.mLlAbove40 = Utils.castView(view, R.id.llAbove40, "field 'mLlAbove40'", LinearLayout.class);
    viewAbove40 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llMale, "field 'mLlMale' and method 'onViewClicked'");
    target.mLlMale = Utils.castView(view, R.id.llMale, "field 'mLlMale'", LinearLayout.class);
    viewMale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llFemale, "field 'mLlFemale' and method 'onViewClicked'");
    target.mLlFemale = Utils.castView(view, R.id.llFemale, "field 'mLlFemale'", LinearLayout.class);
    viewFemale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvComplete, "method 'onViewClicked'");
    viewComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalizedSelectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlBelow20 = null;
    target.mLlBetween2030 = null;
    target.mLlBetween3040 = null;
    target.mLlAbove40 = null;
    target.mLlMale = null;
    target.mLlFemale = null;

    viewBelow20.setOnClickListener(null);
    viewBelow20 = null;
    viewBetween2030.setOnClickListener(null);
    viewBetween2030 = null;
    viewBetween3040.setOnClickListener(null);
    viewBetween3040 = null;
    viewAbove40.setOnClickListener(null);
    viewAbove40 = null;
    viewMale.setOnClickListener(null);
    viewMale = null;
    viewFemale.setOnClickListener(null);
    viewFemale = null;
    viewComplete.setOnClickListener(null);
    viewComplete = null;
  }
}
