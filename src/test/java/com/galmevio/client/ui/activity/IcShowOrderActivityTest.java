package com.galmevio.client.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.Ui.idle;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.galmevio.client.domain.enums.EnumOrderFrom;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import app.order.OrderFlow;
import app.util2.DeviceInfo;
import support.Fresh;
import support.ServerTest;

/**
 * The carrier package page that a gated set opens for an unpaid user sends the typed number
 * to the ring server; the stand-in answers that the carrier order is unavailable, and the page
 * takes its loading dialog down and closes, leaving the user unpaid.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class IcShowOrderActivityTest extends ServerTest {

    @Before
    public void freshPreferences() throws Exception {
        Fresh.prefs();
        // the event bus outlives a test, with the screens of earlier tests still subscribed
        Fresh.eventBus();
    }

    @Test
    public void anUnavailableCarrierOrderTakesTheLoadingDownAndClosesThePage() throws Exception {
        // a call-show set behind the gate starts the order flow, which opens the carrier package page
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new OrderFlow(host).orderByOrderFrom(EnumOrderFrom.设来电秀.getValue());
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            idle();
            next = shadowOf(host).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(IcShowOrderActivity.class.getName(), next.getComponent().getClassName());
        IcShowOrderActivity page = Robolectric.buildActivity(IcShowOrderActivity.class, next).setup().get();

        // a full number starts the carrier's first step
        ((EditText) page.findViewById(2131232647)).setText("13812345678");
        for (int i = 0; i < 100 && !page.isFinishing(); i++) idle();

        assertTrue(page.isFinishing());
        for (Dialog d : ShadowDialog.getShownDialogs()) assertFalse("a dialog stayed up: " + d, d.isShowing());
        assertFalse(DeviceInfo.isVip());
    }
}
