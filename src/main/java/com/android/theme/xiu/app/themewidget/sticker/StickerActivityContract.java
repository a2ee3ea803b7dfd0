/*
 * Defines the two sides of the sticker screen's MVP pairing: a view that is handed a loaded
 * sticker list, a message or a bare failure signal, and a model that turns a sticker request into
 * an RxJava stream of responses.
 */
package com.android.theme.xiu.app.themewidget.sticker;

import androidx.annotation.NonNull;

import com.android.theme.xiu.model.entity.StickerItemInfo;
import com.android.theme.xiu.model.req.StickerReq;
import com.android.theme.xiu.model.resp.StickerResp;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

/**
 * 规范 {@link StickerActivity} 或者其他View实现类所需实现的方法
 */

public interface StickerActivityContract {

    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        void onSuccess(List<StickerItemInfo> list);

        @Override
        void showMessage(@NonNull String message);

        /**
         * Called with no reason attached, so the view cannot tell a network error from an empty or
         * unflagged response.
         */
        void onFailure();
    }

    //Model层定义接口, 外部只需关心model返回的数据
    interface Model extends IModel {

        Observable<StickerResp> queryStickerList(StickerReq req);

        @Override
        void onDestroy();


    }
}
