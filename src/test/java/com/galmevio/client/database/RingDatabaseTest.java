package com.galmevio.client.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ringad.RingAdRecord;
import support.Fresh;

/** A ring unlocked by an ad stays unlocked for that video and ad type only. */
@RunWith(RobolectricTestRunner.class)
public class RingDatabaseTest {

    @Before
    public void freshDatabase() throws Exception {
        // the database singleton outlives a test; a fresh one opens this test's own (empty) file
        Fresh.databases(RingDatabase.class);
    }

    @Test
    public void aRecordIsFoundByVideoAndAdType() {
        RingAdRecord record = new RingAdRecord("77", 3);
        record.setTime(1234L);
        RingDatabase.getInstance().ringAdDao().insert(record);

        RingAdRecord read = RingDatabase.getInstance().ringAdDao().query("77", 3);
        assertNotNull(read);
        assertEquals(1234L, read.getTime());
        assertNull(RingDatabase.getInstance().ringAdDao().query("77", 4));
        assertNull(RingDatabase.getInstance().ringAdDao().query("78", 3));
    }
}
