// Stand-in for the CSJ / GroMore ad SDK (com.bytedance.sdk.openadsdk), which no registry serves.
// Written from the app's calls only: init succeeds, every ad load reports that no ad is there.
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {

    /** getInteractionType() of an ad that downloads an app. */
    int INTERACTION_TYPE_DOWNLOAD = 4;

    enum RitScenes {
        GAME_GIFT_BONUS
    }
}
