/*
 * Serializable base for the app's request bodies: each field initializer reads device, app,
 * account and preference values when an instance is built, so every subclass instance carries
 * these common parameters alongside its own. Instance initializers run after the implicit super()
 * call and before the rest of the constructor body. The no-argument constructor then looks up the
 * current network type, while the one-argument constructor takes it from the caller. Subclasses
 * overwrite the protected mobile and last_update_time fields in their own constructors. Values are
 * read once, so a preference that changes later does not reach an instance already built; only the
 * setters change it.
 */
package com.galmevio.base.model.net.req;

import android.os.Build;

import java.io.Serializable;

import app.util2.DeviceInfo;
import app.util2.NetworkUtils;
import app.util2.SpHelper;

import prefs.PrefsUtil;

import app.account.AppConfig2;

import app.account.UserConfigCache;

import ring2.RingHelper;

public class BaseRingReq implements Serializable {

    /**
     * Both values come from RingHelper at construction; the setters let a caller replace them on a
     * single request.
     */
    private String api_key = RingHelper.getAdAppId();
    private String api_secret = RingHelper.getAdAppKey();
    private String version = DeviceInfo.getInstance().getAppVersionName();

    /**
     * 唯一标识id
     */
    private String udid = DeviceInfo.getInstance().getCachedUdid();

    /**
     * Read from PrefsUtil under "sp_oaid", a different store from the SpHelper keys used further
     * down.
     */
    private String oaid = PrefsUtil.getString("sp_oaid");

    /**
     * Holds whatever DeviceInfo.getUuid() returns; nothing in this class reads a hardware IMEI.
     */
    private String imei = DeviceInfo.getInstance().getUuid();

    /**
     * Has no initializer; both constructors assign it, either from NetworkUtils or from the
     * caller.
     */
    private String net_type;

    /**
     * sid and apn stay null unless their setters are called.
     */
    private String sid;

    private String osid = "Android";
    /**
     * Starts as an empty string rather than null, so it is sent as a present but empty value.
     */
    private String imsi = "";

    /**
     * Protected so that subclasses such as QueryConfigReq can write it directly; it stays null
     * until something sets it.
     */
    protected String last_update_time;
    private String sversion = "v33";
    private int operator_type = DeviceInfo.getInstance().getOperatorType();
    /**
     * Protected because subclass constructors overwrite this DeviceInfo default with the number
     * the caller passes in.
     */
    protected String mobile = DeviceInfo.getInstance().getMobile();
    private String apn;

    /**
     * Copies UserConfigCache's skip flag at construction; later changes to the cache do not update
     * it.
     */
    private boolean new_user = UserConfigCache.getInstance().isSkipFlag();

    private String os_version = Build.VERSION.RELEASE;
    private String model = Build.MODEL;

    /**
     * These four values come from SpHelper string keys; SaveTTActionReq declares its own adid,
     * which hides the one here.
     */
    private String account_id = SpHelper.getInstance().getString("tt_account_id");
    private String adv_channel = SpHelper.getInstance().getString("tt_channel");
    private String aid = SpHelper.getInstance().getString("tt_ad_id");
    private String adid = SpHelper.getInstance().getString("market_ad_id");

    private int preferent_type = AppConfig2.getInstance().resolvePersonalizedType();

    private String like_column_ids = SpHelper.getInstance().getString("sp_like_column_id");

    private String home_columns_ids = SpHelper.getInstance().getString("sp_home_column_id");

    private boolean teen_mode = SpHelper.getInstance().getBoolean("sp_is_teen_mode");

    public String getAccount_id() {
        return account_id;
    }

    public String getAdid() {
        return adid;
    }

    public String getAdv_channel() {
        return adv_channel;
    }

    public String getAid() {
        return aid;
    }

    public String getApi_key() {
        return api_key;
    }

    public String getApi_secret() {
        return api_secret;
    }

    public String getApn() {
        return apn;
    }

    public String getHome_columns_ids() {
        return home_columns_ids;
    }

    public String getImei() {
        return imei;
    }

    public String getImsi() {
        return imsi;
    }

    public String getLast_update_time() {
        return last_update_time;
    }

    public String getLike_column_ids() {
        return like_column_ids;
    }

    public String getMobile() {
        return mobile;
    }

    public String getModel() {
        return model;
    }

    public String getNet_type() {
        return net_type;
    }

    public String getOaid() {
        return oaid;
    }

    public int getOperator_type() {
        return operator_type;
    }

    public String getOs_version() {
        return os_version;
    }

    public String getOsid() {
        return osid;
    }

    public int getPreferent_type() {
        return preferent_type;
    }

    public String getSid() {
        return sid;
    }

    public String getSversion() {
        return sversion;
    }

    public String getUdid() {
        return udid;
    }

    public String getVersion() {
        return version;
    }

    public boolean isNew_user() {
        return new_user;
    }

    public boolean isTeen_mode() {
        return teen_mode;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public void setAdid(String adid) {
        this.adid = adid;
    }

    public void setAdv_channel(String adv_channel) {
        this.adv_channel = adv_channel;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public void setApi_key(String api_key) {
        this.api_key = api_key;
    }

    public void setApi_secret(String api_secret) {
        this.api_secret = api_secret;
    }

    public void setApn(String apn) {
        this.apn = apn;
    }

    public void setHome_columns_ids(String home_columns_ids) {
        this.home_columns_ids = home_columns_ids;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public void setLast_update_time(String last_update_time) {
        this.last_update_time = last_update_time;
    }

    public void setLike_column_ids(String like_column_ids) {
        this.like_column_ids = like_column_ids;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setNet_type(String net_type) {
        this.net_type = net_type;
    }

    public void setNew_user(boolean new_user) {
        this.new_user = new_user;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public void setOperator_type(int operator_type) {
        this.operator_type = operator_type;
    }

    public void setOs_version(String os_version) {
        this.os_version = os_version;
    }

    public void setOsid(String osid) {
        this.osid = osid;
    }

    public void setPreferent_type(int preferent_type) {
        this.preferent_type = preferent_type;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setSversion(String sversion) {
        this.sversion = sversion;
    }

    public void setTeen_mode(boolean teen_mode) {
        this.teen_mode = teen_mode;
    }

    public void setUdid(String udid) {
        this.udid = udid;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Resolves net_type through NetworkUtils when the object is built. All the field initializers
     * above have already run by this point.
     */
    public BaseRingReq() {
        net_type = NetworkUtils.getInstance().getNetworkType();
    }

    /**
     * For callers that already know the network type, for example SaveErrorLogReq's five-argument
     * constructor. It skips only the NetworkUtils lookup; every other initializer still runs.
     */
    public BaseRingReq(String net_type) {
        this.net_type = net_type;
    }


    /**
     * Overload for a boxed value; auto-unboxing means a null argument throws NullPointerException.
     * An int argument resolves to the int setter instead.
     */
    public void setOperator_type(Integer operator_type) {
        this.operator_type = operator_type;
    }
}
