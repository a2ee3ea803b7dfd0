// Stand-in for Umeng Share (com.umeng.socialize.ShareAction), not served by any registry.
// share() hands the page to Android's share intent (ACTION_SEND with title, description and address),
// aimed at the chosen platform's app when it is installed, else through the system chooser.
package com.umeng.socialize;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMWeb web;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        if (listener != null) {
            listener.onStart(platform);
        }
        StringBuilder text = new StringBuilder();
        if (web != null) {
            if (web.getTitle() != null) {
                text.append(web.getTitle()).append('\n');
            }
            if (web.getDescription() != null) {
                text.append(web.getDescription()).append('\n');
            }
            if (web.toUrl() != null) {
                text.append(web.toUrl());
            }
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        if (web != null && web.getTitle() != null) {
            send.putExtra(Intent.EXTRA_SUBJECT, web.getTitle());
        }
        send.putExtra(Intent.EXTRA_TEXT, text.toString());
        Intent launch = send;
        if (platform != null && isInstalled(platform.getPackageName())) {
            send.setPackage(platform.getPackageName());
        } else {
            launch = Intent.createChooser(send, null);
        }
        try {
            activity.startActivity(launch);
            if (listener != null) {
                listener.onResult(platform);
            }
        } catch (ActivityNotFoundException | SecurityException e) {
            if (listener != null) {
                listener.onError(platform, e);
            }
        }
    }

    private boolean isInstalled(String packageName) {
        try {
            activity.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
