/*
 * Exposes app id, version code, version name and package name.
 */
package appinfo;

public interface AppInfo2<T> {
    String getAppId();

    String getVersionCode();

    String getVersionName();

    String getPackageName();

}
