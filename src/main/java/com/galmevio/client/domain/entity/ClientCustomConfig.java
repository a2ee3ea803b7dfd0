package com.galmevio.client.domain.entity;

import java.io.Serializable;

/**
 * 客户端自定义配置项 (key/value)
 */
public class ClientCustomConfig implements Serializable {
    private String config_key;
    private String config_value;

    public String getConfig_key() {
        return config_key;
    }

    public String getConfig_value() {
        return config_value;
    }

}
