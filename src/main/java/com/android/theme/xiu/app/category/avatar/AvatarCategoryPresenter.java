/*
 * Fetches avatar categories through the model off the main thread and hands the result to the view
 * on the main thread. Every response that arrives reaches the view's onSuccess, with the
 * presenter's own list refilled or emptied. Stream failures go to the view's onError after the
 * shared error subscriber has handled them. The error handler is set from outside after
 * construction and dropped in onDestroy.
 */
package com.android.theme.xiu.app.category.avatar;

import com.android.theme.xiu.model.entity.Category;
import com.android.theme.xiu.model.req.BaseReq;
import com.android.theme.xiu.model.resp.QueryCategoryResp;
import com.jess.arms.mvp.BasePresenter;

import app.avatar.CategoryModel2;
import app.avatar.CategoryView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.utils.RxLifecycleUtils;

import app.account.ErrorSubscriber;

public class AvatarCategoryPresenter extends BasePresenter<CategoryModel2, CategoryView> {
  /**
   * Set by the members injector and read when a query builds its subscriber, so a query made
   * before injection or after onDestroy passes null.
   */
  RxErrorHandler errorHandler; 
  /**
   * The same list instance is cleared and handed to the view on every response.
   */
  private List<Category> categories;

  public AvatarCategoryPresenter(CategoryModel2 model, CategoryView rootView) {
    super(model, rootView);
    this.categories = new ArrayList<>();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    this.errorHandler = null;
  }

  public void doQueryCategory() {
    // Network work runs on the io scheduler and callbacks run on the main thread; the lifecycle
    // binding ends the stream along with the view.
    mModel.doQueryCategory(new BaseReq())
        .subscribeOn(Schedulers.io())
        .doOnSubscribe(disposable -> { })
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally(() -> { })
        .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
        .subscribe(new ErrorSubscriber<QueryCategoryResp>(errorHandler) {
          @Override
          public void onNext(QueryCategoryResp resp) {
            super.onNext(resp);

            if(mRootView != null) {
              // A false flag, null data or an empty list all reach onSuccess as an empty list, so
              // the view can show its empty message.
              if(resp.isFlag() && resp.getData() != null && !resp.getData().isEmpty()){
                categories.clear();
                categories.addAll(resp.getData());
                mRootView.onSuccess(categories);
              }else{
                categories.clear();
                mRootView.onSuccess(categories);
              }
            }

          }

          @Override
          public void onError(Throwable t) {
            super.onError(t);
            // Failures reach the view only while it is still attached.
            if(mRootView != null) mRootView.onError(t);
          }

          @Override
          public void onComplete() {

          }
        });
  }
}
