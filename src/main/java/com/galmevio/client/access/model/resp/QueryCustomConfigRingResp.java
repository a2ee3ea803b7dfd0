package com.galmevio.client.access.model.resp;

import com.galmevio.base.model.net.resp.BaseRingResp;
import com.galmevio.client.domain.entity.ClientCustomConfig;
import java.util.List;

/**
 * 查询客户端自定义配置应答
 */
public class QueryCustomConfigRingResp extends BaseRingResp {
    private List<ClientCustomConfig> clientCustomConfigs;

    public List<ClientCustomConfig> getClientCustomConfigs() {
        return clientCustomConfigs;
    }
}
