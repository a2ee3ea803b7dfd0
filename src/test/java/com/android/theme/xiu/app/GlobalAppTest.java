package com.android.theme.xiu.app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The manifest's application starts, answers for the process context and hands out the AppComponent. */
@RunWith(RobolectricTestRunner.class)
public class GlobalAppTest {

    @Test
    public void theApplicationStartsAndHandsOutTheAppComponent() {
        Application application = RuntimeEnvironment.getApplication();
        assertTrue(application instanceof GlobalApp);
        assertSame(application, GlobalApp.getInstance());
        assertSame(application, GlobalApp.getContext());

        AppComponent component = ((App) application).getAppComponent();
        assertSame(component, ArmsUtils.obtainAppComponentFromContext(application));
        assertSame(application, component.application());
        assertNotNull(component.appManager());
        assertNotNull(component.gson());
    }
}
