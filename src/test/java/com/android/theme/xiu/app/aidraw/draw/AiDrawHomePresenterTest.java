package com.android.theme.xiu.app.aidraw.draw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.android.theme.xiu.model.entity.AiImgStyleInfo;
import com.android.theme.xiu.model.req.BaseReq;
import com.android.theme.xiu.model.req.SubmitImgReq;
import com.android.theme.xiu.model.resp.QueryImgDescResp;
import com.android.theme.xiu.model.resp.QueryStyleResp;
import com.android.theme.xiu.model.resp.SubmitImgResp;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import aidraw.AiDrawHomeContract;
import aidraw.AiDrawView;
import io.reactivex.Observable;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * The AI drawing page: keyword labels and drawing styles come from their own lists, and a
 * rejected or failed drawing request reads as "queue full".
 */
@RunWith(RobolectricTestRunner.class)
public class AiDrawHomePresenterTest {

    private final Gson gson = new Gson();
    private final List<String> events = new ArrayList<>();
    private final List<List<AiImgStyleInfo>> labels = new ArrayList<>();
    private final List<List<AiImgStyleInfo>> styles = new ArrayList<>();

    private QueryStyleResp keywords = gson.fromJson("{\"flag\":true,\"data\":[{\"id\":1,\"name\":\"猫\",\"childList\":[]}]}", QueryStyleResp.class);
    private QueryStyleResp styleList = gson.fromJson("{\"flag\":true,\"data\":[{\"id\":2,\"name\":\"油画\",\"code\":\"oil\",\"childList\":[]}]}", QueryStyleResp.class);
    private Observable<SubmitImgResp> submit;

    private final AiDrawHomeContract model = new AiDrawHomeContract() {
        @Override
        public Observable<SubmitImgResp> submitImg(SubmitImgReq submitImgReq) {
            return submit;
        }

        @Override
        public Observable<QueryImgDescResp> queryImgDesc(BaseReq baseReq) {
            return Observable.never();
        }

        @Override
        public Observable<QueryStyleResp> queryStyleList(BaseReq baseReq) {
            return Observable.just(styleList);
        }

        @Override
        public Observable<QueryStyleResp> queryKeywordList(BaseReq baseReq) {
            return Observable.just(keywords);
        }

        @Override
        public void onDestroy() {
        }
    };

    private final AiDrawView view = new AiDrawView() {
        @Override
        public void onSuccess(String desc) {
            events.add("desc " + desc);
        }

        @Override
        public void onSuccess(List<AiImgStyleInfo> list) {
            styles.add(list);
        }

        @Override
        public void onStyleListLoaded(List<AiImgStyleInfo> list) {
            labels.add(list);
        }

        @Override
        public void onSubmitResult(int code, String msg, String requestId) {
            events.add(code + " " + msg + " " + requestId);
        }

        @Override
        public void onError(Throwable t) {
            events.add("error");
        }
    };

    @Before
    public void runAtOnce() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void reset() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void labelsComeFromKeywordsAndStylesFromTheStyleList() {
        AiDrawHomePresenter presenter = new AiDrawHomePresenter(model, view);

        presenter.loadStyleList();
        presenter.loadStyles();

        assertEquals("猫", labels.get(0).get(0).getName());
        assertEquals("oil", styles.get(0).get(0).getCode());

        keywords = gson.fromJson("{\"flag\":true,\"data\":[]}", QueryStyleResp.class);
        presenter.loadStyleList();
        assertNull(labels.get(1));
    }

    @Test
    public void rejectedOrFailedDrawingReadsAsQueueFull() {
        AiDrawHomePresenter presenter = new AiDrawHomePresenter(model, view);

        submit = Observable.just(gson.fromJson("{\"flag\":true,\"data\":{\"status\":1,\"return_msg\":\"ok\",\"requestId\":\"r9\"}}", SubmitImgResp.class));
        presenter.submitImg("一只猫", "oil");
        submit = Observable.just(gson.fromJson("{\"flag\":false}", SubmitImgResp.class));
        presenter.submitImg("一只猫", "oil");
        submit = Observable.error(new IOException("offline"));
        presenter.submitImg("一只猫", "oil");

        assertEquals("1 ok r9", events.get(0));
        assertEquals("0 当前排队人数过多，请稍后再试! 0", events.get(1));
        assertEquals("0 当前排队人数过多，请稍后再试! 0", events.get(2));
    }
}
