package com.android.theme.xiu.app.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.android.theme.xiu.R;
import com.android.theme.xiu.model.enums.EnumAdShowType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import ad.reward.SplashAdManager;
import ad.splash.SplashCallback;
import analytics.AnalyticsTracker;
import app.ads.CsjAdLoader;
import app.util2.SpHelper;
import server.AppServer;
import support.Fresh;
import support.ServerTest;

/**
 * The first start of the app from its launcher against the app server stand-in. The
 * stand-in's config asks for the personalisation page and the interest page.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class BzSplashActivityTest extends ServerTest {

    // the screens and dialogs are named as the manifest and the splash name them
    static final String SPLASH = "com.android.theme.xiu.app.splash.BzSplashActivity";
    private static final String WIDGET = "com.android.theme.xiu.widget.";

    @Before
    public void resetProcessState() throws Exception {
        // static state outlives a test while each test has a fresh application: ButterKnife's click
        // guard waits for a re-arm the last test's looper may never have run, the throttle keeps
        // its last accepted time (each test's clock starts again) and SpHelper its preferences
        Fresh.clicks();
        Fresh.throttle();
        Fresh.prefs();
        // the log sender keeps the base URL of the first stand-in it met; each test class starts its own
        Field logApi = AnalyticsTracker.class.getDeclaredField("api");
        logApi.setAccessible(true);
        logApi.set(AnalyticsTracker.getInstance(), null);
    }

    @Test
    public void agreeingOpensMainForAUserWhoHasSeenTheOnboarding() {
        SpHelper.getInstance().putBoolean("sp_has_shown_personalized", true);
        SpHelper.getInstance().putBoolean("sp_has_shown_interst", true);
        Activity splash = start(new Intent());

        Dialog consent = ShadowDialog.getLatestDialog();
        assertEquals(WIDGET + "PolicyDialog", consent.getClass().getName());
        long agreed = SystemClock.uptimeMillis();
        consent.findViewById(R.id.btn_cancel).performClick();

        Intent next = waitForStart(splash);
        assertEquals("com.android.theme.xiu.app.main.MainActivity", next.getComponent().getClassName());
        // on the config's answer, not on the splash's 6 s timeout
        assertTrue(SystemClock.uptimeMillis() - agreed < 6000);
        assertFalse(SpHelper.getInstance().getBoolean("sp_show_permission_agreement", true));
        assertTrue(splash.isFinishing());
        // the server's config is applied (two of its values)
        assertTrue(SpHelper.getInstance().getBoolean("show_vip", false));
        assertEquals("风景", SpHelper.getInstance().getString("favorite_column_key_word"));
        // the start and, once the device id lookup has answered, the activation reach the log host; the ring
        // server's config turns on the category tab's VRBT tab
        for (int i = 0; i < 100 && !(loggedActions().contains("\"app_active\"") && SpHelper.getInstance().getBoolean("show_vrbt_tab", false)); i++) {
            idle(1);
        }
        assertTrue(loggedActions().contains("\"app_start\""));
        assertTrue(loggedActions().contains("\"app_active\""));
        // on its first day the user is new, and the requests say so
        assertTrue(posted("save_user_action_log", "\"newUser\":true") && posted("save_user_action_log", "\"new_user\":true"));
        assertTrue(SpHelper.getInstance().getBoolean("show_vrbt_tab", false));
    }

    @Test
    public void rejectingShowsTheRejectThenTheQuitDialogAndQuitEndsTheSplash() {
        Activity splash = start(new Intent());

        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        idle(1);
        Dialog reject = ShadowDialog.getLatestDialog();
        assertEquals(WIDGET + "PolicyRejectDialog", reject.getClass().getName());
        assertTrue(reject.isShowing());

        reject.findViewById(R.id.btn_confirm).performClick();
        idle(1);
        Dialog quit = ShadowDialog.getLatestDialog();
        assertEquals(WIDGET + "PolicyQuitDialog", quit.getClass().getName());

        quit.findViewById(R.id.btn_exit).performClick();
        idle(1);
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        // neither the consent nor a start is recorded
        assertTrue(SpHelper.getInstance().getBoolean("sp_show_permission_agreement", true));
        assertEquals(0, SpHelper.getInstance().getInt("sp_start_times"));
    }

    @Test
    public void theConfigSendsANewUserToThePersonalisationPageWhereGenderAndAgeAreKept() throws Exception {
        Activity page = openNext(agreeToConsent(), "com.android.theme.xiu.app.personalized.PersonalizedActivity");
        idle(5);
        for (int id : new int[]{R.id.llFemale, R.id.llBetween2030, R.id.tvComplete}) {
            page.findViewById(id).performClick();
            idle(1);
        }
        assertEquals(2, SpHelper.getInstance().getInt("sp_gender"));
        assertEquals(3, SpHelper.getInstance().getInt("sp_age"));
        // the gender choice goes to the log host, and the main page's requests carry the type both make (女士, 20-30 岁)
        openNext(page, "com.android.theme.xiu.app.main.MainActivity");
        assertTrue(posted("save_preferent_select_log", "\"selectValue\":\"女士\""));
        assertTrue(posted("save_user_action_log", "\"preferent_type\":11"));
    }

    @Test
    public void afterThePersonalisationPageTheConfigAsksForTheInterestPageWhereThreeAreKept() throws Exception {
        SpHelper.getInstance().putBoolean("sp_has_shown_personalized", true);
        Activity page = openNext(agreeToConsent(), "com.android.theme.xiu.app.account.personal.splash.HomeCategorySelectActivity");
        RecyclerView grid = page.findViewById(R.id.rvCategory);
        for (int i = 0; i < 200 && (grid.getAdapter() == null || grid.getAdapter().getItemCount() < 3); i++) {
            idle(1);
        }
        for (int position = 0; position < 3; position++) {
            grid.measure(0, 0);
            grid.layout(0, 0, 1080, 1920);
            // the category's picture, as CategorySelectAdapter binds it
            grid.findViewHolderForAdapterPosition(position).itemView.findViewById(2131231470).performClick();
        }
        page.findViewById(R.id.tvComplete).performClick();

        String chosen = SpHelper.getInstance().getString("sp_like_column_id");
        assertEquals(3, chosen.split(",").length);
        assertTrue(posted("save_preferent_select_log", "\"selectValue\":\"" + chosen + "\""));
        // the main page's requests carry them
        openNext(page, "com.android.theme.xiu.app.main.MainActivity");
        assertTrue(posted("save_user_action_log", "\"like_column_ids\":\"" + chosen + "\""));
    }

    @Test
    public void aShareLinkOfAVideoOpensThePlayerOnIt() throws Exception {
        SpHelper.getInstance().putBoolean("sp_show_permission_agreement", false);
        SpHelper.getInstance().putBoolean("sp_has_shown_personalized", true);
        SpHelper.getInstance().putBoolean("sp_has_shown_interst", true);
        // the stand-in video's share page as HotTopicActivity.shareVideo sends it; the sharer's id runs into video_id
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("http://api.example:9001/share/1001?video_id=1001"
                + "&land_uid=abcvideo_id=1001&api_key=K&is_new=true&android_schema="));
        link.addCategory(Intent.CATEGORY_BROWSABLE);
        // the manifest hands the link to the splash
        assertEquals(SPLASH, RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0).activityInfo.name);
        Activity splash = start(link);

        assertNull(ShadowDialog.getLatestDialog());
        Intent next = waitForStart(splash);
        assertEquals("com.android.theme.xiu.app.main.MainActivity", next.getComponent().getClassName());
        assertEquals("1001", next.getStringExtra("data_video_id"));
        assertEquals("abc", next.getStringExtra("data_land_uid"));

        Activity main = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();
        Intent player = waitForStart(main);
        assertEquals("com.android.theme.xiu.app.play.PlayerActivity", player.getComponent().getClassName());
        assertEquals(1001, player.getIntExtra("data_video_id", 0));
    }

    @Test
    public void aZtxxIntentClosesTheSplashAtOnce() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("ztxx://back"));
        Activity splash = start(intent);
        assertTrue(splash.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aRenderedCsjSplashAdIsShownOnTheSplash() {
        Activity splash = start(new Intent());
        // the splash's waterfall joined to a CSJ loader as SplashAdManager.loadCsjAd does, the SDK answering with a rendered ad
        CsjAdLoader loader = new CsjAdLoader();
        loader.setListener(new SplashAdManager(splash, (SplashCallback) splash, EnumAdShowType.开屏.getValue(), "887000001"));
        FrameLayout ad = new FrameLayout(splash);
        loader.onSplashRenderSuccess(() -> ad);
        assertSame(splash.findViewById(R.id.rl_ad_container), ad.getParent());
    }

    /** The event paths the app has posted to the stand-in's log host so far. */
    private static String loggedActions() {
        StringBuilder paths = new StringBuilder();
        for (JsonElement e : JsonParser.parseString(logs("save_user_action_log")).getAsJsonArray()) {
            paths.append(e.getAsJsonObject().getAsJsonObject("body").get("ev_path")).append(' ');
        }
        return paths.toString();
    }

    /** What the app has posted to the stand-in's log host under the given path so far, as JSON. */
    private static String logs(String path) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(AppServer.baseUrl() + "/server/logs").openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            try (OutputStream os = c.getOutputStream()) {
                os.write(("{\"path\":\"" + path + "\"}").getBytes(StandardCharsets.UTF_8));
            }
            return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonArray("data").toString();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private static Activity agreeToConsent() {
        Activity splash = start(new Intent());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        return splash;
    }

    /** Waits for the page from to start, checks it is the expected one and opens it as the system would. */
    private static Activity openNext(Activity from, String expected) throws Exception {
        Intent next = waitForStart(from);
        assertEquals(expected, next.getComponent().getClassName());
        return Robolectric.buildActivity(Class.forName(expected).asSubclass(Activity.class), next).setup().get();
    }

    /** Whether a log the app posted under path holds the given JSON text, waiting a while for it. */
    private static boolean posted(String path, String json) {
        for (int i = 0; i < 100 && !logs(path).contains(json); i++) {
            idle(1);
        }
        return logs(path).contains(json);
    }

    static Activity start(Intent intent) {
        try {
            Class<? extends Activity> splash = Class.forName(SPLASH).asSubclass(Activity.class);
            return Robolectric.buildActivity(splash, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper (and lets the network threads answer) until the splash starts a page. */
    static Intent waitForStart(Activity activity) {
        for (int i = 0; i < 400; i++) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            idle(1);
        }
        assertNotNull("no page was started", null);
        return null;
    }

    private static void idle(int steps) {
        for (int i = 0; i < steps; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
