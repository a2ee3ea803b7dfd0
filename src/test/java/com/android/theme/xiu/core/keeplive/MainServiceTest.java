package com.android.theme.xiu.core.keeplive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import app.pelrilix.PelriLixWindow;
import app.util2.FileUtils2;
import app.util2.StoragePaths;

import com.android.theme.xiu.core.wechat.WeChatShowLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import prefs.PrefsUtil;
import show.WeChatNotifier;

/**
 * The keep-alive service as the setting screens start it: it puts the chat skin behind WeChat when
 * WeChat comes to the front.
 */
@RunWith(RobolectricTestRunner.class)
public class MainServiceTest {
    private final Application context = RuntimeEnvironment.getApplication();
    private ServiceController<MainService> service;

    /** Runs the service the way Android does for each start the app asked for. */
    private void runStartedService() {
        Intent start;
        while ((start = shadowOf(context).getNextStartedService()) != null) {
            if (service == null) {
                service = Robolectric.buildService(MainService.class, start).create();
            }
            service.withIntent(start).startCommand(0, 1);
        }
    }

    private List<View> windows() {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return new ArrayList<>(((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews());
    }

    private File file(String name) throws Exception {
        File file = new File(StoragePaths.getVideoDir(context), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{0, 0, 0, 24});
        }
        return file;
    }

    private void comesToFront(String packageName) {
        UsageStatsManager usage = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        // usage events carry the wall-clock time of the switch
        shadowOf(usage).addEvent(packageName, System.currentTimeMillis() - 1, UsageEvents.Event.MOVE_TO_FOREGROUND);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @After
    public void tearDown() {
        if (service != null) {
            service.destroy();
        }
        PelriLixWindow.getInstance().dismiss();
    }

    @Test
    public void theWeChatSkinShowsWhileWeChatIsInFront() throws Exception {
        // what SkinSetActivity.applySkin stores, then the two calls it makes
        File skin = file("skin.mp4");
        PrefsUtil.putInt("data_wechat_transparency", 60);
        PrefsUtil.putBoolean("sp_enable_wechat_skin", true);
        FileUtils2.writeString(new File(StoragePaths.getVideoDir(context), FileUtils2.WECHAT_SKIN_POINTER), skin.getPath());
        MainService.enableAndStart();
        MainService.startCheckSkinService(context);
        runStartedService();

        comesToFront("com.tencent.mm");
        List<View> shown = windows();
        assertEquals(1, shown.size());
        assertTrue(shown.get(0) instanceof WeChatShowLayout);
        assertEquals(0.6f, ((WindowManager.LayoutParams) shown.get(0).getLayoutParams()).alpha, 0.001f);

        // QQ has no skin set: the WeChat skin goes away when it comes to the front
        comesToFront("com.tencent.mobileqq");
        assertTrue(windows().isEmpty());
    }
}
