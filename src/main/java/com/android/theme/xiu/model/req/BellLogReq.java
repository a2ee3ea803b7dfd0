/*
 * Event record that adds resource, column, position, timing, status and search details to the
 * BaseReq snapshot. The only constructor takes no arguments, so callers fill each field through
 * its setter after construction. Any field that is never set keeps Java's default: 0, false or
 * null. toString prints only this class's fields, not the inherited ones.
 */
package com.android.theme.xiu.model.req;

public class BellLogReq extends BaseReq {
    /**
     * Has no initializer, so like every other field here it stays null until its setter is called.
     */
    private String ev_path;
    /**
     * 资源id
     */
    private int resource_id;

    /**
     * 资源类型
     */
    private int resource_type;

    /**
     * 资源名称
     */
    private String resource_name;

    /**
     * 作者
     */
    private String resource_author;

    /**
     * 资源二级分类名称
     */
    private String resource_category;
    /**
     * 父栏目id
     */
    private int pcolumns_id;

    /**
     * 父栏目名称
     */
    private String pcolumns_name;

    /**
     * 子栏目id
     */
    private int columns_id;

    /**
     * 第二级栏目ID
     */
    private int second_columns_id;


    /**
     * 子栏目名称
     */
    private String columns_name;

    /**
     * 位置
     */
    private int position;

    /**
     * 重复上报次数
     */
    private int repeat_count;

    /**
     * Defaults to 0, and setFp_count stores any int without a range check.
     */
    private int fp_count;

    /**
     * 时长
     */
    private int duration;

    /**
     * 次留用户
     */
    private boolean second_day_user;

    /**
     * 七留用户
     */
    private boolean seven_day_user;

    /**
     * 设置状态
     */
    private int set_status;

    /**
     * 未获取权限
     */
    private String unOpen_permission;

    /**
     * 失败原因
     */
    private String failure_reason;

    /**
     * 搜索关键字
     */
    private String keyword;

    /**
     * 是否首次设置
     */
    private boolean first_set;

    /**
     * 是否热门资源
     */
    private boolean hot;

    /**
     * 热门资源位置
     */
    private int hot_position;
    /**
     * 是否有结果
     */
    private boolean has_result;

    /**
     * Each getter returns the stored value as-is. An int field that was never set reads 0, so an
     * unset id cannot be told apart from an explicit 0.
     */
    public int getColumns_id() {
        return columns_id;
    }

    public String getColumns_name() {
        return columns_name;
    }

    public int getDuration() {
        return duration;
    }

    public String getEv_path() {
        return ev_path;
    }

    public String getFailure_reason() {
        return failure_reason;
    }

    /**
     * The boolean accessors in this class use the get prefix, whereas BaseReq uses is.
     */
    public boolean getFirst_set() {
        return first_set;
    }

    public int getFp_count() {
        return fp_count;
    }

    public boolean getHas_result() {
        return has_result;
    }

    /**
     * hot and hot_position are independent fields, so setting one leaves the other unchanged.
     */
    public boolean getHot() {
        return hot;
    }

    public int getHot_position() {
        return hot_position;
    }

    public String getKeyword() {
        return keyword;
    }

    public int getPcolumns_id() {
        return pcolumns_id;
    }

    public String getPcolumns_name() {
        return pcolumns_name;
    }

    public int getPosition() {
        return position;
    }

    public int getRepeat_count() {
        return repeat_count;
    }

    public String getResource_author() {
        return resource_author;
    }

    public String getResource_category() {
        return resource_category;
    }

    public int getResource_id() {
        return resource_id;
    }

    public String getResource_name() {
        return resource_name;
    }

    public int getResource_type() {
        return resource_type;
    }

    public int getSecond_columns_id() {
        return second_columns_id;
    }

    public boolean getSecond_day_user() {
        return second_day_user;
    }

    public int getSet_status() {
        return set_status;
    }

    public boolean getSeven_day_user() {
        return seven_day_user;
    }
    public String getUnOpen_permission() {
        return unOpen_permission;
    }

    /**
     * Each setter stores its argument unchanged with no validation, so negative ids and positions
     * are accepted.
     */
    public void setColumns_id(int columns_id) {
        this.columns_id = columns_id;
    }

    public void setColumns_name(String columns_name) {
        this.columns_name = columns_name;
    }

    /**
     * Accepts any int. No unit is applied or checked here.
     */
    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setEv_path(String ev_path) {
        this.ev_path = ev_path;
    }

    public void setFailure_reason(String failure_reason) {
        this.failure_reason = failure_reason;
    }

    public void setFirst_set(boolean first_set) {
        this.first_set = first_set;
    }

    public void setFp_count(int fp_count) {
        this.fp_count = fp_count;
    }

    public void setHas_result(boolean has_result) {
        this.has_result = has_result;
    }

    public void setHot(boolean hot) {
        this.hot = hot;
    }

    public void setHot_position(int hot_position) {
        this.hot_position = hot_position;
    }

    /**
     * Stores the keyword exactly as given, including null or an empty string.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * The parent, child and second-level column ids are set separately. Nothing here checks that
     * they are consistent with each other.
     */
    public void setPcolumns_id(int pcolumns_id) {
        this.pcolumns_id = pcolumns_id;
    }

    public void setPcolumns_name(String pcolumns_name) {
        this.pcolumns_name = pcolumns_name;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setRepeat_count(int repeat_count) {
        this.repeat_count = repeat_count;
    }

    public void setResource_author(String resource_author) {
        this.resource_author = resource_author;
    }

    public void setResource_category(String resource_category) {
        this.resource_category = resource_category;
    }

    public void setResource_id(int resource_id) {
        this.resource_id = resource_id;
    }

    public void setResource_name(String resource_name) {
        this.resource_name = resource_name;
    }

    public void setResource_type(int resource_type) {
        this.resource_type = resource_type;
    }

    public void setSecond_columns_id(int second_columns_id) {
        this.second_columns_id = second_columns_id;
    }

    /**
     * The retention flags are whatever the caller sets. Unlike ChargeLogReq, this class does not
     * read them from DeviceInfo.
     */
    public void setSecond_day_user(boolean second_day_user) {
        this.second_day_user = second_day_user;
    }

    public void setSet_status(int set_status) {
        this.set_status = set_status;
    }

    public void setSeven_day_user(boolean seven_day_user) {
        this.seven_day_user = seven_day_user;
    }

    public void setUnOpen_permission(String unOpen_permission) {
        this.unOpen_permission = unOpen_permission;
    }

    /**
     * Runs the BaseReq snapshot through the implicit super() call and leaves every field of this
     * class at its default.
     */
    public BellLogReq() {
    }

    /**
     * Prints this class's fields in declaration order, with string values in single quotes. An
     * unset string shows as 'null'.
     */
    @Override
    public String toString() {
        return "BellLogReq{" +
                "ev_path='" + ev_path + '\'' +
                ", resource_id=" + resource_id +
                ", resource_type=" + resource_type +
                ", resource_name='" + resource_name + '\'' +
                ", resource_author='" + resource_author + '\'' +
                ", resource_category='" + resource_category + '\'' +
                ", pcolumns_id=" + pcolumns_id +
                ", pcolumns_name='" + pcolumns_name + '\'' +
                ", columns_id=" + columns_id +
                ", second_columns_id=" + second_columns_id +
                ", columns_name='" + columns_name + '\'' +
                ", position=" + position +
                ", repeat_count=" + repeat_count +
                ", fp_count=" + fp_count +
                ", duration=" + duration +
                ", second_day_user=" + second_day_user +
                ", seven_day_user=" + seven_day_user +
                ", set_status=" + set_status +
                ", unOpen_permission='" + unOpen_permission + '\'' +
                ", failure_reason='" + failure_reason + '\'' +
                ", keyword='" + keyword + '\'' +
                ", first_set=" + first_set +
                ", hot=" + hot +
                ", hot_position=" + hot_position +
                ", has_result=" + has_result +
                '}';
    }
}
