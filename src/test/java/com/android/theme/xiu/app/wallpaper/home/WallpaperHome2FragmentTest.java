package com.android.theme.xiu.app.wallpaper.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.android.theme.xiu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import utils.FileStorage;
import app.util2.SpHelper;
import util.DataCache;
import support.Fresh;
import support.ServerTest;
import support.Ui;

/** The home tab fills its cards from the app server stand-in. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class WallpaperHome2FragmentTest extends ServerTest {

    // a WeChat suit cell's apply button (WxSuitViewHolder.mTvApply), bound by number
    private static final int APPLY = 2131233393;

    @Test
    public void theHomeTabShowsTheServersCardsInItsOrder() throws Exception {
        Activity main = Robolectric.buildActivity(Class.forName("com.android.theme.xiu.app.main.MainActivity").asSubclass(Activity.class)).setup().get();
        ViewGroup tabs = null;
        for (int i = 0; i < 200; i++) {
            tabs = main.findViewById(R.id.tabs_layout);
            if (tabs != null && tabs.getChildCount() > 0) {
                break;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            sleep();
        }
        assertTrue("no home cards arrived", tabs != null && tabs.getChildCount() > 0);

        // the stand-in's first two cards: the curated wallpapers (type 1) and the themes (type 2)
        TextView firstTab = tabs.getChildAt(0).findViewById(R.id.tabText);
        assertEquals("精选动态壁纸", firstTab.getText().toString());
        assertEquals("精选动态壁纸", ((TextView) main.findViewById(R.id.tv_highquality_title)).getText().toString());
        assertEquals("热门主题", ((TextView) main.findViewById(R.id.tv_theme_title)).getText().toString());
        ViewGroup cards = main.findViewById(R.id.ll_container);
        assertEquals(main.findViewById(R.id.card_high_quality), cards.getChildAt(0));
        // the top banner's pages draw their covers over the whole card
        ImageView cover = main.findViewById(R.id.banner).findViewById(R.id.img_view);
        Ui.await("no banner cover", () -> cover.getDrawable() != null);
        RectF drawn = new RectF(cover.getDrawable().getBounds());
        cover.getImageMatrix().mapRect(drawn);
        assertTrue(drawn.width() + " < " + cover.getWidth(), drawn.width() >= cover.getWidth());
        // the sound card's banner is set up and its first page names the first prompt sound
        assertEquals("叮咚消息", ((TextView) main.findViewById(R.id.tv_sound_text_title)).getText().toString());
        // and shows it, under its pages, which show their covers (2131231558) whole, right under the card's words
        View sound = main.findViewById(R.id.banner_sound);
        assertTrue(main.findViewById(R.id.tv_sound_text_title).getWidth() > 0 && sound.findViewById(2131231558).getHeight() == sound.getHeight());
        assertEquals(Ui.top(main.findViewById(R.id.tv_sound_sub_title)) + main.findViewById(R.id.tv_sound_sub_title).getHeight(), Ui.top(sound));
        // a pet page shows its cover whole, over its background
        View pet = main.findViewById(R.id.banner_pet);
        assertTrue(Ui.top(pet.findViewById(R.id.iv_cover)) + pet.findViewById(R.id.iv_cover).getHeight() <= Ui.top(pet) + pet.getHeight());
        // with the card's background and mask behind its pages, and the shown pet's name and words under them
        for (int id : new int[]{R.id.iv_pet_card_bg, R.id.iv_pet_bg1, R.id.iv_pet_bg2, R.id.iv_pet_mengceng}) assertEquals(Ui.top(pet), Ui.top(main.findViewById(id)));
        assertTrue(main.findViewById(R.id.ll_pet_desc).getWidth() > 0 && main.findViewById(R.id.tv_pet_bg_desc).getWidth() > 0);
        // the chat-skin, keyboard-skin and widget cards' lists follow their words: their pictures lie behind the cards
        for (int[] card : new int[][]{{R.id.tv_chat_skin_sub_title, R.id.rv_chat_skin}, {R.id.tv_skin_inpput_sub_title, R.id.rv_skin_input}, {R.id.tv_widget_sub_title, R.id.rv_widget1}}) {
            assertEquals(Ui.top(main.findViewById(card[0])) + main.findViewById(card[0]).getHeight(), Ui.top(main.findViewById(card[1])));
        }
    }

    @Test
    public void theInterestPageTheListsGuideOpensOffersTheCategoriesTheListsPageKept() throws Exception {
        DataCache.getInstance().remove("data_category_list");
        Activity main = homeWithCards();
        // the live-wallpaper card's header opens the wallpaper lists, whose page keeps the categories
        main.findViewById(R.id.card_high_quality).performClick();
        Intent lists = shadowOf(main).getNextStartedActivity();
        assertEquals("com.android.theme.xiu.app.wallpaper.detail.WallpaperActivity", lists.getComponent().getClassName());
        Robolectric.buildActivity(Class.forName(lists.getComponent().getClassName()).asSubclass(Activity.class), lists).setup();
        for (int i = 0; i < 200 && DataCache.getInstance().get("data_category_list") == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            sleep();
        }

        // WallpaperFragment's category guide opens the page this way
        Intent guide = new Intent(main, Class.forName("com.android.theme.xiu.app.account.personal.CategorySelectActivity"));
        Activity page = Robolectric.buildActivity(Class.forName(guide.getComponent().getClassName()).asSubclass(Activity.class), guide)
                .setup().get();
        RecyclerView grid = page.findViewById(R.id.rvCategory);
        for (int position = 0; position < 3; position++) {
            grid.measure(0, 0);
            grid.layout(0, 0, 1080, 1920);
            // the category's picture, as CategorySelectAdapter binds it
            grid.findViewHolderForAdapterPosition(position).itemView.findViewById(2131231470).performClick();
        }
        assertEquals("立即推荐", ((TextView) page.findViewById(R.id.tvComplete)).getText().toString());
        page.findViewById(R.id.tvComplete).performClick();
        // ButterKnife's click debounce turns itself back on through the main looper
        shadowOf(Looper.getMainLooper()).idle();

        // the stand-in's first three live-wallpaper categories
        assertEquals("11,12,13", SpHelper.getInstance().getString("sp_like_column_id"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void eachCardsHeaderOpensItsScreen() throws Exception {
        Map<String, String> screens = new HashMap<>();
        screens.put("card_high_quality", "WallpaperActivity");
        screens.put("card_theme", "ThemeHomeActivity");
        screens.put("card_pet", "SelectPetActivity");
        screens.put("card_widget", "WidgetHomeActivity");
        screens.put("card_chat_skin", "SkinListSetActivity");
        screens.put("card_sound", "SoundActivity");
        screens.put("card_skin_inpput", "WallpaperFunnyListActivity");
        screens.put("card_ring", "OperatorHomeActivity");
        screens.put("card_create", "CreationHomeActivity");
        screens.put("card_sound_suit", "SoundSuitActivity");
        screens.put("card_nick_name", "WallpaperFunnyListActivity");
        screens.put("card_wx_suit", "WallpaperFunnyListActivity");
        Activity main = homeWithCards();
        ViewGroup cards = main.findViewById(R.id.ll_container);
        for (int i = 0; i < cards.getChildCount(); i++) {
            String card = main.getResources().getResourceEntryName(cards.getChildAt(i).getId());
            cards.getChildAt(i).performClick();
            // ButterKnife's click guard turns back on through the main looper
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(card, screens.get(card), next == null ? null : next.getComponent().getShortClassName()
                    .substring(next.getComponent().getShortClassName().lastIndexOf('.') + 1));
        }
    }

    @Test
    public void theTopBannersAndTheCardsFirstItemsOpenTheirScreens() throws Exception {
        // cards whose list has a tap: the pet and sound pages take none (their headers and play button act)
        Map<String, String> screens = new HashMap<>();
        screens.put("banner", "PlayerActivity");
        screens.put("card_theme", "ThemeDetailActivity");
        screens.put("card_widget", "WidgetEditActivity");
        screens.put("card_chat_skin", "SkinListSetActivity");
        screens.put("card_skin_inpput", "InputSkinDiyActivity");
        screens.put("card_create", "TemplateOperationActivity");
        screens.put("card_wx_suit", "WxSuitActivity");
        Activity main = homeWithCards();
        for (Map.Entry<String, String> card : screens.entrySet()) {
            RecyclerView list = firstList(main.findViewById(main.getResources().getIdentifier(card.getKey(), "id", main.getPackageName())));
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
            list.layout(0, 0, 1080, 1920);
            // on a banner (a ViewPager2) only the centred page takes a tap
            int first = list.getParent() instanceof ViewPager2 ? ((ViewPager2) list.getParent()).getCurrentItem() : 0;
            // a card's cell is as wide as its cover, so the next one stands beside it
            assertTrue(card.getKey(), list.getParent() instanceof ViewPager2 || list.getChildAt(0).getWidth() * 2 <= list.getWidth());
            list.findViewHolderForAdapterPosition(first).itemView.performClick();
            // some screens open once their item's package is downloaded
            Intent next = null;
            for (int i = 0; i < 100 && next == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                sleep();
                next = shadowOf(main).getNextStartedActivity();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            assertEquals(card.getKey(), card.getValue(), next == null ? null : next.getComponent().getShortClassName()
                    .substring(next.getComponent().getShortClassName().lastIndexOf('.') + 1));
        }
    }

    private static RecyclerView firstList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = firstList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theCreateButtonOpensTheCreatePanelWithItsEntries() throws Exception {
        FragmentActivity main = (FragmentActivity) homeWithCards();
        main.findViewById(R.id.btn_create).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        DialogFragment panel = null;
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            for (Fragment f : tab.getChildFragmentManager().getFragments()) {
                if (f instanceof DialogFragment) panel = (DialogFragment) f;
            }
        }
        assertEquals("com.android.theme.xiu.app.wallpaper.main.FullCreateDialog", panel.getClass().getName());
        View panelView = panel.getDialog().getWindow().getDecorView();
        // the hot topics (column 37) split over the two strips, and the create panel's functions
        for (int id : new int[]{R.id.categoryRecycler, R.id.topicRecycler, R.id.functionRecycler}) {
            RecyclerView strip = panelView.findViewById(id);
            assertTrue(main.getResources().getResourceEntryName(id), strip.getAdapter().getItemCount() > 0);
            // each topic strip shows its cover (coverStand), not a grey block
            Ui.await("no topic cover", () -> id == R.id.functionRecycler || ((ImageView) strip.getChildAt(0).findViewById(R.id.iv_cover_img)).getDrawable() instanceof BitmapDrawable);
        }
        // among the screens its entries open: the AI style page, the template makers and the festival avatars
        RecyclerView functions = panelView.findViewById(R.id.functionRecycler);
        // under its title, each function shows its picture card-sized, not in a row of 36 dp blocks
        assertEquals("创作", ((TextView) panelView.findViewById(R.id.titleText)).getText().toString());
        assertTrue(functions.getChildAt(0).findViewById(2131231539).getWidth() > 36 * main.getResources().getDisplayMetrics().density);
        Set<String> opened = new HashSet<>();
        for (int i = 0; i < functions.getAdapter().getItemCount(); i++) {
            functions.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            functions.findViewHolderForAdapterPosition(i).itemView.performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            opened.add(next.getComponent().getShortClassName().replaceAll(".*\\.", "") + " " + next.getIntExtra("data_type", -1)
                    + " " + next.getIntExtra("data_columns_id", -1));
        }
        assertTrue(opened.toString(), opened.containsAll(Arrays.asList("AiHomeActivity 1 -1", "WallpaperMakeActivity -1 91",
                "WallpaperMakeActivity -1 92", "WallpaperFunnyListActivity 12 95")));
    }

    @Test
    public void setWallpaperDownloadsTheShownVideoThenAsksToUnlock() throws Exception {
        Activity main = homeWithCards();
        TextView set = main.findViewById(R.id.tv_setting);
        assertEquals("设壁纸", set.getText().toString());
        set.performClick();
        // its loading dialog shows first, the unlock dialog once the video is in
        Dialog unlock = null;
        for (int i = 0; i < 200 && !isUnlock(unlock = ShadowDialog.getLatestDialog()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            sleep();
        }
        // the video is kept under its URL's MD5 before the unlock is asked for
        File[] videos = new File(FileStorage.getVideoDir(main)).listFiles((dir, name) -> name.endsWith(".mp4"));
        assertEquals(1, videos.length);
        assertTrue(videos[0].length() > 0);
        assertTrue(isUnlock(unlock));
        assertEquals("看视频解锁设壁纸", ((TextView) unlock.findViewById(R.id.go_ad_title)).getText().toString());
    }

    @Test
    public void setWallpaperWhoseVideoCannotBeDownloadedClosesItsLoadingDialog() throws Exception {
        Activity main = homeWithCards();
        whileServerDown(() -> {
            main.findViewById(R.id.tv_setting).performClick();
            Dialog loading = ShadowDialog.getLatestDialog();
            assertTrue(loading != null && loading.isShowing());
            for (int i = 0; i < 100 && loading.isShowing(); i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                sleep();
            }
            assertTrue("the loading dialog stays over the home tab", !loading.isShowing());
        });
    }

    @Test
    public void onlyTheRingCardsTabOpensTheRingPageTheOthersStayOnHome() throws Exception {
        Activity main = homeWithCards();
        ViewGroup tabs = main.findViewById(R.id.tabs_layout);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            String name = ((TextView) tabs.getChildAt(i).findViewById(R.id.tabText)).getText().toString();
            tabs.getChildAt(i).findViewById(R.id.layoutItemTableCardSelected).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(name, "铃声专区".equals(name) ? "OperatorHomeActivity" : null, next == null ? null
                    : next.getComponent().getShortClassName().substring(next.getComponent().getShortClassName().lastIndexOf('.') + 1));
        }
    }

    @Test
    public void aWeChatSuitsApplyTappedAsItsCardRefillsDoesNotCrash() throws Exception {
        Activity main = homeWithCards();
        RecyclerView suits = firstList(main.findViewById(R.id.card_wx_suit));
        suits.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        suits.layout(0, 0, 1080, 1920);
        View apply = suits.getChildAt(0).findViewById(APPLY);
        // the card's suits come in again (its list refills), and its 应用 is tapped before the list is laid out anew
        suits.getAdapter().notifyDataSetChanged();
        apply.performClick();
        // once laid out, the tap opens the suit as before
        suits.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        suits.layout(0, 0, 1080, 1920);
        suits.getChildAt(0).findViewById(APPLY).performClick();
        assertEquals("com.android.theme.xiu.app.wxsuit.WxSuitActivity", shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    private static boolean isUnlock(Dialog dialog) {
        return dialog != null && dialog.getClass().getName().equals("com.android.theme.xiu.widget.RewardAdDialog");
    }

    /** The main screen on its home tab, once the server's cards are in. */
    private static Activity homeWithCards() throws Exception {
        // the tap throttle keeps the last test's time (each test's clock starts again), and ButterKnife's
        // click guard may still wait for the last test's looper
        Fresh.throttle();
        Fresh.clicks();
        // its set button passes the unlock gate after a download
        Fresh.adGate();
        Fresh.downloads();
        Activity main = Robolectric.buildActivity(Class.forName("com.android.theme.xiu.app.main.MainActivity").asSubclass(Activity.class)).setup().get();
        // the cards are in once their tabs are
        for (int i = 0; i < 200 && ((ViewGroup) main.findViewById(R.id.tabs_layout)).getChildCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            sleep();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        return main;
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
