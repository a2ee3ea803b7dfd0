// Stand-in for the chanven pull-to-refresh library's scroll pre-load hook (com.chanven.lib.cptr.loadmore), not served by any registry.
// Gets every scroll of the list so the app can ask for the next page early.
package com.chanven.lib.cptr.loadmore;

import android.widget.AbsListView;

public interface OnScrollPreLoadListener {
    void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount);
}
