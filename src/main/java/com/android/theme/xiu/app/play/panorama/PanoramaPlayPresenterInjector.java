/*
 * Assigns the given RxErrorHandler straight into a PanoramaPlayPresenter's errorHandler field,
 * without any checks.
 */
package com.android.theme.xiu.app.play.panorama;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;


public final class PanoramaPlayPresenterInjector {

	public static void injectErrorHandler(PanoramaPlayPresenter instance, RxErrorHandler handler) {
		instance.errorHandler = handler;
	}
}
