/*
 * Collects the string keys used for advertising: text colour names, ad media kinds, play results,
 * ad slot names, live or on-demand media type, and device kinds. Each is a compile-time constant
 * with no behaviour attached, so callers only compare against or send these values.
 */
package com.tellato.xmedia.elements;

/**
 * 内容说明：广告相关Const类
 */
public class XMediaADConst {

    // 广告文本颜色

    public static final String AD_TEXT_COLOR_BLACK 	    = "BLACK"; // 黑色
    /**
     * Colour values are upper-case names that match the constant suffix exactly.
     */
    public static final String AD_TEXT_COLOR_DKGRAY 	= "DKGRAY"; // 深灰
    public static final String AD_TEXT_COLOR_GRAY 	    = "GRAY"; // 灰色
    public static final String AD_TEXT_COLOR_LTGRAY 	= "LTGRAY"; // 浅灰
    public static final String AD_TEXT_COLOR_WHITE 	    = "WHITE"; // 白色
    public static final String AD_TEXT_COLOR_RED 	    = "RED"; // 红色
    public static final String AD_TEXT_COLOR_GREEN 	    = "GREEN"; // 绿色
    public static final String AD_TEXT_COLOR_BLUE 	    = "BLUE"; // 蓝色
    public static final String AD_TEXT_COLOR_YELLOW 	= "YELLOW"; // 黄色
    public static final String AD_TEXT_COLOR_CYAN 	    = "CYAN"; // 青色
    public static final String AD_TEXT_COLOR_MAGENTA 	= "MAGENTA"; // 洋红色

    // 广告类型
    public static final String AD_TYPE_IMAGE = "image";
    /**
     * Ad kinds are lower case, and a comparison with equals is case-sensitive, so "Image" would
     * not match AD_TYPE_IMAGE.
     */
    public static final String AD_TYPE_TEXT  = "text";
    public static final String AD_TYPE_VIDEO = "video";

    // 广告播放结果
    public final static String AD_PLAY_RESULT_OK = "ok"; // 成功
    /**
     * Only two play results are defined, ok and no.
     */
    public final static String AD_PLAY_RESULT_NO = "no"; // 失败

    /**
     * Slot values follow no single casing rule, and several differ from their constant names: the
     * screensaver slot is sent as screen and the standby slot as wait. Compare with the constant,
     * not with a string guessed from the name.
     */
    public static final String ADSENSE_BOOT       = "boot"; //开机广告
    public static final String ADSENSE_SHUTDOWN   = "shutdown"; //关机广告
    public static final String ADSENSE_SCREENSAVER= "screen"; //屏保广告
    public static final String ADSENSE_WAKEUP     = "wakeup"; //唤醒广告
    public static final String ADSENSE_STANDBY    = "wait"; //待机广告
    public static final String ADSENSE_EPG        = "EPG"; //电子节目单广告 (样式A)
    /**
     * Style A of the programme guide uses EPG and style B uses EPG_StyleB, so the two styles need
     * separate checks.
     */
    public static final String ADSENSE_EPG_B      = "EPG_StyleB"; //电子节目单广告 (样式B)
    public static final String ADSENSE_VOD_START  = "VodStart"; //起始页
    public static final String ADSENSE_VOD_MID    = "VodMid"; //视频中插
    public static final String ADSENSE_VOD_PAUSE  = "VodPause"; //暂停
    public static final String ADSENSE_VOD_END    = "VodEnd"; //片尾
    public static final String ADSENSE_BANNER    = "Banner"; //直播台标广告
    public static final String ADSENSE_ROLLTEXT   = "rolltext"; //滚动条广告
    public static final String ADSENSE_HOME_FULL  = "HomeFull"; //首页全屏广告
    public static final String ADSENSE_BOTTOM_BANNER = "BottomBanner"; //首页底部banner广告

    // 媒体类型
    public final static String AD_MEDIA_TYPE_LIVE = "live"; // 直播
    public final static String AD_MEDIA_TYPE_VOD  = "vod"; // 点播

    // 设备类型
    public static final String DEVICE_TYPE_TV = "tv";
    /**
     * Device kinds are lower case, like the media types above.
     */
    public static final String DEVICE_TYPE_PAD = "pad";
    public static final String DEVICE_TYPE_PC = "pc";
    public static final String DEVICE_TYPE_PHONE = "phone";


}
