package com.galmevio.client.access.model.resp;

import com.galmevio.base.model.net.resp.BaseRingResp;
import java.util.List;

/**
 * 收藏/取消收藏铃声应答: the ids of every ring the user now has collected.
 */
public class CollectRingResp extends BaseRingResp {
    private List<String> collected_id_list;

    public List<String> getCollected_id_list() {
        return collected_id_list;
    }
}
