package com.galmevio.client.ui.activity;

/**
 * Order page opened when a video ring (视频彩铃) is being set. It is the operator order page; the
 * order source it receives ("order_from" 设视频彩铃) makes the page order the video ring package.
 */
public class IcShowVrbtOrderActivity extends IcShowOrderActivity {
}
