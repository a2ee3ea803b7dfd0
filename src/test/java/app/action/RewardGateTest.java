package app.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static support.Ui.idle;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.themewidget.database.AppWidgetDatabase;
import com.android.theme.xiu.app.themewidget.widget.main.WidgetMainFragment;
import com.android.theme.xiu.widget.LoadingDialog;
import com.android.theme.xiu.widget.RewardAdDialog;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import support.Fresh;
import support.ServerTest;
import support.Ui;

/**
 * The unlock gate's free path while the ad stand-ins have no ad: from the widget tab's add, the
 * reward dialog's free button ends in the unlock (the widget is saved) and no dialog stays up,
 * also for a second add right after the first.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RewardGateTest extends ServerTest {

    @Before
    public void freshState() throws Exception {
        Fresh.adGate();
        // the widget database singleton outlives a test; a fresh one opens this test's own (empty) file
        Field db = AppWidgetDatabase.class.getDeclaredField("sInstance");
        db.setAccessible(true);
        db.set(null, null);
    }

    @Test
    public void theFreeButtonUnlocksTwiceInARowAndLeavesNoDialog() throws Exception {
        FragmentActivity main = Robolectric.buildActivity(
                Class.forName("com.android.theme.xiu.app.main.MainActivity").asSubclass(FragmentActivity.class)).setup().get();
        ((TabLayout) main.findViewById(R.id.main_tab_bar)).getTabAt(2).select();
        RecyclerView widgets = null;
        for (int i = 0; i < 100 && widgets == null; i++) {
            idle();
            widgets = shownWidgets(main.getSupportFragmentManager());
        }
        assertNotNull("the widget tab lists no widgets", widgets);

        // the stand-in's first widget is a plain one, added through the gate (an editable one opens its editor)
        for (int added = 1; added <= 2; added++) {
            widgets.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            widgets.layout(0, 0, 1080, 1920);
            Ui.tapWithoutIdling(widgets.findViewHolderForAdapterPosition(0).itemView);
            for (int i = 0; i < 100 && (added == 1 ? showing(RewardAdDialog.class) == null : saved() < added); i++) {
                idle();
            }
            if (added == 1) {
                // the first time the gate asks; the free button is the only way on
                Ui.tapWithoutIdling(showing(RewardAdDialog.class).findViewById(R.id.ad_set));
            }
            for (int i = 0; i < 100 && (saved() < added || showing(LoadingDialog.class) != null); i++) {
                idle();
            }
            assertEquals(added, saved());
            assertFalse("视频加载中 is still up", showing(LoadingDialog.class) != null);
            assertFalse(showing(RewardAdDialog.class) != null);
        }
    }

    private static RecyclerView shownWidgets(FragmentManager fragments) {
        for (Fragment f : fragments.getFragments()) {
            if (f instanceof WidgetMainFragment && f.isVisible()) {
                RecyclerView list = f.getView().findViewById(R.id.rvWidget);
                if (list.getAdapter() != null && list.getAdapter().getItemCount() > 0) {
                    return list;
                }
            }
            RecyclerView inner = f.isAdded() ? shownWidgets(f.getChildFragmentManager()) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    private static int saved() {
        return AppWidgetDatabase.getInstance().getWidgetInfoDao().getWidgetList().size();
    }

    private static Dialog showing(Class<? extends Dialog> type) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog) && dialog.isShowing()) {
                return dialog;
            }
        }
        return null;
    }
}
