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

import app.deskpet.DeskPetWindow;
import app.util2.FileUtils2;
import app.util2.StoragePaths;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.charge.ChargeVideoActivity;
import com.android.theme.xiu.app.pet.PetSettingActivity;
import com.android.theme.xiu.core.wechat.WeChatShowLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import prefs.PrefsUtil;
import support.StartedServices;
import support.Ui;

/**
 * The keep-alive service as the setting screens start it: it puts the chat skin behind WeChat when
 * WeChat comes to the front, opens the charge video on power connected, and keeps the desk pet up.
 */
@RunWith(RobolectricTestRunner.class)
public class MainServiceTest {
    private final Application context = RuntimeEnvironment.getApplication();
    private ServiceController<MainService> service;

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
        DeskPetWindow.getInstance().dismiss();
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
        service = StartedServices.run(context, MainService.class, service);

        comesToFront("com.tencent.mm");
        List<View> shown = windows();
        assertEquals(1, shown.size());
        assertTrue(shown.get(0) instanceof WeChatShowLayout);
        assertEquals(0.6f, ((WindowManager.LayoutParams) shown.get(0).getLayoutParams()).alpha, 0.001f);

        // QQ has no skin set: the WeChat skin goes away when it comes to the front
        comesToFront("com.tencent.mobileqq");
        assertTrue(windows().isEmpty());
    }

    @Test
    public void powerConnectedOpensTheChargeVideoAndDisconnectedClosesIt() throws Exception {
        // what the player stores when a charge video is set, then MainService.enableAndStart
        File video = file("charge.mp4");
        FileUtils2.writeString(new File(StoragePaths.getVideoDir(context), FileUtils2.CHARGE_VIDEO_POINTER), video.getPath());
        MainService.enableAndStart();
        service = StartedServices.run(context, MainService.class, service);

        context.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(context).getNextStartedActivity();
        assertEquals(ChargeVideoActivity.class.getName(), opened.getComponent().getClassName());
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getPath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        ChargeVideoActivity activity = Robolectric.buildActivity(ChargeVideoActivity.class, opened).setup().get();
        assertTrue(players.stream().anyMatch(p -> DataSource.toDataSource(video.getPath()).equals(p.getDataSource())));

        context.sendBroadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theDeskPetOpensOnItsBroadcastAndClosesOnItsSwitch() throws Exception {
        // SelectPetActivity starts the service, and once the pet is downloaded stores it, turns it on
        // and broadcasts
        MainService.start();
        service = StartedServices.run(context, MainService.class, service);
        assertTrue(windows().isEmpty());
        PrefsUtil.putString("desk_pet_info", "[]");
        PrefsUtil.putBoolean("sp_enable_select_pet", true);
        context.sendBroadcast(new Intent(MainService.ACTION_OPEN_DESK_PET));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, windows().size());
        assertTrue(windows().get(0).findViewById(R.id.iv_desk_pet_image).isShown());

        // the pet settings page's switch turns it off
        PetSettingActivity page = Robolectric.buildActivity(PetSettingActivity.class).setup().get();
        Ui.tapWithoutIdling(page.findViewById(R.id.rl_select_pet_set));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList(page.getWindow().getDecorView()), windows());
    }
}
