package com.android.theme.xiu.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.req.VideoPageReq;
import com.android.theme.xiu.model.resp.QueryVideoResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import api.WallpaperApi;
import retrofit2.Retrofit;
import support.ServerTest;

/** A list request through the app's global Retrofit configuration reaches the server set for this run. */
@RunWith(RobolectricTestRunner.class)
public class GlobalConfigurationTest extends ServerTest {

    @Test
    public void aColumnListComesFromTheServerStandIn() {
        Retrofit retrofit = appRetrofit();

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
