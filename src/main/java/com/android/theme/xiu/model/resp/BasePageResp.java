/*
 * Extends BaseResp with paging metadata: page count, page size, page index, total record count and
 * a more-pages flag. Subclasses choose the payload type T. These fields are plain state written
 * through setters, and nothing here checks that they agree with each other or with the size of the
 * data.
 */
package com.android.theme.xiu.model.resp;

public class BasePageResp<T> extends BaseResp<T> {


    protected int page_count;

    protected int page_size;

    protected int page_index;

    protected boolean has_more;

    protected int record_count;

    public int getPage_count() {
        return page_count;
    }

    public int getPage_index() {
        return page_index;
    }
    public int getPage_size() {
        return page_size;
    }

    public int getRecord_count() {
        return record_count;
    }

    /**
     * Named has_more rather than isHas_more, so unlike setHas_more it does not follow the JavaBean
     * accessor naming pattern.
     */
    public boolean has_more() {
        return has_more;
    }

    public void setHas_more(boolean has_more) {
        this.has_more = has_more;
    }

    public void setPage_count(int page_count) {
        this.page_count = page_count;
    }

    public void setPage_index(int page_index) {
        this.page_index = page_index;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }

    public void setRecord_count(int record_count) {
        this.record_count = record_count;
    }

    /**
     * Passes flag and msg up to BaseResp, which leaves code null; the paging fields keep their
     * defaults of zero and false.
     */
    public BasePageResp(boolean flag, String msg) {
        super(flag, msg);
    }

    public BasePageResp() {
        super();
    }
}
