/*
 * Loads a paged list of pets and the list of pet skills through the SelectPetApi model, and passes
 * the results to the SelectPetView. Each query runs its request on an IO thread, delivers on the
 * main thread and is bound to the view's lifecycle. Call initParams before queryPetList so that
 * requests carry the chosen pet type. pageIndex starts at 1 and advances only when the server
 * reports more data, so repeated queryPetList calls walk forward page by page. petList keeps what
 * the calls have gathered so far and is rebuilt whenever a page-1 response arrives.
 */
package com.android.theme.xiu.app.pet;

import com.android.theme.xiu.model.entity.PetInfo;
import com.android.theme.xiu.model.req.BaseReq;
import com.android.theme.xiu.model.req.QueryPetReq;
import com.android.theme.xiu.model.resp.PetListResp;
import com.android.theme.xiu.model.resp.PetSkillsResp;
import com.google.gson.Gson;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import selectpet.SelectPetApi;
import selectpet.SelectPetView;

import util.Logger;

import com.jess.arms.utils.RxLifecycleUtils;

import app.account.ErrorSubscriber;

public class SelectPetActivityPresenter extends BasePresenter<SelectPetApi, SelectPetView> {
    /**
     * Set by SelectPetActivityPresenter_MembersInjector and handed to each ErrorSubscriber;
     * onDestroy sets it to null.
     */
    RxErrorHandler mErrorHandler;
    /**
     * Every pet received so far across pages; null until the first successful response, and
     * replaced with a fresh list whenever a response arrives while pageIndex is 1.
     */
    List<PetInfo> petList;
    /**
     * Page number sent in the next request; incremented after each successful page whose response
     * reports has_more.
     */
    private int pageIndex = 1;
    /**
     * Pet type sent with every list request; it stays 0 until initParams sets it.
     */
    int petType = 0;

    public SelectPetActivityPresenter(SelectPetApi model, SelectPetView rootView) {
        super(model, rootView);
    }

    public void initParams(int petType) {
        this.petType = petType;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }

    /**
     * Returns the page that the next queryPetList call will request.
     */
    public int getPageIndex() {
        return pageIndex;

    }

    public void queryPetList() {
        Logger.log("arthur","queryPetList");
        // Requests page pageIndex with a page size of 20 and the current petType. The lifecycle
        // binding stops delivery once the view is torn down.
        mModel.queryPetList(new QueryPetReq(pageIndex, 20, petType))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(SelectPetActivityPresenter::showPetLoading)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(SelectPetActivityPresenter::hidePetLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorSubscriber<PetListResp>(mErrorHandler) {

                    @Override
                    public void onNext(PetListResp resp) {
                        super.onNext(resp);
                        Logger.log("arthur","queryPetList onNext"+new Gson().toJson(resp.getData()));
                        // A false flag, a null or empty page, or a detached view all count as
                        // failure. The view gets onFailure if it exists, and neither petList nor
                        // pageIndex changes.
                        if (!resp.isFlag() || resp.getData()==null||resp.getData().isEmpty() || mRootView == null) {
                            if (mRootView != null) mRootView.onFailure();
                            return;
                        }
                        // A page-1 response starts a new list, so reloading from page 1 drops the
                        // earlier pages instead of appending to them.
                        if (pageIndex == 1) {
                            petList = new ArrayList<>();
                        }
                        // startPosition and itemCount mark the new range for the view. For
                        // example, with 20 pets held and 15 arriving, startPosition is 20 and
                        // itemCount is 15, so the adapter can insert just that range.
                        int startPosition = petList.size();
                        petList.addAll(resp.getData());
                        int itemCount =  petList.size()-startPosition;
                        mRootView.showPetList(petList,startPosition,itemCount);
                        mRootView.hasMore(resp.has_more());
                        Logger.log("arthur","mRootView.hasMore:"+resp.has_more());
                        // pageIndex moves on only when more data exists, so a call made after the
                        // last page requests that same last page again.
                        if (resp.has_more()) {
                            pageIndex++;
                            Logger.log("neil", TAG + " -> queryUserProductionList -> currPageIndex: " + pageIndex + ", pageSize: " + 20);
                        }
                    }

                    // Completion needs no action here, because all results are handled in onNext.
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable t) {
                        // ErrorSubscriber handles the error first, and then the error is reported
                        // to the view if the view is still attached.
                        super.onError(t);
                        if (mRootView != null) {
                            mRootView.onError(t);
                        }
                    }
                });
    }
    public void querySkillList() {
        Logger.log("arthur","queryPetList");
        // Fetches all pet skills with an empty BaseReq, using the same threading and lifecycle
        // binding as queryPetList. The data goes to the view unchanged, with no paging and no flag
        // check.
        mModel.getPetSkills(new BaseReq())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(SelectPetActivityPresenter::showSkillLoading)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(SelectPetActivityPresenter::hideSkillLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorSubscriber<PetSkillsResp>(mErrorHandler) {

                    @Override
                    public void onNext(PetSkillsResp resp) {
                        super.onNext(resp);
                        Logger.log("arthur","querySkillList onNext"+new Gson().toJson(resp.getData()));
                        // When the view is null, the response is routed to onError with a bare
                        // Throwable, so ErrorSubscriber still sees a failure.
                        if (mRootView != null) {
                            mRootView.showPetSkills(resp.getData());
                        }else {
                            onError(new Throwable());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (mRootView != null) {
                            mRootView.onError(t);
                        }
                    }
                });
    }
    /**
     * These four hooks run when a query subscribes and when it finishes; their bodies are empty,
     * so no loading state is shown or hidden.
     */
    private static void showPetLoading(Disposable disposable) throws Exception {

    }

    private static void hidePetLoading() throws Exception {

    }

    private static void showSkillLoading(Disposable disposable) throws Exception {

    }

    private static void hideSkillLoading() throws Exception {

    }
}
