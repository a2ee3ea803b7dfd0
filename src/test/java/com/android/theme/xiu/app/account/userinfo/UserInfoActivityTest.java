package com.android.theme.xiu.app.account.userinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.Ui.idle;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.app.account.edit.UserInfoEditActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.util2.DeviceInfo;
import app.util2.SpHelper;
import app.wallpaper4.ConfigFetchCallback;
import support.Fresh;
import support.ServerTest;

/**
 * The profile page that the mine tab opens for a signed-in user sends a typed nickname to the
 * server, which keeps it under the user's id; an empty nickname is refused on the edit page.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class UserInfoActivityTest extends ServerTest {

    @Before
    public void freshPreferences() throws Exception {
        Fresh.prefs();
        // a tap an earlier test left pending keeps ButterKnife's clicks off
        Fresh.clicks();
    }

    @Test
    public void aTypedNicknameIsKeptUnderTheUsersIdAndAnEmptyOneIsRefused() throws Exception {
        // the main screen fetches the app config, which gives the device its user id
        new ConfigFetchCallback().fetchConfig(GlobalApp.getInstance());
        for (int i = 0; i < 100 && DeviceInfo.getInstance().getUid().isEmpty(); i++) idle();
        String uid = DeviceInfo.getInstance().getUid();
        assertFalse(uid.isEmpty());
        SpHelper.getInstance().putString("user", "{\"id\":\"u345678\",\"mobile\":\"13812345678\"}");
        SpHelper.getInstance().putString("mobile", "13812345678");
        SpHelper.getInstance().putString("key_user_data", "{\"nick_name\":\"旧名字\",\"mobile\":\"13812345678\"}");

        // as the mine tab opens it
        UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class, new Intent()).setup().get();
        profile.findViewById(R.id.nickname_item).performClick();
        ShadowActivity.IntentForResult editIntent = shadowOf(profile).getNextStartedActivityForResult();
        UserInfoEditActivity edit = Robolectric.buildActivity(UserInfoEditActivity.class, editIntent.intent).setup().get();
        ((EditText) edit.findViewById(R.id.et_nickName)).setText("   ");
        edit.findViewById(R.id.tv_save).performClick();
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());

        idle();
        ((EditText) edit.findViewById(R.id.et_nickName)).setText("晚风");
        edit.findViewById(R.id.tv_save).performClick();
        assertTrue(edit.isFinishing());
        shadowOf(profile).receiveResult(editIntent.intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        TextView name = profile.findViewById(R.id.tv_nick_name);
        for (int i = 0; i < 100 && !"晚风".equals(name.getText().toString()); i++) idle();
        assertEquals("晚风", name.getText().toString());

        // asked by the user's id alone, the server answers the new name
        JsonObject info = post("/client/user/query_user_info", "{\"uid\":\"" + uid + "\"}").getAsJsonObject("data");
        assertEquals("晚风", info.get("nick_name").getAsString());
    }
}
