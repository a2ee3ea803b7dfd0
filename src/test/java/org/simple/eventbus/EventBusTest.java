package org.simple.eventbus;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import support.Fresh;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EventBusTest {

    static class Receiver {
        final List<String> got = new ArrayList<>();

        @Subscriber
        public void onText(String text) {
            got.add("default:" + text);
        }

        @Subscriber(tag = "refresh", mode = ThreadMode.POST_THREAD)
        public void onRefresh(String text) {
            got.add("refresh:" + text);
        }

        @Subscriber
        public void onNumber(Integer number) {
            got.add("number:" + number);
        }
    }

    @Before
    public void freshBus() throws Exception {
        // the default bus outlives a test, with the screens of earlier tests still subscribed
        Fresh.eventBus();
    }

    @Test
    public void postReachesSubscribersOfThatTypeAndTagUntilUnregistered() {
        Receiver receiver = new Receiver();
        EventBus.getDefault().register(receiver);

        EventBus.getDefault().post("a");
        EventBus.getDefault().post("b", "refresh");
        EventBus.getDefault().post(7);
        EventBus.getDefault().post("c", "other");
        EventBus.getDefault().unregister(receiver);
        EventBus.getDefault().post("d");

        assertEquals(List.of("default:a", "refresh:b", "number:7"), receiver.got);
    }
}
