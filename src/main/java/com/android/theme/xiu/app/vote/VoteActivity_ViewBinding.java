/*
 * Connects VoteActivity's annotated fields to views in the inflated layout and routes back-image
 * clicks to onViewClick. The constructor looks up each id and fails if a view is missing or has
 * the wrong type. unbind clears every field and the click listener so the views are not held after
 * teardown. unbind may run only once; a second call throws.
 */
package com.android.theme.xiu.app.vote;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beizi.ad.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class VoteActivity_ViewBinding implements Unbinder {
  private VoteActivity target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View backView;

  @UiThread
  public VoteActivity_ViewBinding(final VoteActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvVideoName = Utils.findRequiredViewAsType(source, R.id.tv_video_name, "field 'tvVideoName'", TextView.class);
    target.tvVideoDesc1 = Utils.findRequiredViewAsType(source, R.id.tv_video_desc1, "field 'tvVideoDesc1'", TextView.class);
    target.tvVideoDesc2 = Utils.findRequiredViewAsType(source, R.id.tv_video_desc2, "field 'tvVideoDesc2'", TextView.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    target.txCloudVideoView = Utils.findRequiredViewAsType(source, R.id.tx_cloudView, "field 'txCloudVideoView'", TXCloudVideoView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.rvVote = Utils.findRequiredViewAsType(source, R.id.rv_vote, "field 'rvVote'", RecyclerView.class);
    target.rvVoteNextTheme = Utils.findRequiredViewAsType(source, R.id.rv_vote_next_theme, "field 'rvVoteNextTheme'", RecyclerView.class);
    target.llCustomize = Utils.findRequiredViewAsType(source, R.id.ll_customize, "field 'llCustomize'", LinearLayout.class);
    // The description string names the method in the error raised if backImg is missing.
    view = Utils.findRequiredView(source, R.id.backImg, "method 'onViewClick'");
    backView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap
    // reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VoteActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvVideoName = null;
    target.tvVideoDesc1 = null;
    target.tvVideoDesc2 = null;
    target.tvNotice = null;
    target.txCloudVideoView = null;
    target.ivBg = null;
    target.rvVote = null;
    target.rvVoteNextTheme = null;
    target.llCustomize = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
