/*
 * Shows a centered confirm dialog for ordering a video ring, with texts from the
 * unicom_vrbt_confirm_info config and a 联通 privacy block. showDialog must run first: it creates
 * and fills the dialog and routes close and confirm clicks to onClick. Confirm requires the
 * privacy box to be ticked, logs the action and opens the DateUtils pay page at the confirm URL.
 * Once payment is reported, VideoRingSetter sets the stored video item.
 */
package app.ring.order;

import android.app.Activity;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.ring.entity.RingItem;
import com.android.theme.xiu.model.req.UserActionLogSaveReq;
import com.beizi.ad.R;
import com.galmevio.client.domain.entity.VideoItem;
import com.galmevio.client.domain.enums.EnumOperatorType;
import com.galmevio.client.domain.enums.EnumOrderFrom;

import app.account.AppConfig2;
import analytics.AnalyticsTracker;
import app.dialog.CommonDialog;
import app.pay.confirm.BaseDialog;
import app.util.ToastUtils;

public class VrbtConfirmDialog extends BaseDialog implements View.OnClickListener {

    private Activity activity;
    private CommonDialog dialog;
    private String confirmUrl;
    private String mobile;
    private VideoItem videoItem;

    public VrbtConfirmDialog(Activity activity, String confirmUrl, String mobile, VideoItem videoItem) {
        this.activity = activity;
        this.confirmUrl = confirmUrl;
        this.mobile = mobile;
        this.videoItem = videoItem;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The close icon only dismisses, the confirm button starts ordering, and any other clicked
        // id is ignored.
        if (id != R.id.iv_close) {
            // confirm button
            if (id == 2131233803) {
                // Without a privacy block, confirm goes ahead with no agreement check.
                if (null != privacyView && !privacyView.isAgreed()) {
                    ToastUtils.showAlertText("请先阅读并同意相关政策和协议");
                    return;
                }
                AnalyticsTracker.getInstance().saveActionLog(new UserActionLogSaveReq("unicom_order_page_set"));
                DateUtils.getInstance().setAutoFinish(false);
                DateUtils.getInstance().showPayPage(activity, confirmUrl, null,
                        0, EnumOrderFrom.设视频彩铃.getValue(), new DateUtils.PayCallback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onPayed(Activity activity, RingItem ringItem, Integer colorId, Integer setType) {
                        // Uses the dialog's own activity rather than the one the callback passes
                        // in.
                        new VideoRingSetter(VrbtConfirmDialog.this.activity, videoItem, false).execute();
                    }
                });
                // The dialog closes as soon as the pay page opens, without waiting for payment.
                dismissDialog();
            }
        } else {
            dismissDialog();
        }
    }

    /**
     * Set only when the layout contains the privacy container, and null otherwise.
     */
    private PrivacyAgreementView privacyView;

    public void dismissDialog() {
        // Before showDialog has run there is no dialog, and the call does nothing.
        if (null != dialog) {
            dialog.dismiss();
        }
    }

    public void showDialog() {
        try {
            dialog = new CommonDialog(activity, 2131428320, Gravity.CENTER, true, true);
            TextView tvTitle = dialog.findView(R.id.tv_title);
            TextView tvContent = dialog.findView(2131233576);
            TextView tvConfirm = dialog.findView(2131233803);
            TextView tvContent2 = dialog.findView(2131233609);
            ImageView ivClose = dialog.findView(R.id.iv_close);
            TextView tvPrivacy = dialog.findView(2131233914);
            LinearLayout privacyLayout = dialog.findView(2131232545);

            String str = AppConfig2.getInstance().getCustomConfig("unicom_vrbt_confirm_info");
            // '[|]' matches a literal bar, just as '\\|' does. At least four parts are needed:
            // 'T|Hi %s|Body|Terms' fills the title, a line formatted with the mobile number, the
            // body and the terms, and a fifth part replaces the confirm label.
            String[] tmp = str.split("[|]");
            if (tmp.length > 3) {
                tvTitle.setText(Html.fromHtml(tmp[0]));
                tvContent2.setText(Html.fromHtml(String.format(tmp[1], mobile)));
                // The eight non-breaking spaces indent the first line of the body.
                tvContent.setText(Html.fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;" + tmp[2]));
                tvPrivacy.setText(Html.fromHtml(tmp[3]));
                if (tmp.length > 4) {
                    tvConfirm.setText(Html.fromHtml(tmp[4]));
                }
            }

            if (privacyLayout != null) {
                privacyLayout.setVisibility(View.VISIBLE);
                // newAgreement true and the 联通 type make the block read its texts from the
                // unicom_vrbt_agreement config.
                privacyView = new PrivacyAgreementView(privacyLayout, true, EnumOperatorType.联通.getValue());
            }

            tvPrivacy.setMovementMethod(LinkMovementMethod.getInstance());

            ivClose.setOnClickListener(this);
            tvConfirm.setOnClickListener(this);

            dialog.show();

            AnalyticsTracker.getInstance().saveActionLog(
                    new UserActionLogSaveReq("page_enter").buildProperties("page_name", this.getClass().getSimpleName()));
        } catch (Throwable t) {
            // Any failure, such as a missing view or config, is only logged, and the dialog may
            // stay unshown.
            t.printStackTrace();
        }
    }
}
