/*
 * Holds the fields of one payment-flow log record and builds new records from existing ones. Each
 * constructor stores a page path and, in the ad variants, ad data. It then reads the second-day
 * and seven-day user flags from DeviceInfo.getInstance() at that moment. copy(ChargeLogReq) fills
 * this record from a charge log and rewrites its path. copy(int) makes a fresh record that carries
 * this one's resource, column, search and interaction fields under a new charge product id.
 * toString flattens the record into one line for output.
 */
package com.android.theme.xiu.model.req;

import app.util2.DeviceInfo;

/**
 * 支付浏览记录类
 */
public class PayFlowLogReq extends BaseReq {
	/** 页面路径 */
	private String ev_path;
	/** 收费商品ID */
	private int charge_product_id;
	/** 是否次日用户 */
	private boolean second_day_user;
	/** 是否七日用户 */
	private boolean seven_day_user;
	/** 资源类型 */
	private int resource_type;
	/** 资源ID */
	private int resource_id;
	/** 资源名称 */
	private String resource_name;
	/** 资源作者 */
	private String resource_author;
	/** 资源分类ID */
	private int resource_category_id;
	/** 资源分类 */
	private String resource_category;
	/** 父栏目ID */
	private int pcolumns_id;
	/** 栏目ID */
	private int columns_id;
	/** 搜索关键词 */
	private String keyword;
	/** 搜索关键词ID */
	private int keyword_id;
	/** 搜索来源 */
	private int search_from;
	/** 入口ID */
	private int enter_id;
	/** 父栏目名称 */
	private String pcolumns_name;
	/** 栏目名称 */
	private String columns_name;
	/** 二级栏目id */
	private int second_columns_id;
	/** 合集id  */
	private int compilation_id;
	/** 榜单id */
	private int rank_id;
	/** 认证类型 */
	private int verify_type;
	/** 广告id*/
	private String adid;
	/** 广告ecpm*/
	private String ecpm;
	/** 广告点击数*/
	private int click_count;
	/** 互动id*/
	private int amuse_id;
	/** 互动位置*/
	private int amuse_location;
	/** 来自哪个模块*/
	private int sub_module;
	/** 主题id*/
	private int theme_id;
	/** 热门栏目id */
	public int hot_columns_id;

	/**
	 * Only the path is set here; every other int stays 0 and every other String stays null until a
	 * setter or copy fills it.
	 */
	public PayFlowLogReq(String ev_path) {
		this.ev_path = ev_path;
		// The two user flags are captured once here, so later changes in DeviceInfo are not seen
		// by this object unless the setters are called.
		second_day_user = DeviceInfo.getInstance().isSecondDay();
		seven_day_user = DeviceInfo.getInstance().isSevenDay();
	}
    
 
    
    /**
     * Variant for ad clicks: stores the ad id and click count with the path, leaving ecpm null.
     */
    public PayFlowLogReq(String path,String adid,int click_count) {
		this.ev_path = path;
		this.adid = adid;
		this.click_count = click_count;
		second_day_user = DeviceInfo.getInstance().isSecondDay();
		seven_day_user = DeviceInfo.getInstance().isSevenDay();
	}
    /**
     * Variant for ad revenue: stores the ecpm string with the path, leaving adid null and
     * click_count 0.
     */
    public PayFlowLogReq(String path,String ecpm) {
		this.ev_path = path;
		this.ecpm = ecpm;
		second_day_user = DeviceInfo.getInstance().isSecondDay();
		seven_day_user = DeviceInfo.getInstance().isSevenDay();
	}

    /**
     * Overwrites this record's path and its resource, column, search, interaction and hot-column
     * fields from the given charge log. charge_product_id, verify_type, adid, ecpm, click_count
     * and both user flags keep this object's current values.
     */
    public void copy(ChargeLogReq chargeSvipLogReq) {
    	// The source path must not be null, since replace is called on it directly. Both rewrites
    	// run in sequence on the whole string, and each replaces every occurrence. For example,
    	// ev.charge.pay.we_chat becomes ev.webpay.pay.wechat, while a path containing neither
    	// token is copied unchanged.
    	this.ev_path = chargeSvipLogReq.ev_path.replace("ev.charge", "ev.webpay");
    	this.ev_path = this.ev_path.replace("we_chat", "wechat");
		this.resource_id = chargeSvipLogReq.resource_id;
		this.resource_type = chargeSvipLogReq.resource_type;
		this.resource_name = chargeSvipLogReq.resource_name;
		this.resource_author = chargeSvipLogReq.resource_author;
		this.resource_category_id = chargeSvipLogReq.resource_category_id;
		this.resource_category = chargeSvipLogReq.resource_category;
		this.pcolumns_id = chargeSvipLogReq.pcolumns_id;
		this.pcolumns_name = chargeSvipLogReq.pcolumns_name;
		this.columns_id = chargeSvipLogReq.columns_id;
		this.columns_name = chargeSvipLogReq.columns_name;
		this.keyword = chargeSvipLogReq.keyword;
		this.keyword_id = chargeSvipLogReq.keyword_id;
		this.search_from = chargeSvipLogReq.search_from;
		this.enter_id = chargeSvipLogReq.enter_id;
		this.second_columns_id = chargeSvipLogReq.second_columns_id;
		this.compilation_id = chargeSvipLogReq.compilation_id;
		this.rank_id = chargeSvipLogReq.rank_id;
		this.amuse_id = chargeSvipLogReq.amuse_id;
		this.amuse_location = chargeSvipLogReq.amuse_location;
		this.sub_module = chargeSvipLogReq.sub_module;
		this.theme_id = chargeSvipLogReq.theme_id;
		this.hot_columns_id = chargeSvipLogReq.hot_columns_id;
	}
    
	public String getAdid() {
		return adid;
	}

	public int getAmuse_id() {
		return amuse_id;
	}

	public int getAmuse_location() {
		return amuse_location;
	}

	public int getCharge_product_id() {
		return charge_product_id;
	}

	public int getClick_count() {
		return click_count;
	}

	public int getColumns_id() {
		return columns_id;
	}

	public String getColumns_name() {
		return columns_name;
	}

	public int getCompilation_id() {
		return compilation_id;
	}

	public String getEcpm() {
		return ecpm;
	}

	public int getEnter_id() {
		return enter_id;
	}

	public String getEv_path() {
		return ev_path;
	}

	/**
	 * The accessor name uses HotColumns_id, unlike the field name hot_columns_id; the field is
	 * also public, so it can be read or written directly.
	 */
	public int getHotColumns_id() {
		return hot_columns_id;
	}

	public String getKeyword() {
		return keyword;
	}

	public int getKeyword_id() {
		return keyword_id;
	}

	public int getPcolumns_id() {
		return pcolumns_id;
	}

	public String getPcolumns_name() {
		return pcolumns_name;
	}

	public int getRank_id() {
		return rank_id;
	}

	public String getResource_author() {
		return resource_author;
	}

	public String getResource_category() {
		return resource_category;
	}

	public int getResource_category_id() {
		return resource_category_id;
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

	public int getSearch_from() {
		return search_from;
	}

	public int getSecond_columns_id() {
		return second_columns_id;
	}

	/**
	 * The primitive flag is autoboxed on return, so this never yields null.
	 */
	public Boolean getSecond_day_user() {
		return second_day_user;
	}

	public Boolean getSeven_day_user() {
		return seven_day_user;
	}

	public int getSub_module() {
		return sub_module;
	}

	public int getTheme_id() {
		return theme_id;
	}

	public int getVerify_type() {
		return verify_type;
	}

	public void setAdid(String adid) {
		this.adid = adid;
	}

	public void setAmuse_id(int amuse_id) {
		this.amuse_id = amuse_id;
	}

	public void setAmuse_location(int amuse_location) {
		this.amuse_location = amuse_location;
	}

	public void setCharge_product_id(int charge_product_id) {
		this.charge_product_id = charge_product_id;
	}

	public void setClick_count(int click_count) {
		this.click_count = click_count;
	}

	public void setColumns_id(int columns_id) {
		this.columns_id = columns_id;
	}

	public void setColumns_name(String columns_name) {
		this.columns_name = columns_name;
	}

	public void setCompilation_id(int compilation_id) {
		this.compilation_id = compilation_id;
	}

	public void setEcpm(String ecpm) {
		this.ecpm = ecpm;
	}

	public void setEnter_id(int enter_id) {
		this.enter_id = enter_id;
	}

	public void setEv_path(String ev_path) {
		this.ev_path = ev_path;
	}

	public void setHotColumns_id(int hot_columns_id) {
		this.hot_columns_id = hot_columns_id;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public void setKeyword_id(int keyword_id) {
		this.keyword_id = keyword_id;
	}

	public void setPcolumns_id(int pcolumns_id) {
		this.pcolumns_id = pcolumns_id;
	}

	public void setPcolumns_name(String pcolumns_name) {
		this.pcolumns_name = pcolumns_name;
	}

	public void setRank_id(int rank_id) {
		this.rank_id = rank_id;
	}

	public void setResource_author(String resource_author) {
		this.resource_author = resource_author;
	}

	public void setResource_category(String resource_category) {
		this.resource_category = resource_category;
	}

	public void setResource_category_id(int resource_category_id) {
		this.resource_category_id = resource_category_id;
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

	public void setSearch_from(int search_from) {
		this.search_from = search_from;
	}

	public void setSecond_columns_id(int second_columns_id) {
		this.second_columns_id = second_columns_id;
	}

	/**
	 * The Boolean is unboxed into a primitive field, so passing null throws NullPointerException.
	 */
	public void setSecond_day_user(Boolean second_day_user) {
		this.second_day_user = second_day_user;
	}

	/**
	 * Same unboxing as setSecond_day_user, so null is not accepted.
	 */
	public void setSeven_day_user(Boolean seven_day_user) {
		this.seven_day_user = seven_day_user;
	}

	public void setSub_module(int sub_module) {
		this.sub_module = sub_module;
	}

	public void setTheme_id(int theme_id) {
		this.theme_id = theme_id;
	}

	public void setVerify_type(int verify_type) {
		this.verify_type = verify_type;
	}

	@Override
	public String toString() {
		// resource_name and resource_author have every CR LF pair removed, so A\r\nB prints as AB,
		// and they print as empty when null; a lone newline is kept. Other String fields print the
		// literal null when unset. keyword_id through rank_id are wrapped in quotes although they
		// are ints, and click_count appears under the label adClickCount.
		return "PayFlowLogReq{" +
				"ev_path='" + ev_path + '\'' +
				", charge_product_id=" + charge_product_id +
				", second_day_user=" + second_day_user +
				", seven_day_user=" + seven_day_user +
				", resource_id=" + resource_id +
				", resource_type=" + resource_type +
				", resource_name='" + (resource_name != null ? resource_name.replaceAll("\r\n", "") : "") + '\'' +
				", resource_author='" + (resource_author != null ? resource_author.replaceAll("\r\n", "") : "") + '\'' +
				", resource_category_id=" + resource_category_id +
				", resource_category='" + resource_category + '\'' +
				", pcolumns_id=" + pcolumns_id +
				", pcolumns_name='" + pcolumns_name + '\'' +
				", columns_id=" + columns_id +
				", columns_name='" + columns_name + '\'' +
				", keyword='" + keyword + '\'' +
				", keyword_id='" + keyword_id + '\'' +
				", search_from='" + search_from + '\'' +
				", second_columns_id='" + second_columns_id + '\'' +
				", compilation_id='" + compilation_id + '\'' +
				", rank_id='" + rank_id + '\'' +
				", verify_type=" + verify_type +
				", enter_id=" + enter_id +
				", adid=" + adid +
				", adClickCount=" + click_count +
				", amuse_id=" + amuse_id +
				", amuse_location=" + amuse_location +
				", sub_module=" + sub_module +
				", theme_id=" + theme_id +
				", hot_columns_id=" + hot_columns_id +
				'}';
	}

	/**
	 * Builds a new record rather than changing this one. It passes an empty path to the
	 * constructor, so ev_path is not carried over, and the new object's user flags are read again
	 * from DeviceInfo instead of copied. verify_type, adid, ecpm and click_count are left at their
	 * defaults.
	 */
	public PayFlowLogReq copy(int charge_product_id) {
		PayFlowLogReq chargeSvipLogReq=new PayFlowLogReq("");
		// The given charge product id replaces this record's own value; every other assignment
		// below copies a field of this record onto the new one.
		chargeSvipLogReq.charge_product_id=charge_product_id;
		chargeSvipLogReq.resource_id=resource_id;
		chargeSvipLogReq.resource_type=resource_type;
		chargeSvipLogReq.resource_name=resource_name;
		chargeSvipLogReq.resource_author=resource_author;
		chargeSvipLogReq.resource_category_id=resource_category_id;
		chargeSvipLogReq.resource_category=resource_category;
		chargeSvipLogReq.pcolumns_id=pcolumns_id;
		chargeSvipLogReq.pcolumns_name=pcolumns_name;
		chargeSvipLogReq.columns_id=columns_id;
		chargeSvipLogReq.columns_name=columns_name;
		chargeSvipLogReq.keyword=keyword;
		chargeSvipLogReq.keyword_id=keyword_id;
		chargeSvipLogReq.search_from=search_from;
		chargeSvipLogReq.enter_id=enter_id;
		chargeSvipLogReq.second_columns_id=second_columns_id;
		chargeSvipLogReq.compilation_id=compilation_id;
		chargeSvipLogReq.rank_id=rank_id;
		chargeSvipLogReq.amuse_id=amuse_id;
		chargeSvipLogReq.amuse_location=amuse_location;
		chargeSvipLogReq.sub_module=sub_module;
		chargeSvipLogReq.theme_id=theme_id;
		chargeSvipLogReq.hot_columns_id=hot_columns_id;
		return chargeSvipLogReq;
	}

}
