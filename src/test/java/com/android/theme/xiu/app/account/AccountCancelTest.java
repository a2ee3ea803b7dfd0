package com.android.theme.xiu.app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.Ui.idle;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.account.cancel.AccountCancelActivity;
import com.android.theme.xiu.database.CollectionDatabase;
import com.galmevio.client.domain.entity.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import app.util2.SpHelper;
import support.Db;
import support.Fresh;
import support.ServerTest;

/**
 * Account cancel, from the drawer's account page, asks for a tick and a confirm, reaches the
 * server and clears the stored user.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AccountCancelTest extends ServerTest {

    @Before
    public void freshState() throws Exception {
        Fresh.prefs();
        Fresh.clicks();
    }

    @Test
    public void aConfirmedCancelReachesTheServerAndClearsTheUser() throws Exception {
        SpHelper.getInstance().putString("user", "{\"id\":\"u345678\",\"mobile\":\"13812345678\"}");
        SpHelper.getInstance().putString("mobile", "13812345678");
        // as the drawer opens it
        Intent intent = new Intent().putExtra("data_title", "账号管理");
        AccountManagerActivity account = Robolectric.buildActivity(AccountManagerActivity.class, intent).setup().get();
        button(account.getWindow().getDecorView(), "注销账号").performClick();
        Intent next = shadowOf(account).getNextStartedActivity();
        assertEquals(AccountCancelActivity.class.getName(), next.getComponent().getClassName());

        AccountCancelActivity cancel = Robolectric.buildActivity(AccountCancelActivity.class, next).setup().get();
        assertFalse("cancelling needs the tick", cancel.findViewById(R.id.tv_confirm).isEnabled());
        ((CheckBox) cancel.findViewById(R.id.checkbox)).setChecked(true);
        cancel.findViewById(R.id.tv_confirm).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotNull(confirm);
        idle();
        // the dialog says what confirming does
        assertEquals("确认注销", ((TextView) confirm.findViewById(2131231012)).getText().toString());
        assertTrue(((TextView) confirm.findViewById(2131233608)).getText().toString().contains("无法恢复"));
        confirm.findViewById(2131231012).performClick();
        for (int i = 0; i < 100 && !cancel.isFinishing(); i++) idle();

        assertTrue(cancel.isFinishing());
        assertNull(SpHelper.getInstance().getObject("user", User.class));
        assertEquals("", SpHelper.getInstance().getString("mobile"));
        assertFalse(SpHelper.getInstance().getBoolean("is_vip"));
    }

    @Test
    public void aCancelThatNeverReachesTheServerKeepsTheCollections() throws Exception {
        Fresh.databases(CollectionDatabase.class);
        SpHelper.getInstance().putString("user", "{\"id\":\"u345678\",\"mobile\":\"13812345678\"}");
        SpHelper.getInstance().putString("mobile", "13812345678");
        Db.io(() -> CollectionDatabase.getCollectionDatabase().videoDao().insert(Db.video(1, 100)));
        AccountCancelActivity cancel = Robolectric.buildActivity(AccountCancelActivity.class).setup().get();
        ((CheckBox) cancel.findViewById(R.id.checkbox)).setChecked(true);
        cancel.findViewById(R.id.tv_confirm).performClick();
        idle();
        // the phone is offline as the user confirms
        whileServerDown(() -> {
            ShadowDialog.getLatestDialog().findViewById(2131231012).performClick();
            for (int i = 0; i < 30; i++) idle();
        });

        assertFalse(cancel.isFinishing());
        assertEquals(1, Db.io(() -> CollectionDatabase.getCollectionDatabase().videoDao().getAllByTime()).size());
    }

    private static Button button(View v, String text) {
        if (v instanceof Button && text.contentEquals(((Button) v).getText())) return (Button) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                Button b = button(((ViewGroup) v).getChildAt(i), text);
                if (b != null) return b;
            }
        }
        return null;
    }
}
