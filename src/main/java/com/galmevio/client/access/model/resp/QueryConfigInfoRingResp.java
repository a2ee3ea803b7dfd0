/*
 * Holds a flat set of settings: dozens of boolean switches, a few integer codes and a number of
 * text fields, each behind a plain getter and setter with no logic between them. Nothing is
 * derived or validated, so a caller reads whatever was last stored. Both constructors start
 * configed_product and enable_renew at true, while every other boolean starts false, each int 0
 * and each String null. Four setters come in a primitive and a boxed form, and the boxed form
 * unboxes its argument before storing it.
 */
package com.galmevio.client.access.model.resp;

import com.galmevio.base.model.net.resp.BaseRingResp;

/**
 * Inherited state is set only through the two-argument constructor, which forwards its boolean and
 * message; the no-argument constructor leaves the base class to its own no-argument constructor.
 */
public class QueryConfigInfoRingResp extends BaseRingResp {
    /**
     * Starts true in both constructors, so an instance reports true here until
     * setConfiged_product(false) is called.
     */
    private boolean configed_product;
    /**
     * The String fields from here on hold text exactly as stored, with no trimming or null check;
     * an unset one reads null.
     */
    private String gain_right_info;
    private String mobile_number;
    private String mobile_order_url;
    private String order_info;
    private String set_crbt_name;
    private String set_ring_name;
    private String telecom_confirm_info;
    private String telecom_number;
    private String unicom_confirm_info;
    /**
     * The boolean switches from here on start false, so a switch that is never set reads as off;
     * only configed_product and enable_renew start true.
     */
    private boolean enable_all_webpay;
    private boolean enable_cancel_webpay;
    private boolean enable_compliance;
    private boolean enable_compliance_mode;
    private boolean enable_eonly_ali_pay;
    private boolean enable_force_contract;
    private boolean enable_half_compliance_mode;
    private boolean enable_only_ali_pay;
    private boolean enable_operator_webpay;
    private boolean enable_pay_fail_meal;
    private boolean enable_set_ring;
    private boolean enable_webpay;
    private boolean enable_webpay_first;
    private boolean enable_webpay_once;
    private boolean enable_wxpay;
    private boolean enable_wxpay_first;
    private boolean mobile_show_page;
    private boolean operator_compliance_province;
    private boolean show_coo_wxpay_pop;
    private boolean show_collect;
    private boolean show_cop_wxpay_pop;
    private boolean show_main_wxpay_pop;
    private boolean show_mobile_msg;
    private boolean show_ope_wxpay_pop;
    private boolean show_rec_wxpay_pop;
    private boolean show_order_page;
    private boolean show_set_ring;
    private boolean show_set_ring_recommend;
    private boolean show_sso;
    private boolean show_vip_center_enter;
    private boolean show_vrbt_tab;
    private boolean show_webpay_main_order_pop;
    private boolean show_webpay_rec_order_pop;
    private boolean telecom_need_confirm;
    private boolean telecom_show_page;
    private boolean unicom_need_confirm;
    private boolean unicom_show_page;
    /**
     * Integer codes with no range check or named constants here; an unset code reads 0, which
     * cannot be told apart from an explicit 0.
     */
    private int oc_type;
    private int operator_type;
    /**
     * More free text; like the strings above, each is stored and returned unchanged.
     */
    private String open_vip_btn_name;
    private String order_right;
    private String res_domain;
    private String unicom_css;
    private String unicom_fee_info;
    private String unicom_number;
    private String vip_agreement_info;
    private String vip_fee_info;
    private String webcat_name;
    /**
     * Two integer ids that start at 0 and are kept exactly as their setters receive them.
     */
    private int alipay_welfare_cp_id;
    private int alipay_welfare_ocp_id;
    /**
     * The remaining flags are read through is-prefixed getters, except unicom_ecustom and
     * unicom_show_top, which use a get prefix.
     */
    private boolean enable_welfare_meal;

    private boolean enable_order_cancel_meal;

    private boolean enable_webpay_multi_meal;

    private boolean enable_rec_meal;

    private boolean enable_multi_welfare_meal;
    private boolean enable_cancel_pay_meal;

    /**
     * Starts true like configed_product, because both constructors set it, and stays true until
     * setEnable_renew(false).
     */
    private boolean enable_renew;
    /**
     * These two, together with enable_set_ring and operator_type, each have both a primitive and a
     * boxed setter.
     */
    private boolean unicom_ecustom;
    private boolean unicom_show_top;

    /**
     * Returns 0 when the setter was never called.
     */
    public int getAlipay_welfare_cp_id() {
        return alipay_welfare_cp_id;
    }

    public int getAlipay_welfare_ocp_id() {
        return alipay_welfare_ocp_id;
    }

    /**
     * A primitive boolean exposed with a get prefix instead of is; JavaBeans introspection accepts
     * either form for a primitive boolean, so the property is still named enable_set_ring.
     */
    public boolean getEnable_set_ring() {
        return enable_set_ring;
    }

    /**
     * Returns null until setGain_right_info is called.
     */
    public String getGain_right_info() {
        return gain_right_info;
    }

    public String getMobile_number() {
        return mobile_number;
    }

    public String getMobile_order_url() {
        return mobile_order_url;
    }

    /**
     * Returns the stored code as is, or 0 if it was never set.
     */
    public int getOc_type() {
        return oc_type;
    }

    public String getOpen_vip_btn_name() {
        return open_vip_btn_name;
    }

    /**
     * Returns whatever the last of the two setOperator_type overloads stored.
     */
    public int getOperator_type() {
        return operator_type;
    }

    public String getOrder_info() {
        return order_info;
    }

    public String getOrder_right() {
        return order_right;
    }

    public String getRes_domain() {
        return res_domain;
    }

    public String getSet_crbt_name() {
        return set_crbt_name;
    }

    public String getSet_ring_name() {
        return set_ring_name;
    }

    public String getTelecom_confirm_info() {
        return telecom_confirm_info;
    }

    public String getTelecom_number() {
        return telecom_number;
    }

    public String getUnicom_confirm_info() {
        return unicom_confirm_info;
    }

    public String getUnicom_css() {
        return unicom_css;
    }

    /**
     * Like getEnable_set_ring, a primitive boolean with a get prefix; it reads false until either
     * setUnicom_ecustom overload stores true.
     */
    public boolean getUnicom_ecustom() {
        return unicom_ecustom;
    }

    public String getUnicom_fee_info() {
        return unicom_fee_info;
    }

    public String getUnicom_number() {
        return unicom_number;
    }

    /**
     * Same pattern for unicom_show_top: false until either overload stores true.
     */
    public boolean getUnicom_show_top() {
        return unicom_show_top;
    }

    public String getVip_agreement_info() {
        return vip_agreement_info;
    }

    public String getVip_fee_info() {
        return vip_fee_info;
    }

    public String getWebcat_name() {
        return webcat_name;
    }

    /**
     * True by default because both constructors set it; only setConfiged_product can turn it off.
     */
    public boolean isConfiged_product() {
        return configed_product;
    }

    public boolean isEnable_all_webpay() {
        return enable_all_webpay;
    }

    public boolean isEnable_cancel_pay_meal() {
        return enable_cancel_pay_meal;
    }

    public boolean isEnable_cancel_webpay() {
        return enable_cancel_webpay;
    }

    public boolean isEnable_compliance() {
        return enable_compliance;
    }

    public boolean isEnable_compliance_mode() {
        return enable_compliance_mode;
    }

    /**
     * Reads enable_eonly_ali_pay, a separate field from enable_only_ali_pay; the two are set
     * independently and can disagree.
     */
    public boolean isEnable_eonly_ali_pay() {
        return enable_eonly_ali_pay;
    }

    public boolean isEnable_force_contract() {
        return enable_force_contract;
    }

    public boolean isEnable_half_compliance_mode() {
        return enable_half_compliance_mode;
    }

    public boolean isEnable_multi_welfare_meal() {
        return enable_multi_welfare_meal;
    }

    public boolean isEnable_only_ali_pay() {
        return enable_only_ali_pay;
    }

    public boolean isEnable_operator_webpay() {
        return enable_operator_webpay;
    }

    public boolean isEnable_order_cancel_meal() {
        return enable_order_cancel_meal;
    }

    public boolean isEnable_pay_fail_meal() {
        return enable_pay_fail_meal;
    }

    public boolean isEnable_rec_meal() {
        return enable_rec_meal;
    }

    /**
     * True by default for the same reason as isConfiged_product.
     */
    public boolean isEnable_renew() {
        return enable_renew;
    }

    public boolean isEnable_webpay() {
        return enable_webpay;
    }

    public boolean isEnable_webpay_first() {
        return enable_webpay_first;
    }

    public boolean isEnable_webpay_multi_meal() {
        return enable_webpay_multi_meal;
    }

    public boolean isEnable_webpay_once() {
        return enable_webpay_once;
    }

    public boolean isEnable_welfare_meal() {
        return enable_welfare_meal;
    }

    public boolean isEnable_wxpay() {
        return enable_wxpay;
    }

    public boolean isEnable_wxpay_first() {
        return enable_wxpay_first;
    }

    public boolean isMobile_show_page() {
        return mobile_show_page;
    }

    public boolean isOperator_compliance_province() {
        return operator_compliance_province;
    }

    public boolean isShow_collect() {
        return show_collect;
    }

    public boolean isShow_coo_wxpay_pop() {
        return show_coo_wxpay_pop;
    }

    public boolean isShow_cop_wxpay_pop() {
        return show_cop_wxpay_pop;
    }

    public boolean isShow_main_wxpay_pop() {
        return show_main_wxpay_pop;
    }

    public boolean isShow_mobile_msg() {
        return show_mobile_msg;
    }

    public boolean isShow_ope_wxpay_pop() {
        return show_ope_wxpay_pop;
    }

    public boolean isShow_order_page() {
        return show_order_page;
    }

    public boolean isShow_rec_wxpay_pop() {
        return show_rec_wxpay_pop;
    }

    public boolean isShow_set_ring() {
        return show_set_ring;
    }

    public boolean isShow_set_ring_recommend() {
        return show_set_ring_recommend;
    }

    public boolean isShow_sso() {
        return show_sso;
    }

    public boolean isShow_vip_center_enter() {
        return show_vip_center_enter;
    }

    public boolean isShow_vrbt_tab() {
        return show_vrbt_tab;
    }

    public boolean isShow_webpay_main_order_pop() {
        return show_webpay_main_order_pop;
    }

    public boolean isShow_webpay_rec_order_pop() {
        return show_webpay_rec_order_pop;
    }

    public boolean isTelecom_need_confirm() {
        return telecom_need_confirm;
    }

    public boolean isTelecom_show_page() {
        return telecom_show_page;
    }

    public boolean isUnicom_need_confirm() {
        return unicom_need_confirm;
    }

    public boolean isUnicom_show_page() {
        return unicom_show_page;
    }

    /**
     * Stores the id with no check, so zero or negative values are kept as given.
     */
    public void setAlipay_welfare_cp_id(int i) {
        alipay_welfare_cp_id = i;
    }

    public void setAlipay_welfare_ocp_id(int i) {
        alipay_welfare_ocp_id = i;
    }

    /**
     * The only way to clear the true that the constructors put in.
     */
    public void setConfiged_product(boolean configed_product) {
        this.configed_product = configed_product;
    }

    public void setEnable_all_webpay(boolean enable_all_webpay) {
        this.enable_all_webpay = enable_all_webpay;
    }

    public void setEnable_cancel_pay_meal(boolean enable_cancel_pay_meal) {
        this.enable_cancel_pay_meal = enable_cancel_pay_meal;
    }

    public void setEnable_cancel_webpay(boolean enable_cancel_webpay) {
        this.enable_cancel_webpay = enable_cancel_webpay;
    }

    public void setEnable_compliance(boolean enable_compliance) {
        this.enable_compliance = enable_compliance;
    }

    public void setEnable_compliance_mode(boolean enable_compliance_mode) {
        this.enable_compliance_mode = enable_compliance_mode;
    }

    public void setEnable_eonly_ali_pay(boolean enable_eonly_ali_pay) {
        this.enable_eonly_ali_pay = enable_eonly_ali_pay;
    }

    public void setEnable_force_contract(boolean enable_force_contract) {
        this.enable_force_contract = enable_force_contract;
    }

    public void setEnable_half_compliance_mode(boolean enable_half_compliance_mode) {
        this.enable_half_compliance_mode = enable_half_compliance_mode;
    }

    public void setEnable_multi_welfare_meal(boolean enable_multi_welfare_meal) {
        this.enable_multi_welfare_meal = enable_multi_welfare_meal;
    }

    public void setEnable_only_ali_pay(boolean enable_only_ali_pay) {
        this.enable_only_ali_pay = enable_only_ali_pay;
    }

    public void setEnable_operator_webpay(boolean enable_operator_webpay) {
        this.enable_operator_webpay = enable_operator_webpay;
    }

    /**
     * The parameter name differs from the field, so the assignment needs no this qualifier.
     */
    public void setEnable_order_cancel_meal(boolean enabled) {
        enable_order_cancel_meal = enabled;
    }

    public void setEnable_pay_fail_meal(boolean enable_pay_fail_meal) {
        this.enable_pay_fail_meal = enable_pay_fail_meal;
    }

    public void setEnable_rec_meal(boolean enabled) {
        enable_rec_meal = enabled;
    }

    /**
     * The only way to clear the default true; passing true again changes nothing.
     */
    public void setEnable_renew(boolean enable_renew) {
        this.enable_renew = enable_renew;
    }

    /**
     * Primitive overload: a boolean literal or primitive argument selects this one, while a
     * Boolean reference selects the boxed form further down.
     */
    public void setEnable_set_ring(boolean enable_set_ring) {
        this.enable_set_ring = enable_set_ring;
    }

    public void setEnable_webpay(boolean enable_webpay) {
        this.enable_webpay = enable_webpay;
    }

    public void setEnable_webpay_first(boolean enable_webpay_first) {
        this.enable_webpay_first = enable_webpay_first;
    }

    public void setEnable_webpay_multi_meal(boolean enabled) {
        enable_webpay_multi_meal = enabled;
    }

    public void setEnable_webpay_once(boolean enabled) {
        enable_webpay_once = enabled;
    }

    public void setEnable_welfare_meal(boolean enabled) {
        enable_welfare_meal = enabled;
    }

    public void setEnable_wxpay(boolean enable_wxpay) {
        this.enable_wxpay = enable_wxpay;
    }

    public void setEnable_wxpay_first(boolean enable_wxpay_first) {
        this.enable_wxpay_first = enable_wxpay_first;
    }

    /**
     * Null is accepted and stored, after which the getter returns null again.
     */
    public void setGain_right_info(String str) {
        gain_right_info = str;
    }

    public void setMobile_number(String str) {
        mobile_number = str;
    }

    public void setMobile_order_url(String str) {
        mobile_order_url = str;
    }

    public void setMobile_show_page(boolean mobile_show_page) {
        this.mobile_show_page = mobile_show_page;
    }

    /**
     * No mapping or range check; any int is stored.
     */
    public void setOc_type(int oc_type) {
        this.oc_type = oc_type;
    }

    public void setOpen_vip_btn_name(String str) {
        open_vip_btn_name = str;
    }

    public void setOperator_compliance_province(boolean operator_compliance_province) {
        this.operator_compliance_province = operator_compliance_province;
    }

    /**
     * Primitive form of the pair: an int argument selects it, an Integer reference selects
     * setOperator_type(Integer).
     */
    public void setOperator_type(int operator_type) {
        this.operator_type = operator_type;
    }

    public void setOrder_info(String str) {
        order_info = str;
    }

    public void setOrder_right(String str) {
        order_right = str;
    }

    public void setRes_domain(String str) {
        res_domain = str;
    }

    public void setSet_crbt_name(String str) {
        set_crbt_name = str;
    }

    public void setSet_ring_name(String str) {
        set_ring_name = str;
    }

    public void setShow_collect(boolean show_collect) {
        this.show_collect = show_collect;
    }

    public void setShow_coo_wxpay_pop(boolean show_coo_wxpay_pop) {
        this.show_coo_wxpay_pop = show_coo_wxpay_pop;
    }

    public void setShow_cop_wxpay_pop(boolean show_cop_wxpay_pop) {
        this.show_cop_wxpay_pop = show_cop_wxpay_pop;
    }

    public void setShow_main_wxpay_pop(boolean show_main_wxpay_pop) {
        this.show_main_wxpay_pop = show_main_wxpay_pop;
    }

    public void setShow_mobile_msg(boolean show_mobile_msg) {
        this.show_mobile_msg = show_mobile_msg;
    }

    public void setShow_ope_wxpay_pop(boolean show_ope_wxpay_pop) {
        this.show_ope_wxpay_pop = show_ope_wxpay_pop;
    }

    public void setShow_order_page(boolean show_order_page) {
        this.show_order_page = show_order_page;
    }

    public void setShow_rec_wxpay_pop(boolean show_rec_wxpay_pop) {
        this.show_rec_wxpay_pop = show_rec_wxpay_pop;
    }

    public void setShow_set_ring(boolean show_set_ring) {
        this.show_set_ring = show_set_ring;
    }

    public void setShow_set_ring_recommend(boolean show_set_ring_recommend) {
        this.show_set_ring_recommend = show_set_ring_recommend;
    }

    public void setShow_sso(boolean show_sso) {
        this.show_sso = show_sso;
    }

    public void setShow_vip_center_enter(boolean show_vip_center_enter) {
        this.show_vip_center_enter = show_vip_center_enter;
    }

    public void setShow_vrbt_tab(boolean show_vrbt_tab) {
        this.show_vrbt_tab = show_vrbt_tab;
    }

    public void setShow_webpay_main_order_pop(boolean show_webpay_main_order_pop) {
        this.show_webpay_main_order_pop = show_webpay_main_order_pop;
    }

    public void setShow_webpay_rec_order_pop(boolean show_webpay_rec_order_pop) {
        this.show_webpay_rec_order_pop = show_webpay_rec_order_pop;
    }

    public void setTelecom_confirm_info(String str) {
        telecom_confirm_info = str;
    }

    public void setTelecom_need_confirm(boolean telecom_need_confirm) {
        this.telecom_need_confirm = telecom_need_confirm;
    }

    public void setTelecom_number(String str) {
        telecom_number = str;
    }

    public void setTelecom_show_page(boolean telecom_show_page) {
        this.telecom_show_page = telecom_show_page;
    }

    public void setUnicom_confirm_info(String str) {
        unicom_confirm_info = str;
    }

    public void setUnicom_css(String unicom_css) {
        this.unicom_css = unicom_css;
    }

    /**
     * Primitive form; a Boolean reference goes to the boxed overload instead.
     */
    public void setUnicom_ecustom(boolean unicom_ecustom) {
        this.unicom_ecustom = unicom_ecustom;
    }

    public void setUnicom_fee_info(String str) {
        unicom_fee_info = str;
    }

    public void setUnicom_need_confirm(boolean unicom_need_confirm) {
        this.unicom_need_confirm = unicom_need_confirm;
    }

    public void setUnicom_number(String unicom_number) {
        this.unicom_number = unicom_number;
    }

    public void setUnicom_show_page(boolean unicom_show_page) {
        this.unicom_show_page = unicom_show_page;
    }

    /**
     * Primitive form of the setUnicom_show_top pair.
     */
    public void setUnicom_show_top(boolean unicom_show_top) {
        this.unicom_show_top = unicom_show_top;
    }

    public void setVip_agreement_info(String str) {
        vip_agreement_info = str;
    }

    public void setVip_fee_info(String str) {
        vip_fee_info = str;
    }

    /**
     * Last of the plain setters; the constructors and the boxed overloads follow.
     */
    public void setWebcat_name(String str) {
        webcat_name = str;
    }

    /**
     * Sets the two true defaults after the implicit BaseRingResp no-argument constructor has run.
     */
    public QueryConfigInfoRingResp() {
        configed_product = true;
        enable_renew = true;
    }

    public QueryConfigInfoRingResp(boolean model, String msg) {
        // Must stay first, as Java requires, so the two defaults below are written after the base
        // class is built.
        super(model, msg);
        configed_product = true;
        enable_renew = true;
    }

    /**
     * Unboxes on assignment: a null argument throws NullPointerException and leaves
     * enable_set_ring unchanged, while Boolean.TRUE stores true.
     */
    public void setEnable_set_ring(Boolean value) {
        this.enable_set_ring = value;
    }

    /**
     * Unboxes the Integer: null throws NullPointerException before the field changes, while
     * Integer.valueOf(2) stores 2.
     */
    public void setOperator_type(Integer value) {
        this.operator_type = value;
    }

    /**
     * Same unboxing as setEnable_set_ring(Boolean): a null argument throws NullPointerException.
     */
    public void setUnicom_ecustom(Boolean value) {
        this.unicom_ecustom = value;
    }

    /**
     * Same unboxing: null throws NullPointerException, and any non-null value is stored as its
     * primitive.
     */
    public void setUnicom_show_top(Boolean value) {
        this.unicom_show_top = value;
    }
}
