package com.android.theme.xiu.app.create.recommend.template;

import com.android.theme.xiu.app.main.MainActivity;
import com.android.theme.xiu.model.entity.TemplateInfo;
import com.android.theme.xiu.model.enums.EnumAdShowType;
import com.android.theme.xiu.model.req.QueryTemplatePageReq;
import com.android.theme.xiu.model.resp.TemplateResp;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.jess.arms.mvp.BasePresenter;

import app.event.KeyedData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import util.Logger;
import app.util2.SpHelper;

import org.simple.eventbus.EventBus;

import com.jess.arms.utils.RxLifecycleUtils;

import app.account.ErrorSubscriber;

import contract.TemplateContractView;

import contract.TemplateModelContract;

import ads.AdConfigManager;
import ads.FeedAdCache;

/**
 * Holds the template list and the paging state behind TemplateFragment. loadNextPage asks for 20
 * templates of templateType at pageIndex, appends them, splices ad entries in and reports the new
 * range to the view. dropDown resets the paging state to start over. pageIndex advances only when
 * a successful response says more exist. templateList is the list the fragment's adapter starts
 * with, and it is replaced by a new instance whenever page 1 succeeds.
 */
public class TemplatePresenter extends BasePresenter<TemplateModelContract, TemplateContractView> {
	RxErrorHandler rxErrorHandler;
	/**
	 * The next page to request; it starts at 1 and is reset by dropDown.
	 */
	private int pageIndex = 1;
	private int templateType = 1;
	private List<TemplateInfo> templateList = new ArrayList<>();

	private TemplateInfo adTemplateInfo;
	/**
	 * Index where the next ad scan begins; set to the list size after each scan and reset to 0 by
	 * dropDown.
	 */
	private int lastAdPosition;

	public TemplatePresenter(TemplateModelContract model, TemplateContractView rootView) {
		super(model, rootView);

	}

	public void dropDown() {
		try {
			pageIndex = 1;
			lastAdPosition = 0;
			loadNextPage();
		} catch (Exception e) {
			Logger.e("devlog", TAG + " -> dropDown", e);
		}
	}

	/**
	 * With defaults of position 4 and frequency 5, ads go at indices 3, 8, 13, 18, ... of the
	 * mixed list. After a first page of 20, four ads land at 3, 8, 13 and 18, the list grows to
	 * 24, index 23 also qualifies, and it ends at 25. This holds only if the cache yields a
	 * TTFeedAd each time; otherwise that slot is skipped.
	 */
	public void fillWithAdList() {
		try {
			boolean shouldShow = AdConfigManager.getInstance().shouldShowVideoListFeed();
			if (shouldShow) {
				String id = "list_ad_show_position_" + EnumAdShowType.视频图片列表信息流;
				int frequency = 5;
				int position = 4;
				frequency = SpHelper.getInstance().getInt("list_ad_show_frequence_" + EnumAdShowType.视频图片列表信息流, frequency);
				// A stored value of 0 falls back to the default, which also avoids a modulo by
				// zero below.
				if (frequency == 0) {
					frequency = 5;
				}
				position = SpHelper.getInstance().getInt(id, position);
				if (position == 0) {
					position = 4;
				}
				// an ad goes at the configured position and then after every "frequency" items
				for (int i = lastAdPosition; i <= templateList.size(); i++) {
					// Index 0 never gets an ad.
					if (i > 0) {
						if (i == position - 1 || (i + 1 > position && (i + 1 - position) % frequency == 0)) {
							Object feedObj = FeedAdCache.getInstance().getNativeFeedAd();
							if (feedObj instanceof TTFeedAd) {
								this.lastAdPosition = i + 1;
								adTemplateInfo = new TemplateInfo();
								adTemplateInfo.setTtFeedAd(((TTFeedAd) feedObj));
								// Inserting shifts the later items, so the checks on the following
								// indices count the ad just added.
								templateList.add(i, adTemplateInfo);
							}
						}
					}
				}
				// The next page's scan starts at the current end, which keeps the ad cadence
				// running across pages.
				lastAdPosition = templateList.size();
				EventBus.getDefault().post(new KeyedData(MainActivity.class.getSimpleName(), EnumAdShowType.视频图片列表信息流.getValue()));
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public List<TemplateInfo> getTemplateList() {
		return templateList;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		this.rxErrorHandler = null;
	}

	public void loadNextPage() {
		// Requests always ask for 20 items at the current pageIndex and templateType, running on
		// the io scheduler and delivering on the main thread.
		mModel.queryTemplatePage(new QueryTemplatePageReq(pageIndex, 20, templateType))
				.subscribeOn(Schedulers.io())
				.doOnSubscribe(disposable -> onRequestStart(disposable))
				.observeOn(AndroidSchedulers.mainThread())
				.doFinally(() -> onRequestFinish())
				.compose(RxLifecycleUtils.bindToLifecycle(mRootView))
				.subscribe(new ErrorSubscriber<TemplateResp>(rxErrorHandler) {
					@Override
					public void onNext(TemplateResp templateResp) {
						super.onNext(templateResp);
						if (mRootView != null) {
							if (templateResp.isFlag() && templateResp.getData() != null && !templateResp.getData().isEmpty()) {
								// Page 1 starts a new list, so a refresh drops the old items and
								// ads.
								if (pageIndex == 1) {
									templateList = new ArrayList<>();
								}
								int startIndex = templateList.size();

								templateList.addAll(templateResp.getData());
								fillWithAdList();
								// The count covers both the new items and the ads inserted by
								// fillWithAdList.
								int insertCount = templateList.size() - startIndex;
								mRootView.showTemplates(pageIndex, templateList, startIndex, insertCount);
								mRootView.hasMore(templateResp.has_more());
								if (templateResp.has_more()) {
									pageIndex++;
									int pageSize = 20;
									Logger.debug("devlog", TemplatePresenter.this.TAG + " -> doQueryCategoryVideos -> currPageIndex: " + pageIndex + ", pageSize: " + pageSize);
								}
							} else {
								// A flag of false or an empty page takes the same path as a
								// network error.
								this.onError(new Throwable());
							}
						}
					}

					@Override
					public void onComplete() {

					}

					@Override
					public void onError(Throwable e) {
						super.onError(e);
						if (mRootView != null) {
							mRootView.onError(e);
						}
					}
				});
	}

	/**
	 * Both hooks are empty; they only fill the doOnSubscribe and doFinally slots.
	 */
	private static void onRequestStart(Disposable disposable) throws Exception {

	}

	private static void onRequestFinish() throws Exception {

	}

	/**
	 * Takes effect from the next request onward.
	 */
	public void setTemplateType(int templateType) {
		this.templateType = templateType;
	}

}
