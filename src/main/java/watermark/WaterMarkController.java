package watermark;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.WebSettings;

import analytics.AnalyticsTracker;

import com.android.theme.xiu.app.photovideo.PhotoVideoActivity;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.enums.EnumProductionType;
import com.android.theme.xiu.model.enums.EnumTabType;
import com.android.theme.xiu.parse.error.ParseError;
import com.android.theme.xiu.widget.CommonImageDialog;
import com.android.theme.xiu.widget.LoadingDialog;
import com.android.theme.xiu.widget.WaterMarkWebView;

import app.account.AppConfig2;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Random;

import parser.ParseCallback;

import app.util2.ActivityUtils;
import app.util2.DateUtil;
import util.FragmentModule;
import util.Logger;
import app.util2.StringUtils;
import app.util2.ToastUtils;

/**
 * Runs one extraction at a time. It resolves the share link's redirect off the main thread and
 * loads the result in a WaterMarkWebView. The view then reports either a direct video URL or HTML
 * for the platform parser. Failed parses are retried before an error dialog is shown.
 */
public class WaterMarkController implements WaterMarkWebView.WaterMarkCallback {

    public static final String TAG = "k";
    private Activity activity;

    private final CompositeDisposable disposables = new CompositeDisposable();
    private final ParserResolver resolver = new ParserResolver();
    private LoadingDialog loadingDialog;
    private int parseRetryCount;

    private String shareUrl;
    private String videoUrl;
    private VideoParser parser;
    private WaterMarkWebView webView;

    public WaterMarkController(Activity activity) {
        this.activity = activity;
    }

    /**
     * WebView must be destroyed on the UI thread, so teardown is posted there. Clearing
     * disposables drops any pending redirect lookup.
     */
    private void releaseResources() {
        try {
            if (null != activity) {
                activity.runOnUiThread(() -> WaterMarkController.this.destroyWebView());
            }
            if (null != disposables) {
                disposables.clear();
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    private void updateVideoUrl(final String url) {
        // Resources are released before the duplicate check, so even a repeated URL ends the
        // current web view session.
        releaseResources();
        if (TextUtils.equals(videoUrl, url)) {
            return;
        }
        // 判断视频格式， .m3u8格式的视频暂时不支持；
        String itemurl = url.toLowerCase();
        int ads = itemurl.indexOf(".m3u8");
        if (ads > -1) {
            dismissLoading();
            showErrorDialog("暂不支持该视频格式，请换一个视频再试试");
            return;
        }

        // The URL is stored only after passing the format check, so the duplicate guard compares
        // only against URLs that were actually opened.
        videoUrl = url;
        if (null != activity) {
            activity.runOnUiThread(() -> WaterMarkController.this.openVideoDetail());
        }
    }

    private void destroyWebView() {
        try {
            if (null != webView) {
                // destroy web view:
                webView.removeAllViews();
                webView.destroy();
                // Nulling the field lets parseVideo build a fresh view next time.
                webView = null;
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    private void openVideoDetail() {
        try {
            dismissLoading();
            String tag = TAG;
            Logger.debug(tag, "url:" + videoUrl);
            AnalyticsTracker.getInstance().trackEvent("ev.wp_search.external.detail");

            // One timestamp feeds the id, name, time and intent id so they agree. The id is in
            // seconds, e.g. 12345678 ms gives 12345.
            long timeMillis = System.currentTimeMillis();
            Intent intent = new Intent(activity, PhotoVideoActivity.class);
            Video video = new Video();
            video.setId((int)(timeMillis / 1000));
            // The same URL fills all three URL fields.
            video.setVideoUrl(videoUrl);
            video.setVideoOverlayUrl(videoUrl);
            video.setM3u8Url(videoUrl);
            video.setTimeName(DateUtil.formatDate(timeMillis));
            EnumTabType enumTabType = EnumTabType.去水印;
            video.setSource(enumTabType.getValue());
            video.setTime(timeMillis);
            video.setChangeMusic(false);
            video.setWidth(0);
            video.setHeight(0);
            video.setProductionType(4);
            // The video travels through AppConfig2, not through the intent extras.
            AppConfig2.getInstance().setVideo(video);
            intent.putExtra("data_module", enumTabType.getValue());
            intent.putExtra("data_columns_id", enumTabType.getValue());
            intent.putExtra("data_pcolumns_id", EnumTabType.动态壁纸.getValue());
            intent.putExtra("data_product_type", EnumProductionType.创作_去水印.getValue());
            intent.putExtra("data_video_id", (int)(timeMillis / 1000));
            intent.putExtra("data_has_more", false);
            intent.putExtra("key_create_preview", true);
            intent.putExtra("data_jump_from", 1);
            intent.putExtra("data_ev_path", "ev.create.detail");
            activity.startActivityForResult(intent, 1);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Shows a toast only. Nothing here stops the lookup or the web view.
     */
    private static void onLoadingCancelled() {
        ToastUtils.getInstance().showToast("已取消");
    }

    /**
     * Runs on the io scheduler and emits a single value, then completes.
     */
    private void resolveRedirect(FlowableEmitter emitter) throws Exception {
        String tag = TAG;
        Logger.debug(tag, "shareUrl: " + shareUrl);
        String redirectUrl = FragmentModule.getRedirectUrl(shareUrl);
        Logger.debug(tag, "redirectUrl: " + redirectUrl);
        emitter.onNext(redirectUrl);
        emitter.onComplete();
    }

    private void onRedirectResolved(boolean fromParser, String url) throws Exception {
        loadDouyinPage(fromParser, url);
    }

    /**
     * When fromParser is set, a share-page URL is rewritten to the web video page and a desktop
     * user agent is applied. Otherwise finalUrl loads unchanged.
     */
    private void loadDouyinPage(boolean fromParser, String finalUrl) {
        try {
            // 是否抖音网页方案
            if (fromParser) {
                if (finalUrl.contains("iesdouyin.com")) {
                    int startIndex = finalUrl.indexOf("/video/");
                    int endIndex = finalUrl.indexOf("?region=CN");
                    if (startIndex > -1 && endIndex > -1) {

                        // Takes the text after "/video/" and stops one character before
                        // "?region=CN". For example, ".../video/123/?region=CN" gives "123".
                        String linkUrl = finalUrl.substring(startIndex + 7/*7 = "/video/".length();*/, (endIndex - 1));
                        finalUrl = String.format("https://www.douyin.com/video/%s", linkUrl);

                        String[] userAgents = new String[10];
                        userAgents[0] = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/64.0.3282.140 Safari/537.36 Edge/18.17763 %d";
                        userAgents[1] = "Mozilla/5.0 (Windows NT 10.1; Win64; x64) AppleWebKit/536.35 (KHTML, like Gecko) Chrome/64.0.3281.130 Safari/536.35 Edge/18.17762 %d";
                        userAgents[2] = "Mozilla/5.0 (Windows NT 10.2; Win64; x64) AppleWebKit/535.34 (KHTML, like Gecko) Chrome/64.0.3280.120 Safari/535.34 Edge/18.17761 %d";
                        userAgents[3] = "Mozilla/5.0 (Windows NT 10.3; Win64; x64) AppleWebKit/534.33 (KHTML, like Gecko) Chrome/64.0.3279.110 Safari/534.33 Edge/18.17760 %d";
                        userAgents[4] = "Mozilla/5.0 (Windows NT 10.4; Win64; x64) AppleWebKit/533.32 (KHTML, like Gecko) Chrome/64.0.3278.100 Safari/533.32 Edge/18.17759 %d";
                        userAgents[5] = "Mozilla/5.0 (X11; Ubuntu; Linux x86_64; rv:91.0) Gecko/20100101 Firefox/91.0 %d";
                        userAgents[6] = "Mozilla/5.0 (X10; Ubuntu; Linux x86_64; rv:90.0) Gecko/20100100 Firefox/90.0 %d";
                        userAgents[7] = "Mozilla/5.0 (X9; Ubuntu; Linux x86_64; rv:89.0) Gecko/20100090 Firefox/89.0 %d";
                        userAgents[8] = "Mozilla/5.0 (X8; Ubuntu; Linux x86_64; rv:88.0) Gecko/20100080 Firefox/88.0 %d";
                        userAgents[9] = "Mozilla/5.0 (X7; Ubuntu; Linux x86_64; rv:87.0) Gecko/20100070 Firefox/87.0 %d";

                        // 获取一个 0 ~ 9 每次执行都不一样的执行函数
                        int nextInt = new Random().nextInt(10);
                        if (nextInt > 10) {
                            nextInt = 0;
                        }
                        // %d becomes the current millis, so the string differs on each load.
                        String userAgentString = String.format(userAgents[nextInt], System.currentTimeMillis());

                        // webView already exists here, because parseVideo creates it before
                        // starting the lookup.
                        WebSettings settings = webView.getSettings();
                        settings.setUserAgentString(userAgentString);
                    }
                }
            }
            Logger.debug(TAG, "finalUrl: " + finalUrl);
            // Any throwable, including a null URL or web view, ends in the error dialog.
            webView.loadUrl(finalUrl);
        } catch (Throwable th) {
            th.printStackTrace();
            dismissLoading();
            showErrorDialog("暂仅支持视频格式，请检查链接无误后再试");
        }
    }

    private void showErrorDialog(final String msg) {
        new CommonImageDialog(activity, 2131166171, "视频提取不成功？", msg, null, "知道了",
                new CommonImageDialog.ImageDialogCallback<String>() {
                    @Override
                    public void onSure() {
                        Logger.debug("devlog", TAG + " -> CommonImageDialog show");
                    }

                    @Override
                    public void onCancel() {

                    }
                }).show();
    }

    @Override
    public boolean onHtml(String html) {
        // With no resolved parser the HTML is ignored and no failure is reported.
        if (parser != null) {
            return parser.parse(html, new ParseCallback() {
                @Override
                public void onSuccess(String result) {
                    Logger.debug(TAG, "onHtmlGet -> parseHtml -> success -> url: " + result);
                    parseRetryCount = 0;
                    // A success resets the retry budget before the URL is handled.
                    WaterMarkController.this.updateVideoUrl(result);
                }

                @Override
                public void onFailure(final ParseError error) {
                    if (null != activity) {
                        // Handled on the UI thread because retries touch the web view and dialogs.
                        activity.runOnUiThread(() -> handleError(error));
                    }
                }

                private void handleError(ParseError error) {
                    try {
                        // Codes 4 and 5 retry through the plain redirect path while the count is
                        // at most 2. Other failures retry through the web-page path while it is at
                        // most 3. The count is shared, so at most four retries run before the
                        // dialog.
                        if (null != error && (error.getCode() == 4
                                || error.getCode() == 5)
                                && WaterMarkController.this.parseRetryCount <= 2) {
                            Logger.debug(TAG, "提取无水印视频失败重试 -> code: "
                                    + error.getCode()
                                    + ", msg: "
                                    + error.getMessage());
                            ++WaterMarkController.this.parseRetryCount;
                            WaterMarkController.this.parseVideo(false);
                        } else if (WaterMarkController.this.parseRetryCount <= 3) {
                            ++WaterMarkController.this.parseRetryCount;
                            WaterMarkController.this.parseVideo(true);
                        } else {
                            Logger.debug(TAG,
                                    "提取无水印视频失败 -> code: " + error.getCode()
                                            + ", msg: " + error.getMessage());
                            // Cleanup runs in this order: release the view, dismiss the dialog
                            // (which also resets the count), then show the error.
                            WaterMarkController.this.releaseResources();
                            WaterMarkController.this.dismissLoading();
                            WaterMarkController.this.showErrorDialog("暂仅支持视频格式，请检查链接无误后再试");
                        }
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                }
            });
        }
        // Always returns false, whatever the parser reports.
        return false;
    }

    @Override
    public void onVideoUrl(String url) {
        Logger.debug(TAG, "onVideoUrlGet -> url: " + url);
        updateVideoUrl(url);
    }

    public void dismissLoading() {
        try {
            // Resetting here gives the next extraction a full retry budget after any dismissal,
            // success or failure.
            parseRetryCount = 0;
            if (null != loadingDialog) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * The extracted link is stored in shareUrl for parseVideo. Support is checked against the
     * whole clipboard text.
     */
    public boolean validateShareUrl(String clipboardText) {
        String text = clipboardText;
        shareUrl = FragmentModule.extractUrl(text);
        if (StringUtils.isEmpty(shareUrl)) {
            ToastUtils.getInstance().showWarning("未找到分享链接");
            return false;
        } else if (null != resolver && !resolver.isSupported(text)) {
            ToastUtils.getInstance().showWarning("暂只支持抖音、快手的视频");
            return false;
        } else {
            return true;
        }
    }

    public void showLoading() {
        try {
            // Showing a dialog on a finishing activity can throw, so this returns early.
            if (ActivityUtils.isActivityFinishing(activity)) {
                return;
            }
            // The dialog is reused across retries, so repeated parseVideo calls never stack
            // dialogs.
            if (null == loadingDialog) {
                loadingDialog = new LoadingDialog(activity, "提取中...");
                loadingDialog.setCallback(() -> {
                    onLoadingCancelled();
                    releaseResources();
                    dismissLoading();
                });
            }
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * fromParser selects the page rewrite in loadDouyinPage. The web view is created once and
     * reused across retries.
     */
    public void parseVideo(boolean fromParser) {
        try {
            showLoading();
            videoUrl = null;
            if (null == webView) {
                webView = new WaterMarkWebView(activity);
                webView.setCallback(this);
            }
            parser = resolver.resolve(shareUrl);
            // Clearing before adding means only the latest lookup delivers. The lookup runs on io
            // and its result arrives on the main thread.
            disposables.clear();
            disposables.add(Flowable.<String>create(emitter -> resolveRedirect(emitter), BackpressureStrategy.BUFFER)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(url -> onRedirectResolved(fromParser, url), th -> {
                        th.printStackTrace();
                        dismissLoading();
                        showErrorDialog("暂仅支持视频格式，请检查链接无误后再试");
                    }));

        } catch (Throwable th) {
            th.printStackTrace();
            dismissLoading();
            showErrorDialog("暂仅支持视频格式，请检查链接无误后再试");
        }
    }
}
