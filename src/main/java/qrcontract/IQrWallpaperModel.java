package qrcontract;

import com.jess.arms.mvp.IModel;

/**
 * Model contract of the QR code wallpaper editor. The editor works on the chosen template
 * locally, so it adds nothing to IModel.
 */
public interface IQrWallpaperModel extends IModel {
}
