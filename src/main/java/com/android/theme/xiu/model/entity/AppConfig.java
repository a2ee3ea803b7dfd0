/*
 * Holds the app's remote settings as one flat set of values: ad identifiers and placement strings,
 * feature switches, tab and resource-domain strings, an ad price list and a VersionInfo. Callers
 * fill an instance either by writing the public fields directly or through the setters of the
 * private fields, and read it back through the matching getters. Nothing in the class checks,
 * derives or links one value to another, so every rule about which combinations make sense lives
 * in the code that reads it. Several fields start from non-zero initial values, which stand until
 * a setter or a direct field write replaces them.
 */
package com.android.theme.xiu.model.entity;

import com.galmevio.client.domain.entity.AdCpmConfig;

import java.util.List;

/**
 * The instance is mutable and has no synchronization, so a thread that reads values while another
 * thread sets them gets no visibility guarantee beyond what the callers themselves provide.
 */
public class AppConfig {
    private String uid;
    /**
     * union_advertis, advertis_configs, inner_advertis, tt_adview_advertis, adv_priority and
     * serial_adv_position are public and have no accessors, so they are only read and written
     * directly. verified and show_advertis are public yet also have a getter and a setter, so both
     * paths reach the same value.
     */
    public String union_advertis;
    public List<AdvertisConfigInfo> advertis_configs;
    /**
     * Starts as true, so isShow_h5_tab returns true until something sets it false. The same holds
     * for show_advertis, show_activation, show_ring_module, use_miui_icshow, enable_music_search,
     * enable_check_proxy and enable_check_pkg, whose initializers also set them to true.
     */
    private boolean show_h5_tab = true;
    private String tab_h5_url;
    private String tab_img_url;
    private String tab_txt;
    private String tab_name;
    /**
     * The getters for these identifiers do not follow the field names: getTTAppId reads tt_adv_id,
     * getGDTAppId reads android_adview_id, getUnionAdId reads union_adv_id and getKSAppId reads
     * ks_adv_id. None of these has a setter, and baidu_adv_id has no accessor at all.
     */
    private String tt_adv_id;
    private String baidu_adv_id;
    private String android_adview_id;
    private String union_adv_id;
    private String ks_adv_id;
    public boolean verified;
    private boolean show_vip;
    private boolean show_advertis_free;
    private boolean show_urge_clear_adv;

    public String inner_advertis;

    //无效的资源域名
    private String invalid_res_domain;

    // 有效的资源域名
    private String valid_res_domain;
    private String ya_file_domain;

    //配置是否显示使用攻略
    private boolean show_guide_open;
    private boolean show_comment_guide;
    public String tt_adview_advertis;
    public boolean show_advertis = true;
    private boolean show_activation = true;

    /**
     * Starts at 7 until setRingColumnsId replaces it. The accessors use camel case while the field
     * uses underscores, so search for both spellings when renaming.
     */
    private int ring_columns_id = 7;
    public String adv_priority;
    public String serial_adv_position;

    /**
     * This switch is boxed, unlike the others, so it has a third state: it stays null until a
     * value is stored. getShowClearAdvertis returns that null as it is, and unboxing null into a
     * boolean throws NullPointerException, so callers must test for null first.
     */
    private Boolean show_clear_advertis;

    private boolean show_ring_module = true;
    private String faq_tabs;
    private boolean enable_tt_video;
    private boolean enable_tt_novel;
    private boolean hide_order_page;


    private boolean show_unsubscribe_enter;//是否显示包月取消入口
    private boolean show_incoming_remind;


    private boolean show_adv_order;

    private boolean show_interest_page;

    private String only_vip_ability;

    //新用户引导开关
    private boolean show_new_user_guide;

    private boolean show_info_edit_enter;

    private boolean show_personalized;

    //是否使用wp helper
    private boolean use_wp_helper;
    private boolean use_miui_icshow = true;

    //是否开启FeWake
    private boolean enable_fe_wake;

    /**
     * 是否初始化DefaultDialer模块
     */
    private boolean enable_default_dialer;
    /**
     * 是否开启音乐搜索功能
     */
    private boolean enable_music_search = true;

    private boolean enable_list_cate_rec_pop;

    /**
     * 是否开启弹出视频推荐栏
     */
    private boolean enable_video_cate_rec_pop;
    private String favorite_column_key_word;


    /**
     * The list is reached only through getAdv_price_map and setAdv_price_map. Their names say
     * "map" while the field holds a List, so bean-style code that derives property names from
     * accessors sees adv_price_map, not adv_price_list.
     */
    private List<AdCpmConfig> adv_price_list;

    /**
     * Starts at 80.0f and keeps that value until setStart_ecpm stores another. Because it is a
     * float, fractional values are kept as they are.
     */
    private float start_ecpm = 80;
    /**
     * 是否开启检测代理模块
     */
    private boolean enable_check_proxy = true;

    /**
     * 是否开启检测某些包名
     */
    private boolean enable_check_pkg = true;
    /**
     * Kept as one raw string; the class neither splits nor checks it.
     */
    private String checking_pkgs;

    private boolean only_vip_use;

    /**
     * A plain int with no range check; it reads 0 until setEnter_type stores another value.
     */
    private int enter_type;

    /**
     * Stays null until setVersion is called; toString concatenates it, which prints "null" rather
     * than throwing.
     */
    private VersionInfo version;

    private boolean enable_new_user_vip_guide_pop;
    //合规模式
    private boolean enable_compliance_mode;

    public List<AdCpmConfig> getAdv_price_map() {
        return adv_price_list;
    }

    public String getChecking_pkgs() {
        return checking_pkgs;
    }

    public int getEnter_type() {
        return enter_type;
    }

    public String getFaq_tabs() {
        return faq_tabs;
    }

    public String getFavorite_column_key_word() {
        return favorite_column_key_word;
    }

    public String getGDTAppId() {
        return android_adview_id;
    }

    public String getInvalid_res_domain() {
        return invalid_res_domain;
    }

    public String getKSAppId() {
        return ks_adv_id;
    }

    public String getOnly_vip_ability() {
        return only_vip_ability;
    }

    public int getRingColumnsId() {
        return ring_columns_id;
    }

    public Boolean getShowClearAdvertis() {
        return show_clear_advertis;
    }

    public float getStart_ecpm() {
        return start_ecpm;
    }

    public String getTTAppId() {
        return tt_adv_id;
    }

    public String getTab_h5_url() {
        return tab_h5_url;
    }

    public String getTab_img_url() {
        return tab_img_url;
    }

    public String getTab_name() {
        return tab_name;
    }

    public String getTab_txt() {
        return tab_txt;
    }

    public String getUid() {
        return uid;
    }

    public String getUnionAdId() {
        return union_adv_id;
    }

    public String getValid_res_domain() {
        return valid_res_domain;
    }

    public VersionInfo getVersion() {
        return version;
    }

    public String getYa_file_domain() {
        return ya_file_domain;
    }


    public boolean isEnable_check_pkg() {
        return enable_check_pkg;
    }

    public boolean isEnable_check_proxy() {
        return enable_check_proxy;
    }

    public boolean isEnable_compliance_mode() {
        return enable_compliance_mode;
    }

    public boolean isEnable_default_dialer() {
        return enable_default_dialer;
    }

    public boolean isEnable_fe_wake() {
        return enable_fe_wake;
    }

    public boolean isEnable_list_cate_rec_pop() {
        return enable_list_cate_rec_pop;
    }

    public boolean isEnable_music_search() {
        return enable_music_search;
    }

    public boolean isEnable_new_user_vip_guide_pop() {
        return enable_new_user_vip_guide_pop;
    }

    public boolean isEnable_tt_novel() {
        return enable_tt_novel;
    }

    public boolean isEnable_tt_video() {
        return enable_tt_video;
    }

    public boolean isEnable_video_cate_rec_pop() {
        return enable_video_cate_rec_pop;
    }

    public boolean isHide_order_page() {
        return hide_order_page;
    }

    public boolean isOnly_vip_use() {
        return only_vip_use;
    }

    public boolean isShowCommentGuide() {
        return show_comment_guide;
    }

    public boolean isShow_adv_order() {
        return show_adv_order;
    }

    public boolean isShow_advertis() {
        return show_advertis;
    }

    public boolean isShow_advertis_free() {
        return show_advertis_free;
    }

    public boolean isShow_guide_open() {
        return show_guide_open;
    }

    public boolean isShow_h5_tab() {
        return show_h5_tab;
    }

    public boolean isShow_incoming_remind() {
        return show_incoming_remind;
    }

    public boolean isShow_info_edit_enter() {
        return show_info_edit_enter;
    }

    public boolean isShow_interest_page() {
        return show_interest_page;
    }

    public boolean isShow_new_user_guide() {
        return show_new_user_guide;
    }

    public boolean isShow_personalized() {
        return show_personalized;
    }

    public boolean isShow_unsubscribe_enter() {
        return show_unsubscribe_enter;
    }

    public boolean isShow_urge_clear_adv() {
        return show_urge_clear_adv;
    }

    public boolean isShow_vip() {
        return show_vip;
    }

    public boolean isUse_miui_icshow() {
        return use_miui_icshow;
    }

    public boolean isUse_wp_helper() {
        return use_wp_helper;
    }

    public boolean isVerified() {
        return verified;
    }

    /**
     * Stores the caller's list reference itself, not a copy, so later changes to that list show
     * through getAdv_price_map.
     */
    public void setAdv_price_map(List<AdCpmConfig> adv_price_map) {
        this.adv_price_list = adv_price_map;
    }

    public void setChecking_pkgs(String checking_pkgs) {
        this.checking_pkgs = checking_pkgs;
    }

    public void setEnable_check_pkg(boolean enable_check_pkg) {
        this.enable_check_pkg = enable_check_pkg;
    }

    public void setEnable_check_proxy(boolean enable_check_proxy) {
        this.enable_check_proxy = enable_check_proxy;
    }

    public void setEnable_compliance_mode(boolean enable_compliance_mode) {
        this.enable_compliance_mode = enable_compliance_mode;
    }

    public void setEnable_default_dialer(boolean enable_default_dialer) {
        this.enable_default_dialer = enable_default_dialer;
    }

    public void setEnable_fe_wake(boolean enable_fe_wake) {
        this.enable_fe_wake = enable_fe_wake;
    }

    public void setEnable_list_cate_rec_pop(boolean enable_list_cate_rec_pop) {
        this.enable_list_cate_rec_pop = enable_list_cate_rec_pop;
    }

    public void setEnable_music_search(boolean enable_music_search) {
        this.enable_music_search = enable_music_search;
    }

    public void setEnable_new_user_vip_guide_pop(boolean enable_new_user_vip_guide_pop) {
        this.enable_new_user_vip_guide_pop = enable_new_user_vip_guide_pop;
    }

    public void setEnable_tt_novel(boolean enable_tt_novel) {
        this.enable_tt_novel = enable_tt_novel;
    }

    public void setEnable_tt_video(boolean enable_tt_video) {
        this.enable_tt_video = enable_tt_video;
    }

    public void setEnable_video_cate_rec_pop(boolean enable_video_cate_rec_pop) {
        this.enable_video_cate_rec_pop = enable_video_cate_rec_pop;
    }

    public void setEnter_type(int enter_type) {
        this.enter_type = enter_type;
    }

    public void setFaq_tabs(String faq_tabs) {
        this.faq_tabs = faq_tabs;
    }

    public void setFavorite_column_key_word(String favorite_column_key_word) {
        this.favorite_column_key_word = favorite_column_key_word;
    }

    public void setHide_order_page(boolean hide_order_page) {
        this.hide_order_page = hide_order_page;
    }

    public void setInvalid_res_domain(String invalid_res_domain) {
        this.invalid_res_domain = invalid_res_domain;
    }

    public void setOnly_vip_ability(String only_vip_ability) {
        this.only_vip_ability = only_vip_ability;
    }

    public void setOnly_vip_use(boolean only_vip_use) {
        this.only_vip_use = only_vip_use;
    }

    /**
     * Accepts any int, including 0 or a negative value, because nothing here limits the range.
     */
    public void setRingColumnsId(int ring_columns_id) {
        this.ring_columns_id = ring_columns_id;
    }

    /**
     * Accepts null, which returns the switch to its unset state.
     */
    public void setShowClearAdvertis(Boolean show_clear_advertis) {
        this.show_clear_advertis = show_clear_advertis;
    }

    public void setShow_adv_order(boolean show_adv_order) {
        this.show_adv_order = show_adv_order;
    }

    public void setShow_advertis(boolean show_advertis) {
        this.show_advertis = show_advertis;
    }

    public void setShow_advertis_free(boolean show_advertis_free) {
        this.show_advertis_free = show_advertis_free;
    }

    public void setShow_guide_open(boolean show_guide_open) {
        this.show_guide_open = show_guide_open;
    }

    public void setShow_h5_tab(boolean show_h5_tab) {
        this.show_h5_tab = show_h5_tab;
    }

    public void setShow_info_edit_enter(boolean show_info_edit_enter) {
        this.show_info_edit_enter = show_info_edit_enter;
    }

    public void setShow_interest_page(boolean show_interest_page) {
        this.show_interest_page = show_interest_page;
    }

    public void setShow_new_user_guide(boolean show_new_user_guide) {
        this.show_new_user_guide = show_new_user_guide;
    }

    public void setShow_personalized(boolean show_personalized) {
        this.show_personalized = show_personalized;
    }

    public void setShow_unsubscribe_enter(boolean show_unsubscribe_enter) {
        this.show_unsubscribe_enter = show_unsubscribe_enter;
    }

    public void setShow_urge_clear_adv(boolean show_urge_clear_adv) {
        this.show_urge_clear_adv = show_urge_clear_adv;
    }

    public void setShow_vip(boolean show_vip) {
        this.show_vip = show_vip;
    }

    public void setStart_ecpm(float start_ecpm) {
        this.start_ecpm = start_ecpm;
    }

    public void setTab_h5_url(String tab_h5_url) {
        this.tab_h5_url = tab_h5_url;
    }

    public void setTab_img_url(String tab_img_url) {
        this.tab_img_url = tab_img_url;
    }

    public void setTab_name(String tab_name) {
        this.tab_name = tab_name;
    }

    public void setTab_txt(String tab_txt) {
        this.tab_txt = tab_txt;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUse_miui_icshow(boolean use_miui_icshow) {
        this.use_miui_icshow = use_miui_icshow;
    }

    public void setUse_wp_helper(boolean use_wp_helper) {
        this.use_wp_helper = use_wp_helper;
    }

    public void setValid_res_domain(String valid_res_domain) {
        this.valid_res_domain = valid_res_domain;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    public void setVersion(VersionInfo version) {
        this.version = version;
    }


    public void setYa_file_domain(String ya_file_domain) {
        this.ya_file_domain = ya_file_domain;
    }

    @Override
    public String toString() {
        // Builds a diagnostic string by concatenation, where a null field prints as "null". It
        // covers only part of the state: tab_txt, baidu_adv_id, union_advertis, inner_advertis,
        // only_vip_ability, show_new_user_guide and enable_compliance_mode are not printed, so two
        // instances with equal output can still differ. checking_pkgs is printed without the
        // quotes the other strings get.
        return "AppConfig{" +
                ", show_advertis=" + show_advertis +

                ", tt_adview_advertis='" + tt_adview_advertis + '\'' +
                ", advertis_configs=" + advertis_configs +
                ", show_h5_tab=" + show_h5_tab +
                ", tab_h5_url='" + tab_h5_url + '\'' +
                ", tab_img_url='" + tab_img_url + '\'' +
                ", tab_name='" + tab_name + '\'' +
                ", uid='" + uid + '\'' +
                ", show_incoming_remind=" + show_incoming_remind +
                ", tt_adv_id='" + tt_adv_id + '\'' +
                ", android_adview_id='" + android_adview_id + '\'' +
                ", union_adv_id='" + union_adv_id + '\'' +
                ", ks_adv_id='" + ks_adv_id + '\'' +
                ", verified=" + verified +
                ", version=" + version +
                ", show_vip=" + show_vip +
                ", show_comment_guide=" + show_comment_guide +
                ", show_guide_open=" + show_guide_open +
                ", show_advertis_free=" + show_advertis_free +
                ", show_adv_order=" + show_adv_order +
                ", show_urge_clear_adv=" + show_urge_clear_adv +
                ", invalid_res_domain='" + invalid_res_domain + '\'' +
                ", valid_res_domain='" + valid_res_domain + '\'' +
                ", ya_file_domain='" + ya_file_domain + '\'' +
                ", show_activation=" + show_activation +
                ", ring_columns_id=" + ring_columns_id +
                ", adv_priority='" + adv_priority + '\'' +
                ", serial_adv_position='" + serial_adv_position + '\'' +
                ", show_clear_advertis=" + show_clear_advertis +
                ", show_ring_module=" + show_ring_module +
                ", faq_tabs='" + faq_tabs + '\'' +
                ", enable_tt_video=" + enable_tt_video +
                ", enable_tt_novel=" + enable_tt_novel +
                ", hide_order_page=" + hide_order_page +
                ", show_personalized=" + show_personalized +
                ", use_wp_helper=" + use_wp_helper +
                ", use_miui_icshow=" + use_miui_icshow +
                ", enable_fe_wake=" + enable_fe_wake +
                ", enable_default_dialer=" + enable_default_dialer +
                ", enable_music_search=" + enable_music_search +
                ", enable_list_cate_rec_pop=" + enable_list_cate_rec_pop +
                ", enable_video_cate_rec_pop=" + enable_video_cate_rec_pop +
                ", adv_price_list=" + adv_price_list +
                ", start_ecpm=" + start_ecpm +
                ", enable_check_proxy=" + enable_check_proxy +
                ", enable_check_pkg=" + enable_check_pkg +
                ", checking_pkgs=" + checking_pkgs +
                ", only_vip_use=" + only_vip_use +
                ", enter_type=" + enter_type +
                '}';
    }
}
