package com.android.theme.xiu.app.history;

import static com.android.theme.xiu.app.play.ImmersionPlayFragmentTest.offMain;
import static com.android.theme.xiu.app.play.ImmersionPlayFragmentTest.openPlayer;
import static com.android.theme.xiu.app.play.ImmersionPlayFragmentTest.passGate;
import static com.android.theme.xiu.app.play.ImmersionPlayFragmentTest.standInItems;
import static com.android.theme.xiu.app.play.ImmersionPlayFragmentTest.standInVideos;
import static com.android.theme.xiu.app.play.ImmersionPlayFragmentTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.play.ImmersionPlayFragmentTest;
import com.android.theme.xiu.app.setting.CurrentSettingActivity;
import com.android.theme.xiu.database.CallerShowDatabase;
import com.android.theme.xiu.database.PhotoVideoDatabase;
import com.android.theme.xiu.database.SetHistoryDatabase;
import com.android.theme.xiu.database.SetPanoramaHistoryDatabase;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.enums.EnumCollectQueryType;
import com.android.theme.xiu.model.enums.EnumTabType;
import com.android.theme.xiu.model.enums.EnumVideoSetType;
import com.android.theme.xiu.ui.adapter.VideoAdapter;
import com.android.theme.xiu.ui.adapter.VideoListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.List;
import support.Db;
import support.Fresh;
import support.ServerTest;
import support.Ui;


/**
 * Two pictures set as wallpaper in the player are listed in the mine tab's 设置历史, newest
 * first; a call show that is set is listed in its 当前设置. A pull up on the drafts ends its spinner,
 * so a pull down after it still loads them.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HistoryVideoActivityTest extends ServerTest {

    @Before
    public void freshState() throws Exception {
        ImmersionPlayFragmentTest.reset();
        Fresh.databases(SetHistoryDatabase.class, SetPanoramaHistoryDatabase.class);
    }

    @Test
    public void wallpapersSetInThePlayerAreInTheHistoryAndASetCallShowIsCurrent() throws Exception {
        List<Video> pictures = new ArrayList<>();
        for (Video item : standInItems()) {
            if (item.getType() == EnumCollectQueryType.图片.getValue()) pictures.add(item);
        }
        Activity player = openPlayer(pictures);
        ViewPager2 pages = player.findViewById(R.id.pv_players);
        RecyclerView pageList = (RecyclerView) pages.getChildAt(0);
        for (int n = 0; n < 2; n++) {
            int page = n;
            pages.setCurrentItem(page, false);
            waitFor(() -> pageList.findViewHolderForAdapterPosition(page) != null);
            // the page's 设壁纸
            pageList.findViewHolderForAdapterPosition(page).itemView.findViewById(2131232567).performClick();
            passGate(() -> historyRows() == page + 1);
        }

        // as the mine tab's 设置历史 opens it
        Intent history = new Intent(RuntimeEnvironment.getApplication(), HistoryVideoActivity.class)
                .putExtra("data_columns_id", EnumTabType.我的设置历史.getCode()).putExtra("data_title", "设置历史")
                .putExtra("data_ev_path", "ev.history.detail");
        RecyclerView listed = Robolectric.buildActivity(HistoryVideoActivity.class, history).setup().get().findViewById(R.id.rv_videos);
        waitFor(() -> listed.getAdapter().getItemCount() == 2);
        assertEquals(2, listed.getAdapter().getItemCount());
        assertEquals(pictures.get(1).getId(), ((VideoListAdapter) listed.getAdapter()).getVideo(0).getId());
        assertEquals(pictures.get(0).getId(), ((VideoListAdapter) listed.getAdapter()).getVideo(1).getId());
        // a row (VideoViewHolder) fits on the screen and shows its cover
        waitFor(() -> listed.findViewHolderForAdapterPosition(0) != null);
        View row = listed.findViewHolderForAdapterPosition(0).itemView, cover = row.findViewById(2131231737);
        assertTrue(row.getHeight() + " > " + listed.getRootView().getHeight(), row.getHeight() <= listed.getRootView().getHeight());
        assertTrue(cover.isShown() && cover.getHeight() > 0);
        // 删除 shows only once a row is ticked; 重力壁纸 lists the gravity wallpapers set (kept as the
        // gravity player keeps a set one, PanoramaPlayPresenter.uploadSetResult), 其他 lists the others again
        assertTrue(!listed.getRootView().findViewById(R.id.tv_delete).isShown());
        Video gravity = standInVideos().get(0);
        gravity.setGravity(true);
        offMain(() -> SetPanoramaHistoryDatabase.getInstance().videoDao().insert(gravity));
        Thread.sleep(300); // as a user's taps, 300 ms after the last reload (HistoryVideoPresenter.refresh drops sooner ones)
        listed.getRootView().findViewById(R.id.rb_panorama).performClick();
        waitFor(() -> listed.getAdapter().getItemCount() == 1);
        assertEquals(gravity.getId(), ((VideoListAdapter) listed.getAdapter()).getVideo(0).getId());
        Thread.sleep(300);
        assertEquals("其他", ((TextView) listed.getRootView().findViewById(R.id.rb_other_like)).getText().toString());
        listed.getRootView().findViewById(R.id.rb_other_like).performClick();
        waitFor(() -> listed.getAdapter().getItemCount() == 2);
        assertEquals(2, listed.getAdapter().getItemCount());

        // a video set as call show for all calls, kept as the player's set keeps it (ImmersionPlayPresenter.saveCallerShow)
        Video video = standInVideos().get(0);
        Video callShow = video.clone(-666666, video.getVideoUrl(), EnumTabType.我设置的来电秀.getValue(), video.getName());
        offMain(() -> {
            CallerShowDatabase.getInstance().videoDao().insert(callShow);
            return null;
        });
        // as the mine tab's 当前设置 opens it
        Intent current = new Intent(RuntimeEnvironment.getApplication(), CurrentSettingActivity.class)
                .putExtra("current_setting_type", EnumVideoSetType.其他设置.getCode());
        RecyclerView settings = Robolectric.buildActivity(CurrentSettingActivity.class, current).setup().get().findViewById(R.id.rv_videos);
        waitFor(() -> settings.getAdapter().getItemCount() > 0);
        assertEquals(1, settings.getAdapter().getItemCount());
        assertEquals(video.getName(), ((VideoAdapter) settings.getAdapter()).getData().get(0).getName());
    }

    @Test
    public void aPullUpOnTheDraftsEndsAndAPullDownThenLoadsThem() throws Exception {
        Fresh.databases(PhotoVideoDatabase.class);
        Db.io(() -> PhotoVideoDatabase.getInstance().getVideoDao().insert(Db.video(71, 1000)));
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = manager.getActiveNetworkInfo();
        shadowOf(manager).setActiveNetworkInfo(null);
        // opened offline, as the create tab's drafts entry opens it (MyBzListFragment)
        Intent drafts = new Intent(RuntimeEnvironment.getApplication(), HistoryVideoActivity.class)
                .putExtra("data_ev_path", "ev.create.detail").putExtra("data_columns_id", EnumTabType.草稿箱.getCode())
                .putExtra("data_title", "草稿箱");
        Activity page = Robolectric.buildActivity(HistoryVideoActivity.class, drafts).setup().get();
        RecyclerView listed = page.findViewById(R.id.rv_videos);
        SmartRefreshLayout pulls = page.findViewById(R.id.refreshLayout);
        Ui.idle();
        assertEquals(0, listed.getAdapter().getItemCount());

        // back online: a pull up at the list's end, then a pull down
        shadowOf(manager).setActiveNetworkInfo(online);
        assertTrue(pulls.autoLoadMore());
        assertFalse("the load-more spinner still turns", pulls.isLoading());
        assertTrue("the pull down was refused", pulls.autoRefresh());
        waitFor(() -> listed.getAdapter().getItemCount() == 1);
        assertEquals(71, ((VideoListAdapter) listed.getAdapter()).getVideo(0).getId());
    }

    private static int historyRows() {
        try {
            return offMain(() -> SetHistoryDatabase.getInstance().videoDao().getAll()).size();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
