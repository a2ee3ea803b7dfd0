package com.android.theme.xiu.app.photovideo;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import si.b_2;

import ti.a_2;

public final class PhotoVideoPresenter_Factory implements b_2<PhotoVideoPresenter> {
	private final a_2<PhotoVideoApi> apiProvider;
	private final a_2<PhotoVideoView> viewProvider;
	private final a_2<RxErrorHandler> errorHandlerProvider;

	public PhotoVideoPresenter_Factory(
			a_2<PhotoVideoApi> apiProvider, a_2<PhotoVideoView> viewProvider, a_2<RxErrorHandler> errorHandlerProvider) {
		this.apiProvider = apiProvider;
		this.viewProvider = viewProvider;
		this.errorHandlerProvider = errorHandlerProvider;
	}

	@Override
	public PhotoVideoPresenter get() {
		// Each call builds a new presenter; no instance is cached.
		return newInstance(apiProvider, viewProvider, errorHandlerProvider);
	}

	public static PhotoVideoPresenter_Factory create(
			a_2<PhotoVideoApi> apiProvider, a_2<PhotoVideoView> viewProvider, a_2<RxErrorHandler> errorHandlerProvider) {
		return new PhotoVideoPresenter_Factory(apiProvider, viewProvider, errorHandlerProvider);
	}

	public static PhotoVideoPresenter newInstance(
			a_2<PhotoVideoApi> apiProvider, a_2<PhotoVideoView> viewProvider, a_2<RxErrorHandler> errorHandlerProvider) {
		PhotoVideoPresenter result = new PhotoVideoPresenter(apiProvider.get(), viewProvider.get());
		// errorHandler is set only after the constructor returns, so the presenter cannot use it
		// during construction.
		PhotoVideoPresenter_MembersInjector.injectErrorHandler(result, errorHandlerProvider.get());
		return result;
	}
}
