// Stand-in for the chanven pull-to-refresh library (com.chanven.lib.cptr.loadmore.OnLoadMoreListener), not served by any registry.
package com.chanven.lib.cptr.loadmore;

public interface OnLoadMoreListener {
    void onLoadMore();
}
