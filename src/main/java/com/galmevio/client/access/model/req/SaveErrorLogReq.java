/*
 * Error-log request carrying a user id, a numeric type, a tag and a content string. One
 * constructor finds the user id from the stored "user" object; the other takes both the user id
 * and the network type from the caller.
 */
package com.galmevio.client.access.model.req;

import com.galmevio.base.model.net.req.BaseRingReq;
import com.galmevio.client.domain.entity.User;

import app.util2.SpHelper;

public class SaveErrorLogReq extends BaseRingReq {

 private String user_id;
 private int type;
 private String tag;
 private String content;

	public SaveErrorLogReq() {
	}

 public String getContent() {
  return content;
 }

 public String getTag() {
  return tag;
 }

 public int getType() {
  return type;
 }

 public String getUser_id() {
  return user_id;
 }

 public void setContent(String content) {
  this.content = content;
 }

 public void setTag(String tag) {
  this.tag = tag;
 }

 public void setType(int type) {
  this.type = type;
 }

 public void setUser_id(String user_id) {
  this.user_id = user_id;
 }

 public SaveErrorLogReq(int type, String tag, String content
	) {
		// If no "user" object is stored, user_id stays null while the remaining fields are still
		// set.
		User user = SpHelper.getInstance().getObject("user", User.class);
		if (user != null)
			this.user_id = user.getId();
		this.type = type;
		this.tag = tag;
		this.content = content;
	}

	/**
	 * Uses BaseRingReq's one-argument constructor, so neither NetworkUtils nor the stored user is
	 * consulted.
	 */
	public SaveErrorLogReq(String net_type, String user_id, int type, String tag, String content) {
		super(net_type);
		this.user_id = user_id;
		this.type = type;
		this.tag = tag;
		this.content = content;
	}
}
