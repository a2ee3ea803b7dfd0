// Stand-in for Umeng Share (com.umeng.socialize.weixin.view.WXCallbackActivity), not served by any registry.
// WeChat's callback entry: shares do not go through WeChat's SDK here, so it just closes.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
