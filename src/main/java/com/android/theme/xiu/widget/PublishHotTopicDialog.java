package com.android.theme.xiu.widget;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * The title dialog for a video published to a hot topic: it names the topic it joins above the
 * title field. The listener gets the title, or "取消". The video itself (videoPath) is uploaded
 * by the caller once a title is given.
 */
public class PublishHotTopicDialog extends ChangeTitleDialog {

    private final String topic;

    public PublishHotTopicDialog(@NonNull Activity activity, String topic, String videoPath, String title,
                                 OnTitleListener listener) {
        super(activity, title, listener);
        this.topic = topic;
    }

    @Override
    protected String getHeadline() {
        return "发布到话题";
    }

    @Override
    protected void addExtraViews(LinearLayout root) {
        if (!TextUtils.isEmpty(topic)) {
            TextView topicView = new TextView(getContext());
            topicView.setText("#" + topic + "#");
            topicView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            topicView.setTextColor(Color.parseColor("#FF4D6A"));
            root.addView(topicView);
        }
    }
}
