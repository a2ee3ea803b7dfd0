package app.upload;

import static org.junit.Assert.assertEquals;

import com.android.theme.xiu.model.entity.UploadInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The address an uploaded avatar is read from, as the profile stores it. */
@RunWith(RobolectricTestRunner.class)
public class AvatarUploadTest {

    private static UploadInfo target(String endpoint, String bucket, String object) {
        UploadInfo info = new UploadInfo();
        info.setEndpoint(endpoint);
        info.setBucketName(bucket);
        info.setObjectName(object);
        return info;
    }

    @Test
    public void aBareEndpointPutsTheObjectUnderTheBucketHost() {
        assertEquals("https://avatars.oss.example.com/u/1.jpg",
                AnalyticsTracker.objectUrl(target("oss.example.com", "avatars", "u/1.jpg")));
        assertEquals("https://avatars.oss.example.com/u/1.jpg",
                AnalyticsTracker.objectUrl(target("https://avatars.oss.example.com/", "avatars", "u/1.jpg")));
    }

    @Test
    public void anEndpointWithAPathIsTheAddressItselfAndNoEndpointGivesNone() {
        assertEquals("http://files.example/upload/7", AnalyticsTracker.objectUrl(target("http://files.example/upload/7", "b", "o")));
        assertEquals(null, AnalyticsTracker.objectUrl(target("", "b", "o")));
    }
}
