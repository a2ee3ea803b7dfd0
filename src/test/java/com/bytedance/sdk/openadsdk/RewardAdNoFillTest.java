package com.bytedance.sdk.openadsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The ad SDK stand-in: a reward-video load reports "no ad" to its listener on the main looper, never an ad. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RewardAdNoFillTest {

    @Test
    public void rewardLoadReportsNoAdOnMainLooper() {
        List<String> calls = new ArrayList<>();
        TTRewardVideoAd[] loaded = new TTRewardVideoAd[1];
        AdSlot slot = new AdSlot.Builder().setCodeId("reward-code").setAdCount(1).build();

        TTAdSdk.getAdManager().createAdNative(RuntimeEnvironment.getApplication())
                .loadRewardVideoAd(slot, new TTAdNative.RewardVideoAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        calls.add("error:" + code);
                    }

                    @Override
                    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                        loaded[0] = ad;
                        calls.add("load");
                    }

                    @Override
                    public void onRewardVideoCached() {
                        calls.add("cached");
                    }

                    @Override
                    public void onRewardVideoCached(TTRewardVideoAd ad) {
                        calls.add("cached");
                    }
                });

        // Asynchronous like the real SDK: nothing is reported before the main looper runs.
        assertEquals(0, calls.size());
        ShadowLooper.idleMainLooper();

        assertEquals(1, calls.size());
        assertEquals("error:" + NoAd.CODE, calls.get(0));
        assertNull(loaded[0]);
        assertEquals("reward-code", slot.getCodeId());
    }
}
