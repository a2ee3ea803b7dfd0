package about;

import com.jess.arms.mvp.IModel;

/**
 * The about page's model: it asks the server nothing, the app's own package says it all.
 */
public interface AboutUsDataSource extends IModel {
}
