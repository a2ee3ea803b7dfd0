package com.android.theme.xiu.app.localfile;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The crop ratio comes as an int from some screens and as a float from others. */
@RunWith(RobolectricTestRunner.class)
public class LocalPhotoClipActivityTest {

    @Test
    public void readsTheRatioWhateverItsType() {
        Bundle asInt = new Bundle();
        asInt.putInt("key_aspect_radio", 1);
        Bundle asFloat = new Bundle();
        asFloat.putFloat("key_aspect_radio", 1.86f);
        Bundle bad = new Bundle();
        bad.putFloat("key_aspect_radio", 0f);

        assertEquals(1f, LocalPhotoClipActivity.readAspectRatio(asInt), 0f);
        assertEquals(1.86f, LocalPhotoClipActivity.readAspectRatio(asFloat), 0f);
        assertEquals(1f, LocalPhotoClipActivity.readAspectRatio(bad), 0f);
        assertEquals(1f, LocalPhotoClipActivity.readAspectRatio(null), 0f);
    }
}
