package support;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

/**
 * What Android does with the services the app asked it to start.
 */
public final class StartedServices {

    private StartedServices() {
    }

    /**
     * Runs the service the way Android does for each start the app asked for: made on the first start
     * (unless the test already has it), then handed each start; returns it (null while none was started).
     */
    public static <T extends Service> ServiceController<T> run(Application app, Class<T> type, ServiceController<T> service) {
        Intent start;
        while ((start = shadowOf(app).getNextStartedService()) != null) {
            if (service == null) {
                service = Robolectric.buildService(type, start).create();
            }
            service.withIntent(start).startCommand(0, 1);
        }
        return service;
    }
}
