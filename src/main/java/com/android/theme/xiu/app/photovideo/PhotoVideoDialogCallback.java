/*
 * Declares three no-argument view callbacks for cancel, dismiss and confirm events.
 */
package com.android.theme.xiu.app.photovideo;

import com.jess.arms.mvp.IView;

public interface PhotoVideoDialogCallback extends IView {

	void onCancel2();
	void onDismiss();
	void onConfirm();
}
