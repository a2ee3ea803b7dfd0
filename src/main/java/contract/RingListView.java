/*
 * View contract with separate callbacks for banners and ring items; ring results and errors both
 * carry a pageSize argument.
 */
package contract;

import com.android.ring.entity.BannerItem;
import com.android.ring.entity.RingItem;
import com.jess.arms.mvp.IView;

import java.util.List;

public interface RingListView extends IView {

    void showBanners(List<BannerItem> banners);

    void showRings(int pageSize, List<RingItem> rings);

    void onError2(int pageSize, Throwable t);

    void hasMore(boolean hasMore);

}
