/*
 * Pairs BasePageRingResp's paging state with a list of SubVideoInfo entries, which stays null
 * until setList is called.
 */
package com.galmevio.client.access.model.resp;

import com.galmevio.base.model.net.resp.BasePageRingResp;
import com.galmevio.client.domain.entity.SubVideoInfo;

import java.util.List;

public class QueryMiguVrbtListResp extends BasePageRingResp {
    private List<SubVideoInfo> list;

    public QueryMiguVrbtListResp() {}

    /**
     * The boolean and string go unchanged to the BasePageRingResp constructor; the list is not set
     * here.
     */
    public QueryMiguVrbtListResp(boolean has_cache, String next_tag) {
        super(has_cache, next_tag);
    }

    public List<SubVideoInfo> getList() {
        return list;
    }

    public void setList(List<SubVideoInfo> list) {
        this.list = list;
    }
}
