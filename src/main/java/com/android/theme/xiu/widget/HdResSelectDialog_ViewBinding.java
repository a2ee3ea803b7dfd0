/*
 * Assigns the dialog's mTvTitle from the view with id tv_title in the source hierarchy.
 */
package com.android.theme.xiu.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beizi.ad.R;

public class HdResSelectDialog_ViewBinding implements Unbinder {
  @UiThread
  public HdResSelectDialog_ViewBinding(HdResSelectDialog target, View source) {
    // Throws IllegalStateException if tv_title is missing or is not a TextView; the quoted text
    // only labels the field in that message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
