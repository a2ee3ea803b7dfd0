// Stand-in for the chanven pull-to-refresh library (com.chanven.lib.cptr.PtrDefaultHandler), not served by any registry.
// Refresh is allowed when the content cannot scroll further up; the app supplies onRefreshBegin.
package com.chanven.lib.cptr;

import android.view.View;

public abstract class PtrDefaultHandler implements PtrHandler {

    public static boolean checkContentCanBePulledDown(PtrFrameLayout frame, View content, View header) {
        return content == null || !content.canScrollVertically(-1);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return checkContentCanBePulledDown(frame, content, header);
    }
}
