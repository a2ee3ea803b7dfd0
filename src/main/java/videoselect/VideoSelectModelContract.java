package videoselect;

import com.jess.arms.mvp.IModel;

/**
 * <pre>
 *     desc   : 本地视频
 * </pre>
 */
public interface VideoSelectModelContract extends IModel {

}
