/*
 * Mutable holder for click-related values: five String ids or channels, four int values and two
 * Integer values. Each is read and written through a plain getter and setter pair, with no
 * validation or derived logic.
 */
package com.android.theme.xiu.model.entity;

public class ClickAdData {
    private String aid;
    private String pid;
    private String account_id;
    private String adv_channel;
    private String source_id;
    /**
     * The int fields default to 0 when never set, so a 0 read back cannot be told apart from an
     * explicit 0.
     */
    private int ability_type;
    private int ability_id;
    private int columns_id;
    private int select_index;
    /**
     * human_type and material_type are boxed Integer, unlike the int fields, so they stay null
     * until set; unboxing a null from their getters into an int throws NullPointerException.
     */
    private Integer human_type;
    private Integer material_type;

    public int getAbility_id() {
        return ability_id;
    }

    public int getAbility_type() {
        return ability_type;
    }

    public String getAccount_id() {
        return account_id;
    }

    public String getAdv_channel() {
        return adv_channel;
    }

    public String getAid() {
        return aid;
    }

    public int getColumns_id() {
        return columns_id;
    }

    /**
     * Returns null when no value was set, so check before unboxing.
     */
    public Integer getHuman_type() {
        return human_type;
    }

    public Integer getMaterial_type() {
        return material_type;
    }

    public String getPid() {
        return pid;
    }

    public int getSelect_index() {
        return select_index;
    }

    public String getSource_id() {
        return source_id;
    }

    public void setAbility_id(int ability_id) {
        this.ability_id = ability_id;
    }

    public void setAbility_type(int ability_type) {
        this.ability_type = ability_type;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public void setAdv_channel(String adv_channel) {
        this.adv_channel = adv_channel;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public void setColumns_id(int columns_id) {
        this.columns_id = columns_id;
    }

    public void setHuman_type(Integer human_type) {
        this.human_type = human_type;
    }

    public void setMaterial_type(Integer material_type) {
        this.material_type = material_type;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setSelect_index(int select_index) {
        this.select_index = select_index;
    }

    public void setSource_id(String source_id) {
        this.source_id = source_id;
    }
}
