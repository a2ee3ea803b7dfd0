package com.android.theme.xiu.app.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.android.theme.xiu.R;
import com.android.theme.xiu.widget.WebLinkSpan;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import support.Fresh;
import support.ServerTest;

/** The agreement link of the first-run consent opens the agreement page in the app. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class WebViewActivityTest extends ServerTest {

    @Before
    public void armClicks() throws Exception {
        // ButterKnife's click guard is static and may still wait for the last test's looper
        Fresh.clicks();
    }

    @Test
    public void theConsentsAgreementLinkShowsTheAgreementPage() throws Exception {
        Activity splash = Robolectric.buildActivity(
                Class.forName("com.android.theme.xiu.app.splash.BzSplashActivity").asSubclass(Activity.class)).setup().get();
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content);
        WebLinkSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), WebLinkSpan.class);
        assertEquals(2, links.length);
        links[0].onClick(content);

        Intent page = shadowOf(splash).getNextStartedActivity();
        assertNotNull(page);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        String url = page.getStringExtra("data_url");
        assertTrue(url, url.startsWith(server() + "/client/h5/user_agreement?api_key="));

        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("用户协议", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        WebView view = web.findViewById(com.beizi.fusion.R.id.web_view);
        assertEquals(url, shadowOf(view).getLastLoadedUrl());
        assertTrue(view.getSettings().getJavaScriptEnabled());
        // hidden until the page has finished loading
        assertEquals(View.GONE, view.getVisibility());

        web.findViewById(2131231433).performClick();
        assertTrue(web.isFinishing());
    }
}
