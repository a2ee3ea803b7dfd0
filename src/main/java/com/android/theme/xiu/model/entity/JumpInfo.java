/*
 * Holds three int values (ability id, ability type and columns id) under snake_case field and
 * accessor names; SearchResultInfo carries one of these beside its video list.
 */
package com.android.theme.xiu.model.entity;

public class JumpInfo {
    private int ability_id;

    private int ability_type;

    private int columns_id;

    public int getAbility_id() {
        return ability_id;
    }

    public int getAbility_type() {
        return ability_type;
    }

    public int getColumns_id() {
        return columns_id;
    }

    public void setAbility_id(int ability_id) {
        this.ability_id = ability_id;
    }

    public void setAbility_type(int ability_type) {
        this.ability_type = ability_type;
    }

    public void setColumns_id(int columns_id) {
        this.columns_id = columns_id;
    }
}
