package ad.reward;

import android.app.Activity;

import com.android.theme.xiu.model.entity.AdConfigInfo;
import com.android.theme.xiu.model.req.AdConfigReq;

import ad.AdConfigClient;
import app.callback.ResultCallback;
import app.util2.StringUtils;

/**
 * Preloads the immersive (full-screen video detail) feed ads of one show type. The position code
 * is asked from the ad config first; an empty code means the slot is off and nothing loads. The
 * loads themselves go through a FeedAdLoader, built once with the first code.
 */
public class ImmersiveAdLoader {

    private final Activity activity;
    private final int showType;
    private FeedAdLoader loader;
    private boolean released;

    public ImmersiveAdLoader(Activity activity, int showType) {
        this.activity = activity;
        this.showType = showType;
    }

    public void startLoad(final int adCount) {
        if (released) {
            return;
        }
        if (loader != null) {
            loader.startLoad(adCount);
            return;
        }
        new AdConfigClient().getOneAdConfig(new AdConfigReq(showType), new ResultCallback<AdConfigInfo>() {
            @Override
            public void onSuccess(AdConfigInfo info) {
                if (released || info == null || !StringUtils.isNotEmpty(info.getPositionCode())) {
                    return;
                }
                if (loader == null) {
                    loader = new FeedAdLoader(activity, showType, info.getPositionCode());
                }
                loader.startLoad(adCount);
            }

            @Override
            public void onError(String message) {
            }
        });
    }

    public void release() {
        released = true;
        if (loader != null) {
            loader.release();
            loader = null;
        }
    }
}
