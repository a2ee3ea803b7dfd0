package com.android.theme.xiu.model.entity;

/**
 * @Title: ShowCreateTabEvent
 * @Description: 展示创作tab页的事件
 */
public class ShowCreateTabEvent {
}
