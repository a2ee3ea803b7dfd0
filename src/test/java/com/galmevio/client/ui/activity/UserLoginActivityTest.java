package com.galmevio.client.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.Ui.idle;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.android.theme.xiu.R;
import com.galmevio.client.domain.entity.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Map;

import app.order.OrderFlow;
import app.util2.SpHelper;
import server.AppServer;
import support.Fresh;
import support.ServerTest;

/**
 * The login page that the order flow opens for a user without a number signs in with a typed
 * number and the SMS code the ring server sent, and the stored user reads back whole.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class UserLoginActivityTest extends ServerTest {

    @Before
    public void freshState() throws Exception {
        Fresh.prefs();
        Fresh.throttle();
    }

    @Test
    public void aTypedNumberAndTheSentCodeStoreTheWholeUser() throws Exception {
        UserLoginActivity login = openLogin();
        ((EditText) login.findViewById(R.id.mobileEdit)).setText("13812345678");
        login.findViewById(R.id.sendCodeButton).performClick();
        String code = null;
        for (int i = 0; i < 100 && code == null; i++) {
            idle();
            code = sentCodes().get("13812345678");
        }
        assertNotNull("no SMS code was sent", code);

        ((EditText) login.findViewById(R.id.codeEdit)).setText(code);
        ((CheckBox) login.findViewById(R.id.agreementCheckBox)).setChecked(true);
        login.findViewById(R.id.loginButton).performClick();
        for (int i = 0; i < 100 && !login.isFinishing(); i++) idle();
        assertTrue(login.isFinishing());

        User user = SpHelper.getInstance().getObject("user", User.class);
        assertEquals("13812345678", user.getMobile());
        assertEquals("u345678", user.getId());
        // nothing is paid here: the user reads back unpaid
        assertFalse(user.isVip_user());
        assertFalse(user.isWeb_vip_user());
        assertEquals("13812345678", SpHelper.getInstance().getString("mobile"));
    }

    @Test
    public void aMalformedNumberIsNotSent() throws Exception {
        UserLoginActivity login = openLogin();
        ((EditText) login.findViewById(R.id.mobileEdit)).setText("1381234");
        ((EditText) login.findViewById(R.id.codeEdit)).setText("1234");
        ((CheckBox) login.findViewById(R.id.agreementCheckBox)).setChecked(true);
        login.findViewById(R.id.loginButton).performClick();
        for (int i = 0; i < 10; i++) idle();

        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertNull(SpHelper.getInstance().getObject("user", User.class));
    }

    /** The plain login entry of the order flow (the mine tab's 联系我们 row) opens the login page. */
    private static UserLoginActivity openLogin() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new OrderFlow(host).orderWithCallback((result, rings) -> { });
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            idle();
            next = shadowOf(host).getNextStartedActivity();
        }
        assertNotNull("the order flow opened no page", next);
        assertEquals(UserLoginActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(UserLoginActivity.class, next).setup().get();
    }

    /** The codes the ring server stand-in has sent, by number (what the user reads in the SMS). */
    @SuppressWarnings("unchecked")
    private static Map<String, String> sentCodes() throws Exception {
        Field running = AppServer.class.getDeclaredField("running");
        running.setAccessible(true);
        Field store = AppServer.class.getDeclaredField("store");
        store.setAccessible(true);
        Object s = store.get(running.get(null));
        Field codes = s.getClass().getDeclaredField("smsCodes");
        codes.setAccessible(true);
        return (Map<String, String>) codes.get(s);
    }
}
