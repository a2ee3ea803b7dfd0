/*
 * Shows a centered CommonDialog confirming a video ring subscription. Its text comes from the
 * migu_tripartite_success_info config, split on '|' and formatted with the video name. The first
 * part is used when newly opened and the second when already opened, with built-in sentences when
 * a part is blank or absent. A DurationHolder(1) is posted on EventBus2 shortly after showing, and
 * tapping the confirm view dismisses the dialog.
 */
package app.order.js;

import android.app.Activity;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galmevio.client.domain.entity.SubVideoInfo;

import app.account.AppConfig2;
import bus.EventBus2;
import app.dialog.CommonDialog;
import app.event.DurationHolder;
import app.pay.confirm.BaseDialog;
import app.util.StringUtils;
import app.util2.DensityUtils;
import app.util2.ThreadUtils;

public class VideoRingSuccessDialog extends BaseDialog implements View.OnClickListener {
    private Activity activity;

    private SubVideoInfo videoInfo;
    /**
     * When true, the logo is hidden, the text gets a 30 dp top margin, and the second config part
     * is used.
     */
    private boolean alreadyOpened;
    private CommonDialog dialog;

    public VideoRingSuccessDialog(Activity activity, SubVideoInfo videoInfo, boolean alreadyOpened) {
        this.activity = activity;

        this.videoInfo = videoInfo;
        this.alreadyOpened = alreadyOpened;
    }

    private static void postRefresh() {
        EventBus2.getDefault().post(new DurationHolder(1));
    }

    public void showDialog() {
        try {
            dialog = new CommonDialog(activity, 2131428309, Gravity.CENTER, true, true);

            ImageView load_logo = (ImageView) dialog.findView(2131231722);
            TextView click_remark_label = (TextView) dialog.findView(2131233916);
            TextView sure = (TextView) dialog.findView(2131233562);

            String text = AppConfig2.getInstance().getCustomConfig("migu_tripartite_success_info");
            // The regex [|] matches a literal bar. A null config throws here, and the catch then
            // skips the dialog.
            String[] splits = text.split("[|]");
            if (!alreadyOpened) {
                load_logo.setVisibility(View.VISIBLE);
                // A blank first part falls back to the built-in sentence.
                if (StringUtils.isNotBlank(splits[0])) {
                    text = String.format(splits[0], videoInfo.getName());
                } else {
                    text = String.format("您已成功开通咪咕音乐订阅号(月包)—示例科技并设置“%s”视频彩铃", videoInfo.getName());
                }
            } else {
                load_logo.setVisibility(View.GONE);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) click_remark_label.getLayoutParams();
                if (params != null) {
                    params.topMargin = DensityUtils.dp2px(30);
                }
                // The second part is used only when the split produced at least two pieces.
                text = String.format(splits.length > 1 ? splits[1] : "您已成功设置“%s”视频彩铃", videoInfo.getName());
            }

            // Rendered as HTML with LinkMovementMethod so that links in the configured text can be
            // tapped.
            click_remark_label.setText(Html.fromHtml(text));
            click_remark_label.setMovementMethod(LinkMovementMethod.getInstance());

            sure.setOnClickListener(this);

            dialog.show();

            ThreadUtils.postDelayed(() -> postRefresh(), 30);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
