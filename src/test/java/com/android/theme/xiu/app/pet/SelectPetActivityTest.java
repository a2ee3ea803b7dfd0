package com.android.theme.xiu.app.pet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.pet.view.CleanActivity;
import com.android.theme.xiu.core.keeplive.MainService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.List;

import app.deskpet.DeskPetWindow;
import prefs.PrefsUtil;
import support.Fresh;
import support.ServerTest;
import support.StartedServices;
import support.Ui;

/** A desk pet chosen on the pet page is made and shown in its floating window by the keep-alive service. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SelectPetActivityTest extends ServerTest {

    // the pet list, bound by number
    private static final int PETS = 2131233084;

    private ServiceController<MainService> service;

    @Before
    @After
    public void freshProcessState() throws Exception {
        // the statics that outlive a test, fresh for this one and the next
        Fresh.processState();
    }

    @After
    public void takeDown() {
        DeskPetWindow.getInstance().dismiss();
        if (service != null) {
            service.destroy();
        }
    }

    @Test
    public void aChosenPetIsMadeAndFloatsOnTheScreen() throws Exception {
        // storage and the overlay are granted on this phone
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowSettings.setCanDrawOverlays(true);

        // opened as the home tab's pet card opens it
        SelectPetActivity page = Robolectric.buildActivity(SelectPetActivity.class, new Intent(app, SelectPetActivity.class)).setup().get();
        Ui.await("no pets listed", () -> ((RecyclerView) page.findViewById(PETS)).getChildCount() > 0);
        // a cell shows the pet (iv_pet) over its background (2131231621)
        View cell = ((RecyclerView) page.findViewById(PETS)).getChildAt(0);
        assertTrue(Ui.top(cell.findViewById(R.id.iv_pet)) > Ui.top(cell.findViewById(2131231621)) && cell.findViewById(R.id.iv_pet).getWidth() > 36);
        // the pets' list starts right under the header: the unfilled page background lies behind it
        View header = page.findViewById(R.id.iv_back);
        assertEquals(Ui.top(header) + header.getHeight(), Ui.top(page.findViewById(R.id.refresh_layout)));
        // the chosen pet shows over its background, not in a small block
        View bg = page.findViewById(R.id.iv_bg), pet = page.findViewById(R.id.iv_pet);
        assertTrue(Ui.top(pet) >= Ui.top(bg) && Ui.top(pet) + pet.getHeight() <= Ui.top(bg) + bg.getHeight() && pet.getWidth() * 3 > bg.getWidth());
        ((RecyclerView) page.findViewById(PETS)).getChildAt(0).performClick();

        // 生成: the keep-alive service starts (Android runs it), then past the gate the pet is made and switched on
        Fresh.clicks();
        page.findViewById(R.id.iv_theme).performClick();
        service = StartedServices.run(app, MainService.class, service);
        Ui.await("the set went nowhere", () -> Ui.shownDialogWith(R.id.fl_go_ad) != null || PrefsUtil.getInt("desk_pet_info_id", 0) != 0);
        if (Ui.shownDialogWith(R.id.fl_go_ad) != null) {
            Ui.shownDialogWith(R.id.fl_go_ad).findViewById(R.id.fl_go_ad).performClick();
        }
        Ui.await("the pet was not made", () -> PrefsUtil.getInt("desk_pet_info_id", 0) == 191);
        assertTrue(PrefsUtil.getBoolean("sp_enable_select_pet", false));
        service = StartedServices.run(app, MainService.class, service);
        shadowOf(Looper.getMainLooper()).idle();

        WindowManager windows = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        List<View> shown = new ArrayList<>(((ShadowWindowManagerImpl) Shadow.extract(windows)).getViews());
        // besides the page's own window, the pet's
        shown.remove(page.getWindow().getDecorView());
        assertEquals(1, shown.size());
        assertTrue(shown.get(0).findViewById(R.id.iv_desk_pet_image).isShown());

        // the chosen skills ride along: the clean skill's slot in the pet's dropdown opens the clean page
        View clean = shown.get(0).findViewById(R.id.iv_desk_pet_skills_image3);
        assertEquals(View.VISIBLE, clean.getVisibility());
        clean.performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(CleanActivity.class.getName(), opened.getComponent().getClassName());
        CleanActivity cleaning = Robolectric.buildActivity(CleanActivity.class, opened).setup().get();
        assertTrue(cleaning.findViewById(R.id.pet).isShown());
    }
}
