/*
 * Binds WechatContackActivity's name text, follow prompt and image view, and sends clicks on the
 * prompt and back button through debouncing listeners to onViewClicked. Unbind nulls the fields,
 * detaches both listeners and throws on a second call.
 */
package com.android.theme.xiu.app.customer;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.theme.xiu.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class WechatContackActivity_ViewBinding implements Unbinder {
  private WechatContackActivity target;

  private View goWeChatView;
  private View backView;

  @UiThread
  public WechatContackActivity_ViewBinding(WechatContackActivity target, View source) {
    this.target = target;

    View view;
    target.mTvWechatName = Utils.findRequiredViewAsType(source, R.id.tv_wechat_name, "field 'mTvWechatName'", TextView.class);
    // tv_go_wechat is both a field and a click target, so one lookup serves the cast to TextView
    // and the listener.
    view = Utils.findRequiredView(source, R.id.tv_go_wechat, "field 'mTvGoWeChat' and method 'onViewClicked'");
    target.mTvGoWeChat = Utils.castView(view, R.id.tv_go_wechat, "field 'mTvGoWeChat'", TextView.class);
    goWeChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    // The image view takes no clicks, so only its field is set.
    target.mSdvCourse = Utils.findRequiredViewAsType(source, R.id.iv_course, "field 'mSdvCourse'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.theme_back, "method 'onViewClicked'");
    backView = view;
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
    WechatContackActivity target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvWechatName = null;
    target.mTvGoWeChat = null;
    target.mSdvCourse = null;

    // Removing the listeners stops the kept views from calling into the unbound activity.
    goWeChatView.setOnClickListener(null);
    goWeChatView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
