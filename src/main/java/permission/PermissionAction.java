package permission;

/**
 * The paused permission request behind a rationale: execute() goes on with it, cancel() drops it.
 */
public interface PermissionAction {
    void execute();

    void cancel();
}
