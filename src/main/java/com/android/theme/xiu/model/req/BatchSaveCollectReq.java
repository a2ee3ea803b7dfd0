package com.android.theme.xiu.model.req;

import com.android.theme.xiu.model.entity.UserCollect;
import java.util.List;

/**
 * 批量同步收藏请求
 */
public class BatchSaveCollectReq extends BaseReq {
    private List<UserCollect> collects;

    public BatchSaveCollectReq(List<UserCollect> collects) {
        this.collects = collects;
    }

}
