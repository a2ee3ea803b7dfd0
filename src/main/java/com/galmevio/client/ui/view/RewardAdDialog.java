package com.galmevio.client.ui.view;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.widget.BaseDialog;

import app.callback.ActionCallback;
import app.order.RewardRingSetter;
import app.util2.SpHelper;

/**
 * First-time offer before a ring is set: watch a reward ad to unlock the ring, or (for a user who
 * is not a member) open the membership. With a daily limit the remaining unlocks are shown.
 */
public class RewardAdDialog extends BaseDialog implements View.OnClickListener {

    private final boolean isVip;
    private final boolean hasLimitRule;
    private final int remaining;
    private final ActionCallback callback;

    public RewardAdDialog(@NonNull Activity activity, boolean isVip, boolean hasLimitRule, int remaining,
                          ActionCallback callback) {
        super(activity);
        this.isVip = isVip;
        this.hasLimitRule = hasLimitRule;
        this.remaining = remaining;
        this.callback = callback;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_reward_ad;
    }

    @Override
    protected void initView() {
        String appName = "铃声";
        TextView title = findViewById(R.id.go_ad_title);
        TextView content = findViewById(R.id.ad_content);
        TextView adSet = findViewById(R.id.ad_set);
        title.setText(Html.fromHtml(String.format(GlobalApp.getContext().getString(R.string.go_ad_title), appName)));
        String text = String.format(GlobalApp.getContext().getString(R.string.ad_content), appName);
        if (hasLimitRule) {
            text = String.format(GlobalApp.getContext().getString(R.string.tip_ad_title), remaining) + "<br />" + text;
        }
        content.setText(Html.fromHtml(text));
        adSet.setText(String.format(GlobalApp.getContext().getString(R.string.ad_set), appName));
        // A member has nothing to open.
        findViewById(R.id.open_vip).setVisibility(isVip ? View.GONE : View.VISIBLE);

        findViewById(R.id.fl_go_ad).setOnClickListener(this);
        findViewById(R.id.tv_open_vip).setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);
        SpHelper.getInstance().putBoolean("sp_has_shown_reward_dialog", true);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        int id = v.getId();
        if (id == R.id.fl_go_ad) {
            RewardRingSetter.getInstance().loadRewardAd();
        } else if (id == R.id.tv_open_vip) {
            if (callback != null) {
                callback.execute();
            }
        } else if (callback != null) {
            callback.cancel();
        }
    }
}
