/*
 * Adds a list of Video to BasePageRingResp and lets callers fix the inherited has_cache flag at
 * construction.
 */
package com.galmevio.client.access.model.resp;

import com.android.theme.xiu.model.entity.Video;
import com.galmevio.base.model.net.resp.BasePageRingResp;

import java.util.List;

public class QueryVideoListResp extends BasePageRingResp {

    private List<Video> list;

    public QueryVideoListResp(boolean flag, String msg) {
        // Defaults has_cache to false, so new QueryVideoListResp(true, "ok") ends with has_cache
        // false.
        this(flag, msg, false);
    }

    public QueryVideoListResp(boolean flag, String msg, boolean has_cache) {
        super(flag, msg);
        // Runs after super, so this value replaces whatever the base constructor left in
        // has_cache.
        this.has_cache = has_cache;
    }

    public QueryVideoListResp() {
    }

    public List<Video> getList() {
        return list;
    }

    public void setList(List<Video> list) {
        this.list = list;
    }
}
