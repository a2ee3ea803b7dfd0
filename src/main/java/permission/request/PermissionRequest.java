package permission.request;

import com.yanzhenjie.permission.Action;

import java.util.List;

/**
 * One request for runtime permissions: the granted and denied actions are set, then start asks.
 * onGranted gets the permissions asked for, onDenied the ones still missing.
 */
public interface PermissionRequest {

    PermissionRequest onGranted(Action<List<String>> granted);

    PermissionRequest onDenied(Action<List<String>> denied);

    void start();
}
