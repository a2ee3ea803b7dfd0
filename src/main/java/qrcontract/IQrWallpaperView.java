package qrcontract;

import com.jess.arms.mvp.IView;

/**
 * View contract of the QR code wallpaper editor; it adds nothing to IView.
 */
public interface IQrWallpaperView extends IView {
}
