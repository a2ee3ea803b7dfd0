/*
 * Describes one tab by columns id, name and type; the only constructor needs all three, though
 * setters can change each afterwards.
 */
package com.android.theme.xiu.model.entity;

/**
 * @Title: RecTab
 * @Description: Tab 数据
 */
public class RecTab {
  private int columnsId;
  private String name;
  private int type;

  /**
   * No no-arg constructor exists, so every instance starts with explicit values.
   */
  public RecTab(int columnsId, String name, int type) {
    this.columnsId = columnsId;
    this.name = name;
    this.type = type;
  }

  public int getColumnsId() {
    return columnsId;
  }

  public String getName() {
    return name;
  }

  public int getType() {
    return type;
  }

  public void setColumnsId(int columnsId) {
    this.columnsId = columnsId;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setType(int type) {
    this.type = type;
  }
}
