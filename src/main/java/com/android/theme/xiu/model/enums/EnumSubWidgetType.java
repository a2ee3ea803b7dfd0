/*
 * Maps each sub-widget constant to a fixed int code and an edit category, and turns stored codes
 * back into constants through a lookup table built once at class load. fromType and fromValue both
 * go through fromCode, and isEditable and needEdit both test the same category, so callers get the
 * same answer whichever name they use. toString yields the code, not the constant name, so string
 * concatenation and logging show numbers.
 */
package com.android.theme.xiu.model.enums;

import android.util.SparseArray;

public enum EnumSubWidgetType {
    更多(0, Category.NONEDIT),
    电量(1, Category.NONEDIT),
    风扇(2, Category.NONEDIT),
    木鱼(3, Category.NONEDIT),
    日历(4, Category.NONEDIT),
    快捷方式(5, Category.NONEDIT),
    答案之书(6, Category.NONEDIT),
    应用跳转(7, Category.NONEDIT),
    恋爱纪念日(8, Category.EDIT),
    生日倒计时(9, Category.EDIT),
    黑胶照片(10, Category.EDIT),
    滚动相册(11, Category.EDIT),
    电子吧唧(12, Category.EDIT),
    小号墙纸(13, Category.NONEDIT),
    中号墙纸(14, Category.NONEDIT),
    烧香(15, Category.NONEDIT),
    打工人日历(16, Category.NONEDIT),
    动态墙纸(17, Category.NONEDIT),
    应援棒(18, Category.NONEDIT),
    ios生态面板(19, Category.NONEDIT),
    太空人表盘(20, Category.NONEDIT),
    ios太空大表盘(21, Category.NONEDIT),
    苹果手表(22, Category.NONEDIT),
    心形吧唧(23, Category.EDIT),
    计数器(24, Category.NONEDIT),
    恋爱纪念日全背景(25, Category.EDIT),
    计划表(26, Category.EDIT),
    巴斯电量(27, Category.EDIT),
    /**
     * Code 28 has no constant, so fromCode(28) takes the default and returns 电量, the same result
     * as fromCode(1).
     */
    ios拟态风扇(29, Category.NONEDIT),
    ios拟态日历(30, Category.NONEDIT),
    打卡(31, Category.NONEDIT),
    游戏快捷方式(32, Category.NONEDIT),
    无交互计划表(33, Category.EDIT),
    点击换图(34, Category.NONEDIT),
    语音组件(35, Category.EDIT),
    透明背景(36, Category.EDIT),
    新型倒计时(37, Category.EDIT),
    控制面板(38, Category.NONEDIT),
    时间变换(39, Category.NONEDIT),
    换图电量(40, Category.NONEDIT),
    拍立得(41, Category.EDIT),
    应用跳转换图(42, Category.EDIT),
    状态栏组件(43, Category.NONEDIT),
    换图纪念日(44, Category.EDIT),
    资源合集入口(45, Category.NONEDIT),
    新型快捷方式(46, Category.NONEDIT),
    文件夹(47, Category.NONEDIT),
    星期日历(48, Category.NONEDIT),
    视频播放(49, Category.EDIT),
    红包助手组件(50, Category.EDIT),
    红包二维码(51, Category.EDIT),
    红包弹窗二维码(52, Category.EDIT),
    信息面板(53, Category.EDIT),
    banner入口(54, Category.NONEDIT),
    闹钟组件(55, Category.EDIT),
    微博热搜(56, Category.NONEDIT),
    贴纸(57, Category.EDIT),
    领养宠物(58, Category.EDIT);

    private final int code;
    private final Category category;
    /**
     * Built in the static block from values() and keyed by code, so two constants sharing a code
     * would leave only the later one reachable.
     */
    private static final SparseArray<EnumSubWidgetType> byCode = new SparseArray<>();

    static {
        for (EnumSubWidgetType type : values()) {
            byCode.put(type.code, type);
        }
    }

    EnumSubWidgetType(int code, Category category) {
        this.code = code;
        this.category = category;
    }

    // Unknown codes fall back to 电量.
    public static EnumSubWidgetType fromCode(int code) {
        // SparseArray.get returns null for an absent key, which the next line replaces with the
        // default; for example, fromCode(-1) also yields 电量.
        EnumSubWidgetType type = byCode.get(code);
        return type != null ? type : 电量;
    }

    public static EnumSubWidgetType fromType(int code) {
        return fromCode(code);
    }

    public static EnumSubWidgetType fromValue(int code) {
        return fromCode(code);
    }

    public int getCode() {
        return code;
    }

    public boolean isEditable() {
        // True only for constants declared with Category.EDIT, for example 恋爱纪念日 (8) but not 更多
        // (0).
        return category == Category.EDIT;
    }

    public boolean needEdit() {
        return isEditable();
    }

    @Override
    public String toString() {
        // For example, 领养宠物 gives "58"; use name() when the constant's name is needed.
        return String.valueOf(code);
    }

    public enum Category {
        EDIT, NONEDIT;

    }

    public int getValue() {
        return code;
    }
}
