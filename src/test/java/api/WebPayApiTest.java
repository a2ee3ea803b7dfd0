package api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.android.ring.api.RingServiceManager;
import com.android.ring.entity.ColumnItem;
import com.android.ring.entity.RingItem;
import com.galmevio.client.access.model.resp.CollectRingResp;
import com.galmevio.client.access.model.resp.QueryIndexListRingResp;
import com.galmevio.client.access.model.resp.QueryIndexRingListRingResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import support.ServerTest;

/** The ring home: its column tabs and each column's rings come through WebPayApi from the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WebPayApiTest extends ServerTest {

    @Before
    public void clientForThisServer() {
        // the ring client is process-wide; an earlier test may have built it for its own server
        RingServiceManager.getInstance().init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void columnTabsLeadToTheirRings() {
        WebPayApi api = new WebPayApi(RuntimeEnvironment.getApplication());
        QueryIndexListRingResp index = api.queryIndexList(false);
        assertTrue(index.isFlag());
        assertFalse(index.getColumns_list().isEmpty());
        ColumnItem first = index.getColumns_list().get(0);
        assertFalse(first.getName().isEmpty());

        QueryIndexRingListRingResp rings = api.queryIndexRingList(String.valueOf(first.getColumns_id()), 1, 20);
        assertTrue(rings.isFlag());
        assertFalse(rings.getList().isEmpty());
        for (RingItem ring : rings.getList()) {
            assertNotNull(ring.getId());
            assertFalse(ring.getName().isEmpty());
        }
    }

    @Test
    public void collectedRingIsKeptForTheUserUntilCancelled() {
        WebPayApi api = new WebPayApi(RuntimeEnvironment.getApplication());
        CollectRingResp added = api.collectRing("u1001", 1, "302");
        assertTrue(added.isFlag());
        assertTrue(added.getCollected_id_list().contains("302"));
        CollectRingResp removed = api.cancelCollectRing("u1001", 1, "302");
        assertFalse(removed.getCollected_id_list().contains("302"));
        assertEquals(0, removed.getCollected_id_list().size());
    }
}
