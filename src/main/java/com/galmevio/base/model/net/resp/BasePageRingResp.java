package com.galmevio.base.model.net.resp;

/**
 * 铃声服务分页应答基类: the paging fields of a list reply, and whether the list came from the
 * local cache (with the tag to continue from).
 */
public class BasePageRingResp extends BaseRingResp {
    private int page_index;
    private int page_size;
    private int page_count;
    private int record_count;
    private boolean has_more;

    /**
     * Set by the subclasses' constructors; not sent by the server.
     */
    protected boolean has_cache;
    protected String next_tag;

    public BasePageRingResp() {
    }

    public BasePageRingResp(boolean flag, String msg) {
        super(flag, msg);
    }

    public boolean has_more() {
        return has_more;
    }

    public void setHas_more(boolean has_more) {
        this.has_more = has_more;
    }
}
