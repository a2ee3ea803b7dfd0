package app.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.theme.xiu.database.WallPaperAdDatabase;
import com.android.theme.xiu.model.entity.RewardVideoInfo;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.enums.EnumVideoSetCallBackType;
import com.galmevio.client.domain.enums.EnumOrderFrom;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import ads.AdConfigManager;
import app.util2.SpHelper;

/** The unlock gate: without VIP the set goes to the ad/order chain; only a VIP sets directly. */
@RunWith(RobolectricTestRunner.class)
public class UnlockGateTest {

    private final List<Integer> results = new ArrayList<>();
    private final List<UnlockRequest> chained = new ArrayList<>();

    private WallPaperUnlockStrategy strategy(int videoId) {
        Video video = new Video();
        video.setId(videoId);
        UnlockRequest request = new UnlockRequest(null, video, 0, EnumOrderFrom.设壁纸.getCode(), 1,
                (type, values) -> results.add(type));
        UnlockHandler chain = new UnlockHandler() {
            @Override
            public void preUnlock(UnlockRequest r) {
                chained.add(r);
            }

            @Override
            public void setNext(UnlockHandler handler) {
            }

            @Override
            public void unlock(UnlockRequest r) {
            }
        };
        return new WallPaperUnlockStrategy(chain, request);
    }

    @Before
    public void adSwitchesOfThisTest() {
        // the ad config is held process-wide; this test's own (empty) preferences have none
        AdConfigManager.getInstance().setConfig(null);
    }

    @Test
    public void withoutVipTheSetGoesToTheChainEvenWithAnAdRecord() {
        WallPaperAdDatabase.getInstance().rewardVideoInfoDao().insert(new RewardVideoInfo("77"));
        strategy(77).start();
        assertEquals(1, chained.size());
        assertTrue(results.isEmpty());
    }

    @Test
    public void aVipSetsDirectly() {
        SpHelper.getInstance().putBoolean("is_vip", true);
        strategy(78).start();
        assertTrue(chained.isEmpty());
        assertEquals(Integer.valueOf(EnumVideoSetCallBackType.HandleClick.getCode()), results.get(0));
    }
}
