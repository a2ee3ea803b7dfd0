package com.android.theme.xiu.app.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.create.recommend.operation.TemplateOperationActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowConnectivityManager;

import support.Fresh;
import support.ServerTest;
import support.Ui;

/**
 * The creation centre, opened as the home tab's create card opens it, shows the server's
 * template cards on the screen, and a tapped card opens its template's editor; opened offline, it
 * loads them once the network is back and its tab is shown again.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CreationHomeActivityTest extends ServerTest {

    @Test
    public void theTemplateCardsShowAndATappedOneOpensItsEditor() throws Exception {
        Fresh.prefs();
        CreationHomeActivity page = Robolectric.buildActivity(CreationHomeActivity.class, new Intent()).setup().get();
        RecyclerView[] cards = new RecyclerView[1];
        Ui.await("no template cards show", () -> (cards[0] = shownCards(page.getWindow().getDecorView())) != null);

        // the first card's picture is on the screen whole, not cut off by the pages above it
        View card = cards[0].getChildAt(0);
        View picture = card.findViewById(2131231602);
        Rect shown = new Rect();
        assertTrue(picture.getGlobalVisibleRect(shown));
        assertEquals(picture.getHeight(), shown.height());
        assertTrue("a card is as tall as its list", card.getHeight() < cards[0].getHeight());
        assertTrue("the card's picture is a thumbnail: " + picture.getWidth() + " of " + card.getWidth(), picture.getWidth() * 2 > card.getWidth());
        // no blank band between the column tabs and the cards: the page pads below its list (cl_root_view), not above it
        Rect tabs = new Rect(); page.findViewById(R.id.tv_title_list).getGlobalVisibleRect(tabs);
        assertTrue("a blank band lies above the cards: " + tabs + " " + shown, shown.top - tabs.bottom < 24 * page.getResources().getDisplayMetrics().density);
        // a drag up the cards brings the template pages' bottom (their list's 100 dp padding) onto the screen: the pager is the screen's height less 50 dp
        View pages = page.findViewById(R.id.vp_pager);
        int bottom = Ui.dragUpAndGetBottom(page, pages);
        assertTrue("the template pages run past the screen's bottom: " + bottom, bottom <= page.getWindow().getDecorView().getHeight());

        Ui.tap(card);
        assertEquals(TemplateOperationActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void openedOfflineTheCardsLoadWhenTheTabIsShownAgainOnline() throws Exception {
        Fresh.prefs();
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = manager.getActiveNetworkInfo();
        ShadowConnectivityManager network = shadowOf(manager);
        network.setActiveNetworkInfo(null);
        CreationHomeActivity page = Robolectric.buildActivity(CreationHomeActivity.class, new Intent()).setup().get();
        Ui.idle();
        assertTrue("the offline page shows", page.findViewById(R.id.default_layout).isShown());

        // back online, the user goes to 去水印 and back to the first tab
        network.setActiveNetworkInfo(online);
        TabLayout tabs = page.findViewById(R.id.layout_tab);
        Ui.tap(tabs.getTabAt(1).view);
        Ui.tap(tabs.getTabAt(0).view);
        Ui.await("no template cards show", () -> shownCards(Ui.drawFrame(page)) != null);
        assertTrue(!page.findViewById(R.id.default_layout).isShown());
    }

    /** The template list that is on the screen with a card laid out in it, or null. */
    private static RecyclerView shownCards(View v) {
        if (v.getId() == R.id.rv_videos && v.isShown() && ((RecyclerView) v).getChildCount() > 0
                && v.getGlobalVisibleRect(new Rect())) {
            return (RecyclerView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = shownCards(((ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }
}
