package app.webpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.galmevio.client.domain.entity.User;
import com.galmevio.client.domain.enums.EnumWebPayOrderScene;
import com.galmevio.client.domain.enums.EnumWebPayStatus;
import com.galmevio.client.ui.activity.WebPayRecActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.account.AppConfig2;
import app.util2.SpHelper;

/** Opening web pay: the switches and the stored user decide; nothing here counts as paid. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WebPayPresenterTest {

    private final List<Integer> results = new ArrayList<>();
    private Activity activity;

    @Before
    public void init() {
        SpHelper.getInstance().init(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void withWebPayOffTheCallerHearsUnsupportedAtOnce() {
        SpHelper.getInstance().putBoolean("enable_webpay", false);
        new WebPayPresenter("13800000000", 1, activity, results::add)
                .openWebPay(EnumWebPayOrderScene.订购互联网主套餐.getCode());
        assertEquals(1, results.size());
        assertEquals(Integer.valueOf(EnumWebPayStatus.不支持.getCode()), results.get(0));
    }

    @Test
    public void withoutANumberTheRecommendationPageOpens() {
        SpHelper.getInstance().putBoolean("enable_webpay", true);
        new WebPayPresenter("", 1, activity, results::add)
                .openWebPay(EnumWebPayOrderScene.取消互联网主套餐支付.getCode());
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(WebPayRecActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(EnumWebPayOrderScene.取消互联网主套餐支付.getCode(), next.getIntExtra("webpay_order_scene", -1));
        assertTrue(results.isEmpty());
    }

    @Test
    public void onlyAStoredWebVipCountsAsPaying() {
        SpHelper.getInstance().remove("user");
        assertFalse(AppConfig2.getInstance().isRecPaying());
        User user = new User();
        SpHelper.getInstance().putObject("user", user);
        assertFalse(AppConfig2.getInstance().isRecPaying());
    }

    @Test
    public void anAlipayCancelIsNotAPayment() {
        SpHelper.getInstance().putBoolean("enable_rec_meal", false);
        PayStatusListener payer = new PayStatusListener(activity, EnumWebPayOrderScene.取消订购.getCode());
        payer.handleAlipayResult(results::add, "6001");
        payer.handleAlipayResult(results::add, "4000");
        payer.handleAlipayResult(results::add, "9000");
        assertEquals(Integer.valueOf(EnumWebPayStatus.取消.getCode()), results.get(0));
        assertEquals(Integer.valueOf(EnumWebPayStatus.支付失败.getCode()), results.get(1));
        assertEquals(Integer.valueOf(EnumWebPayStatus.成功.getCode()), results.get(2));
    }
}
