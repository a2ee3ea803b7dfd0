/*
 * View contract for the funny home screen, which receives one home info object to display.
 */
package funny.home.di;

import com.android.theme.xiu.model.entity.AmuseHomeInfo;
import com.jess.arms.mvp.IView;

public interface FunnyHomeViewContract extends IView {
    void showHomeInfo(AmuseHomeInfo info);
}
