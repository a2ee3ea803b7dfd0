/*
 * Builds the shared request envelope that most request types here extend. When an instance is
 * created, its field initializers read device identity, app version, network type, user flags and
 * stored preferences from singleton helpers and Android build constants. Each instance is
 * therefore a snapshot taken at creation and is not refreshed later. Subclasses inherit that
 * snapshot because their constructors run this initialization first. Each field has a getter and a
 * setter under its exact name, so callers can overwrite any captured value. The two extra
 * constructors delegate to the no-argument one and then replace last_update_time or mobile.
 */
package com.android.theme.xiu.model.req;

import android.os.Build;

import java.io.Serializable;

import app.util2.DeviceInfo;
import app.util2.NetworkUtils;
import app.util2.SpHelper;

import prefs.PrefsUtil;

import app.account.UserConfigCache;
import app.account.AppConfig2;

import app.permission2.DeviceUtils2;

public class BaseReq implements Serializable{
    /**
     * Null unless it is supplied through the String constructor or the setter. It is protected, so
     * subclasses may assign it directly.
     */
    protected String last_update_time;
    /**
     * android, ios and osid start as constant platform values on every instance, but their setters
     * can still change them.
     */
    private boolean android = true;
    /**
     * api_key and api_secret are read from DeviceInfo once, while this instance is built. Later
     * changes inside DeviceInfo do not reach an existing request.
     */
    private String api_key = DeviceInfo.getInstance().getChannelAppId();
    private String api_secret = DeviceInfo.getInstance().getChannelAppKey();
    /**
     * Has no initializer, so it stays null unless setApi_url_version is called.
     */
    private String api_url_version;

    /**
     * Each identifier below is read once per construction from its own source: DeviceInfo,
     * PrefsUtil or SpHelper. All of these helpers must be usable whenever any request object is
     * created.
     */
    private String udid = DeviceInfo.getInstance().getUdid();

    private String oaid = PrefsUtil.getString("sp_oaid");

    private String device_id = DeviceInfo.getInstance().getUuid();

    /**
     * Protected and never initialized here, so it is 0 unless a subclass or setGender assigns it.
     */
    protected int gender;

    /**
     * Starts as the empty string rather than null.
     */
    private String imsi = "";
    /**
     * 电话唯一标示
     */
    private String imei = PrefsUtil.getString("imei_ex");

    private boolean ios = false;

    /**
     * Stays null unless setMac_address is called.
     */
    private String mac_address;

    /**
     * 网络类型
     */
    private String net_type = NetworkUtils.getInstance().getNetworkType();

    private String osid = "Android";

    private String version = DeviceInfo.getInstance().getAppVersionName();

    private String package_name = DeviceInfo.getInstance().getPackageName();

    /**
     * The Android release string with DeviceUtils2.versionSuffix appended directly. This line adds
     * no separator between the two parts.
     */
    private String os_version = Build.VERSION.RELEASE + DeviceUtils2.versionSuffix;

    /**
     * rom_version and uid are protected, so subclasses can replace the captured values without
     * going through the setters.
     */
    protected String rom_version = DeviceUtils2.getRomVersion();

    private String model = Build.MODEL;

    protected String uid = DeviceInfo.getInstance().getUid();

    /**
     * Starts at 17 on every instance unless setSversion changes it.
     */
    private int sversion = 17;

    private String mobile = DeviceInfo.getInstance().getMobile();

    /**
     * newUser and new_user come from two separate calls that read the same UserConfigCache flag.
     * After construction they are independent fields, and the setters can make them differ.
     */
    private boolean newUser = UserConfigCache.getInstance().isSkipFlag();

    protected boolean new_user = UserConfigCache.getInstance().isSkipFlag();

    /**
     * Stores the int that AppConfig2 resolves at construction. Later changes to that configuration
     * do not affect this request.
     */
    private int preferent_type = AppConfig2.getInstance().resolvePersonalizedType();

    /**
     * The column id strings are copied straight from SpHelper, with no parsing or validation here.
     */
    private String like_column_ids = SpHelper.getInstance().getString("sp_like_column_id");

    private String home_columns_ids = SpHelper.getInstance().getString("sp_home_column_id");

    /**
     * 少年模式
     */
    private boolean teen_mode = SpHelper.getInstance().getBoolean("sp_is_teen_mode");

    /**
     * account_id, adv_channel, jump_source_id, pid and jump_ability_type are each read from an
     * SpHelper key that starts with tt_.
     */
    private String account_id = SpHelper.getInstance().getString("tt_account_id");
    private String adv_channel = SpHelper.getInstance().getString("tt_channel");

    /**
     * 运营商类型
     */
    private int operator_type = DeviceInfo.getInstance().getOperatorType();

    /**
     * 是否首次启动：启动次数小于2次为首次启动
     */
    private boolean first_start = PrefsUtil.getInt("sp_start_times") < 2;

    private String jump_source_id = SpHelper.getInstance().getString("tt_source_id");

    /**
     * 跳转类型
     */
    private int jump_ability_type = SpHelper.getInstance().getInt("tt_ability_type");

    private String pid = SpHelper.getInstance().getString("tt_material_id");

    private String android_id = DeviceInfo.getInstance().getAndroidId();

    /**
     * 材质类型
     */
    private Integer material_type = SpHelper.getInstance().getInt("material_type");

    /**
     * material_type and human_type are boxed Integers. A setter may store null, and the getter
     * then returns null unchanged.
     */
    private Integer human_type = SpHelper.getInstance().getInt("human_type");

    public String getAccount_id() {
        return account_id;
    }

    public String getAdv_channel() {
        return adv_channel;
    }

    public String getAndroid_id() {
        return android_id;
    }

    public String getApi_key() {
        return api_key;
    }

    public String getApi_secret() {
        return api_secret;
    }

    public String getApi_url_version() {
        return api_url_version;
    }

    public String getDevice_id() {
        return device_id;
    }

    public int getGender() {
        return gender;
    }

    public boolean isAndroid() {
        return android;
    }

    public Integer getHuman_type() {
        return human_type;
    }

    public String getImei() {
        return imei;
    }

    public String getImsi() {
        return imsi;
    }

    public int getJump_ability_type() {
        return jump_ability_type;
    }

    public String getJump_source_id() {
        return jump_source_id;
    }

    public String getLast_update_time() {
        return last_update_time;
    }

    public String getLike_column_ids() {
        return like_column_ids;
    }

    public String getHome_columns_ids() {
        return home_columns_ids;
    }

    public boolean isIos() {
        return ios;
    }

    public String getMac_address() {
        return mac_address;
    }

    public Integer getMaterial_type() {
        return material_type;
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

    public String getPackage_name() {
        return package_name;
    }

    public String getPid() {
        return pid;
    }

    public int getPreferent_type() {
        return preferent_type;
    }

    public String getRom_version() {
        return rom_version;
    }

    public int getSversion() {
        return sversion;
    }

    public String getUdid() {
        return udid;
    }

    public String getUid() {
        return uid;
    }

    public String getVersion() {
        return version;
    }

    /**
     * Returns the value computed at construction from the stored start count. A count of 1 gives
     * true and a count of 2 gives false. A later change to the count does not update an instance
     * that already exists.
     */
    public boolean isFirst_start() {
        return first_start;
    }

    public boolean isNewUser() {
        return newUser;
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

    public void setAdv_channel(String adv_channel) {
        this.adv_channel = adv_channel;
    }

    public void setAndroid(boolean android) {
        this.android = android;
    }

    public void setAndroid_id(String android_id) {
        this.android_id = android_id;
    }

    public void setApi_key(String api_key) {
        this.api_key = api_key;
    }

    public void setApi_secret(String api_secret) {
        this.api_secret = api_secret;
    }

    public void setApi_url_version(String api_url_version) {
        this.api_url_version = api_url_version;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setFirst_start(boolean first_start) {
        this.first_start = first_start;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setHome_columns_ids(String home_columns_ids) {
        this.home_columns_ids = home_columns_ids;
    }
    public void setHuman_type(Integer human_type) {
        this.human_type = human_type;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public void setIos(boolean ios) {
        this.ios = ios;
    }

    public void setJump_ability_type(int jump_ability_type) {
        this.jump_ability_type = jump_ability_type;
    }

    public void setJump_source_id(String jump_source_id) {
        this.jump_source_id = jump_source_id;
    }

    public void setLast_update_time(String last_update_time) {
        this.last_update_time = last_update_time;
    }

    public void setLike_column_ids(String like_column_ids) {
        this.like_column_ids = like_column_ids;
    }

    public void setMac_address(String mac_address) {
        this.mac_address = mac_address;
    }

    public void setMaterial_type(Integer material_type) {
        this.material_type = material_type;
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

    public void setNewUser(boolean newUser) {
        this.newUser = newUser;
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

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPreferent_type(int preferent_type) {
        this.preferent_type = preferent_type;
    }

    public void setRom_version(String rom_version) {
        this.rom_version = rom_version;
    }

    public void setSversion(int sversion) {
        this.sversion = sversion;
    }

    public void setTeen_mode(boolean teen_mode) {
        this.teen_mode = teen_mode;
    }

    public void setUdid(String udid) {
        this.udid = udid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Lists the fields in declaration order but leaves out android_id, material_type and
     * human_type. Text values appear in single quotes, except account_id, adv_channel,
     * jump_source_id and pid. Strings that were never set print as null.
     */
    @Override
    public String toString() {
        return "BaseReq{" +
                "last_update_time='" + last_update_time + '\'' +
                ", android=" + android +
                ", api_key='" + api_key + '\'' +
                ", api_secret='" + api_secret + '\'' +
                ", api_url_version='" + api_url_version + '\'' +
                ", udid='" + udid + '\'' +
                ", oaid='" + oaid + '\'' +
                ", device_id='" + device_id + '\'' +
                ", gender=" + gender +
                ", imsi='" + imsi + '\'' +
                ", imei='" + imei + '\'' +
                ", ios=" + ios +
                ", mac_address='" + mac_address + '\'' +
                ", net_type='" + net_type + '\'' +
                ", osid='" + osid + '\'' +
                ", version='" + version + '\'' +
                ", package_name='" + package_name + '\'' +
                ", os_version='" + os_version + '\'' +
                ", rom_version='" + rom_version + '\'' +
                ", model='" + model + '\'' +
                ", uid='" + uid + '\'' +
                ", sversion=" + sversion +
                ", mobile='" + mobile + '\'' +
                ", newUser=" + newUser +
                ", new_user=" + new_user +
                ", preferent_type=" + preferent_type +
                ", like_column_ids='" + like_column_ids + '\'' +
                ", home_columns_ids='" + home_columns_ids + '\'' +
                ", teen_mode=" + teen_mode +
                ", account_id=" + account_id +
                ", adv_channel=" + adv_channel +
                ", operator_type=" + operator_type +
                ", first_start=" + first_start +
                ", jump_source_id=" + jump_source_id +
                ", jump_ability_type=" + jump_ability_type +
                ", pid=" + pid +
                '}';
    }

    /**
     * The body is empty. Java runs every field initializer above at the start of this constructor,
     * and that is where all captured values come from. Subclass constructors reach it through
     * their implicit super() call.
     */
    public BaseReq() {
    }

    /**
     * Delegating to this() runs all initializers first. The given time is assigned afterward, so
     * it is not overwritten.
     */
    public BaseReq(String last_update_time) {
        this();
        this.last_update_time = last_update_time;
    }

    /**
     * Once the full snapshot is taken, the given mobile replaces the value read from DeviceInfo.
     */
    public BaseReq(int i, String mobile) {
        this();
        this.mobile = mobile;

    }
}
