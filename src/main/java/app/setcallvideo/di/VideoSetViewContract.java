package app.setcallvideo.di;

import com.jess.arms.mvp.IView;

/**
 * View side of the call-show set screen (VideoSetActivity).
 */
public interface VideoSetViewContract extends IView {
    /** Closes the storage-permission dialog the presenter opened. */
    void hideDialog();

    /** The permission dialog was closed without a choice. */
    void onDismiss();
}
