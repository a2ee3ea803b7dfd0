/*
 * Connects VideoSetActivity to its layout: the constructor looks up each required view by id,
 * stores it in the activity's fields, and attaches click listeners that all forward to the
 * activity's single onClick(View). Four clickable views are also kept in this object's own fields,
 * so that unbind() can detach their listeners later. The constructor runs once per layout, and
 * unbind() clears the activity's view fields and the listeners exactly once. A second unbind()
 * call throws.
 */
package com.android.theme.xiu.app.setcallvideo;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beizi.ad.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class VideoSetActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), so a null value means the bindings were already cleared.
   */
  private VideoSetActivity target;

  /**
   * The contact view is both stored as mTvContact and given a click handler. This reference lets
   * unbind() remove that handler.
   */
  private View contactView;

  private View musicView;

  private View skipView;

  private View backView;

  @UiThread
  public VideoSetActivity_ViewBinding(final VideoSetActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if no view with this id is in the source, or if the view has the wrong
    // type. The quoted text names the field in that error message.
    target.mLayoutContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'mLayoutContainer'", RelativeLayout.class);
    target.mLayoutPreview = Utils.findRequiredViewAsType(source, R.id.layout_preview, "field 'mLayoutPreview'", RelativeLayout.class);
    target.mTXCloudVideoView = Utils.findRequiredViewAsType(source, R.id.txCloudVideoView, "field 'mTXCloudVideoView'", TXCloudVideoView.class);
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.ivCover, "field 'mIvCover'", ImageView.class);
    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.ivBg, "field 'mIvBg'", ImageView.class);
    target.mIvAnswer = Utils.findRequiredViewAsType(source, R.id.ivAnswer, "field 'mIvAnswer'", ImageView.class);
    // The view is found once as a plain View and then cast, because it serves both as a field and
    // as a click target.
    view = Utils.findRequiredView(source, R.id.tvContact, "field 'mTvContact' and method 'onClick'");
    target.mTvContact = Utils.castView(view, R.id.tvContact, "field 'mTvContact'", TextView.class);
    contactView = view;
    // The debouncing listener suppresses rapid repeat taps before they reach target.onClick, so
    // one tap does not trigger the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMusic, "field 'mTvMusic' and method 'onClick'");
    target.mTvMusic = Utils.castView(view, R.id.tvMusic, "field 'mTvMusic'", TextView.class);
    musicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The skip and back views are only click targets, with no activity field. That is why only
    // this class holds them.
    view = Utils.findRequiredView(source, R.id.tvSkip, "method 'onClick'");
    skipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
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
    VideoSetActivity target = this.target;
    // This guard makes a second unbind() fail loudly instead of calling setOnClickListener on
    // views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutContainer = null;
    target.mLayoutPreview = null;
    target.mTXCloudVideoView = null;
    target.mIvCover = null;
    target.mIvBg = null;
    target.mIvAnswer = null;
    target.mTvContact = null;
    target.mTvMusic = null;

    // Detaching the listeners drops their references to the activity, whose fields were cleared
    // just above.
    contactView.setOnClickListener(null);
    contactView = null;
    musicView.setOnClickListener(null);
    musicView = null;
    skipView.setOnClickListener(null);
    skipView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
