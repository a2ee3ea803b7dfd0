/*
 * Assigns a Gson and an Application into a PhotoVideoModel's fields; each method sets exactly one
 * field.
 */
package com.android.theme.xiu.app.photovideo;

import android.app.Application;

import com.google.gson.Gson;


public final class PhotoVideoModel_MembersInjector {

	public static void injectGson(PhotoVideoModel instance, Gson gson) {
		instance.gson = gson;
	}

	public static void injectApplication(PhotoVideoModel instance, Application application) {
		instance.application = application;
	}
}
