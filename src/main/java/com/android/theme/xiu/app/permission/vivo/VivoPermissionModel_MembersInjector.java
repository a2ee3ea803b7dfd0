package com.android.theme.xiu.app.permission.vivo;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets VivoPermissionModel's gson and application.
 */
public final class VivoPermissionModel_MembersInjector implements MembersInjector<VivoPermissionModel> {
    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    public VivoPermissionModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<VivoPermissionModel> create(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new VivoPermissionModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    @Override
    public void injectMembers(VivoPermissionModel instance) {
        injectGson(instance, mGsonProvider.get());
        injectApplication(instance, mApplicationProvider.get());
    }

    public static void injectGson(VivoPermissionModel instance, Gson gson) {
        instance.mGson = gson;
    }

    public static void injectApplication(VivoPermissionModel instance, Application application) {
        instance.mApplication = application;
    }
}
