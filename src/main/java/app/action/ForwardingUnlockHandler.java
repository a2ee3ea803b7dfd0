/*
 * Passes each unlock step on to a successor set through setNext. With no successor, preUnlock
 * resets the "error_retry_count" preference to 0 and starts an OrderFlow for the request's order
 * source, and unlock sends HandleClick straight to the callback. UnlockHandlerFactory returns this
 * handler when purchase replaces the ad.
 */
package app.action;

import app.order.OrderFlow;
import app.util2.SpHelper;
import com.android.theme.xiu.model.enums.EnumVideoSetCallBackType;

public class ForwardingUnlockHandler implements UnlockHandler {
    /**
     * Null until setNext is called; setNext replaces any earlier successor rather than appending
     * to it.
     */
    private UnlockHandler next;

    @Override
    public void preUnlock(UnlockRequest request) {
        if (next != null) {
            next.preUnlock(request);
        } else {
            SpHelper.getInstance().putInt("error_retry_count", 0);
            new OrderFlow(request.getActivity()).orderByOrderFrom(request.getOrderFrom());
        }
    }

    @Override
    public void setNext(UnlockHandler next) {
        this.next = next;
    }

    @Override
    public void unlock(UnlockRequest request) {
        if (next != null) {
            next.unlock(request);
        } else {
            if (request.getCallback() != null)
                request.getCallback().onCallBack(EnumVideoSetCallBackType.HandleClick.getCode());
        }
    }
}
