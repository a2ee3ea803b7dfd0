package com.galmevio.client.domain.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 铃声用户: the signed-in phone user as the ring server returns it and as it is cached under
 * SpHelper "user" (fastjson, through the getters and setters). Field names are the server's.
 */
public class User implements Serializable {
    private String id;
    /**
     * 手机号
     */
    private String mobile;
    /**
     * 运营商类型, see EnumOperatorType (0 unknown)
     */
    private int operator_type;
    /**
     * 是否会员
     */
    private boolean vip_user;
    /**
     * 是否网页支付会员
     */
    private boolean web_vip_user;
    private boolean mobile_vrbt_vip_user;
    /**
     * 是否支持订购
     */
    private boolean support_sub;
    /**
     * 渠道是否配置了产品
     */
    private boolean channel_configed_product;
    /**
     * 订购前是否弹出确认
     */
    private boolean show_confirm;
    private boolean has_welfared;
    private boolean need_verify_code;
    private boolean operator_compliance_province;
    /**
     * 已收藏铃声id
     */
    private List<String> collected_id_list;

    public String getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public int getOperator_type() {
        return operator_type;
    }

    public boolean isVip_user() {
        return vip_user;
    }

    public boolean isWeb_vip_user() {
        return web_vip_user;
    }

    public boolean isSupport_sub() {
        return support_sub;
    }

    public boolean isChannel_configed_product() {
        return channel_configed_product;
    }

    public boolean isShow_confirm() {
        return show_confirm;
    }

    public boolean isHas_welfared() {
        return has_welfared;
    }

    public boolean isNeed_verify_code() {
        return need_verify_code;
    }

    public boolean isOperator_compliance_province() {
        return operator_compliance_province;
    }

    public boolean isMobile_vrbt_vip_user() {
        return mobile_vrbt_vip_user;
    }

    public List<String> getCollected_id_list() {
        return collected_id_list;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOperator_type(int operator_type) {
        this.operator_type = operator_type;
    }

    public void setVip_user(boolean vip_user) {
        this.vip_user = vip_user;
    }

    public void setWeb_vip_user(boolean web_vip_user) {
        this.web_vip_user = web_vip_user;
    }

    public void setMobile_vrbt_vip_user(boolean mobile_vrbt_vip_user) {
        this.mobile_vrbt_vip_user = mobile_vrbt_vip_user;
    }

    public void setSupport_sub(boolean support_sub) {
        this.support_sub = support_sub;
    }

    public void setChannel_configed_product(boolean channel_configed_product) {
        this.channel_configed_product = channel_configed_product;
    }

    public void setShow_confirm(boolean show_confirm) {
        this.show_confirm = show_confirm;
    }

    public void setHas_welfared(boolean has_welfared) {
        this.has_welfared = has_welfared;
    }

    public void setNeed_verify_code(boolean need_verify_code) {
        this.need_verify_code = need_verify_code;
    }

    public void setOperator_compliance_province(boolean operator_compliance_province) {
        this.operator_compliance_province = operator_compliance_province;
    }

    public void setCollected_id_list(List<String> collected_id_list) {
        this.collected_id_list = collected_id_list;
    }

    @Override
    public String toString() {
        return "User{id='" + id + "', mobile='" + mobile + "', operator_type=" + operator_type
                + ", vip_user=" + vip_user + ", web_vip_user=" + web_vip_user + "}";
    }
}
