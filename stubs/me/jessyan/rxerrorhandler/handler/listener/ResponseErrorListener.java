// Stand-in for RxErrorHandler (me.jessyan.rxerrorhandler), which no registry serves: the app's hook that turns a
// request failure into what the user sees.
package me.jessyan.rxerrorhandler.handler.listener;

import android.content.Context;

public interface ResponseErrorListener {
    ResponseErrorListener EMPTY = (context, t) -> { };

    void handleResponseError(Context context, Throwable t);
}
