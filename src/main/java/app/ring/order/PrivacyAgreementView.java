/*
 * Fills a privacy and agreement block inside a given view with clickable HTML links and reports
 * whether the user ticked its checkbox. The constructor looks up the views and builds the privacy
 * link from the channel app id and app name. It then picks the policy and agreement texts by
 * operator type: fixed links for the 电信 type, or four '|'-separated parts of a remote config for
 * any other type. Clicking the title toggles the checkbox, and isAgreed reads it.
 */
package app.ring.order;

import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.galmevio.client.domain.enums.EnumOperatorType;

import app.account.AppConfig2;
import html.HtmlTagHandler;
import app.util2.DeviceInfo;
import app.util2.UrlUtils;

public class PrivacyAgreementView {

    private CheckBox agreeCheckBox;
    private TextView agreementView;
    private TextView privacyLink;
    private TextView userPolicyView;
    private TextView titleView;

    private TextView extraView;

    public PrivacyAgreementView(View view, boolean newAgreement, int operatorType) {
        try {
            titleView = view.findViewById(2131233708);
            privacyLink = view.findViewById(2131233691);

            userPolicyView = view.findViewById(2131233649);
            agreementView = view.findViewById(2131233413);
            extraView = view.findViewById(2131233376);
            agreeCheckBox = view.findViewById(2131231052);

            String channelAppId = DeviceInfo.getInstance().getChannelAppId();
            // The link target adds the channel app id to the base URL as a query parameter, and
            // the link label embeds the app name.
            privacyLink.setText(Html.fromHtml(String.format("<a href=\"%s\">《%s隐私政策》</a>", UrlUtils.getBaseUrl("http://api.vendor.example:9001") + "/client/h5/privacy?api_key=" + channelAppId + "&is_new=true", DeviceInfo.getInstance().getAppName()), null, new HtmlTagHandler()));

            if (operatorType == EnumOperatorType.电信.getValue()) {
                userPolicyView.setText(Html.fromHtml("<a href=\"https://m.imusic.cn/h5/privacy_policy_page\">《爱音乐用户隐私政策》</a>", null, new HtmlTagHandler()));

                // newAgreement selects which of the two agreement links is shown.
                agreementView.setText(Html.fromHtml(newAgreement
                        ? "<a href=\"https://m.imusic.cn/imapp/3379\">《爱音乐互联网视频彩铃产品业务服务协议》</a>"
                        : "<a href=\"https://m.imusic.cn/imapp/3380\">《爱音乐互联网音频彩铃产品业务服务协议》</a>", null, new HtmlTagHandler()));
            } else {// 联通
                String str = AppConfig2.getInstance().getCustomConfig("unicom_vrbt_agreement");
                // The config is applied only if it splits into at least four parts, e.g.
                // 'T|P|A|X'; with fewer parts these views keep their layout text and the extra
                // view keeps its layout visibility.
                String[] tmp = str.split("\\|");
                if (tmp.length > 3) {
                    titleView.setText(Html.fromHtml(tmp[0], null, new HtmlTagHandler()));
                    userPolicyView.setText(Html.fromHtml(tmp[1], null, new HtmlTagHandler()));
                    agreementView.setText(Html.fromHtml(tmp[2], null, new HtmlTagHandler()));
                    extraView.setText(Html.fromHtml(tmp[3], null, new HtmlTagHandler()));
                    extraView.setVisibility(View.VISIBLE);
                }
            }

            titleView.setOnClickListener(v -> {
                onTitleClick(v);
            });

            privacyLink.setMovementMethod(LinkMovementMethod.getInstance());
            userPolicyView.setMovementMethod(LinkMovementMethod.getInstance());
            agreementView.setMovementMethod(LinkMovementMethod.getInstance());
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    private void onTitleClick(View v) {
        agreeCheckBox.performClick();
    }

    public boolean isAgreed() {
        // A missing checkbox counts as agreement, so a layout without one never blocks the caller.
        return agreeCheckBox == null ? true : agreeCheckBox.isChecked();
    }
}
