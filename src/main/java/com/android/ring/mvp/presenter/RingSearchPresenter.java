package com.android.ring.mvp.presenter;

import com.jess.arms.mvp.BasePresenter;

import contract.SearchKeywordModel;
import contract.SearchKeywordView;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of the ring search page. The page runs its own searches, so this only holds the
 * model and view for the page's lifetime.
 */
public class RingSearchPresenter extends BasePresenter<SearchKeywordModel, SearchKeywordView> {

    RxErrorHandler errorHandler;

    public RingSearchPresenter(SearchKeywordModel model, SearchKeywordView rootView) {
        super(model, rootView);
    }
}
