package support;

import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowLooper;

/**
 * ButterKnife's click guard is one static flag, re-armed by a message on the main looper; a click
 * in an earlier test whose looper was reset leaves it off. This rule arms it before the test, and
 * lets the test's own clicks re-arm it (runs the main looper) before the looper is reset.
 */
public class ArmedClicks extends ExternalResource {

    @Override
    protected void before() throws Throwable {
        Fresh.clicks();
    }

    @Override
    protected void after() {
        ShadowLooper.idleMainLooper();
    }
}
