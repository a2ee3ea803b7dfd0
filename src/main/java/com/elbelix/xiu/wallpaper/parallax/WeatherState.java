package com.elbelix.xiu.wallpaper.parallax;

/**
 * Reordering these constants changes their ordinal() values and any ordinals already stored.
 */
public enum WeatherState{

    /* 晴天 */
    CLEAR_SKY,

    /* 少云 */
    FEW_CLOUDS,

    /* 多云 */
    SCATTERED_CLOUDS,

    /* 云层破裂 */
    BROKEN_CLOUDS,

    /* 阴天 */
    OVERCAST_CLOUDS,

    /* 小雨 */
    LIGHT_RAIN,

    SLOW_MOTION_RAIN,

    BUBBLES,

    NORMAL_RAIN,

    /* 雷雨 */
    THUNDERSTORM,

    /* 下雪 */
    SNOW,

    /* 雾霾 */
    FOG,

    UNKNOWN,

    /* 流星 */
    FALLING_STARS,

    /* 沙尘暴 */
    DUST
}
