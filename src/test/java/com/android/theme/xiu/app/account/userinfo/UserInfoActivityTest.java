package com.android.theme.xiu.app.account.userinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.app.account.edit.UserInfoEditActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import app.util2.DeviceInfo;
import butterknife.internal.DebouncingOnClickListener;
import app.util2.SpHelper;
import app.util2.UrlUtils;
import app.wallpaper4.ConfigFetchCallback;
import server.AppServer;

/**
 * J44: the profile page that the mine tab opens for a signed-in user sends a typed nickname to the
 * server, which keeps it under the user's id; an empty nickname is refused on the edit page.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class UserInfoActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty(UrlUtils.KEY_SERVER, AppServer.start(0));
    }

    @AfterClass
    public static void stopServer() {
        AppServer.stop();
        System.clearProperty(UrlUtils.KEY_SERVER);
    }

    @Before
    public void freshPreferences() throws Exception {
        Field sp = SpHelper.class.getDeclaredField("sp");
        sp.setAccessible(true);
        sp.set(SpHelper.getInstance(), null);
        // a tap an earlier test left pending keeps ButterKnife's clicks off
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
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

    private static JsonObject post(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(AppServer.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
        try (OutputStream os = c.getOutputStream()) {
            os.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Thread.sleep(20);
    }
}
