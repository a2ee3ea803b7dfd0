/*
 * Paged response whose payload is a single ProductionResult, plus a hasDraftResponse flag that is
 * set at construction and can be changed through its setter.
 */
package com.android.theme.xiu.model.resp;

import com.android.theme.xiu.model.entity.ProductionResult;

public class ProductionResp extends BasePageResp<ProductionResult>{

    private boolean hasDraftResponse;

    /**
     * This is the only constructor; it implicitly calls BasePageResp's no-argument constructor, so
     * flag, code and msg start at false and null.
     */
    public ProductionResp(boolean hasDraftResponse) {
        this.hasDraftResponse = hasDraftResponse;
    }

    public boolean isHasDraftResponse() {
        return hasDraftResponse;
    }

    public void setHasDraftResponse(boolean hasDraftResponse) {
        this.hasDraftResponse = hasDraftResponse;
    }
}
