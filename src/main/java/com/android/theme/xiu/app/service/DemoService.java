package com.android.theme.xiu.app.service;

import com.jess.arms.base.BaseService;

/**
 * Overrides init() with an empty body, so this service adds nothing to BaseService.
 */
public class DemoService extends BaseService {
    @Override
    public void init() {

    }
}
