package app.panorama;

import com.jess.arms.mvp.IView;

/**
 * The view the panorama player's component is built with (the PanoramaPlayFragment).
 */
public interface PanoramaModule extends IView {
}
