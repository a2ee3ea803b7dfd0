package app.util2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

import prefs.PrefsUtil;

/** The one preferences store: objects as JSON, lists, typed put, and PrefsUtil on the same file. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SpHelperTest {

    public static class Item {
        public String name;
        public int count;
    }

    @Before
    public void init() {
        SpHelper.getInstance().init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void objectRoundTripAndMissingKey() {
        Item item = new Item();
        item.name = "ring";
        item.count = 3;
        SpHelper.getInstance().putObject("user", item);
        Item back = SpHelper.getInstance().getObject("user", Item.class);
        assertEquals("ring", back.name);
        assertEquals(3, back.count);

        SpHelper.getInstance().remove("user");
        assertNull(SpHelper.getInstance().getObject("user", Item.class));
        SpHelper.getInstance().putString("broken", "{not json");
        assertNull(SpHelper.getInstance().getObject("broken", Item.class));
    }

    @Test
    public void putKeepsTheValueType() {
        SpHelper sp = SpHelper.getInstance();
        sp.put("flag", false);
        sp.put("start_ecpm", 80);
        sp.put("mobile", "13800000000");
        assertFalse(sp.getBoolean("flag", true));
        assertEquals(80, sp.getInt("start_ecpm", 0));
        assertEquals("13800000000", sp.getString("mobile"));
        assertFalse(sp.contains("flag"));
        // defaults for missing keys
        assertEquals("", sp.getString("missing"));
        assertFalse(sp.getFlag("missing"));
        assertTrue(sp.getBoolean("missing", true));
    }

    @Test
    public void prefsUtilSharesTheStoreAndKeepsLists() {
        PrefsUtil.putString("key_verified_mobile", "1");
        assertEquals("1", SpHelper.getInstance().getString("key_verified_mobile"));

        PrefsUtil.putStringList("lockscreen_text", Arrays.asList("a", "b c"));
        ArrayList<String> list = PrefsUtil.getStringList("lockscreen_text");
        assertEquals(Arrays.asList("a", "b c"), list);
        assertTrue(PrefsUtil.getStringList("none").isEmpty());

        PrefsUtil.putInt("desk_pet_info_id", 7);
        assertEquals(7, PrefsUtil.get("desk_pet_info_id"));
        assertEquals("null", PrefsUtil.getString("GestureLock", "null"));
    }
}
