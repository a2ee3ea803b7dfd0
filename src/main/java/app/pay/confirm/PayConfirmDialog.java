/*
 * Shows a carrier-billing confirmation dialog and reports the user's choice through a
 * ResultCallback. show chooses one of two layouts from a custom config flag. It fills them from a
 * pipe-separated string stored per operator type and logs a pay_page_show action. The close,
 * cancel and confirm views and the back key route to onClick and onKey. Confirming reports the 确认
 * code; closing, cancelling or pressing back reports the 取消 code and logs pay_page_close.
 */
package app.pay.confirm;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.text.Html;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.account.AppConfig2;
import analytics.AnalyticsTracker;
import callback.ResultCallback;
import app.dialog.CommonDialog;
import app.util.StringUtils;
import app.util2.SpHelper;

import com.android.theme.xiu.model.req.UserActionLogSaveReq;
import com.beizi.ad.R;
import com.galmevio.client.domain.enums.EnumConfirmCallbackType;
import com.galmevio.client.domain.enums.EnumOperatorType;
import com.galmevio.client.domain.enums.EnumPayType;

public class PayConfirmDialog extends BaseDialog implements View.OnClickListener, DialogInterface.OnKeyListener {


    /**
     * Set by show and used there for the dialog, string resource and font assets.
     */
    private Activity activity;


    private int orderFrom;
    private ResultCallback<Integer, String> callback;

    private CommonDialog dialog;

    private boolean confirmed;

    /**
     * The dialog itself is built only in show, so dismissDialog before show does nothing.
     */
    public PayConfirmDialog(int orderFrom, ResultCallback<Integer, String> callback) {

        this.orderFrom = orderFrom;
        this.callback = callback;
    }

    /**
     * The callback may be null; the dialog then still closes but no result is reported.
     */
    private void next() {
        if (callback != null) {
            callback.onCallBack(EnumConfirmCallbackType.确认.getCode());
        }
    }

    /**
     * The close event is logged even when no callback is set.
     */
    private void cancel() {
        if (callback != null) {
            callback.onCallBack(EnumConfirmCallbackType.取消.getCode());
        }

        AnalyticsTracker.getInstance().saveUserAction(new UserActionLogSaveReq("pay_page_close").buildProperties("order_from", orderFrom).buildProperties("pay_type", EnumPayType.运营商.getCode()));
    }


    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }


    public void show(Activity activity) {
        try {
            this.activity = activity;


            // Stays empty for any operator type other than the two checked, and the chosen layout
            // then keeps its default texts.
            String confirmContent = "";

            int operatorType = SpHelper.getInstance().getInt("operator_type");
            if (operatorType == EnumOperatorType.联通.getCode()) {
                confirmContent = SpHelper.getInstance().getString("unicom_confirm_info");
            } else if (operatorType == EnumOperatorType.电信.getCode()) {
                // The _ex key takes priority; the plain telecom key is read only when the _ex
                // value is blank.
                confirmContent = SpHelper.getInstance().getString("telecom_confirm_info_ex");
                if (StringUtils.isBlank(confirmContent)) {
                    confirmContent = SpHelper.getInstance().getString("telecom_confirm_info");
                }
            }
            String telecomConfirmStyle = AppConfig2.getInstance().getCustomConfig("show_standard_telecom_confirm");
            // Only the exact value "1" selects the standard layout; null or any other value falls
            // through to the simplified one.
            if ("1".equals(telecomConfirmStyle)) {
                // standard confirm layout
                dialog = new CommonDialog(this.activity, 2131428315, Gravity.CENTER, false, true);
                dialog.setOnKeyListener(this);

                ImageView ivClose = (ImageView) dialog.getView(R.id.iv_close);
                TextView tvCancel = (TextView) dialog.getView(R.id.tv_cancel);
                TextView tvTitle = (TextView) dialog.getView(R.id.tv_title);
                TextView tvConfirm = (TextView) dialog.getView(R.id.tv_confirm);
                TextView tvTips = (TextView) dialog.getView(R.id.tv_tips);

                ivClose.setOnClickListener(this);
                tvCancel.setOnClickListener(this);
                tvConfirm.setOnClickListener(this);


                if (StringUtils.isNotBlank(confirmContent)) {
                    // Parts split on a literal pipe: part 0 is the HTML title, part 1 the confirm
                    // button text, part 2 optional HTML tips. For example "<b>Pay</b>|OK|note"
                    // sets all three, while "Pay||" yields one part because split drops trailing
                    // empty strings.
                    String[] contents = confirmContent.split("\\|");
                    if (contents.length > 0) {
                        tvTitle.setText(Html.fromHtml(contents[0]));
                    }
                    if (contents.length > 1) {
                        tvConfirm.setText(contents[1]);
                    }
                    if (contents.length > 2) {
                        final String tips = contents[2];
                        // The tips view is made visible only when the third part has text;
                        // otherwise it keeps its layout visibility.
                        if (StringUtils.isNotBlank(tips)) {
                            tvTips.setVisibility(View.VISIBLE);
                            tvTips.setText(Html.fromHtml(tips));
                        }
                    }
                }
            } else {

                // simplified confirm layout
                dialog = new CommonDialog(this.activity, 2131428316, Gravity.CENTER, false, true);
                dialog.setOnKeyListener(this);

                TextView tvPayType = (TextView) dialog.getView(R.id.tv_pay_type);
                TextView tvPayCost = (TextView) dialog.getView(R.id.tv_pay_cost);
                TextView tvConfirm = (TextView) dialog.getView(R.id.tv_confirm);
                TextView tvCancel = (TextView) dialog.getView(R.id.tv_cancel);
                tvConfirm.setOnClickListener(this);
                tvCancel.setOnClickListener(this);
                // An exception here, such as a missing font asset, jumps to the outer catch, which
                // skips the remaining setup and the show log.
                tvPayType.setText(Html.fromHtml(activity.getString(2131756183)));
                tvPayType.setTypeface(Typeface.createFromAsset(activity.getAssets(), "font/AlimamaShuHeiTi-Bold.ttf"));

                if (StringUtils.isNotBlank(confirmContent)) {
                    String[] contents = confirmContent.split("\\|");
                    if (contents.length > 0) {
                        // The text that StringUtils.regexFind finds in part 0 with the pattern
                        // (\d+)元 is inserted into a fixed cost sentence; part 1 again sets the
                        // confirm text, and any further parts are ignored.
                        tvPayCost.setText(Html.fromHtml("资费" + StringUtils.regexFind(contents[0], "(\\d+)元") + "/月，所有功能免费使用！永久有效！"));
                    }
                    if (contents.length > 1) {
                        tvConfirm.setText(contents[1]);
                    }
                }
            }


            AnalyticsTracker.getInstance().saveUserAction(new UserActionLogSaveReq("pay_page_show").buildProperties("order_from", orderFrom).buildProperties("pay_type", EnumPayType.运营商.getCode()));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Dismissing first means the 取消 callback runs after the dialog is already closing.
        if (id == R.id.iv_close || id == R.id.tv_cancel) {
            dismissDialog();
            cancel();
        } else if (id == R.id.tv_confirm) {
            confirmed = true;
            dismissDialog();

            next();
        }
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Only events with repeat count 0 act, so auto-repeat while back is held does not
        // re-trigger cancel. Returning false leaves the key event unconsumed for the dialog's own
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            dismissDialog();
            cancel();
        }
        return false;
    }
}
