/*
 * Request for configuration data, made of a user id and an API URL version plus the inherited
 * common parameters.
 */
package com.galmevio.client.access.model.req;

import com.galmevio.base.model.net.req.BaseRingReq;

public class QueryConfigReq extends BaseRingReq {

	private String user_id;
	private String api_url_version;

	public QueryConfigReq() {
	}

 public String getApi_url_version() {
  return api_url_version;
 }

 /**
  * Both overrides only access the inherited protected field. Neither constructor sets it, so it
  * stays null until setLast_update_time is called.
  */
 @Override
 public String getLast_update_time() {
  return last_update_time;
 }

 public String getUser_id() {
  return user_id;
 }

 public void setApi_url_version(String api_url_version) {
  this.api_url_version = api_url_version;
 }

 @Override
 public void setLast_update_time(String last_update_time) {
  this.last_update_time = last_update_time;
 }

 public void setUser_id(String user_id) {
  this.user_id = user_id;
 }

 /**
  * Sets only user_id and api_url_version; mobile keeps its DeviceInfo default.
  */
 public QueryConfigReq(String user_id, String api_url_version
	) {
		this.user_id = user_id;
		this.api_url_version = api_url_version;
	}
}
