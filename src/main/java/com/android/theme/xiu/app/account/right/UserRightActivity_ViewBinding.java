/*
 * Binds UserRightActivity's ten view fields and eight click targets for ButterKnife. The
 * constructor finds each id in source. Ids that are both a field and a click target are found
 * once, cast to the field's type, stored in a View field and given a DebouncingOnClickListener
 * that forwards to target.onClick. tv_user_vip, tv_user_right, layout_vip_user, iv_avatar and
 * tv_user_name are only assigned, while tv_default, tv_fish and tv_tiger only get listeners.
 * unbind undoes all of this in a fixed order.
 */
package com.android.theme.xiu.app.account.right;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.theme.xiu.R;
import com.android.theme.xiu.widget.image.CircleImageView;
import com.facebook.drawee.view.SimpleDraweeView;

public class UserRightActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a repeated call.
   */
  private UserRightActivity target;

  /**
   * Each of the eight View fields holds one click target, so unbind can remove that target's
   * listener without looking the view up again.
   */
  private View view2131231433;

  private View view2131233648;

  private View view2131233135;

  private View view2131233136;

  private View view2131233141;

  private View viewTvDefault;

  private View viewTvFish;

  private View viewTvTiger;

  @UiThread
  public UserRightActivity_ViewBinding(final UserRightActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws with the field and method named in the message, so the layout and the
    // activity's annotations must stay in step.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view2131231433 = view;
    // The debouncing listener ignores further clicks posted in the same frame, so a quick double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These fields have no click handler, so findRequiredViewAsType both finds and casts them in
    // one call.
    target.mTvUserVip = Utils.findRequiredViewAsType(source, R.id.tv_user_vip, "field 'mTvUserVip'", TextView.class);
    target.mTvUserRight = Utils.findRequiredViewAsType(source, R.id.tv_user_right, "field 'mTvUserRight'", TextView.class);
    target.mLayoutVipUser = Utils.findRequiredViewAsType(source, R.id.layout_vip_user, "field 'mLayoutVipUser'", LinearLayout.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_open_vip, "field 'mTvOpenVip' and method 'onClick'");
    target.mTvOpenVip = Utils.castView(view, R.id.tv_open_vip, "field 'mTvOpenVip'", TextView.class);
    view2131233648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_default, "field 'mViewDefault' and method 'onClick'");
    target.mViewDefault = Utils.castView(view, R.id.view_default, "field 'mViewDefault'", SimpleDraweeView.class);
    view2131233135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_fish, "field 'mViewFish' and method 'onClick'");
    target.mViewFish = Utils.castView(view, R.id.view_fish, "field 'mViewFish'", SimpleDraweeView.class);
    view2131233136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_tiger, "field 'mViewTiger' and method 'onClick'");
    target.mViewTiger = Utils.castView(view, R.id.view_tiger, "field 'mViewTiger'", SimpleDraweeView.class);
    view2131233141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three labels have no field in the activity; only their listeners are bound, and their
    // ids reach onClick in the same branch as the matching image ids.
    view = Utils.findRequiredView(source, R.id.tv_default, "method 'onClick'");
    viewTvDefault = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fish, "method 'onClick'");
    viewTvFish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tiger, "method 'onClick'");
    viewTvTiger = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserRightActivity target = this.target;
    // Clearing target before anything else makes a second call throw instead of dereferencing
    // nulled View fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the activity's references are cleared here; the views themselves stay in the layout.
    target.mIvBack = null;
    target.mTvUserVip = null;
    target.mTvUserRight = null;
    target.mLayoutVipUser = null;
    target.mIvAvatar = null;
    target.mTvUserName = null;
    target.mTvOpenVip = null;
    target.mViewDefault = null;
    target.mViewFish = null;
    target.mViewTiger = null;

    // Removing each listener drops the anonymous class that still holds the final target captured
    // in the constructor, so the activity is no longer reachable through its views.
    view2131231433.setOnClickListener(null);
    view2131231433 = null;
    view2131233648.setOnClickListener(null);
    view2131233648 = null;
    view2131233135.setOnClickListener(null);
    view2131233135 = null;
    view2131233136.setOnClickListener(null);
    view2131233136 = null;
    view2131233141.setOnClickListener(null);
    view2131233141 = null;
    viewTvDefault.setOnClickListener(null);
    viewTvDefault = null;
    viewTvFish.setOnClickListener(null);
    viewTvFish = null;
    viewTvTiger.setOnClickListener(null);
    viewTvTiger = null;
  }
}
