package com.galmevio.client.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.Ui.idle;

import android.content.Intent;
import android.widget.CheckBox;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.theme.xiu.R;
import com.galmevio.client.domain.entity.User;
import com.galmevio.client.domain.enums.EnumOrderFrom;
import com.google.gson.JsonArray;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import app.order.OrderFlow;
import app.util2.DeviceInfo;
import app.util2.SpHelper;
import support.Fresh;
import support.ServerTest;

/**
 * The member centre's order flow shows a signed-in, unpaid user the server's web pay offers;
 * an order made there waits unpaid on the server, and the user stays unpaid.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class WebPayDetailActivityTest extends ServerTest {

    @Before
    public void freshState() throws Exception {
        Fresh.prefs();
        Fresh.clicks();
    }

    @Test
    public void theOffersLeadToAnOrderThatStaysUnpaid() throws Exception {
        WebPayDetailActivity offers = openOffers();

        // the stand-in's config has no agreement text: its row, box and words are hidden
        assertFalse(offers.findViewById(R.id.check_privacy_policy).isShown() || offers.findViewById(R.id.tv_privacy_policy).isShown());
        ((CheckBox) offers.findViewById(R.id.check_privacy_policy)).setChecked(true);
        offers.findViewById(R.id.tv_open_vip).performClick();
        JsonArray orders = new JsonArray();
        for (int i = 0; i < 100 && orders.size() == 0; i++) {
            idle();
            orders = post("/server/orders", "{\"mobile\":\"13812345678\"}").getAsJsonArray("data");
        }
        assertEquals(1, orders.size());
        for (int i = 0; i < 20; i++) idle();
        orders = post("/server/orders", "{\"mobile\":\"13812345678\"}").getAsJsonArray("data");
        assertEquals("unpaid", orders.get(0).getAsJsonObject().get("status").getAsString());

        assertFalse(DeviceInfo.isVip());
        assertFalse(SpHelper.getInstance().getObject("user", User.class).isVip_user());
    }

    @Test
    public void aPayTapWhileTheStandInIsDownClosesTheOffersUnpaid() throws Exception {
        Fresh.appConfig(); // no order of an earlier test counts as a repeat within 3 s
        WebPayDetailActivity offers = openOffers();

        // the order can't be made: the page closes as unpaid instead of waiting for ever
        try {
            whileServerDown(() -> {
                offers.findViewById(R.id.tv_open_vip).performClick();
                for (int i = 0; i < 100 && !offers.isFinishing(); i++) idle();
            });
        } finally {
            Fresh.appConfig();
        }
        assertTrue("the offers still wait for the order", offers.isFinishing());
        assertFalse(DeviceInfo.isVip());
    }

    /** The 会员中心 order flow as a signed-in user starts it: its offers page, with its meals listed. */
    private WebPayDetailActivity openOffers() throws Exception {
        SpHelper.getInstance().putString("user", "{\"id\":\"u345678\",\"mobile\":\"13812345678\"}");
        SpHelper.getInstance().putString("mobile", "13812345678");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new OrderFlow(host).orderByOrderFrom(EnumOrderFrom.会员中心.getValue());
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            idle();
            next = shadowOf(host).getNextStartedActivity();
        }
        assertNotNull("the order flow showed no offers", next);
        assertEquals(WebPayDetailActivity.class.getName(), next.getComponent().getClassName());
        WebPayDetailActivity offers = Robolectric.buildActivity(WebPayDetailActivity.class, next).setup().get();
        RecyclerView meals = offers.findViewById(R.id.rv_meals);
        for (int i = 0; i < 100 && (meals.getAdapter() == null || meals.getAdapter().getItemCount() == 0); i++) idle();
        assertTrue(meals.getAdapter().getItemCount() > 0);
        return offers;
    }
}
