/*
 * Request that records an action path, optionally enriched with a snapshot of fields from a
 * PayFlowLogReq. The one-argument constructor sets only the path. The two-argument constructor
 * also copies the log request's values field by field when it is non-null. Copying happens once at
 * construction, so later changes to the PayFlowLogReq are not reflected.
 */
package com.galmevio.client.access.model.req;

import com.android.theme.xiu.model.req.PayFlowLogReq;
import com.galmevio.base.model.net.req.BaseRingReq;

public class SaveTTActionReq extends BaseRingReq {

 /**
  * ev_path is the path passed to the constructor, while full_ev_path receives the PayFlowLogReq's
  * own ev_path.
  */
 private String ev_path;
 private String full_ev_path;
 /**
  * Copied from the PayFlowLogReq's api key, secret and uid. They sit alongside the inherited
  * api_key and api_secret, which keep their RingHelper values.
  */
 private String ldx_api_key;
 private String ldx_api_secret;
 private String ldx_uid;
 private int charge_product_id;
 /**
  * Both flags default to false unless a PayFlowLogReq supplies them or a setter is called.
  */
 private boolean second_day_user;
 private boolean seven_day_user;
 private int resource_id;
 private int resource_type;
 private String resource_name;
 private String resource_author;
 private int resource_category_id;
 private String resource_category;
 private int pcolumns_id;
 private String pcolumns_name;
 private int columns_id;
 private String columns_name;
 private String keyword;
 private int verify_type;
 private int enter_id;
 /**
  * Hides BaseRingReq's private adid. The overridden getAdid and setAdid use this field, so the
  * "market_ad_id" value read in the base class is not returned through getAdid on this class.
  */
 private String adid;
 private String ecpm;
 private int click_count;

	/**
	 * Leaves every field declared here at its default of null, 0 or false.
	 */
	public SaveTTActionReq() {
	}

 /**
  * Returns this class's adid, which is null unless it was copied from a PayFlowLogReq or set.
  */
 @Override
 public String getAdid() {
  return adid;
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

 public String getEcpm() {
  return ecpm;
 }

 public int getEnter_id() {
  return enter_id;
 }

 public String getEv_path() {
  return ev_path;
 }

 public String getFull_ev_path() {
  return full_ev_path;
 }

 public String getKeyword() {
  return keyword;
 }

 public String getLdx_api_key() {
  return ldx_api_key;
 }

 public String getLdx_api_secret() {
  return ldx_api_secret;
 }

 public String getLdx_uid() {
  return ldx_uid;
 }

 public int getPcolumns_id() {
  return pcolumns_id;
 }

 public String getPcolumns_name() {
  return pcolumns_name;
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

 public int getVerify_type() {
  return verify_type;
 }

 public boolean isSecond_day_user() {
  return second_day_user;
 }

 public boolean isSeven_day_user() {
  return seven_day_user;
 }

 /**
  * Writes this class's adid only; the base class's adid field keeps its preference value.
  */
 @Override
 public void setAdid(String adid) {
  this.adid = adid;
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

 public void setEcpm(String ecpm) {
  this.ecpm = ecpm;
 }

 public void setEnter_id(int enter_id) {
  this.enter_id = enter_id;
 }

 public void setEv_path(String ev_path) {
  this.ev_path = ev_path;
 }

 public void setFull_ev_path(String full_ev_path) {
  this.full_ev_path = full_ev_path;
 }

 public void setKeyword(String keyword) {
  this.keyword = keyword;
 }

 public void setLdx_api_key(String ldx_api_key) {
  this.ldx_api_key = ldx_api_key;
 }

 public void setLdx_api_secret(String ldx_api_secret) {
  this.ldx_api_secret = ldx_api_secret;
 }

 public void setLdx_uid(String ldx_uid) {
  this.ldx_uid = ldx_uid;
 }

 public void setPcolumns_id(int pcolumns_id) {
  this.pcolumns_id = pcolumns_id;
 }

 public void setPcolumns_name(String pcolumns_name) {
  this.pcolumns_name = pcolumns_name;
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

 public void setSecond_day_user(boolean second_day_user) {
  this.second_day_user = second_day_user;
 }

 public void setSeven_day_user(boolean seven_day_user) {
  this.seven_day_user = seven_day_user;
 }

 public void setVerify_type(int verify_type) {
  this.verify_type = verify_type;
 }

 /**
  * Sets only ev_path; full_ev_path and all the copied fields keep their defaults.
  */
 public SaveTTActionReq(String ev_path) {
	        this.ev_path = ev_path;
	    }

	    /**
	     * With a null payFlowLogReq this behaves like the one-argument constructor.
	     */
	    public SaveTTActionReq(String ev_path, PayFlowLogReq payFlowLogReq) {
		        this.ev_path = ev_path;
		        if (payFlowLogReq != null) {
			            // Copies each of the log request's values into the same-named field here,
			            // except its ev_path, api key, secret and uid. Those four go to
			            // full_ev_path and the ldx_ fields.
			            this.full_ev_path = payFlowLogReq.getEv_path();
			            this.ldx_api_key = payFlowLogReq.getApi_key();
			            this.ldx_api_secret = payFlowLogReq.getApi_secret();
			            this.ldx_uid = payFlowLogReq.getUid();
			            this.charge_product_id = payFlowLogReq.getCharge_product_id();
			            this.second_day_user = payFlowLogReq.getSecond_day_user();
			            this.seven_day_user = payFlowLogReq.getSeven_day_user();
			            this.resource_id = payFlowLogReq.getResource_id();
			            this.resource_type = payFlowLogReq.getResource_type();
			            this.resource_name = payFlowLogReq.getResource_name();
			            this.resource_author = payFlowLogReq.getResource_author();
			            this.resource_category_id = payFlowLogReq.getResource_category_id();
			            this.resource_category = payFlowLogReq.getResource_category();
			            this.pcolumns_id = payFlowLogReq.getPcolumns_id();
			            this.pcolumns_name = payFlowLogReq.getPcolumns_name();
			            this.columns_id = payFlowLogReq.getColumns_id();
			            this.columns_name = payFlowLogReq.getColumns_name();
			            this.keyword = payFlowLogReq.getKeyword();
			            this.verify_type = payFlowLogReq.getVerify_type();
			            this.enter_id = payFlowLogReq.getEnter_id();
			            this.adid = payFlowLogReq.getAdid();
			            this.ecpm = payFlowLogReq.getEcpm();
			            this.click_count = payFlowLogReq.getClick_count();
			        }
		    }
}
