package com.android.theme.xiu.app.play.panorama;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import ri.b_2;

public final class PanoramaPlayPresenterInjector implements b_2<PanoramaPlayPresenter> {

	/**
	 * Assigns the handler as given, null included, with no check.
	 */
	public static void injectErrorHandler(PanoramaPlayPresenter instance, RxErrorHandler handler) {
		instance.errorHandler = handler;
	}
}
