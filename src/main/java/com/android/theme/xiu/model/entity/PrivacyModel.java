/*
 * Holds a title, keyword and value; the constructor takes them in that order, not in field order.
 */
package com.android.theme.xiu.model.entity;

public class PrivacyModel {
  public String keyword;
  public String value;
  public String title;
  public PrivacyModel(String title, String keyword, String value){
    this.keyword = keyword;
    this.value = value;
    this.title = title;
  }
}
