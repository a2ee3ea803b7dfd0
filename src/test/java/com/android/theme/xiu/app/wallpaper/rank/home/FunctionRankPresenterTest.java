package com.android.theme.xiu.app.wallpaper.rank.home;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.android.theme.xiu.model.entity.FunctionRankInfo;
import com.jess.arms.integration.RepositoryManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import app.functionrank.FunctionRankView;
import retrofit2.Retrofit;
import support.ServerTest;

/** The function ranking tab is filled from the server stand-in, each rank with its preview images. */
@RunWith(RobolectricTestRunner.class)
public class FunctionRankPresenterTest extends ServerTest {

    @Test
    public void ranksArriveWithTheirPreviews() {
        Application app = RuntimeEnvironment.getApplication();
        Retrofit retrofit = appRetrofit();

        final List<?>[] got = new List<?>[1];
        FunctionRankView view = new FunctionRankView() {
            @Override
            public void onSuccess(List<FunctionRankInfo> functionRankInfos) {
                got[0] = functionRankInfos;
            }
        };
        new FunctionRankPresenter(new FunctionRankModel(new RepositoryManager(app, retrofit)), view).loadFunctionRanks();
        for (int i = 0; i < 200 && got[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        assertNotNull("no ranks arrived", got[0]);
        assertFalse(got[0].isEmpty());
        for (Object o : got[0]) {
            FunctionRankInfo rank = (FunctionRankInfo) o;
            assertFalse(rank.getName().isEmpty());
            assertTrue(rank.getPreviewImgList() != null && !rank.getPreviewImgList().isEmpty());
        }
    }
}
