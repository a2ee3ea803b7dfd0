package contract;

import com.android.theme.xiu.model.entity.MouldInfo;
import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * View of the album template (mould) list. onSuccess gets the whole list with the range that is
 * new (start, count); onError (from IView) gets null when a page came back empty.
 */
public interface MouldViewContract extends IView {

    void onSuccess(List<MouldInfo> moulds, int start, int count);

    void hasMore(boolean hasMore);
}
