package com.android.theme.xiu.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.req.VideoPageReq;
import com.android.theme.xiu.model.resp.QueryVideoResp;
import com.jess.arms.di.module.GlobalConfigModule;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import api.WallpaperApi;
import app.util2.UrlUtils;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import server.AppServer;

/** A list request through the app's global Retrofit configuration reaches the server set for this run. */
@RunWith(RobolectricTestRunner.class)
public class GlobalConfigurationTest {

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty(UrlUtils.KEY_SERVER, AppServer.start(0));
    }

    @AfterClass
    public static void stopServer() {
        AppServer.stop();
        System.clearProperty(UrlUtils.KEY_SERVER);
    }

    @Test
    public void aColumnListComesFromTheServerStandIn() {
        Application app = RuntimeEnvironment.getApplication();
        GlobalConfigModule.Builder builder = GlobalConfigModule.builder();
        new GlobalConfiguration().applyOptions(app, builder);
        GlobalConfigModule module = builder.build();
        OkHttpClient client = module.provideClient(app);
        Retrofit retrofit = module.provideRetrofit(app, client, module.provideGson(app));

        QueryVideoResp resp = retrofit.create(WallpaperApi.class)
                .byColumns(new VideoPageReq(1, 20, 1))
                .blockingFirst();

        assertTrue(resp.isFlag());
        assertNotNull(resp.getData());
        assertFalse(resp.getData().isEmpty());
        for (Video video : resp.getData()) {
            assertTrue(video.getId() > 0);
            assertFalse(video.getName().isEmpty());
        }
    }
}
