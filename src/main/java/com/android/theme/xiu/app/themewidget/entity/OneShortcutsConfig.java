/*
 * Holds the target of a one-tap shortcut: a jump location, an optional package name and a
 * dynamic-or-static flag, with plain accessors.
 */
package com.android.theme.xiu.app.themewidget.entity;

public class OneShortcutsConfig {

    //跳转包名
    String jumpPackageName;
    //跳转地点
    String jumpLocation;
    //属性 动态或者静态
    boolean isDynamic;

    /**
     * Parameter order is location then package name, the reverse of the field declaration order;
     * both are Strings, so swapping them still compiles.
     */
    public OneShortcutsConfig(String jumpLocation, String jumpPackageName) {
        this.jumpLocation = jumpLocation;
        this.jumpPackageName = jumpPackageName;
    }

    /**
     * Leaves jumpPackageName null and isDynamic false.
     */
    public OneShortcutsConfig(String jumpLocation) {
        this.jumpLocation = jumpLocation;
    }

    public String getJumpLocation() {
        return jumpLocation;
    }

    public String getJumpPackageName() {
        return jumpPackageName;
    }

    public boolean isDynamic() {
        return isDynamic;
    }

    public void setDynamic(boolean dynamic) {
        isDynamic = dynamic;
    }

    public void setJumpLocation(String jumpLocation) {
        this.jumpLocation = jumpLocation;
    }

    public void setJumpPackageName(String jumpPackageName) {
        this.jumpPackageName = jumpPackageName;
    }

    @Override
    public String toString() {
        // Leaves out isDynamic, so dynamic and static shortcuts to the same target print
        // identically.
        return "OneShortcutsConfig{" +
                "jumpLocation='" + jumpLocation + '\'' +
                ", jumpPackageName='" + jumpPackageName + '\'' +
                '}';
    }
}
