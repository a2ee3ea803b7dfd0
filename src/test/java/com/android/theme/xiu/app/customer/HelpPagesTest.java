package com.android.theme.xiu.app.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.Ui.idle;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.app.feedback.FeedbackActivity;
import com.android.theme.xiu.app.question.FaqActivity;
import com.android.theme.xiu.app.unsubcribe.UnsubscribeActivity;
import com.android.theme.xiu.app.webview.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import app.account.AppConfig2;
import app.order.UserStateSync;
import app.util2.SpHelper;
import server.AppServer;
import support.Fresh;
import support.ServerTest;
import support.Ui;

/**
 * The help pages the mine tab opens: the FAQ shows the config's tabs and loads the first one's
 * page, customer service reaches WeChat contact, the phone dialer and feedback, and unsubscribe
 * opens the refund page.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HelpPagesTest extends ServerTest {

    @Before
    public void freshState() throws Exception {
        Fresh.prefs();
        Fresh.clicks();
    }

    @Test
    public void theFaqShowsTheConfigsTabsAndLoadsTheFirstOnesPage() throws Exception {
        // the start stores the app config's FAQ tabs (BzSplashPresenter, ConfigFetchCallback)
        String tabs = post("/client/common/query_config_info", "{}").getAsJsonObject("data").get("faq_tabs").getAsString();
        SpHelper.getInstance().putString("sp_faq_tabs", tabs);
        FaqActivity faq = Robolectric.buildActivity(FaqActivity.class).setup().get();
        idle();
        WebView page = find(faq.getWindow().getDecorView(), WebView.class);
        assertNotNull("no FAQ page is shown", page);
        String url = shadowOf(page).getLastLoadedUrl();
        assertTrue(url, url.startsWith(AppServer.baseUrl() + "/client/h5/faq_v2?"));
        String first = tabs.split(",")[0];
        assertTrue(url, url.contains("&type=" + first.split("[|]")[1] + "&"));
    }

    @Test
    public void customerServiceReachesWechatThePhoneAndFeedback() throws Exception {
        // the start loads the ring server's custom configs, the service phone among them
        new UserStateSync(GlobalApp.getInstance()).loadCustomConfig();
        Ui.await("no service phone arrived", () -> !AppConfig2.getInstance().getCustomConfig("service_phone").isEmpty());
        CustomerActivity page = Robolectric.buildActivity(CustomerActivity.class).setup().get();
        assertEquals(WechatContackActivity.class.getName(), tap(page, R.id.rl_call_wechat).getComponent().getClassName());
        Intent dial = tap(page, R.id.rl_call_customer_phone);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + AppConfig2.getInstance().getCustomConfig("service_phone"), dial.getData().toString());
        assertEquals(FeedbackActivity.class.getName(), tap(page, R.id.rl_help_and_feedback).getComponent().getClassName());
    }

    @Test
    public void unsubscribeOpensTheRefundPage() throws Exception {
        UnsubscribeActivity page = Robolectric.buildActivity(UnsubscribeActivity.class).setup().get();
        Intent web = tap(page, R.id.tv_cost_refund);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("话费退订", web.getStringExtra("data_title"));
        assertTrue(web.getStringExtra("data_url").startsWith("http"));
    }

    private static Intent tap(Activity page, int id) throws InterruptedException {
        page.findViewById(id).performClick();
        idle();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertNotNull("nothing opened", next);
        return next;
    }

    private static <T> T find(android.view.View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                T t = find(((android.view.ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }
}
