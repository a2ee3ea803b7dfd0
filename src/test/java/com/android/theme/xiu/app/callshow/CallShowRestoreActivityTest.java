package com.android.theme.xiu.app.callshow;

import static com.android.theme.xiu.app.play.ImmersionPlayFragmentTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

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

import app.account.Permission;
import app.util2.FileUtils2;
import app.util2.SpHelper;
import app.util2.StoragePaths;
import support.ServerTest;

/** J07: the repair screen downloads a set call show's missing file from its row; the battery screen keeps its flag. */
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
