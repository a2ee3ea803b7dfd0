/*
 * Starter that hands the request code to a new ActionExecutor built around the stored
 * PermissionHost on each start call.
 */
package app.dispatch.starter;

import permission2.PermissionHost;

public class ActionStarter implements Starter {
    private PermissionHost target;

    public ActionStarter(PermissionHost target) {
        this.target = target;
    }

    @Override
    public void start(int requestCode) {
        new ActionExecutor(target).execute(requestCode);
    }
}
