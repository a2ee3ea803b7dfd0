// Stand-in for ByteDance AppLog (com.bytedance.applog, conversion/analytics SDK), which no registry serves.
// Written from the app's calls only: init keeps the config and sends nothing.
package com.bytedance.applog;

/** The AppLog instance other SDK helpers are handed. */
public interface IAppLogInstance {
    InitConfig getInitConfig();

    boolean isLogEnabled();
}
