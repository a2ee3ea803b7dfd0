package app.callback;

/**
 * Visibility and refresh hooks for a page in a container.
 */
public interface PageLifecycle {


    void showPage();

    void hidePage();

    void refreshPage();
    
    void onPageReady();

}
