package qrwallpaper;

import com.android.theme.xiu.model.entity.QrTemplate;
import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * View of the QR code wallpaper home. showTemplates gets the whole list with the range that is new
 * (start, count); page 1 means the list was reloaded.
 */
public interface QrWallpaperView extends IView {

    void showTemplates(int pageIndex, List<QrTemplate> templates, int start, int count);

    void hasMore(boolean hasMore);
}
