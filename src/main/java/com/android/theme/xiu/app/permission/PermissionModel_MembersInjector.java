package com.android.theme.xiu.app.permission;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets PermissionModel's gson and application.
 */
public final class PermissionModel_MembersInjector implements MembersInjector<PermissionModel> {
    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    public PermissionModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<PermissionModel> create(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new PermissionModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    @Override
    public void injectMembers(PermissionModel instance) {
        injectGson(instance, mGsonProvider.get());
        injectApplication(instance, mApplicationProvider.get());
    }

    public static void injectGson(PermissionModel instance, Gson gson) {
        instance.mGson = gson;
    }

    public static void injectApplication(PermissionModel instance, Application application) {
        instance.mApplication = application;
    }
}
