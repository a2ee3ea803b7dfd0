/*
 * Types BasePageResp's payload as a list of BannerItem and adds no state of its own; both
 * constructors only delegate to the base class.
 */
package com.galmevio.client.access.model.resp;

import com.android.ring.entity.BannerItem;
import com.android.theme.xiu.model.resp.BasePageResp;

import java.util.List;

public class QueryBannerListResp extends BasePageResp<List<BannerItem>> {

    public QueryBannerListResp(boolean flag, String msg) {
        super(flag, msg);
    }

    public QueryBannerListResp() {
    }
}
