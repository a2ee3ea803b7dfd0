/*
 * Sets a PhotoVideoPresenter's errorHandler field, which its requests pass to each
 * ErrorSubscriber.
 */
package com.android.theme.xiu.app.photovideo;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;


public final class PhotoVideoPresenter_MembersInjector {

	public static void injectErrorHandler(PhotoVideoPresenter instance, RxErrorHandler errorHandler) {
		instance.errorHandler = errorHandler;
	}
}
