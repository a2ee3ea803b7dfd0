package com.android.theme.xiu.app.photovideo;

import android.app.Application;

import com.google.gson.Gson;

import lf.h_2;

import si.b_2;

import ti.a_2;

public final class PhotoVideoModel_Factory implements b_2<PhotoVideoModel> {
	private final a_2<h_2> serviceProvider;

	private final a_2<Gson> gsonProvider;

	private final a_2<Application> applicationProvider;

	public PhotoVideoModel_Factory(
			a_2<h_2> serviceProvider,
			a_2<Gson> gsonProvider,
			a_2<Application> applicationProvider) {
		this.serviceProvider = serviceProvider;
		this.gsonProvider = gsonProvider;
		this.applicationProvider = applicationProvider;
	}

	@Override
	public PhotoVideoModel get() {
		// Each call builds a new model; no instance is cached.
		return newInstance(serviceProvider, gsonProvider, applicationProvider);
	}

	public static PhotoVideoModel_Factory create(
			a_2<h_2> serviceProvider,
			a_2<Gson> gsonProvider,
			a_2<Application> applicationProvider) {
		return new PhotoVideoModel_Factory(serviceProvider, gsonProvider, applicationProvider);
	}

	public static PhotoVideoModel newInstance(
			a_2<h_2> serviceProvider, a_2<Gson> gsonProvider, a_2<Application> applicationProvider) {
		// Order matters. The model is built from the service first, and gson and application are
		// set afterwards by field injection, so neither is available inside the model constructor.
		PhotoVideoModel result = new PhotoVideoModel(serviceProvider.get());
		PhotoVideoModel_MembersInjector.injectGson(result, gsonProvider.get());
		PhotoVideoModel_MembersInjector.injectApplication(result, applicationProvider.get());
		return result;
	}
}
