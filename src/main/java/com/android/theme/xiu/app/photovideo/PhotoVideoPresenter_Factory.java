/*
 * Builds PhotoVideoPresenter for Dagger. The API and view providers feed the constructor, and the
 * RxErrorHandler is then injected into the presenter's errorHandler field. Each get() resolves all
 * three providers again and returns a new presenter.
 */
package com.android.theme.xiu.app.photovideo;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhotoVideoPresenter_Factory implements Factory<PhotoVideoPresenter> {
	private final Provider<PhotoVideoApi> apiProvider;
	private final Provider<PhotoVideoView> viewProvider;
	private final Provider<RxErrorHandler> errorHandlerProvider;

	public PhotoVideoPresenter_Factory(
			Provider<PhotoVideoApi> apiProvider, Provider<PhotoVideoView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
		this.apiProvider = apiProvider;
		this.viewProvider = viewProvider;
		this.errorHandlerProvider = errorHandlerProvider;
	}

	@Override
	public PhotoVideoPresenter get() {
		return newInstance(apiProvider, viewProvider, errorHandlerProvider);
	}

	public static PhotoVideoPresenter_Factory create(
			Provider<PhotoVideoApi> apiProvider, Provider<PhotoVideoView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
		return new PhotoVideoPresenter_Factory(apiProvider, viewProvider, errorHandlerProvider);
	}

	public static PhotoVideoPresenter newInstance(
			Provider<PhotoVideoApi> apiProvider, Provider<PhotoVideoView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
		// errorHandler is set only after the constructor returns; a presenter created with new
		// alone keeps it null, and its requests then build every ErrorSubscriber with that null
		// handler.
		PhotoVideoPresenter result = new PhotoVideoPresenter(apiProvider.get(), viewProvider.get());
		PhotoVideoPresenter_MembersInjector.injectErrorHandler(result, errorHandlerProvider.get());
		return result;
	}
}
