package app.callback;

import com.galmevio.client.domain.entity.IRingInfo;

public interface RingSelectListener {
    /**
     * The chosen ring, an action string, and whether the choice was cancelled.
     */
    void onRingSelected(IRingInfo ringInfo, String action, boolean cancel);
}
