package com.galmevio.base.core.localring;

import java.io.Serializable;

/**
 * A ring file saved on the device, to be set as a system ring.
 */
public class LocalRingInfo implements Serializable {
    private String name;
    private String filePath;
    private int ringType;

    public LocalRingInfo(String name, String filePath) {
        this.name = name;
        this.filePath = filePath;
    }

    public LocalRingInfo(String name, String filePath, int ringType) {
        this.name = name;
        this.filePath = filePath;
        this.ringType = ringType;
    }

    public String getFilePath() {
        return filePath;
    }
}
