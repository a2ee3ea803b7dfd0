/*
 * Pairs a remaining count with a flag saying whether that count is limited; both start at 0 and
 * false until their setters run.
 */
package com.android.theme.xiu.model.entity;

public class LeaveCount {
  /**
   * 剩余次数
   */
  private int leave_count;
  /**
   * 剩余次数是否受限
   */
  private boolean limit;

  public int getLeave_count() {
    return leave_count;
  }

  public boolean isLimit() {
    return limit;
  }

  public void setLeave_count(int leave_count) {
    this.leave_count = leave_count;
  }

  public void setLimit(boolean limit) {
    this.limit = limit;
  }
}
