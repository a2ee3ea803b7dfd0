package app.telecom.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static support.Ui.idle;

import android.app.Activity;
import android.app.Dialog;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.android.ring.entity.RingItem;
import com.android.theme.xiu.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import support.Fresh;
import support.ServerTest;
import support.Ui;

/** The carrier's pay page, shown in its dialog once the confirm page has loaded. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PayWebDialogTest extends ServerTest {

    private int leftUnpaid;
    private Dialog page;

    @Before
    public void openPayPage() throws Exception {
        Fresh.prefs();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PayWebDialog.getInstance().showPayPage(activity, server() + "/payauth/confirm", null, 0, 1, new PayWebDialog.PayCallback() {
            @Override
            public void onSuccess() {
                leftUnpaid++;
            }

            @Override
            public void onPayed(Activity activity, RingItem ringItem, Integer resultType, Integer orderFrom) {
            }
        });
        // the confirm page has loaded: the dialog shows it
        WebView web = findWebView();
        shadowOf(web).getWebViewClient().onPageFinished(web, server() + "/payauth/confirm");
        idle();
        page = Ui.shownDialogWith(R.id.web_view);
        assertNotNull("the pay page is not shown", page);
    }

    @After
    public void closePayPage() {
        PayWebDialog.getInstance().dismissDialog();
    }

    private static WebView findWebView() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            WebView web = dialog.findViewById(R.id.web_view);
            if (web != null) return web;
        }
        return null;
    }

    @Test
    public void thePayPageTakesNoPlainHttpPartsIntoItsSecurePage() {
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, findWebView().getSettings().getMixedContentMode());
    }

    @Test
    public void oneBackPressLeavesThePageOnce() {
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(1, leftUnpaid);
        assertFalse(page.isShowing());
    }

    @Test
    public void aKeyTypedOnThePayPageIsLeftToThePage() {
        // the dialog's key listener passes it on to the page's views (Robolectric's web view takes no focus, so none handles it)
        assertFalse(page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)));
    }
}
