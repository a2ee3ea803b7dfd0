/*
 * Standalone serializable charge event record that does not extend BaseReq. It declares its own
 * public copies of the device and app fields next to resource, column, search, payment and
 * entertainment details. Field initializers capture device data in declaration order, and then the
 * constructor body reads personalization, column preferences and retention flags. There are no
 * accessors, so callers read and assign the public fields directly. Fields without initializers
 * keep 0, false or null until assigned.
 */
package com.android.theme.xiu.model.req;

import android.os.Build;

import java.io.Serializable;

import app.util2.DeviceInfo;
import app.util2.NetworkUtils;
import app.util2.SpHelper;

import app.account.UserConfigCache;
import app.account.AppConfig2;

import app.permission2.DeviceUtils2;

public class ChargeLogReq implements Serializable{

    /**
     * 资源id
     */
    public int resource_id;

    /**
     * 资源类型
     */
    public int resource_type = 1;

    /**
     * 资源名称
     */
    public String resource_name;

    /**
     * 作者
     */
    public String resource_author;

    /**
     * 资源二级分类ID
     */
    public int resource_category_id;

    /**
     * 资源二级分类名称
     */
    public String resource_category;

    /**
     * 父栏目id
     */
    public int pcolumns_id;

    /**
     * 父栏目名称
     */
    public String pcolumns_name;

    /**
     * 子栏目id
     */
    public int columns_id;

    /**
     * 子栏目名称
     */
    public String columns_name;

    /**
     * 子栏目二级页id
     */
    public int second_columns_id;

    /**
     * 搜索词
     */
    public String keyword;

    /**
     * 搜索关键字id
     */
    public int keyword_id;

    /**
     * 搜索位置
     */
    public int search_from;

    /**
     * 位置
     */
    public int position;

    /**
     * The constructor body runs after all field initializers and overwrites this field. A finished
     * instance therefore holds AppConfig2's value, not 1.
     */
    public int preferent_type = 1;


    /**
     * new_user and newUser are two separate reads of the same UserConfigCache flag, both taken
     * while the fields are initialized.
     */
    public boolean new_user = UserConfigCache.getInstance().isSkipFlag();

    /**
     * 次留用户
     */
    public boolean second_day_user;

    public boolean seven_day_user;


    /**
     * 付费结果
     */
    public int order_result;

    /**
     * 充值类型
     */
    public int pay_type;

    /**
     * 充值入口
     */
    public int enter_id;

    /**
     * 作品集ID
     */
    public int compilation_id;

    /**
     * 排位类型
     */
    public int rank_id;

    /**
     * 娱乐ID
     */
    public int amuse_id;

    /**
     * 娱乐入口位置
     */
    public int amuse_location;

    /**
     * Like the other event fields without initializers, this stays 0 unless the caller assigns it.
     */
    public int sub_module;

    /**
     * 主题编号
     */
    public int theme_id;

    /**
     * 热门栏目id
     */
    public int hot_columns_id;

    // 喜欢的栏目id
    public String like_column_ids;
    // 首页栏目id
    public String home_columns_ids;


    public String ev_path;



    public boolean android = true;

    /**
     * These channel values are read once per instance while the fields initialize. Later changes
     * in DeviceInfo do not reach an existing object.
     */
    public String api_key = DeviceInfo.getInstance().getChannelAppId();
    public String api_secret = DeviceInfo.getInstance().getChannelAppKey();

    public String api_url_version;

    public String udid = DeviceInfo.getInstance().getUdid();

    // imei takes the same value as device_id
    public String device_id = imei = DeviceInfo.getInstance().getUuid();

    public int gender;

    /**
     * Starts as the empty string, not null.
     */
    public String imsi = "";
    /**
     * 电话唯一标示
     */
    public String imei;

    public boolean ios = false;

    public String mac_address;

    /**
     * 网络类型
     */
    public String net_type = NetworkUtils.getInstance().getNetworkType();

    public String osid = "Android";

    public String version = DeviceInfo.getInstance().getAppVersionName();

    public String package_name = DeviceInfo.getInstance().getPackageName();

    /**
     * Uses the same concatenation as BaseReq: the release string followed directly by
     * versionSuffix.
     */
    public String os_version = Build.VERSION.RELEASE + DeviceUtils2.versionSuffix;

    public String rom_version = DeviceUtils2.getRomVersion();

    public String model = Build.MODEL;

    public String uid = DeviceInfo.getInstance().getUid();

    /**
     * Starts at 14 here, separate from BaseReq's 17. The two classes share no fields.
     */
    public int sversion = 14;

    public String mobile = DeviceInfo.getInstance().getMobile();

    public boolean newUser = UserConfigCache.getInstance().isSkipFlag();


    /**
     * Runs after every field initializer. It replaces preferent_type, loads the liked and home
     * column id strings from SpHelper, and takes the retention flags from DeviceInfo.isSecondDay
     * and isSevenDay.
     */
    public ChargeLogReq() {
        preferent_type = AppConfig2.getInstance().resolvePersonalizedType();
        like_column_ids = SpHelper.getInstance().getString("sp_like_column_id");
        home_columns_ids = SpHelper.getInstance().getString("sp_home_column_id");

        second_day_user = DeviceInfo.getInstance().isSecondDay();
        seven_day_user = DeviceInfo.getInstance().isSevenDay();
    }

    /**
     * Prints the device fields first and then the event fields, but leaves out like_column_ids and
     * home_columns_ids. second_columns_id, keyword_id and search_from are wrapped in quotes even
     * though they are ints.
     */
    @Override
    public String toString() {
        return "ChargeLogReq{" +
                "android=" + android +
                ", api_key='" + api_key + '\'' +
                ", api_secret='" + api_secret + '\'' +
                ", api_url_version='" + api_url_version + '\'' +
                ", udid='" + udid + '\'' +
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
                ", ev_path='" + ev_path + '\'' +
                ", resource_id=" + resource_id +
                ", resource_type=" + resource_type +
                ", resource_name='" + resource_name + '\'' +
                ", resource_author='" + resource_author + '\'' +
                ", resource_category_id=" + resource_category_id +
                ", resource_category='" + resource_category + '\'' +
                ", pcolumns_id=" + pcolumns_id +
                ", pcolumns_name='" + pcolumns_name + '\'' +
                ", columns_id=" + columns_id +
                ", columns_name='" + columns_name + '\'' +
                ", second_columns_id='" + second_columns_id + '\'' +
                ", keyword='" + keyword + '\'' +
                ", keyword_id='" + keyword_id + '\'' +
                ", search_from='" + search_from + '\'' +
                ", position=" + position +
                ", preferent_type=" + preferent_type +
                ", new_user=" + new_user +
                ", second_day_user=" + second_day_user +
                ", seven_day_user=" + seven_day_user +
                ", order_result=" + order_result +
                ", pay_type=" + pay_type +
                ", enter_id=" + enter_id +
                ", compilation_id=" + compilation_id +
                ", rank_id=" + rank_id +
                ", amuse_id=" + amuse_id +
                ", amuse_location=" + amuse_location +
                ", sub_module=" + sub_module +
                ", theme_id=" + theme_id +
                ", hot_columns_id=" + hot_columns_id +
                '}';
    }
}
