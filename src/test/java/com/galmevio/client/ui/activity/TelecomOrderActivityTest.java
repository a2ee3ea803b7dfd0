package com.galmevio.client.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.android.theme.xiu.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import support.Fresh;
import support.ServerTest;

/** The telecom order page, opened with the title and address the order flow gives it. */
@RunWith(RobolectricTestRunner.class)
public class TelecomOrderActivityTest extends ServerTest {

    @Before
    public void fresh() throws Exception {
        Fresh.prefs();
    }

    @Test
    public void theOrderPageTakesNoPlainHttpPartsIntoItsSecurePage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TelecomOrderActivity.class);
        intent.putExtra("title", "视频彩铃AI制作高级包");
        intent.putExtra("url", server() + "/?mobile=13812345678");
        intent.putExtra("order_from", 1);
        TelecomOrderActivity page = Robolectric.buildActivity(TelecomOrderActivity.class, intent).setup().get();
        WebView web = page.findViewById(R.id.webView);
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());
    }
}
