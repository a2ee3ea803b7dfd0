package com.galmevio.client.access.model.req;

import com.galmevio.base.model.net.req.BaseRingReq;
import java.util.List;

/**
 * 删除视频彩铃请求
 */
public class DeleteVrbtReq extends BaseRingReq {
    private List<Integer> ids;

    public DeleteVrbtReq(List<Integer> ids) {
        this.ids = ids;
    }

}
