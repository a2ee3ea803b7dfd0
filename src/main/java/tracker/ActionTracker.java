package tracker;

/**
 * Process-wide page and flow state shared between the order, login and player screens:
 * which page is current or was last, whether the login page is up or a login is pending,
 * compliance mode, and the ring tag the H5 order page works on. Plain static fields, read and
 * written directly; nothing is persisted.
 */
public final class ActionTracker {

    /** Folder segments of StoragePaths.getSdkDataDir: files/sdk/data. */
    public static final String category = "sdk";
    public static final String action = "data";

    public static volatile boolean complianceMode;
    public static volatile boolean loginPageShowing;
    public static volatile boolean pendingLogin;
    public static volatile boolean tracking;

    public static volatile String currentPage;
    public static volatile String currentPageName;
    public static volatile String lastPage;
    public static volatile String lastPageName;
    public static volatile String targetPageName;
    public static volatile String ringTag;

    private ActionTracker() {
    }
}
