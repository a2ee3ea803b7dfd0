package app.order.js;

/**
 * State of the operator order page while it runs: whether its frame is up, loaded, initialised,
 * whether a confirm step or a retry is waiting, and whether the order flow has finished.
 */
public class ShowStateManager {

    private static volatile ShowStateManager instance;

    private boolean showing;
    private boolean frameShown;
    private boolean ready;
    private boolean loading;
    private boolean loaded;
    private boolean initSuccess;
    private boolean confirmShown;
    private boolean retryPending;
    private boolean finished;

    private ShowStateManager() {
    }

    public static ShowStateManager getInstance() {
        if (instance == null) {
            synchronized (ShowStateManager.class) {
                if (instance == null) {
                    instance = new ShowStateManager();
                }
            }
        }
        return instance;
    }

    /**
     * Back to the state before any order page was opened.
     */
    public synchronized void reset() {
        clearState();
        finished = false;
    }

    /**
     * Forgets the current page: not shown, not loaded, nothing waiting.
     */
    public synchronized void clearState() {
        showing = false;
        frameShown = false;
        ready = false;
        loading = false;
        loaded = false;
        initSuccess = false;
        confirmShown = false;
        retryPending = false;
    }

    public synchronized boolean isShowing() {
        return showing;
    }

    public synchronized void setShowing(boolean showing) {
        this.showing = showing;
    }

    public synchronized void setFrameShown(boolean frameShown) {
        this.frameShown = frameShown;
    }

    public synchronized boolean isReady() {
        return ready;
    }

    public synchronized void setReady(boolean ready) {
        this.ready = ready;
    }

    public synchronized void setLoading(boolean loading) {
        this.loading = loading;
    }

    /**
     * A page load was started and has not shown its frame yet (it is started again once the
     * network is back).
     */
    public synchronized boolean isLoadPending() {
        return loading;
    }

    /**
     * Back is held while the page is loading, so the load is not left half done.
     */
    public synchronized boolean isBackDisabled() {
        return loading;
    }

    public synchronized void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public synchronized void setInitSuccess(boolean initSuccess) {
        this.initSuccess = initSuccess;
    }

    public synchronized void setConfirmShown(boolean confirmShown) {
        this.confirmShown = confirmShown;
    }

    /**
     * The confirm step was shown before the page was set up again, so it is asked for again.
     */
    public synchronized boolean isConfirmPending() {
        return confirmShown;
    }

    public synchronized boolean isRetryPending() {
        return retryPending;
    }

    public synchronized void setRetryPending(boolean retryPending) {
        this.retryPending = retryPending;
    }

    public synchronized void setFinished(boolean finished) {
        this.finished = finished;
    }

    public synchronized boolean isFinished() {
        return finished;
    }
}
