package app.callback;

import app.item.PermissionEntity;

/**
 * Receives one permission entity to act on.
 */
public interface ResultHandler {
    void handleResult(PermissionEntity permissionEntity);
}
