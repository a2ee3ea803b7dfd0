/*
 * Holds the settings for one ad slot entry: a type, three separate slot identifier strings, the
 * placement numbers first_show_position and show_frequence, a show_type and two boolean flags. It
 * is a plain bean with getters and setters and no logic. Nothing here checks the ranges of the
 * numbers or how the three identifiers relate to each other.
 */
package com.android.theme.xiu.model.entity;

public class AdvertisConfigInfo {
    /**
     * type : 1
     * first_show_position : 3
     * show_frequence : 2
     * value : <AD_SLOT_ID>
     * new_value : <AD_SLOT_ID>
     * gromore_value : <AD_SLOT_ID>
     * show_confirm :
     * show_custom : "true"
     * show_type : 1
     */

    private int type;
    /**
     * The sample above gives 3; any int is accepted here, including zero and negative values.
     */
    private int first_show_position;
    private int show_frequence;
    /**
     * value, new_value and gromore_value are stored independently of one another, and any of them
     * may be null if the source leaves it out.
     */
    private String value;
    private String new_value;
    private String gromore_value;
    private boolean show_confirm;
    /**
     * The sample shows this flag as the quoted text "true", but here it is stored as a boolean.
     */
    private boolean show_custom;
    private int show_type;

    public int getFirst_show_position() {
        return first_show_position;
    }

    public String getGromore_value() {
        return gromore_value;
    }

    public String getNew_value() {
        return new_value;
    }

    public int getShow_frequence() {
        return show_frequence;
    }

    public int getShow_type() {
        return show_type;
    }

    public int getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public boolean isShow_confirm() {
        return show_confirm;
    }

    public boolean isShow_custom() {
        return show_custom;
    }

    public void setFirst_show_position(int first_show_position) {
        this.first_show_position = first_show_position;
    }

    public void setGromore_value(String gromore_value) {
        this.gromore_value = gromore_value;
    }

    public void setNew_value(String new_value) {
        this.new_value = new_value;
    }

    public void setShow_confirm(boolean show_confirm) {
        this.show_confirm = show_confirm;
    }

    public void setShow_custom(boolean show_custom) {
        this.show_custom = show_custom;
    }

    public void setShow_frequence(int show_frequence) {
        this.show_frequence = show_frequence;
    }

    public void setShow_type(int show_type) {
        this.show_type = show_type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
