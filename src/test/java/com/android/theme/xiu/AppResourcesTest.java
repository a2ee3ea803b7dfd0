package com.android.theme.xiu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's resources as aapt builds them: pinned numeric ids, the R classes of every package, and a layout. */
@RunWith(RobolectricTestRunner.class)
public class AppResourcesTest {

    @Test
    public void numericIdsInTheCodeResolveAndLayoutsInflate() {
        Context context = RuntimeEnvironment.getApplication();
        // WallpaperHome2Fragment inflates 2131427715; ContactListAdapter colours with 2131034697
        assertEquals("layout", context.getResources().getResourceTypeName(2131427715));
        assertEquals("color", context.getResources().getResourceTypeName(2131034697));
        // R imported from an ad SDK's package names the app's own resources
        assertEquals(R.layout.activity_bz_splash, com.beizi.ad.R.layout.activity_bz_splash);
        View root = LayoutInflater.from(context).inflate(R.layout.activity_bz_splash, null);
        assertNotNull(root);
    }
}
