package com.galmevio.client.access.model.resp;

import com.android.theme.xiu.model.entity.Video;
import com.galmevio.base.model.net.resp.BasePageRingResp;
import java.util.List;

/**
 * 联通可设置彩铃列表应答 (one page).
 */
public class QueryUnicomVrbtListResp extends BasePageRingResp {
    private List<Video> list;

    public List<Video> getList() {
        return list;
    }
}
