package com.galmevio.client.domain.entity;

import java.io.Serializable;

/**
 * A ring (or sound) that can be chosen as audio: its file, name, author, length and the video it
 * belongs to.
 */
public interface IRingInfo extends Serializable {
    String getRingUrl();

    String getRingName();

    String getRingAuthor();

    int getRingDuration();

    int getVideoId();
}
