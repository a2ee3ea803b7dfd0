/*
 * Assigns a presenter to a BaseVideoFragment's basePresenter field once the fragment exists.
 */
package com.android.theme.xiu.app.photovideo;

import com.jess.arms.mvp.IPresenter;


public final class BaseVideoFragment_MembersInjector<P extends IPresenter> {

	public static <P extends IPresenter> void injectPresenter(BaseVideoFragment<P> instance, P presenter) {
		instance.basePresenter = presenter;
	}
}
