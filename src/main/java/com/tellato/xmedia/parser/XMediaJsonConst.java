/*
 * Collects public String constants whose values are camel-case key texts, with prefixes such as
 * VOD, EPG and WM on some groups; there are no methods or state. Several names share one text, for
 * instance "type" under KEY_TYPE, KEY_VOD_TYPE and KEY_WM_TYPE, and each constant is its own
 * literal, so changing one value leaves its same-text twins unchanged and they stop matching. Java
 * interns identical literals, so same-text constants compare equal with both equals and ==.
 */
package com.tellato.xmedia.parser;

public class XMediaJsonConst {

    /**
     * Same text as ADXMediaJsonConst.KEY_ADSENSE; the two classes keep separate copies, so an edit
     * to one does not reach the other.
     */
    public static final String KEY_ADSENSE = "adsense";
    public static final String KEY_APP_ID = "appId";

    public static final String KEY_AREACODE = "areaCode";
    /**
     * The text carries a UTC suffix the name lacks: this constant equals "birthdayUTC", not
     * "birthday".
     */
    public static final String KEY_BIRTHDAY = "birthdayUTC";
    /**
     * The text is the short form "num", not "number".
     */
    public static final String KEY_NUMBER = "num";
    public static final String KEY_PASSWORD = "password";
    /**
     * KEY_SIGN ("sign"), KEY_SIGNATURE ("signature") and KEY_SIGNTURE_DATA hold three different
     * texts and are not interchangeable.
     */
    public static final String KEY_SIGN = "sign";
    public static final String KEY_SEX = "sex";
    public static final String KEY_TEXT = "text";

    public static final String KEY_ACTION = "action";
    public static final String KEY_ACTIVITY_EVENT = "activityEvent";
    /**
     * The text is "userAccessToken", longer than the constant name suggests.
     */
    public static final String KEY_ACCESS_TOKEN = "userAccessToken";
    public static final String KEY_ACCOUNT = "account";
    public static final String KEY_ADDRESS = "address";
    public static final String KEY_ADDRESSID = "addressId";
    public static final String KEY_ABOUTME = "aboutMe";
    public static final String KEY_AMOUNT = "amount";
    public static final String KEY_AVATAR = "avatar";
    public static final String KEY_BIND = "bind";
    public static final String KEY_CATEGORY_ID = "categoryId";
    /**
     * Plural "categoryIds" is a separate key from KEY_CATEGORY_ID's "categoryId"; KEY_LABEL_IDS
     * and KEY_LABELID pair up the same way.
     */
    public static final String KEY_CATEGORY_IDS = "categoryIds";
    public static final String KEY_CHANNEL_ID = "channelId";
    /**
     * KEY_CODE ("code") differs from KEY_PLAYCODE ("playCode") and KEY_PINCODE ("pinCode").
     */
    public static final String KEY_CODE = "code";
    public static final String KEY_COMMENT = "comment";
    public static final String KEY_COMMENT_ASSETID = "commentAssetId";
    /**
     * Despite the COMMENT prefix the text is plain "message".
     */
    public static final String KEY_COMMENT_MESSAGE = "message";
    public static final String KEY_COUNT = "count";
    public static final String KEY_CUSTOMTYPE = "customType";

    public static final String KEY_DESCRIPTION = "description";
    public static final String KEY_DEVICE_ID = "deviceId";
    /**
     * KEY_DEVICE_MAC ("deviceMac"), KEY_MAC ("mac") and KEY_TV_MAC ("tvMac") are three distinct
     * keys.
     */
    public static final String KEY_DEVICE_MAC = "deviceMac";
    public static final String KEY_DEVICE_NAME = "deviceName";
    /**
     * KEY_DEVICE_TYPE, KEY_DURATION, KEY_MAC and KEY_RESULT repeat texts also defined in
     * ADXMediaJsonConst.
     */
    public static final String KEY_DEVICE_TYPE = "deviceType";
    public static final String KEY_DATE = "date";
    public static final String KEY_DURATION = "duration";

    public static final String KEY_EMAIL = "email";
    public static final String KEY_ENDTIME = "endTime";
    public static final String KEY_ERROR_MESSAGE = "errorMessage";

    public static final String KEY_FILE_SIZE = "fileSize";
    public static final String KEY_FIREBASE_TOKEN = "firebaseToken";
    /**
     * Same text as KEY_MESSAGE_ID below; both are "messageId", so they name one and the same key.
     */
    public static final String KEY_FIREBASE_MESSAGE_ID = "messageId";
    public static final String KEY_FORCE = "force";

    /**
     * KEY_ID is the bare "id"; every other Id constant carries a prefix in its text and never
     * equals it.
     */
    public static final String KEY_ID = "id";
    public static final String KEY_IP = "ip";
    public static final String KEY_INDIHOMEID = "indihomeId";
    public static final String KEY_INITAL = "inital";
    public static final String KEY_IS_HOT = "isHot";
    /**
     * The is-prefixed keys keep the prefix in their text, e.g. KEY_ISMEDIA is "isMedia".
     */
    public static final String KEY_ISMEDIA = "isMedia";
    public static final String KEY_ISCOMMENT = "isComment";
    public static final String KEY_ISEFFECTIVE = "isEffective";

    public static final String KEY_KEYWORD = "keyword";

    public static final String KEY_LABEL = "label";
    public static final String KEY_LABELID = "labelId";
    public static final String KEY_LABEL_IDS = "labelIds";
    public static final String KEY_LANGUAGE = "language";
    public static final String KEY_LOGIN_TYPE = "loginType";

    public static final String KEY_MAC = "mac";
    public static final String KEY_MANUFACTURER = "manufacturer";
    public static final String KEY_MEDIATYPE = "mediaType";
    public static final String KEY_MESSAGE_ID = "messageId";
    public static final String KEY_MODELNAME = "modelName";
    public static final String KEY_MENUID = "menuId";
    public static final String KEY_MUSIC_ID = "musicId";

    public static final String KEY_NICKNAME = "nickName";
    public static final String KEY_NPVRIDS = "npvrIds";

    public static final String KEY_OLD_VERSION = "oldVersion";
    public static final String KEY_OLD_PASSWORD = "oldPassword";
    /**
     * KEY_ORDERID is "orderId", while KEY_ORDER_TYPE and KEY_WM_ORDER_TYPE share "orderType".
     */
    public static final String KEY_ORDERID = "orderId";
    public static final String KEY_ORDER_TYPE = "orderType";
    public static final String KEY_OPENID = "openId";

    public static final String KEY_PACKAGE_NAME = "packageName";
    public static final String KEY_PAGE = "page";
    public static final String KEY_PAGE_SIZE = "pageSize";
    public static final String KEY_PARENTCONTROLPIN = "parentControlPin";
    public static final String KEY_PAYTYPE = "payType";
    /**
     * KEY_PHONE, KEY_PHONE_AREACODE and KEY_AREACODE are three separate texts; "areaCode" and
     * "phoneAreaCode" do not match.
     */
    public static final String KEY_PHONE = "phone";
    public static final String KEY_PHONE_AREACODE = "phoneAreaCode";
    public static final String KEY_PHONE_AREANAME = "phoneAreaName";
    public static final String KEY_PLATFOM = "platform";
    public static final String KEY_PLAYCODE = "playCode";
    /**
     * KEY_PLAYDURATION ("playDuration") differs from KEY_DURATION ("duration").
     */
    public static final String KEY_PLAYDURATION = "playDuration";
    public static final String KEY_PLAY_TYPE = "playType";
    public static final String KEY_PLAY_URL = "playUrl";
    public static final String KEY_POSITION = "position";
    public static final String KEY_PINCODE = "pinCode";
    public static final String KEY_POSITION_ID = "positionId";
    public static final String KEY_POSTCODE = "postCode";
    public static final String KEY_POSTER_URL = "posterUrl";
    public static final String KEY_PRODUCT_ID = "productId";
    public static final String KEY_PRODUCT_TYPE = "productType";
    public static final String KEY_PURCHASE_TYPE = "purchaseType";

    public static final String KEY_QUALITY = "quality";

    public static final String KEY_RATE = "rate";
    public static final String KEY_REASON = "reason";
    public static final String KEY_RECEIVER = "receiver";
    public static final String KEY_REGISTER_TYPE = "registerType";
    public static final String KEY_RELEASE_DEVICE = "releaseDevice";
    public static final String KEY_RECOMMEND_ID = "recommendId";
    public static final String KEY_RESULT = "result";
    public static final String KEY_RESERVATION_TIME = "reservationTime";

    /**
     * KEY_STATUS and KEY_STATE are different texts; swapping them changes the key.
     */
    public static final String KEY_STATUS = "status";
    public static final String KEY_STATE = "state";
    public static final String KEY_STARNAME = "starName";
    public static final String KEY_STARTTIME = "startTime";
    public static final String KEY_STBSN = "stbSn";
    public static final String KEY_SIGNTURE_DATA = "signtureData";
    public static final String KEY_SIGNATURE = "signature";
    public static final String KEY_SN = "sn";
    public static final String KEY_SINGER_ID = "singerId";
    public static final String KEY_SHORT_LINK = "shortLink";
    public static final String KEY_SPECIFIC_TYPE = "specificType";
    public static final String KEY_SPECIAL_ID = "specialId";
    public static final String KEY_SORTRULE = "sortRule";
    public static final String KEY_SORTTYPE = "sortType";
    public static final String KEY_SEASONS_ASSETID = "seasonsAssetId";
    public static final String KEY_SHARE_TYPE = "shareType";

    public static final String KEY_TITLE = "title";
    public static final String KEY_TYPE = "type";
    public static final String KEY_TICKET = "ticket";
    public static final String KEY_TIME = "time";
    /**
     * KEY_TIME_OFFSET ("timeOffset") and KEY_TIME ("time") differ, and KEY_DATE is yet another
     * key.
     */
    public static final String KEY_TIME_OFFSET = "timeOffset";
    /**
     * The three TERMINAL keys keep the "terminal" prefix in their texts.
     */
    public static final String KEY_TERMINAL_ID = "terminalId";
    public static final String KEY_TERMINAL_NAME = "terminalName";
    public static final String KEY_TERMINAL_TYPE = "terminalType";

    public static final String KEY_UNBIND = "unbind";
    public static final String KEY_UUID = "uuid";
    public static final String KEY_URL = "url";
    public static final String KEY_USERID = "userId";
    public static final String KEY_USERNAME = "username";
    public static final String KEY_USETYPE = "useType";

    public static final String KEY_TV_MAC = "tvMac";

    /**
     * KEY_VERSION ("version") and KEY_OLD_VERSION ("oldVersion") are separate keys.
     */
    public static final String KEY_VERSION = "version";
    public static final String KEY_VIDEO_ID = "videoId";
    public static final String KEY_VIDEO_NAME = "videoName";
    /**
     * The VOD block repeats texts from the general block: contentId matches
     * ADXMediaJsonConst.KEY_CONTENT_ID, and mediaType, productId, seasonsAssetId and type match
     * KEY_MEDIATYPE, KEY_PRODUCT_ID, KEY_SEASONS_ASSETID and KEY_TYPE.
     */
    public static final String KEY_VOD_CONTENT_ID = "contentId";
    public static final String KEY_VOD_MEDIA_TYPE = "mediaType";
    public static final String KEY_VOD_PLAY_ID = "playId";
    public static final String KEY_VOD_PLAY_NAME = "playName";
    public static final String KEY_VOD_PLAY_PROGRESS = "playProgress";
    public static final String KEY_VOD_PLAY_SORT = "playSort";
    public static final String KEY_VOD_PRODUCT_ID = "productId";
    /**
     * KEY_VOD_SCHEDULE_ID and KEY_EPG_SCHEDULE_ID below are both "scheduleId", as is
     * ADXMediaJsonConst.KEY_SCHEDULEID.
     */
    public static final String KEY_VOD_SCHEDULE_ID = "scheduleId";
    public static final String KEY_VOD_SEASON_ASSETID = "seasonsAssetId";
    public static final String KEY_VOD_TYPE = "type";

    public static final String KEY_EPG_SCHEDULE_ID = "scheduleId";
    /**
     * KEY_EPG_SCHEDULE_TYPE ("scheduleType") is not a twin of any other constant here.
     */
    public static final String KEY_EPG_SCHEDULE_TYPE = "scheduleType";

    /**
     * In the WM block, KEY_WM_ACTION, KEY_WM_CATEGORYID, KEY_WM_COMMENT, KEY_WM_ORDER_TYPE,
     * KEY_WM_TITLE and KEY_WM_TYPE reuse the texts of KEY_ACTION, KEY_CATEGORY_ID, KEY_COMMENT,
     * KEY_ORDER_TYPE, KEY_TITLE and KEY_TYPE; the other WM keys, such as browseId, assetId and
     * memberId, appear only here.
     */
    public static final String KEY_WM_BROWSE_ID = "browseId";
    public static final String KEY_WM_ACTION_TYPE = "actionType";
    public static final String KEY_WM_ACTION = "action";
    public static final String KEY_WM_ASSETID = "assetId";
    public static final String KEY_WM_CATEGORYID = "categoryId";
    public static final String KEY_WM_COMMENT = "comment";
    public static final String KEY_WM_COMMENTID = "commentId";
    /**
     * KEY_WM_MEMBER_ID ("memberId") and KEY_WM_TARGET_MEMBER_ID ("targetMemberId") are distinct
     * keys.
     */
    public static final String KEY_WM_MEMBER_ID = "memberId";
    public static final String KEY_WM_ORDER_TYPE = "orderType";
    /**
     * "sort" is its own key, different in text from KEY_SORTRULE and KEY_SORTTYPE.
     */
    public static final String KEY_WM_SORT = "sort";
    public static final String KEY_WM_SUBSCRIBEID = "subscribeId";
    public static final String KEY_WM_TAGE_ID = "tagId";
    public static final String KEY_WM_TARGET_MEMBER_ID = "targetMemberId";
    public static final String KEY_WM_TITLE = "title";
    public static final String KEY_WM_TYPE = "type";

    public static final String KEY_IS_REQUIRE_CHILDNODE = "isRequiredChildNode";

    public static final String KEY_GRAPHIC_ID = "graphicId";

    public static final String KEY_GOODS = "goods";
    /**
     * "goodsId" is defined only here, separate from KEY_PRODUCT_ID and KEY_ORDERID.
     */
    public static final String KEY_GOODS_ID = "goodsId";

}
