/*
 * Holds the fields of a version check result: three flags, a suggest type code, a version string
 * and number, a description text and a URL. The class has only plain accessors. An instance never
 * passed through the setters reports has_new, enable_suggest and enable_check as false, both ints
 * as 0 and every string as null.
 */
package com.android.theme.xiu.model.entity;

//版本信息
public class VersionInfo {

    private boolean has_new;
    private boolean enable_suggest;
    private boolean enable_check;
    /**
     * Int code defaulting to 0; the class attaches no meaning to any value.
     */
    private int suggest_type;
    /**
     * nversion is a String and version_num an int, kept side by side. The class never parses one
     * or compares it against the other.
     */
    private String nversion;
    private String desc_info;
    private int version_num;
    private String url;

    public String getDesc_info() {
        return desc_info;
    }

    public String getNversion() {
        return nversion;
    }

    public int getSuggest_type() {
        return suggest_type;
    }

    public String getUrl() {
        return url;
    }

    public int getVersion_num() {
        return version_num;
    }

    public boolean isEnable_check() {
        return enable_check;
    }

    public boolean isEnable_suggest() {
        return enable_suggest;
    }

    public boolean isHas_new() {
        return has_new;
    }

    public void setDesc_info(String desc_info) {
        this.desc_info = desc_info;
    }

    public void setEnable_check(boolean enable_check) {
        this.enable_check = enable_check;
    }

    public void setEnable_suggest(boolean enable_suggest) {
        this.enable_suggest = enable_suggest;
    }

    public void setHas_new(boolean has_new) {
        this.has_new = has_new;
    }

    public void setNversion(String nversion) {
        this.nversion = nversion;
    }

    public void setSuggest_type(int suggest_type) {
        this.suggest_type = suggest_type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersion_num(int version_num) {
        this.version_num = version_num;
    }
}
