/*
 * Request that wraps a list of UserCreate entries. The constructor stores the caller's list
 * reference directly, so later edits to that list are seen here.
 */
package com.android.theme.xiu.model.req;

import com.android.theme.xiu.model.entity.UserCreate;

import java.util.List;

public class BatchSaveCreateReq extends BaseReq {
    /**
     * The serialization version id. Changing it stops previously serialized instances from
     * deserializing.
     */
    private static final long serialVersionUID = 1L;
    private List<UserCreate> userCreates;

    public BatchSaveCreateReq(List<UserCreate> userCreates) {
        this.userCreates = userCreates;
    }

    public List<UserCreate> getUserCreates() {
        return userCreates;
    }

    public void setUserCreates(List<UserCreate> userCreates) {
        this.userCreates = userCreates;
    }
}
