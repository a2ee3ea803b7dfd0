package com.android.theme.xiu.app.sound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.theme.xiu.R;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.ui.adapter.SoundAdapter;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galmevio.client.domain.enums.EnumListType;
import com.galmevio.client.service.PlayerService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.List;

import app.util2.FileUtils2;
import app.util2.StoragePaths;
import player.PlayerManager;
import prefs.PrefsUtil;
import support.Fresh;
import support.ServerTest;
import support.Ui;

/**
 * A prompt sound from the sound page, set for WeChat only, is kept as the sound the
 * notification listener plays (NotifyMonitorServiceTest has the playing). A refresh whose first
 * page comes back empty takes the earlier sounds off the page.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SoundActivityTest extends ServerTest {

    // a sound row's set button and the set dialog's "WeChat only", bound by number
    private static final int SET = 2131233772, WECHAT_ONLY = 2131233750;
    // a sound row's tappable body
    private static final int ROW = 2131231098;

    @Before
    @After
    public void freshProcessState() throws Exception {
        // the statics that outlive a test, fresh for this one and the next
        Fresh.processState();
    }

    private static View shownSet(View view) {
        if (view.getId() == SET && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shownSet(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aRefreshWhoseFirstPageIsEmptyNoLongerShowsTheEarlierSounds() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent open = new Intent(app, SoundActivity.class).putExtra("data_columns_id", 161)
                .putExtra("data_type", EnumListType.提示音.getValue()).putExtra("data_columns_name", "提示音");
        SoundActivity page = Robolectric.buildActivity(SoundActivity.class, open).setup().get();
        Ui.await("no columns", () -> ((TabLayout) page.findViewById(R.id.layout_tab)).getTabCount() > 0);
        SmartRefreshLayout refresh = page.findViewById(R.id.layout_refresh);
        RecyclerView list = page.findViewById(R.id.rv_sound);

        // a pull on the page's list lists the column's sounds
        page.onRefresh(refresh);
        Ui.await("no sounds listed", () -> refresh.getVisibility() == View.VISIBLE && list.getAdapter().getItemCount() == 3);

        // refreshed for a word no sound has (the page passes its cursor as the keyword), the first
        // page comes back empty: the earlier sounds go
        page.cursor = "无此提示音";
        page.onRefresh(refresh);
        Ui.await("no empty result", () -> page.findViewById(R.id.layout_empty_result).getVisibility() == View.VISIBLE);
        assertFalse("the earlier sounds are still shown", refresh.getVisibility() == View.VISIBLE);
    }

    @Test
    public void aRowTappedAfterTheLastSoundPlayedOutPlaysItsOwnSound() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent open = new Intent(app, SoundActivity.class).putExtra("data_columns_id", 161)
                .putExtra("data_type", EnumListType.提示音.getValue()).putExtra("data_columns_name", "提示音");
        SoundActivity page = Robolectric.buildActivity(SoundActivity.class, open).setup().get();
        Ui.await("no sounds listed", () -> shownSet(page.getWindow().getDecorView()) != null);
        View row = shownSet(page.getWindow().getDecorView());
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        RecyclerView list = (RecyclerView) row.getParent();
        List<Video> sounds = ((SoundAdapter) list.getAdapter()).getData();

        // the first sound is tapped, plays and plays out
        String first = sounds.get(0).getAudioUrl();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(first), new ShadowMediaPlayer.MediaInfo(500, 0));
        PlayerService player = PlayerManager.getInstance().getPlayer();
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(ROW).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(first, player.getUrl());
        Ui.await("the first sound did not play out", () -> player.getPlayState() == PlayerService.STATE_ENDED);

        // the second row tapped then is played
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(ROW).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(sounds.get(1).getAudioUrl(), player.getUrl());
        assertTrue(sounds.get(1).isPlaying());
        assertFalse(sounds.get(0).isPlaying());
    }

    @Test
    public void aSoundSetForWeChatOnlyIsKeptForItsNotifications() throws Exception {
        // the app may read notifications on this phone
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                app.getPackageName() + "/com.android.theme.xiu.core.daemon.notify.NotifyMonitorService");

        // opened as the main screen's 提示音 entry opens it (column 161)
        Intent open = new Intent(app, SoundActivity.class).putExtra("data_columns_id", 161)
                .putExtra("data_type", EnumListType.提示音.getValue()).putExtra("data_columns_name", "提示音");
        SoundActivity page = Robolectric.buildActivity(SoundActivity.class, open).setup().get();
        Ui.await("no sounds listed", () -> shownSet(page.getWindow().getDecorView()) != null);
        // the columns' pages follow the tabs, with no blank band between them
        assertEquals(Ui.top(page.findViewById(R.id.layout_tab)) + page.findViewById(R.id.layout_tab).getHeight(), Ui.top(page.findViewById(R.id.view_pager)));
        // and the first sound's row follows its column's tabs, with no empty row between them
        View tabs = page.findViewById(R.id.mLayoutTab);
        assertEquals(Ui.top(tabs) + tabs.getHeight(), Ui.top((View) shownSet(page.getWindow().getDecorView()).getParent()));

        shownSet(page.getWindow().getDecorView()).performClick();
        Ui.await("no set choices", () -> Ui.shownDialogWith(R.id.fl_go_ad) != null || Ui.shownDialogWith(WECHAT_ONLY) != null);
        if (Ui.shownDialogWith(R.id.fl_go_ad) != null) {
            Ui.shownDialogWith(R.id.fl_go_ad).findViewById(R.id.fl_go_ad).performClick();
            Ui.await("no set choices", () -> Ui.shownDialogWith(WECHAT_ONLY) != null);
        }
        Ui.shownDialogWith(WECHAT_ONLY).findViewById(WECHAT_ONLY).performClick();

        File sound = new File(StoragePaths.getSoundDir(app), "sound.mp3");
        Ui.await("the sound was not kept", () -> FileUtils2.isValidFile(sound));
        assertTrue(PrefsUtil.getBoolean("sp_enable_sound", false));
        assertTrue(PrefsUtil.getBoolean("sp_enable_wx_sound", false));
        assertFalse(PrefsUtil.getBoolean("sp_enable_qq_sound", true));
    }
}
