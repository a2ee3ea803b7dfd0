package com.android.theme.xiu.app.photovideo;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import ri.b_2;

public final class PhotoVideoPresenter_MembersInjector implements b_2<PhotoVideoPresenter> {

	/**
	 * Writes the package-private errorHandler field. It must run before any request method
	 * subscribes.
	 */
	public static void injectErrorHandler(PhotoVideoPresenter instance, RxErrorHandler errorHandler) {
		instance.errorHandler = errorHandler;
	}
}
