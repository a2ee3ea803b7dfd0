/*
 * Builds PhotoVideoModel instances for Dagger from three providers. The repository manager goes to
 * the constructor, then Gson and the Application are assigned into fields through
 * PhotoVideoModel_MembersInjector. Every get() call resolves all three providers again and returns
 * a new model.
 */
package com.android.theme.xiu.app.photovideo;

import android.app.Application;

import com.google.gson.Gson;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhotoVideoModel_Factory implements Factory<PhotoVideoModel> {
	private final Provider<IRepositoryManager> serviceProvider;

	private final Provider<Gson> gsonProvider;

	private final Provider<Application> applicationProvider;

	public PhotoVideoModel_Factory(
			Provider<IRepositoryManager> serviceProvider,
			Provider<Gson> gsonProvider,
			Provider<Application> applicationProvider) {
		this.serviceProvider = serviceProvider;
		this.gsonProvider = gsonProvider;
		this.applicationProvider = applicationProvider;
	}

	@Override
	public PhotoVideoModel get() {
		return newInstance(serviceProvider, gsonProvider, applicationProvider);
	}

	/**
	 * create only stores the providers; nothing is resolved until get() runs.
	 */
	public static PhotoVideoModel_Factory create(
			Provider<IRepositoryManager> serviceProvider,
			Provider<Gson> gsonProvider,
			Provider<Application> applicationProvider) {
		return new PhotoVideoModel_Factory(serviceProvider, gsonProvider, applicationProvider);
	}

	public static PhotoVideoModel newInstance(
			Provider<IRepositoryManager> serviceProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
		// The constructor runs before the two field assignments below, so this factory has not yet
		// set gson or application while the constructor executes.
		PhotoVideoModel result = new PhotoVideoModel(serviceProvider.get());
		PhotoVideoModel_MembersInjector.injectGson(result, gsonProvider.get());
		PhotoVideoModel_MembersInjector.injectApplication(result, applicationProvider.get());
		return result;
	}
}
