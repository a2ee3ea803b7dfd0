package support;

import static org.junit.Assert.assertNotNull;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.mine.MineFragment;

/**
 * The main screen's tabs, as a user reaches them.
 */
public final class MainScreen {

    private MainScreen() {
    }

    /** Turns the main screen's pager to its last tab, the mine tab, and gives its fragment. */
    public static MineFragment mineTab(FragmentActivity main) throws InterruptedException {
        ViewPager pager = main.findViewById(R.id.viewPager);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        Ui.idle();
        MineFragment mine = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) mine = (MineFragment) f;
        }
        assertNotNull("the mine tab is not there", mine);
        return mine;
    }
}
