/*
 * Defines the shared codes the app uses for activity names, content, menu and media types, layout
 * styles, payment methods and status flags, as public static final String and int fields. There
 * are no methods and no mutable state, so callers have no call order to follow. They compare a
 * stored or received value against a field, or pass the field on. Every field is a compile-time
 * constant, so the Java compiler copies its value into each class that reads it. A changed value
 * therefore reaches those classes only after they are recompiled.
 */
package com.tellato.xmedia.elements;

/**
 * Fields sit in small groups by purpose, and many groups reuse the same literal. For example,
 * "vod" is the value of the browsing, package, menu, special, content, ad link, recommend, media
 * and player type fields, so a raw "vod" string does not show which group it belongs to. String
 * codes must be compared with equals, which is case-sensitive.
 */
public class XMediaConst {
	/**
	 * Activity codes are lower case and use an underscore, as in "bind_phone"; "Bind_Phone" would
	 * match none of them.
	 */
	public final static String ACTIVITY_LOGIN = "login";
	public final static String ACTIVITY_REGISTER = "register";
	public final static String ACTIVITY_BIND_PHONE = "bind_phone";
	public final static String ACTIVITY_OTHER = "other";

	/**
	 * These values start with a capital letter, unlike the lower-case "vod" and "live" codes
	 * further down. So "Vod".equals(MEDIA_TYPE_VOD) is false; compare each value only with
	 * constants from its own group.
	 */
	public final static String ATV_TYPE_LIVE = "Live";
	public final static String ATV_TYPE_SHORTVIDEO = "ShortVideo";
	public final static String ATV_TYPE_VOD = "Vod";
	public final static String ATV_TYPE_MENU = "Menu";

	/**
	 * "default" is also the value of MENU_STYLE_DEFAULT, MENU_TYPE_DEFAULT and
	 * MENU_REC_TYPE_DEFAULT, so equals against any of them gives the same result.
	 */
	public final static String LIVE_TYPE_VODSCHEDULE = "vodSchedule";
	public final static String LIVE_TYPE_DEFAULT = "default";

	/**
	 * These values are capitalised, while POSTER_STYLE_HORI, TEMPLATE_HORIZONTAL and their
	 * vertical partners are lower case. So "Horizontal" does not equal POSTER_STYLE_HORI.
	 */
	public final static String ATV_STYLE_HORIZONTAL = "Horizontal";
	public final static String ATV_STYLE_VERTICAL = "Vertical";

	//版本更新
	public final static String APP_UPGRADE_SUCCESS = "success";
	/**
	 * The three upgrade results are distinct lower-case strings; any other string matches none of
	 * them.
	 */
	public final static String APP_UPGRADE_FAIL = "fail";
	public final static String APP_UPGRADE_DOWNLOAD = "download";
	//手机号码校验：是否存在
	public final static int PHONE_IS_ILLEGAL = 0;
	/**
	 * The check result is a plain int, 0 or 1, so tests should use these fields rather than bare
	 * literals.
	 */
	public final static int PHONE_IS_LEGAL = 1;

	//验证码类型
	public final static int CODE_TYPE_REGISTER = 0;
	/**
	 * These reuse 0 and 1, the same numbers as the phone check flags above. A switch whose case
	 * labels mix fields from both groups would have duplicate labels, which Java rejects at
	 * compile time.
	 */
	public final static int CODE_TYPE_RESETPSW = 1;

	public final static String UPDATE_PSW_USE_OLD = "oldPasswordVerify";

	//定位弹窗提示类型
	public final static int TIPS_POSITION_LOGIN = 0;
	/**
	 * The four tip positions run from 0 to 3 with no gaps.
	 */
	public final static int TIPS_POSITION_REGISTER = 1;
	public final static int TIPS_POSITION_LIVE = 2;
	public final static int TIPS_POSITION_RESET_PSW = 3;

	//登录注册：请求类型
	public final static String USER_TYPE_1 = "1";
	/**
	 * The request types are the strings "1" to "4", not ints. An int 1 or Integer 1 never equals
	 * USER_TYPE_1; convert with String.valueOf first.
	 */
	public final static String USER_TYPE_2 = "2";
	public final static String USER_TYPE_3 = "3";
	public final static String USER_TYPE_4 = "4";

	//订单类型（0：优惠券  1：实物  2：虚拟资源(会员类型)）
	public final static int GOODS_TYPE_COUPON = 0;
	/**
	 * The same three kinds appear again as the strings "0", "1" and "2" in SHOP_TYPE_COUPON,
	 * SHOP_TYPE_REAL and SHOP_TYPE_VIRTUAL. Moving between the two forms needs Integer.parseInt or
	 * String.valueOf.
	 */
	public final static int GOODS_TYPE_KIND = 1;
	public final static int GOODS_TYPE_VIRTUAL = 2;

	//状态变化：1：上升  -1：下降  0：不变
	public final static int MUSIC_STATUS_UP = 1;
	/**
	 * The value is the sign of the change. Integer.signum of a difference always gives exactly one
	 * of these three codes; for example, signum(5 - 8) is -1, which is MUSIC_STATUS_DOWN.
	 */
	public final static int MUSIC_STATUS_DOWN = -1;
	public final static int MUSIC_STATUS_NO_CHANGE = 0;

	//购买状态（0：未完成  1：已完成   2：已取消）
	public final static int SERVICE_STATUS_NOT_COMPLETE = 0;
	/**
	 * Purchase progress codes run from 0 to 2, and 0 means not yet complete.
	 */
	public final static int SERVICE_STATUS_COMPLETE = 1;
	public final static int SERVICE_STATUS_CANCEL = 2;

	//收藏、取消
	public final static int FAVORITY_ADD = 1;
	/**
	 * Add is 1 and cancel is 0, so the flag reads like a boolean where 1 means true.
	 */
	public final static int FAVORITY_CANCEL = 0;

	//购买类型（1：包月  2：单次  3：按次点播）
	public final static int PURCHASE_TYPE_MONTH = 1;
	/**
	 * Purchase types start at 1, not 0, so a zero value matches none of them.
	 */
	public final static int PURCHASE_TYPE_ONCE = 2;
	public final static int PURCHASE_TYPE_TVOD = 3;


	//消息显示类型（0：普通  1：弹窗  2：跑马灯）
	public final static int SMS_TYPE_NORMAL = 0;
	/**
	 * The display-type numbers differ from MESSAGE_SHOW_TYPE_MARQUEE (0) and
	 * MESSAGE_SHOW_TYPE_DIALOG (1). Here 0 is normal and 2 is marquee, so a 0 means something
	 * different in each group; only the dialog value, 1, agrees.
	 */
	public final static int SMS_TYPE_DIALOG = 1;
	public final static int SMS_TYPE_MARQUEE = 2;

	//消息状态（0：未读  1：已读）
	public final static int SMS_STATUS_UNREAD = 0;
	/**
	 * Read state is 0 for unread and 1 for read.
	 */
	public final static int SMS_STATUS_READ = 1;

	//广播类型
	public final static String SCHEDULE_TYPE_CHANNEL = "0";
	/**
	 * The schedule types are the strings "0" and "1", not ints.
	 */
	public final static String SCHEDULE_TYPE_BRODCAST = "1";

	//阅读文章、观看类型
	public final static String BROWSINIG_TYPE_VOD = "vod";
	/**
	 * All eight browsing codes are lower-case English words. Several of them, such as "actor",
	 * "music" and "picture", equal fields in the search, special and media groups.
	 */
	public final static String BROWSINIG_TYPE_LIVE = "live";
	public final static String BROWSINIG_TYPE_APP = "app";
	public final static String BROWSINIG_TYPE_ARTICLE = "article";
	public final static String BROWSINIG_TYPE_MUSIC = "music";
	public final static String BROWSINIG_TYPE_PICTURE = "picture";
	public final static String BROWSINIG_TYPE_ACTOR = "actor";
	public final static String BROWSINIG_TYPE_SINGER = "singer";

	//搜索
	public final static String SEARCH_TYPE_ACTOR = "actor";
	/**
	 * SEARCH_TYPE_ACTOR has the same value as BROWSINIG_TYPE_ACTOR and SPECIAL_TYPE_ACTOR.
	 */
	public final static String SEARCH_TYPE_SCREENWRITER = "screenwriter";
	public final static String SEARCH_TYPE_LABEL = "label";
	public final static String SEARCH_TYPE_DIRECTOR = "director";

	/**
	 * Here female is int 0 and male is int 1. WEMEDIA_SEX_FEMALE is the string "2" and
	 * WEMEDIA_SEX_MALE the string "1", so only male lines up numerically between the two groups.
	 */
	public final static int SINGER_SEX_FEMALE = 0;
	public final static int SINGER_SEX_MALE = 1;

	/**
	 * 我的消息：active(活动)、dynamic(动态)、notice(通知)
	 * 自媒体的消息：praise、praiseComment、comment
	 */
	public final static String KEY_MESSAGE_TYPE_AVTIVE = "active";
	/**
	 * The first three values are for the user's own messages and the last three for self-media
	 * messages. The two sets share no values.
	 */
	public final static String KEY_MESSAGE_TYPE_DYNAMIC = "dynamic";
	public final static String KEY_MESSAGE_TYPE_NOTICE = "notice";
	public final static String KEY_WM_MESSAGE_TYPE_PRAISE = "praise";
	public final static String KEY_WM_MESSAGE_TYPE_PRAISE_COMMENT = "praiseComment";
	public final static String KEY_WM_MESSAGE_TYPE_COMMENT = "comment";

	//支持语言
	public final static String LAN_CODE_ZH_S = "zh_CN";
	/**
	 * These codes put language first and country second, as in "en_US". MENU_LANGUAGE_EN and
	 * MENU_LANGUAGE_ZH reverse the order ("US_en"), so the two groups cannot be compared directly.
	 */
	public final static String LAN_CODE_EN = "en_US";

	//-1(用户不存在) 0(需要重置) 1(不需要重置)
	public final static int NEED_RESET_YES = 0;
	public final static int NEED_RESET_NO = 1;
	public final static int NEED_RESET_USER_NOT_EXIST = -1;

	//订单状态(0：未发货 1：已发货)

	public final static int SHOP_STATUS_NOT_SHIPPED = 0;
	/**
	 * ORDER_STATUS_ALREADY_SHIPPED and SHOP_STATUS_SHIPPED are both 1, and
	 * ORDER_STATUS_NOT_SHIPPED matches SHOP_STATUS_NOT_SHIPPED at 0, so either pair tests the same
	 * value.
	 */
	public final static int ORDER_STATUS_ALREADY_SHIPPED = 1;
	public final static int SHOP_STATUS_SHIPPED = 1;

	public final static int ORDER_STATUS_NOT_SHIPPED = 0;

	public final static int SHOP_SERVICE_STATUS_NOT_COMPLETE = 1;
	public final static int SHOP_SERVICE_STATUS_COMPLETE = 1;
	public final static int SHOP_SERVICE_STATUS_CANCEL = 1;

	//积分兑换礼品分类,0:优惠券;1:实物;2:虚拟
	public final static String SHOP_TYPE_COUPON = "0";
	/**
	 * These are the string forms of the gift kinds; GOODS_TYPE_COUPON, GOODS_TYPE_KIND and
	 * GOODS_TYPE_VIRTUAL hold the same numbers as ints.
	 */
	public final static String SHOP_TYPE_REAL = "1";
	public final static String SHOP_TYPE_VIRTUAL = "2";


	/**
	 * The five mark positions are lower-case strings that use underscores between words.
	 */
	public final static String MARK_POS_LEFT_TOP = "left_top";
	public final static String MARK_POS_RIGHT_TOP = "right_top";
	public final static String MARK_POS_RIGHT_BOTTOM = "right_bottom";
	public final static String MARK_POS_LEFT_BOTTOM = "left_bottom";
	public final static String MARK_POS_CENTER = "center";


	/**
	 * These hold the same values as TEMPLATE_HORIZONTAL and TEMPLATE_VERTICAL but differ in case
	 * from ATV_STYLE_HORIZONTAL.
	 */
	public final static String POSTER_STYLE_HORI = "horizontal";
	public final static String POSTER_STYLE_VER = "vertical";


	//支付方式
	public final static String PAY_TYPE_WECHAT = "wechat";
	public final static String PAY_TYPE_ALIPAY = "alipay";
	public final static String PAY_TYPE_IPAY88 = "ipay88";
	public final static String PAY_TYPE_INTEGRAL = "integral";//积分
	/**
	 * Some field names do not spell out their value. PAY_TYPE_BALANCE holds "offline-pay" and
	 * PAY_TYPE_PAYWAY holds "abaapp", so search the code by the literal when matching a method
	 * received from elsewhere.
	 */
	public final static String PAY_TYPE_BALANCE = "offline-pay";

	public final static String PAY_TYPE_PAYWAY = "abaapp";
	public final static String PAY_TYPE_MOBICOM = "mobicom";
	public final static String PAY_TYPE_PAYPAL = "paypal";
	public final static String PAY_TYPE_EBLANK = "e-blank";
	public final static String PAY_TYPE_WECHAT_PAY = "wechatpay";
	public final static String PAY_TYPE_QRPAY = "qrpay";
	public final static String PAY_TYPE_CURRENCY = "currency";
	public final static String PAY_TYPE_GOOGLEPAY = "googlepay";

	public static final String REGISTER_BY_FACEBOOK = "facebook";
	public static final String REGISTER_BY_GOOGLE = "google";
	/**
	 * This value equals PAY_TYPE_WECHAT and WEMEDIA_SHARE_WECHAT but not PAY_TYPE_WECHAT_PAY,
	 * which is "wechatpay".
	 */
	public static final String REGISTER_BY_WEBCAHT = "wechat";
	public static final String REGISTER_BY_PHONE = "phone";
	public static final String REGISTER_BY_EMAIL = "email";

	//pay result
	public final static String PAY_RESULT_SUCCESS = "0";
	/**
	 * Pay results are the strings "0" and "-1"; any other string, including null, matches neither.
	 */
	public final static String PAY_RESULT_FAIL = "-1";
	/**
	 * Prepaid and postpaid billing modes are lower-case strings, kept apart from the success and
	 * fail codes above.
	 */
	public final static String PAY_PRETPAID = "prepaid";//预付费
	public final static String PAY_POSTPAID = "postpaid";//后付费

	/**
	 * The yes and no codes here, in APP_NEED_PAY and in SUPPORT_TIMESHIFT are all lower case, so
	 * "Yes" fails equals but passes equalsIgnoreCase.
	 */
	public static final String NEED_VIP_YES = "yes";
	public static final String NEED_VIP_NO = "no";


	public static final String TEMPLATE_VERTICAL = "vertical";
	public static final String TEMPLATE_HORIZONTAL = "horizontal";


	/**
	 * Menu style codes are "styleA" to "styleD" plus "styleAD", all mixed case with no separator.
	 */
	public  static final String MENU_STYLE_A="styleA";//最左边的菜单，默认带焦点位置
	public  static final String MENU_STYLE_B="styleB";//中间位置菜单
	public  static final String MENU_STYLE_C="styleC";//三个tab切换的样式形式，最大的区别就是横向与纵向的切换双菜单的样式
	public  static final String MENU_STYLE_D="styleD";//左右菜单的默认激活态和焦点态的样式是不一样的。
	public  static final String MENU_STYLE_AD="styleAD";//右边这个菜单得图标更大点
	public static final String MENU_STYLE_DEFAULT = "default";

	/**
	 * MENU_HOME_NO, declared further down, is 0.
	 */
	public static final int MENU_HOME_YES = 1;

	public static final String PACKAGE_TYPE_LIVE = "live";
	public static final String PACKAGE_TYPE_VOD = "vod";
	public static final String PACKAGE_TYPE_APP = "app";

	/**
	 * Package duration units start with a capital letter, as in "Day".
	 */
	public static final String PACKAGE_UNIT_HOUR = "Hour";
	public static final String PACKAGE_UNIT_DAY = "Day";
	public static final String PACKAGE_UNIT_MONTH = "Month";
	public static final String PACKAGE_UNIT_YEAR = "Year";

	public static final String MENU_LANGUAGE_EN = "US_en";
	public static final String MENU_LANGUAGE_ZH = "CN_zh";

	/**
	 * Live status is the string "1" while broadcasting and "0" otherwise.
	 */
	public static final String LIVE_STATUS_LIVING = "1";
	public static final String LIVE_STATUS_LIVE_NORMAL = "0";

	public static final int MESSAGE_SHOW_TYPE_MARQUEE = 0;
	public static final int MESSAGE_SHOW_TYPE_DIALOG = 1;
	public final static String MESSAGE_SHOW_POS_TOP = "top";
	public final static String MESSAGE_SHOW_POS_CENTER = "center";
	public final static String MESSAGE_SHOW_POS_BOTTOM = "bottom";


	/**
	 * The three background alpha levels run from -1 to 1.
	 */
	public final static int MESSAGE_TEXT_BG_NOT_ALPHA = -1;
	public final static int MESSAGE_TEXT_BG_HALF_ALPHA = 0;
	public final static int MESSAGE_TEXT_BG_FULL_ALPHA = 1;

	/***
	 * 菜单类型
	 */
	public static final String MENU_TYPE_DEFAULT = "default";
	/**
	 * MENU_TYPE_APP has the same value, "app", as PACKAGE_TYPE_APP, SPECIAL_TYPE_APP and
	 * RECOMMEND_TYPE_APP.
	 */
	public static final String MENU_TYPE_ROOT = "root";
	public static final String MENU_TYPE_APPSTORE = "appstore";
	public static final String MENU_TYPE_APP = "app";
	public static final String MENU_TYPE_USER = "user";

	/**
	 * 菜单是否默认、是否可移动
	 */
	public final static int MENU_DEFAULT_YES = 1;
	public final static int MENU_DEFAULT_NO = 0;
	public final static int MENU_MOVE_YES = 1;
	public final static int MENU_MOVE_NO = 0;

	/**
	 * Colour names are upper-case strings, so "red" does not equal COLOR_RED.
	 */
	public final static String COLOR_RED = "RED";
	public final static String COLOR_YELLOW = "YELLOW";
	public final static String COLOR_WHITE = "WHITE";
	public final static String COLOR_BLACK = "BLACK";
	public final static String COLOR_CYAN = "CYAN";
	public final static String COLOR_DKGRAY = "DKGRAY";
	public final static String COLOR_GRAY = "GRAY";
	public final static String COLOR_GREEN = "GREEN";
	public final static String COLOR_MAGENTA = "MAGENTA";
	public final static String COLOR_LTGRAY = "LTGRAY";
	public final static String COLOR_BLUE = "BLUE";


	/**
	 * A second set of menu type codes. MENU_TYPE_LIVE and MENU_TYPE_VOD equal the lower-case live
	 * and vod codes in the media, special and recommend groups.
	 */
	public static final String MENU_TYPE_MENU = "menu";
	public static final String MENU_TYPE_LINK = "link";
	public static final String MENU_TYPE_LIVE = "live";
	public static final String MENU_TYPE_VOD = "vod";
	public static final String MENU_TYPE_ADS = "ads";
	public static final String MENU_TYPE_NEWS = "news";
	public static final String MENU_TYPE_PICTURE = "picture";
	public static final String MENU_TYPE_MUSIC = "music";
	public static final String MENU_TYPE_RADIO = "radio";
	public static final String MENU_TYPE_SHOP = "shop";
	public static final String MENU_TYPE_SPECIAL = "special";
	public static final String MENU_TYPE_SETTING = "setting";

	public static final String MENU_TYPE_FAVORITY = "favority";
	public static final String MENU_TYPE_PLAYHISTORY = "playhistory";
	public static final String MENU_TYPE_PLAYLIST = "playlist";
	public static final String MENU_TYPE_YOUTUBE = "youtube";

	public static final String MENU_TYPE_DVB = "dvb";

	/**
	 * MENU_REC_TYPE_FAVORITY and MENU_REC_TYPE_PLAYHISTORY have the same values as
	 * MENU_TYPE_FAVORITY and MENU_TYPE_PLAYHISTORY.
	 */
	public static final String MENU_REC_TYPE_DEFAULT = "default";
	public static final String MENU_REC_TYPE_FAVORITY = "favority";
	public static final String MENU_REC_TYPE_PLAYHISTORY = "playhistory";
	public static final String MENU_REC_TYPE_FAVORITY_APPS = "favorityapps";
	public static final String MENU_REC_TYPE_LIVEHISTORY = "livehistory";
	public static final String MENU_REC_TYPE_TOPCHANNEL = "topchannel";
	public static final String MENU_REC_TYPE_PACKAGE = "package";
	public static final String MENU_REC_TYPE_ATVCHANNELS = "atvchannels";


	public static final String SPECIAL_TYPE_VOD = "vod";
	public static final String SPECIAL_TYPE_LIVE = "live";
	public static final String SPECIAL_TYPE_APP = "app";
	/**
	 * Unlike the other entries in this group, this value is Chinese text rather than a lower-case
	 * English word, so it does not equal BROWSINIG_TYPE_ARTICLE or MEDIA_TYPE_ARTICLE.
	 */
	public static final String SPECIAL_TYPE_ARTICLE = "文章";
	public static final String SPECIAL_TYPE_MUSIC = "music";
	public static final String SPECIAL_TYPE_PICTURE = "picture";
	public static final String SPECIAL_TYPE_ACTOR = "actor";
	public static final String SPECIAL_TYPE_SINGER = "singer";

	/**
	 * The three ad placement codes are mixed case, as in "vodStart", so compare them exactly.
	 */
	public static final String ADSENSE_VODSTART = "vodStart";
	public static final String ADSENSE_VODPAUSE = "pause";
	public static final String ADSENSE_EPG = "epg";

	public static final String ADTYPE_VIDEO = "video";
	public static final String ADTYPE_IMAGE = "image";

	/**		内容类型
	 */
	public static final String CONTENT_TYPE_VOD = "vod";
	/**
	 * "svod" is also the value of MEDIA_TYPE_SVOD, and "vod" matches the other vod codes.
	 */
	public static final String CONTENT_TYPE_SVOD = "svod";
	public static final String CONTENT_TYPE_SERIES = "series";


	/**
	 * ADLINKTYPE_GOOGLE_PLAY has the same value as RECOMMEND_TYPE_GOOGLEPLAY, so both match the
	 * same link string.
	 */
	public final static String ADLINKTYPE_LIVE = "live";
	public final static String ADLINKTYPE_VOD = "vod";
	public final static String ADLINKTYPE_APP = "app";
	public final static String ADLINKTYPE_URL = "url";
	public final static String ADLINKTYPE_CATEGORY = "category";
	public final static String ADLINKTYPE_SPECIAL = "special";
	public final static String ADLINKTYPE_SHOP = "shop";
	public final static String ADLINKTYPE_GOOGLE_PLAY = "google_play";

	/**
	 * User levels are strings like "lv100", not numbers; parsing them needs the "lv" prefix
	 * stripped first.
	 */
	public final static String USER_LEVEL_100 = "lv100";
	public final static String USER_LEVEL_200 = "lv200";
	public final static String USER_LEVEL_300 = "lv300";
	public final static String USER_LEVEL_400 = "lv400";

	public static final int MENU_HOME_NO = 0;

	public static final String APPSTORE_SORT_ASC = "acs";
	public static final String APPSTORE_SORT_DESC = "desc";
	public static final String APPSTORE_SORT_DEFAULT = "sort";
	public static final String APPSTORE_SORT_DOWNLOAD = "download";
	public static final String APPSTORE_SORT_CREATETIME = "createTime";

	public static final String APP_NEED_PAY_YES = "yes";
	public static final String APP_NEED_PAY_NO = "no";

	public static final String SUPPORT_TIMESHIFT_YES = "yes";
	public static final String SUPPORT_TIMESHIFT_NO = "no";


	/**
	 * "auto" is the only quality code defined here.
	 */
	public final static String QUALITY_AUTO = "auto";


	/**
	 * 分享渠道
	 */
	public final static String WEMEDIA_SHARE_WECHAT = "wechat";
	/**
	 * The two share channel codes are lower-case strings.
	 */
	public final static String WEMEDIA_SHARE_WEBO = "webo";

	/**
	 * 用户类型：
	 * <p>关注(subscribe) 追隨(fans)</p>
	 */
	public final static String WEMEDIA_USETTYPE_FANS = "fans";
	/**
	 * The user relation types are "fans" and "subscribe".
	 */
	public final static String WEMEDIA_USETTYPE_SUBSCRIBE = "subscribe";


	/**
	 * MY_ADD and CANCEL are both 0, and ADD and ADD_ME are both 1. An int alone cannot tell which
	 * field of a pair was meant, so the surrounding call decides.
	 */
	public final static int WEMEDIA_SUBSCRIBE_MY_ADD = 0;
	public final static int WEMEDIA_SUBSCRIBE_CANCEL = 0;
	public final static int WEMEDIA_SUBSCRIBE_ADD = 1;
	public final static int WEMEDIA_SUBSCRIBE_ADD_ME = 1;

	public final static String WEMEDIA_ACTION_UNSUBSCRIBE = "unsubscribe";

	/**
	 * Cancelling a vote uses the vote code with an "un" prefix, as in "unup" for "up".
	 */
	public final static String WEMEDIA_THUMBUP_ADD = "up";
	public final static String WEMEDIA_THUMBDOWN_ADD = "down";
	public final static String WEMEDIA_THUMBUP_CANCEL = "unup";
	public final static String WEMEDIA_THUMBDOWN_CANCEL = "undown";

	public final static String WEMEDIA_RECOMMEND_HOT = "hot";
	public final static String WEMEDIA_RECOMMEND_LATEST = "latest";

	/**
	 * 2(女) 1(男)
	 */
	public final static String WEMEDIA_SEX_FEMALE = "2";
	public final static String WEMEDIA_SEX_MALE = "1";

	/**
	 * The encryption types are "aes128" and "drm".
	 */
	public final static String DRM_TYPE_AES = "aes128";
	public final static String DRM_TYPE_DRM = "drm";


	public static final String FILTER_TYPE_GROUP = "group";
	/**
	 * FILTER_TYPE_LABEL is upper case while FILTER_TYPE_GROUP is lower case.
	 */
	public static final String FILTER_TYPE_LABEL = "FILTER";

	/**
	 * DEVICE_TYPE_PHONE has the same value, "phone", as REGISTER_BY_PHONE.
	 */
	public final static String DEVICE_TYPE_TV = "tv";
	public final static String DEVICE_TYPE_PAD = "pad";
	public final static String DEVICE_TYPE_PC = "pc";
	public final static String DEVICE_TYPE_PHONE = "phone";

	public final static String DEVICE_TYPE_ANDROID_MOBILE = "androidmobile";
	public final static String DEVICE_TYPE_ANDROID_TABLET = "androidtablet";

	/**
	 * The three product types are lower-case words.
	 */
	public static final String PRODUCT_TYPE_BASE = "base";
	public static final String PRODUCT_TYPE_CONSUME = "consume";
	public static final String PRODUCT_TYPE_INHERIT = "inherit";


	//剧集类型
	public static final String DRAMA_TYPE_TVSERIES = "TVSERIES";
	/**
	 * Drama type codes are all upper case, and two of them join words with an underscore or run
	 * them together.
	 */
	public static final String DRAMA_TYPE_ADS = "ADS";
	public static final String DRAMA_TYPE_MOVIES = "MOVIES";
	public static final String DRAMA_TYPE_CLIPS = "CLIPS";
	public static final String DRAMA_TYPE_NEWS = "NEWS";
	public static final String DRAMA_TYPE_VARIETY = "VARIETY";
	public static final String DRAMA_TYPE_YOUTUBE = "YOUTUBE";
	public static final String DRAMA_TYPE_YOUTUBE_DETAILS = "YOUTUBEDETAIL";
	public static final String DRAMA_TYPE_UPDATED_DAILY = "UPDATED_DAILY";

	/**
	 * The points-earning kinds run from 0 to 6 with no gaps.
	 */
	public static final int ADD_INTEGRAL_TYPE_VIEW_VIDEO = 0;//观看视频
	public static final int ADD_INTEGRAL_TYPE_CHECK_IN = 1;//签到
	public static final int ADD_INTEGRAL_TYPE_ONLINE_TIME = 2;//在线时长
	public static final int ADD_INTEGRAL_TYPE_WATCH_FULL_AD = 3;//看全广告
	public static final int ADD_INTEGRAL_TYPE_SHARE = 4;//分享
	public static final int ADD_INTEGRAL_TYPE_RECHARGE = 5;//充值
	public static final int ADD_INTEGRAL_TYPE_BUY = 6;//购买

	public static final String INTEGRAL_TYPE_RECHARGE = "recharge";
	public static final String INTEGRAL_TYPE_CONSUME = "consume";
	/**
	 * The direction codes are the one-character strings "+" and "-", not chars, so compare them
	 * with equals.
	 */
	public static final String INTEGRAL_TYPE_UP = "+";
	public static final String INTEGRAL_TYPE_DOWN = "-";

	/**
	 * Most recommend styles start with "style_", but RECOMMEND_STYLE_FULL_SCREEN_VIDEO,
	 * RECOMMEND_STYLE_AD and the big poster styles further down do not.
	 */
	public final static String RECOMMEND_STYLE_A = "style_A";
	public final static String RECOMMEND_STYLE_B = "style_B";
	public final static String RECOMMEND_STYLE_C = "style_C";
	public final static String RECOMMEND_STYLE_NEWS = "style_news";
	public final static String RECOMMEND_STYLE_NEWS_A = "style_news_a";
	public final static String RECOMMEND_STYLE_NEWS_B = "style_news_b";
	public final static String RECOMMEND_STYLE_TVSHOWS = "style_tvshows";
	public final static String RECOMMEND_STYLE_SHORTVIDEO_A = "style_shortvideo_a";
	public final static String RECOMMEND_STYLE_SHORTVIDEO_B = "style_shortvideo_b";

	public final static String RECOMMEND_STYLE_VOD = "style_vod";
	public final static String RECOMMEND_STYLE_VOD_A = "style_vod_a";//获取焦点有放大缩小动画.
	public final static String RECOMMEND_STYLE_VOD_S = "style_vod_s";
	public final static String RECOMMEND_STYLE_VODHALL = "style_vod_hall";// 海量点播横屏大髩
	public final static String RECOMMEND_STYLE_HOT = "style_hot";//热点图片焦点不放大横屏靠墙
	public final static String RECOMMEND_STYLE_PLAYLIST = "style_playlist";
	public final static String RECOMMEND_STYLE_LIVE_EPG = "style_live_EPG";//电视直播延展
	public final static String RECOMMEND_STYLE_LIVE_LIST = "style_live_list";//频道列表
	public final static String RECOMMEND_STYLE_LIVE_NORMAL = "style_live_normal";//直播普通列表以及带类型直播
	public final static String RECOMMEND_STYLE_CATEGORY = "style_category";//专题图片焦点不放大横屏靠墙
	public final static String RECOMMEND_STYLE_CATEGORY_NO_IMG = "style_category_no_img";//专题列表横屏
	public final static String RECOMMEND_STYLE_REC = "style_rec";//精选样式
	public final static String RECOMMEND_STYLE_SPECIAL = "style_special";//排行榜 横向
	public final static String RECOMMEND_STYLE_APPS = "style_apps";//推荐位焦点不放大三个图标横屏应用
	public final static String RECOMMEND_STYLE_GOOLEPLAY = "style_googleplay";//androidtv
	public final static String RECOMMEND_STYLE_YOUTUBE_H = "style_youtube_hori";//油管视频横向
	public final static String RECOMMEND_STYLE_YOUTUBE_M = "style_youtube_menu";//油管图标（功能）
	public final static String RECOMMEND_STYLE_YOUTUBE_C = "style_youtube_category";//根分类（油管）
	public final static String RECOMMEND_STYLE_YOUTUBE_V = "style_youtube_ver";//油管视频纵向
	public final static String RECOMMEND_STYLE_STATIC_LIVE = "style_static_live";//ATV 静态版
	public final static String RECOMMEND_STYLE_SIX_PALACES = "style_six_palaces";//ATV 限时活动
	public final static String RECOMMEND_STYLE_ROOMLIVE = "style_roomlive";//家庭直播
	public final static String RECOMMEND_STYLE_HOT_SCORE = "style_hot_score";//评分热点
	public final static String RECOMMEND_STYLE_ATV_CHANNELSBTN = "style_customize_channels";//自定义频道按钮
	/**
	 * The value "full_screen_video" has no "style_" prefix.
	 */
	public final static String RECOMMEND_STYLE_FULL_SCREEN_VIDEO = "full_screen_video";//全屏播放视音频


	/**
	 * Several recommend types equal the ad link codes: "app", "live", "vod", "url", "category",
	 * "special", "shop" and "google_play".
	 */
	public final static String RECOMMEND_TYPE_APP = "app";
	public final static String RECOMMEND_TYPE_APPSTORE = "appstore";
	public final static String RECOMMEND_TYPE_CATEGORY = "category";
	public final static String RECOMMEND_TYPE_GOOGLEPLAY = "google_play";
	public final static String RECOMMEND_TYPE_IMAGE = "image";
	public final static String RECOMMEND_TYPE_LIVE = "live";
	public final static String RECOMMEND_TYPE_NEWS = "news";
	public final static String RECOMMEND_TYPE_SPECIAL = "special";
	public final static String RECOMMEND_TYPE_URL = "url";
	public final static String RECOMMEND_TYPE_VOD = "vod";
	public final static String RECOMMEND_TYPE_SHOPPING = "shop";
	public final static String RECOMMEND_TYPE_NETFLIX = "netflix";
	public final static String RECOMMEND_TYPE_AMAZON_PRIME = "amazon_prime";
	public final static String RECOMMEND_TYPE_DISNEYPLUS = "disney_plus";
	public final static String RECOMMEND_TYPE_WETV = "wetv";
	public final static String RECOMMEND_TYPE_KARAOKE = "karaoke";
	public final static String RECOMMEND_TYPE_YOUTUBE_CONTENT = "youtube_content";
	public final static String RECOMMEND_TYPE_YOUTUBE_CATEGORY = "youtube_category";
	public final static String RECOMMEND_TYPE_VIDIO_LIVE = "vidio_live";//印尼视频
	public final static String RECOMMEND_TYPE_VIDIO_VOD = "vidio_vod";//印尼视频
	public final static String RECOMMEND_TYPE_ROOMLIVE = "roomlive";
	/**
	 * These two values are recommend placements rather than content types, though they sit in the
	 * same group of fields.
	 */
	public final static String RECOMMEND_HOMEPAGE = "homepage";
	public final static String RECOMMEND_QUICKNAV = "quicknav";


	/**
	 * "ad" is also the value of RECOMMEND_STYLE_AD.
	 */
	public final static String RECOMMEND_CONTENT_TYPE_AD = "ad";
	public final static String RECOMMEND_CONTENT_TYPE_PRODUCT = "product";


	public static final String RECOMMEND_STYLE_AD = "ad";


	public static final String RECOMMEND_STYLE_BIG_HORI = "b_horizontal";
	public static final String RECOMMEND_STYLE_BIG_VER = "b_vertical";

	/**
	 * HELP_TYPE_GROUP has the same value, "group", as FILTER_TYPE_GROUP.
	 */
	public static final String HELP_TYPE_LINK = "link";
	public static final String HELP_TYPE_GROUP = "group";


	/**
	 * 媒体类型：
	 */
	public static final String MEDIA_TYPE_VOD = "vod";//点播
	/**
	 * The media type codes are all lower case, including the multi-word ones such as
	 * "youtubedetail".
	 */
	public static final String MEDIA_TYPE_LIVE = "live";//直播
	public static final String MEDIA_TYPE_CATCHUP = "catchup";//回看
	public static final String MEDIA_TYPE_SHORTVIDEO = "shortvideo";//短视频
	public static final String MEDIA_TYPE_ARTICLE = "article"; //文章
	public static final String MEDIA_TYPE_WEMEDIA= "wemedia";//自媒体
	public static final String MEDIA_TYPE_MUSIC = "music";//音乐
	public static final String MEDIA_TYPE_PICTURE = "picture";//图集
	public static final String MEDIA_TYPE_PREVIEW = "preview";//预告
	public static final String MEDIA_TYPE_MEMBER = "member";//会员
	public static final String MEDIA_TYPE_YOUTUBE = "youtube";//油管
	public static final String MEDIA_TYPE_YOUTUBE_DETAILS = "youtubedetail";//油管视频详情
	public static final String MEDIA_TYPE_ADS = "ads"; //广告
	public static final String MEDIA_TYPE_SVOD = "svod"; //系列


	/**
	 * The playlist actions are "reserve" and "cancel".
	 */
	public static final String PLAY_LIST_RESERVE = "reserve";//预约
	public static final String PLAY_LIST_CANCEL = "cancel";

	/**
	 * Player media kinds are "vod", "live" and "timeshift".
	 */
	public static final String XMEDIA_TYPE_VOD = "vod";
	public static final String XMEDIA_TYPE_LIVE = "live";
	public static final String XMEDIA_TYPE_TIMESHIFT = "timeshift";

	/**
	 * The same two states appear as ints 0 and 1 and as the strings "N" and "Y"; use the field
	 * whose type matches the value being tested.
	 */
	public static final int XMEDIA_STATUS_0 = 0;
	public static final int XMEDIA_STATUS_1 = 1;
	public static final String XMEDIA_STATUS_N = "N";
	public static final String XMEDIA_STATUS_Y = "Y";

	/**
	 * These are the string forms "0" and "1", so they do not equal the int XMEDIA_STATUS fields.
	 */
	public static final String STATUS_0 = "0";
	public static final String STATUS_1 = "1";

	/**
	 * 购买状态
	 */
	//已购买
	public static final String PURCHASE_STATUS_OK = "1";
	//未购买
	public static final String PURCHASE_STATUS_NULL = "0";



}
