package com.android.theme.xiu.app.callshow;

import static com.android.theme.xiu.app.play.ImmersionPlayFragmentTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.setting.CurrentSettingActivity;
import com.android.theme.xiu.model.enums.EnumVideoSetType;

import com.android.theme.xiu.app.play.ImmersionPlayFragmentTest;
import com.android.theme.xiu.database.CallerShowDatabase;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.enums.EnumTabType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowSettings;

import java.io.File;
import java.util.ArrayList;

import app.account.Permission;
import app.util2.FileUtils2;
import app.util2.SpHelper;
import app.util2.StoragePaths;
import support.ServerTest;

/** The repair screen downloads a set call show's missing file from its row, and the current settings' repair tile opens it; the battery screen keeps its flag. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CallShowRestoreActivityTest extends ServerTest {

    @Before
    public void freshState() throws Exception {
        ImmersionPlayFragmentTest.reset();
    }

    @Test
    public void aMissingCallShowFileComesBackFromItsRow() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Permission.PHONE);
        ShadowSettings.setCanDrawOverlays(true);
        // the row a set for all calls leaves (its file since deleted, e.g. by a reinstall)
        File file = new File(StoragePaths.getVideoDir(context), "lost.mp4");
        File pointer = new File(StoragePaths.getVideoDir(context), FileUtils2.CALL_SHOW_POINTER);
        Video row = new Video();
        row.setName("来电·星空");
        row.setDownloadUrl(server() + "/media/clip.mp4");
        row.setDirPath(pointer.getPath());
        Video record = row.clone(-666666, file.getPath(), EnumTabType.我设置的来电秀.getCode(), row.getName());
        ImmersionPlayFragmentTest.offMain(() -> CallerShowDatabase.getInstance().videoDao().insert(record));

        Activity restore = Robolectric.buildActivity(CallShowRestoreActivity.class).setup().get();
        restore.findViewById(2131232437).performClick();
        waitFor(restore::isFinishing);

        assertTrue(file.exists());
        assertEquals(file.getPath(), FileUtils2.readString(pointer));
    }

    @Test
    public void theCurrentSettingsRepairTileIsNamedAndOpensTheRepairScreen() throws Exception {
        Video record = new Video().clone(-666666, "/sdcard/lost.mp4", EnumTabType.我设置的来电秀.getCode(), "来电·星空");
        ImmersionPlayFragmentTest.offMain(() -> CallerShowDatabase.getInstance().videoDao().insert(record));
        Intent current = new Intent(RuntimeEnvironment.getApplication(), CurrentSettingActivity.class)
                .putExtra("current_setting_type", EnumVideoSetType.来电秀.getCode());
        Activity page = Robolectric.buildActivity(CurrentSettingActivity.class, current).setup().get();
        RecyclerView tiles = page.findViewById(R.id.rv_videos);
        waitFor(() -> tiles.getAdapter().getItemCount() == 2);
        tiles.measure(0, 0);
        tiles.layout(0, 0, 1080, 1920);
        // the leading repair tile (-333) before the set call show
        View repair = tiles.findViewHolderForAdapterPosition(0).itemView;
        ArrayList<View> named = new ArrayList<>();
        repair.findViewsWithText(named, "来电秀修复", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, named.size());
        repair.performClick();
        assertEquals(CallShowRestoreActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theBatteryExemptionIsRemembered() {
        Activity opt = Robolectric.buildActivity(FunctionOptActivity.class).setup().get();
        opt.findViewById(2131233758).performClick();
        Intent asked = shadowOf(opt).getNextStartedActivity();
        // the user allows it in the system's dialog
        shadowOf((PowerManager) opt.getSystemService(Context.POWER_SERVICE)).setIgnoringBatteryOptimizations(opt.getPackageName(), true);
        shadowOf(opt).receiveResult(asked, Activity.RESULT_OK, null);

        assertTrue(SpHelper.getInstance().getBoolean("key_open_opt", false));
        assertTrue(opt.isFinishing());
    }
}
