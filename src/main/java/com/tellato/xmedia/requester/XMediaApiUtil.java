/*
 * Builds full server endpoint addresses and holds shared request context values. Every member is
 * static, so the class is used without an instance and its fields are shared process-wide. The
 * setters store context values such as tenant code, user token, API key, API id and device
 * details, and each getter returns the last value stored or the field's initial default. Each
 * address method takes the base address from XMediaAPIManager.newInstance().getAPIAddress() and
 * appends a fixed relative path, sometimes with one caller value inserted into it. Three methods
 * pick their path from an int selector matched against the constants declared at the top.
 */
package com.tellato.xmedia.requester;

import com.tellato.xmedia.acpi.XMediaAPIManager;

public class XMediaApiUtil {

    /**
     * Selectors for getProductAPIAddress; the values 0 through 4 each match exactly one case
     * there. The receiver and user groups reuse the same small ints, so passing RECEIVER_TYPE_ADD
     * here compiles and silently selects the purchase path, because only the int value is
     * compared.
     */
    public static final int PRODUCT_TYPE_ORDER = 0;
    public static final int PRODUCT_TYPE_CAN_ORDER = 1;
    public static final int PRODUCT_TYPE_ALREADY_ORDER = 2;
    public static final int PRODUCT_TYPE_VALID_ORDER = 3;
    public static final int PRODUCT_TYPE_VOD_ORDER = 4;

    /**
     * Selectors for getReceiverAPIAddress, values 0 through 3. Any other int, including a constant
     * from another group with a higher value, falls through that switch and yields an empty
     * string.
     */
    public static final int RECEIVER_TYPE_ADD = 0;
    public static final int RECEIVER_TYPE_EDIT = 1;
    public static final int RECEIVER_TYPE_DELETE = 2;
    public static final int RECEIVER_TYPE_QUERY = 3;

    /**
     * Selectors for getUserAPIAddress, numbered 0 through 12 with no gaps. The switch there lists
     * them in a different order than declared here, which has no effect because cases are matched
     * by value; a new constant also needs its own case there, or it reaches the default and
     * returns an empty string.
     */
    public static final int USER_TYPE_REGISTER = 0;
    public static final int USER_TYPE_LOGIN = 1;
    public static final int USER_TYPE_LOGOUT = 2;
    public static final int USER_TYPE_QUERY = 3;
    public static final int USER_TYPE_UPDATE = 4;
    public static final int USER_TYPE_UPDATE_PSW = 5;
    public static final int USER_TYPE_GET_CODE = 6;
    public static final int USER_TYPE_CHECK_CODE = 7;
    public static final int USER_TYPE_CHECK_PSW = 8;
    public static final int USER_TYPE_WECHAT_LOGIN = 9;
    public static final int USER_TYPE_WECHAT_LOGIN_REL = 10;
    public static final int USER_TYPE_UPDATE_ICON = 11;
    public static final int USER_TYPE_PIN_CODE = 12;


    /**
     * Context values shared by the whole process through static fields. Every field starts as an
     * empty string, so a getter called before its setter returns "" rather than null; sLauncher is
     * the one exception.
     */
    private static String sTenantCode = "";
    private static String sUserToken = "";
    private static String sApiKey = "";
    private static String sApiId = "";
    private static String sDeviceType = "";
    private static String sDeviceMac = "";
    private static String sAppVersion = "";
    /**
     * Starts as "Y" instead of empty, so getLanucher returns "Y" until setLanucher stores
     * something else.
     */
    private static String sLauncher = "Y";
    private static String sLanaguage = "";
    private static String sAreaCode = "";
    private static String sDeviceModel = "";

    /**
     * Each setter stores its argument with no check or conversion and replaces the earlier value,
     * so the last call wins. Null is accepted and is then returned as is by the matching getter,
     * replacing the empty-string default.
     */
    public static void setDeviceMac(String mac) {
        sDeviceMac = mac;
    }

    public static void setDeviceType(String type) {
        sDeviceType = type;
    }

    public static void setAppVersion(String version) {
        sAppVersion = version;
    }

    /**
     * Writes sLauncher; the matching reader is getLanucher, spelled the same way as this setter.
     */
    public static void setLanucher(String lanucher) {
        sLauncher = lanucher;
    }

    /**
     * Writes the field sLanaguage, which getLanaguage reads back; the setter and getter names are
     * spelled differently, so search for both when tracing the language value.
     */
    public static void setLanguage(String lanuage) {
        sLanaguage = lanuage;
    }

    public static void setAreaCode(String code) {
        sAreaCode = code;
    }

    public static void setTenantCode(String tenantCode) {
        sTenantCode = tenantCode;
    }

    /**
     * The value stored here is what getUserToken returns afterward. No method in this class clears
     * it, so it keeps its last value until setUserToken is called again, for example with an empty
     * string.
     */
    public static void setUserToken(String token) {
        sUserToken = token;
    }

    /**
     * Key and id are stored as two separate fields with separate setters; setting one leaves the
     * other unchanged.
     */
    public static void setApiKey(String apiKey) {
        sApiKey = apiKey;
    }

    public static void setApiId(String apiId) {
        sApiId = apiId;
    }

    public static void setDeviceModel(String model) {
        sDeviceModel = model;
    }

    /**
     * Each getter returns the current field value directly. Strings are immutable, so handing out
     * the stored reference cannot change it.
     */
    public static String getDeviceModel() {
        return sDeviceModel;
    }

    public static String getUserToken() {
        return sUserToken;
    }

    public static String getTenantCode() {
        return sTenantCode;
    }

    public static String getApiId() {
        return sApiId;
    }

    public static String getApiKey() {
        return sApiKey;
    }

    public static String getDeviceType() {
        return sDeviceType;
    }

    public static String getAppVersion() {
        return sAppVersion;
    }

    /**
     * Returns "Y" when setLanucher has never been called.
     */
    public static String getLanucher() {
        return sLauncher;
    }

    public static String getLanaguage() {
        return sLanaguage;
    }

    public static String getAreaCode() {
        return sAreaCode;
    }

    public static String getDeviceMac() {
        return sDeviceMac;
    }

    /**
     * Maps a USER_TYPE constant to a relative path, then prefixes the base address. An unknown
     * type returns "" at the default branch before XMediaAPIManager is consulted. For example,
     * USER_TYPE_LOGIN (1) gives base + "boapi/v1/auth/login", USER_TYPE_PIN_CODE (12) gives base +
     * "boapi/v1/member/getParentControlPin", and 42 gives "".
     */
    public static String getUserAPIAddress(int type) {
        String apiUrl = "";
        switch (type) {
            case USER_TYPE_REGISTER:
                apiUrl = "boapi/v1/auth/register";
                break;
            case USER_TYPE_LOGIN:
                apiUrl = "boapi/v1/auth/login";
                break;
            case USER_TYPE_WECHAT_LOGIN:
                apiUrl = "boapi/v1/wechat/qr";
                break;
            case USER_TYPE_WECHAT_LOGIN_REL:
                apiUrl = "boapi/v1/wechat/login/check";
                break;
            case USER_TYPE_LOGOUT:
                apiUrl = "boapi/v1/auth/logout";
                break;
            case USER_TYPE_QUERY:
                apiUrl = "boapi/v1/member/info";
                break;
            case USER_TYPE_UPDATE:
                apiUrl = "boapi/v1/member/update";
                break;
            case USER_TYPE_UPDATE_ICON:
                apiUrl = "boapi/v1/auth/avatar/upload";
                break;
            case USER_TYPE_UPDATE_PSW:
                apiUrl = "boapi/v1/member/update/password";
                break;
            case USER_TYPE_GET_CODE:
                apiUrl = "boapi/v1/generate/verificationCode";
                break;
            case USER_TYPE_CHECK_CODE:
                apiUrl = "boapi/v1/checkCode";
                break;
            case USER_TYPE_CHECK_PSW:
                apiUrl = "boapi/v1/auth/password/isNeedReset";
                break;
            case USER_TYPE_PIN_CODE:
                apiUrl = "boapi/v1/member/getParentControlPin";
                break;
            // This case has no named constant in the class, so a new USER_TYPE constant given the
            // next free value after 12 would land on this path instead of a new one.
            case 13:
                apiUrl = "boapi/v1/wewatch/auth/login";
                break;
            // Returning early leaves callers a plain empty-string check to detect an unmapped
            // type. The product and receiver selectors reach the same empty result a different
            // way, through their initial value.
            default:
                return "";
        }
        // Plain concatenation with no separator: every relative path in the class has no leading
        // slash, so the result is well formed only when the base address ends with one. This class
        // stores no base address itself, so each call asks XMediaAPIManager again.
        String result = XMediaAPIManager.newInstance().getAPIAddress() + apiUrl;
        return result;
    }

    public static String getFAQContentAPIAddress() {
        return XMediaAPIManager.newInstance().getAPIAddress() + "boapi/v1/faq/agreement";
    }

    public static String getUserAgreementAPIAddress() {
        return XMediaAPIManager.newInstance().getAPIAddress() + "boapi/v1/user/agreement";
    }

    public static String getBProviderAPIAddress() {
        return XMediaAPIManager.newInstance().getAPIAddress() + "boapi/v1/bp/agreement";
    }

    /**
     * Sits under "auth/v1" rather than "boapi/v1", as getTemplateAPIAddress does; the prefix is
     * part of the literal, so the two groups stay separate when the base changes.
     */
    public static String getTenantCodeByMACAPIAddress() {
        return XMediaAPIManager.newInstance().getAPIAddress() + "auth/v1/getTenantCodeByMAC";
    }

    /**
     * Most methods below follow this shape: fetch the base on every call and append one literal
     * path. Nothing is cached, so a change of base address takes effect on the next call of any of
     * them.
     */
    public static String getProductCheckAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/product/check";
        return url;
    }

    public static String getProductDetailAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/product/detail";
        return url;
    }

    /**
     * Unlike getUserAPIAddress there is no default branch: url starts as "" and is only replaced
     * in a matching case, so an unmatched type returns "" and the base is fetched only on a match.
     * For example, PRODUCT_TYPE_VALID_ORDER (3) gives base + "boapi/v1/product/effective/list",
     * and 7 gives "".
     */
    public static String getProductAPIAddress(int type) {
        String url = "";
        switch (type) {
            case PRODUCT_TYPE_ORDER:
                url = XMediaAPIManager.newInstance().getAPIAddress() +
                        "boapi/v1/product/purchase";
                break;
            case PRODUCT_TYPE_CAN_ORDER:
                url = XMediaAPIManager.newInstance().getAPIAddress() +
                        "boapi/v1/product/list";
                break;
            case PRODUCT_TYPE_ALREADY_ORDER:
                url = XMediaAPIManager.newInstance().getAPIAddress() +
                        "boapi/v1/product/order";
                break;
            case PRODUCT_TYPE_VALID_ORDER:
                url = XMediaAPIManager.newInstance().getAPIAddress() +
                        "boapi/v1/product/effective/list";
                break;
            case PRODUCT_TYPE_VOD_ORDER:
                url = XMediaAPIManager.newInstance().getAPIAddress() +
                        "boapi/v1/product/single/effective";
                break;
        }
        return url;
    }

    /**
     * Builds the same address as getCurrentSubscribeAPIAddress; the two literals are separate, so
     * changing one path leaves the other unchanged.
     */
    public static String getCurrentSubscribeList() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/product/current/subscribe";
        return url;
    }

    public static String getMobiComProductsAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/product/subcriptions";
        return url;
    }

    /**
     * Appends "boapi/v1/member/refresh/token" to the base address; this method only supplies the
     * address and does not read the stored user token.
     */
    public static String getRefreshTokenAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/member/refresh/token";
        return url;
    }

    public static String getPostPhoneLoginResultAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/getInteractive/result";
        return url;
    }

    public static String getRedeemCodeAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/member/redemption";
        return url;
    }

    public static String getSpecialListAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/special/list";
        return url;
    }

    public static String getSpecialHotListAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/special/hotlist";
        return url;
    }

    public static String getSpecialDetailAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/special/detail";
        return url;
    }

    /**
     * The SMS addresses cover list, show, a count of new messages and a list of new messages.
     * getSMSUnReadAPIAddress and getSMSUnreadAPIAddress differ only in the case of one letter, yet
     * the first returns the count path and the second the list path, so check which one a caller
     * uses.
     */
    public static String getSMSAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/sms/list";
        return url;
    }

    public static String getSMSShowAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/sms/show";
        return url;
    }

    /**
     * The path sits directly under boapi/v1 ("update/allMessages"), not under the sms segment the
     * neighbouring message methods share.
     */
    public static String getSMSUpdateAllMessageAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/update/allMessages";
        return url;
    }

    public static String getSMSUnReadAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/sms/new/count";
        return url;
    }

    public static String getSMSUnreadAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/sms/new/list";
        return url;
    }

    public static String getChannelAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/channel/list";
        return url;
    }

    public static String getTemplateAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "auth/v1/getTemplate";
        return url;
    }

    /**
     * The only fixed address here that ends with a slash ("boapi/v1/home/auth/"), so appending a
     * segment to it needs no extra separator.
     */
    public static String getHomeAuthAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/home/auth/";
        return url;
    }

    public static String getHomeMenuRecommendAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/menu/recommend";
        return url;
    }

    public static String getHomeRecommendsAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/home/recommends";
        return url;
    }

    public static String getHomeMenuAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/menu/list";
        return url;
    }

    public static String getChannelEPGAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/channel/schedules";
        return url;
    }

    /**
     * Inserts tab as the last path segment with no encoding. For example, "vod" gives base +
     * "boapi/v1/browsing/history/vod", and a null tab becomes the text "null" under Java string
     * concatenation, so tab must already be a path-safe value.
     */
    public static String getAddBrowsingHistoryAPIAddress(String tab) {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/browsing/history/" + tab;
        return url;
    }

    /**
     * Same insertion as getAddBrowsingHistoryAPIAddress plus a trailing "/list"; for example,
     * "vod" gives base + "boapi/v1/browsing/history/vod/list".
     */
    public static String getBrowsingHistoryAPIAddress(String tab) {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/browsing/history/" + tab + "/list";
        return url;
    }

    /**
     * Deletes through the "favorites" path, while the adding and listing methods for the same
     * path, getFavorityAddAPIAddress and getFavorityListAPIAddress, come further down.
     */
    public static String getDeleteAllFavoritesHistoryAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/favorites/delete";
        return url;
    }

    public static String getConfigAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/sys/info";
        return url;
    }

    public static String getHelpLinksAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/sys/help";
        return url;
    }

    public static String getFavorityAddAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/favorites/record";
        return url;
    }

    /**
     * Area list address; getPhoneAreasAPIAddress near the end uses a separate "phoneAreaCode/list"
     * path.
     */
    public static String getAreasAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() + "boapi/v1/area/list";
        return url;
    }

    public static String getFavorityListAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/favorites/list";
        return url;
    }

    public static String getPurchaseGoodsAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/integral/buy";
        return url;
    }

    public static String getIntegralOrdersAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/integral/product/order";
        return url;
    }

    /**
     * Returns the same address as getAddIntegralAPIAddress just below; each holds its own copy of
     * the literal.
     */
    public static String getIntegralAddAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/integral/add";
        return url;
    }

    public static String getAddIntegralAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/integral/add";
        return url;
    }

    public static String getGoodsOrdersAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/integral/order";
        return url;
    }

    /**
     * Returns the same address as getInteralGoodListAPIAddress; the two literals must be kept in
     * step by hand.
     */
    public static String getGoodsListAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/integral/goods/list";
        return url;
    }

    public static String getGoodsCategoriesAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/integral/goods/category";
        return url;
    }

    /**
     * The "Interal" spelling in this and other method names does not appear in the path, which
     * uses "integral".
     */
    public static String getInteralHistoryAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/integral/history";
        return url;
    }

    public static String getIntegralRuleAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/integral/rule";
        return url;
    }

    public static String getIntegralQuestionAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/integral/qa";
        return url;
    }

    public static String getCurrentInteralAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/integral/current";
        return url;
    }

    public static String getInteralGoodListAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/integral/goods/list";
        return url;
    }

    public static String getLinkInfoAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/sys/linkInfo";
        return url;
    }

    public static String getUpdatePhoneOrEmaliAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/member/update/phoneOrEmail";
        return url;
    }

    public static String getTipsAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/sys/tips";
        return url;
    }

    public static String getBGMusicAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/background/music";
        return url;
    }

    /**
     * Uses "global/quality", which differs from the "sys/quality" path that
     * getPlayQualityAPIAddress and getSysQualitysAPIAddress return.
     */
    public static String getQualitysAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/global/quality";
        return url;
    }

    public static String getMessageResultAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/message/callback";
        return url;
    }

    public static String getMessagesAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/message/content";
        return url;
    }

    public static String getRoomInfoAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/room/message";
        return url;
    }

    public static String getWelcomeAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/welcome/message";
        return url;
    }

    public static String getCopyRightContentAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/cr/agreement";
        return url;
    }

    public static String getADAgreementAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/ad/agreement";
        return url;
    }

    public static String getADContentsAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/ad/content";
        return url;
    }

    /**
     * Uses the plural "ads/query" segment, while the agreement and content methods above use
     * "ad/".
     */
    public static String getADAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/ads/query";
        return url;
    }

    /**
     * The two Android TV addresses share the "androidtv" segment; the path literals are kept
     * exactly as the server expects them.
     */
    public static String getATVChannelsAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/androidtv/queryRecommend";
        return url;
    }

    public static String getATVContentsAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/androidtv/queryDatasouce";
        return url;
    }

    public static String getTCPServerAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/tcpserver/message";
        return url;
    }

    public static String getStartAnnimationAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/startup/animation";
        return url;
    }

    /**
     * Binding address; the matching unbinding, check, QR and phone-binding addresses are built by
     * separate methods further down.
     */
    public static String getBindDeviceAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/device/binding";
        return url;
    }

    /**
     * The upgrade addresses (versions, download, log) all live under "boapi/v1/upgrade".
     */
    public static String getAppUpgradeCheckAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/upgrade/versions";
        return url;
    }


    public static String getAppUpgradeDownloadUrlAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/upgrade/download";
        return url;
    }

    public static String getAppUpgradePostStatusAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/upgrade/log";
        return url;
    }

    /**
     * The app store addresses all share the "boapi/v1/app" prefix; getProsByAppAPIAddress near the
     * end uses the same prefix with "product".
     */
    public static String getAppStoreHomeAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/app/home";
        return url;
    }

    public static String getAppStoreSearchAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/app/search";
        return url;
    }

    public static String getAppStoreSearchByCategoryIdAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/app/search/pageno";
        return url;
    }

    public static String getAppStoreAppInfoAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/app/info";
        return url;
    }

    public static String getAppStoreDownloadUrlAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/app/download";
        return url;
    }

    public static String getAppStoreCategoriesAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/app/category";
        return url;
    }

    public static String getAppStoreListAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/app/list";
        return url;
    }

    public static String getAppStoreMenusAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/app/menu/list";
        return url;
    }

    public static String getMusicRankCategoriesAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/music/rank/category";
        return url;
    }

    public static String getMusicRanksAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/music/rank";
        return url;
    }

    /**
     * Inserts the int type as a path segment with no range check. For example, 2 gives base +
     * "boapi/v1/music/2/list", and -1 gives ".../music/-1/list".
     */
    public static String getMusicsAPIAddress(int type) {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/music/" + type + "/list";
        return url;
    }

    public static String getMusicAlbumsAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/music/album";
        return url;
    }

    public static String getMusicCategoriesAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/music/category";
        return url;
    }

    public static String getMusicSingerCategoriesAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/music/singer/category";
        return url;
    }

    public static String getMusicSingerListAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/music/singer";
        return url;
    }

    public static String getMusicMenusAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/music/menu";
        return url;
    }

    /**
     * Music play authorization has its own path, apart from the general "play/auth" address of
     * getPlayAuthorityAPIAddress.
     */
    public static String getMusicPlayAuthAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/music/play/auth";
        return url;
    }

    public static String getPicturesAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/picture/list";
        return url;
    }

    public static String getPictureCategoriesAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/picture/category";
        return url;
    }

    public static String getArticlesAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/article/list";
        return url;
    }

    public static String getArticleCategoriesAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/article/category";
        return url;
    }

    public static String getArticleDetailAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/article/detail";
        return url;
    }

    /**
     * The authorized play address; getPlayNoAuthorityAPIAddress differs only in the last segment,
     * "noauth".
     */
    public static String getPlayAuthorityAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/play/auth";
        return url;
    }

    public static String getPlayNoAuthorityAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/play/noauth";
        return url;
    }

    /**
     * Returns the same address as getSysQualitysAPIAddress ("boapi/v1/sys/quality").
     */
    public static String getPlayQualityAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/sys/quality";
        return url;
    }

    public static String getPlayDurationAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/play/duration";
        return url;
    }

    /**
     * Play record, list and delete share the "play" segment but use three different last segments;
     * the playlist methods further down use "playlist" instead.
     */
    public static String getPlayRecordAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/play/record";
        return url;
    }

    public static String getPlayRecordListAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/play/list";
        return url;
    }

    public static String getPlayRecordDelAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/play/delete";
        return url;
    }

    public static String getCategoryListAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/content/category";
        return url;
    }

    public static String getCategoryContentListAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/content/list";
        return url;
    }

    /**
     * Appends "/new" to the content list path used by getCategoryContentListAPIAddress.
     */
    public static String getRandomeContentListAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/content/list/new";
        return url;
    }

    public static String getListByTimeOrCategoryAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/channel/list/byTimeOrCategory";
        return url;
    }

    public static String getChannelDetailsAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/channel/detail";
        return url;
    }

    public static String getCategoryListByTypeAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/category/list";
        return url;
    }

    /**
     * Single and list addresses differ only by the trailing "/list".
     */
    public static String getChannelNpvrAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/npvr";
        return url;
    }

    public static String getChannelNpvrsAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/npvr/list";
        return url;
    }

    public static String getFilterGroupAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/filter/group";
        return url;
    }

    public static String getFilterContentsAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/filter/content";
        return url;
    }

    /**
     * Inserts id raw as a path segment: "12" gives base + "boapi/v1/product/12/list", and null
     * gives ".../product/null/list". The id must already be path-safe, since nothing here encodes
     * it.
     */
    public static String getCurrentProducstList(String id) {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/product/" + id + "/list";
        return url;
    }

    public static String getConsumeProductContentAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/product/consume/list";
        return url;
    }

    /**
     * Same insertion as getCurrentProducstList with "/effective/list" appended; for example, "12"
     * gives base + "boapi/v1/product/12/effective/list".
     */
    public static String getCurrentEffectiveProducstListAPIAddress(String id) {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/product/" + id + "/effective/list";
        return url;
    }

    /**
     * Builds the same address as getCurrentSubscribeList above.
     */
    public static String getCurrentSubscribeAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/product/current/subscribe";
        return url;
    }

    public static String getChannelClockAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/channel/schedule/clock";
        return url;
    }

    /**
     * The playlist addresses (reservation, reserve, list, record) all live under
     * "boapi/v1/playlist".
     */
    public static String getIsPlaylistReservationAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/playlist/reservation";
        return url;
    }

    public static String getPlayListReserveTimeAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/playlist/reserve";
        return url;
    }

    public static String getPlayListContentAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/playlist/list";
        return url;
    }

    public static String getPlayListRecordAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/playlist/record";
        return url;
    }

    public static String getProductContentAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/product/content/byId";
        return url;
    }

    public static String getContentProductListAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/content/product/list";
        return url;
    }

    /**
     * Builds the same address as getUserAPIAddress(USER_TYPE_LOGIN); the two literals are
     * separate.
     */
    public static String getUserLoginAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/auth/login";
        return url;
    }

    /**
     * Content detail path; season details use a separate "seasons/detail" segment.
     */
    public static String getContentDetailAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/content/detail";
        return url;
    }

    public static String getShareContentAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/share/save";
        return url;
    }

    public static String getDetailSeasonsAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/seasons/detail";
        return url;
    }

    public static String getLiveCategoryAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/content/live/category";
        return url;
    }

    public static String getHotLabelsAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/groupLabel/hot";
        return url;
    }

    public static String getGroupLabelsAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/groupLabel/list";
        return url;
    }

    /**
     * Rating address, appended under the "content" segment like the detail and category paths.
     */
    public static String getRateAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/content/rate";
        return url;
    }

    public static String getRecommendSimilarAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/recommend/related";
        return url;
    }

    public static String getRecommendByPositionIDAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/recommend/content";
        return url;
    }

    public static String getAddRecommendContentAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/recommend/adcontent";
        return url;
    }

    /**
     * Same address as getPlayQualityAPIAddress.
     */
    public static String getSysQualitysAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/sys/quality";
        return url;
    }

    /**
     * Like getProductAPIAddress, url stays "" for any type outside 0 through 3, and the base is
     * fetched only on a match. For example, RECEIVER_TYPE_DELETE (2) gives base +
     * "boapi/v1/member/address/del", and 4 gives "".
     */
    public static String getReceiverAPIAddress(int type) {
        String url = "";
        switch (type) {
            case RECEIVER_TYPE_ADD:
                url = XMediaAPIManager.newInstance().getAPIAddress() +
                        "boapi/v1/member/address/add";
                break;
            case RECEIVER_TYPE_EDIT:
                url = XMediaAPIManager.newInstance().getAPIAddress() +
                        "boapi/v1/member/address/edit";
                break;
            case RECEIVER_TYPE_DELETE:
                url = XMediaAPIManager.newInstance().getAPIAddress() +
                        "boapi/v1/member/address/del";
                break;
            case RECEIVER_TYPE_QUERY:
                url = XMediaAPIManager.newInstance().getAPIAddress() +
                        "boapi/v1/member/address/list";
                break;
        }
        return url;
    }

    /**
     * Shop cart and shop favorites addresses share "boapi/v1/shop/goods" and differ only in the
     * last segment, such as cartadd, cartdel and cartlist.
     */
    public static String getAddShopCartAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/shop/goods/cartadd";
        return url;
    }

    public static String getDelShopCartAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/shop/goods/cartdel";
        return url;
    }

    public static String getQueryShopCartAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/shop/goods/cartlist";
        return url;
    }

    public static String getAddShopFavoritesAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/shop/goods/favoritesadd";
        return url;
    }

    public static String getShopFavoritesAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/shop/goods/favoriteslist";
        return url;
    }

    public static String getShopCategoriesAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/shop/goods/category";
        return url;
    }

    /**
     * Purchase goes to "shop/buy", while orders and refunds use "shop/order/...".
     */
    public static String getBuyShopAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/shop/buy";
        return url;
    }

    public static String getShopRefundAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/shop/order/refund";
        return url;
    }

    public static String getShopOrdersAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/shop/order/list";
        return url;
    }

    public static String getDeleteShopFavoritesAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/shop/goods/favoritesdel";
        return url;
    }

    /**
     * Applying for a refund has its own "order/apply/refund" path, apart from the "order/refund"
     * path of getShopRefundAPIAddress.
     */
    public static String getApplyShopRefundAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/shop/order/apply/refund";
        return url;
    }

    public static String getShopGoodsAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/shop/goods/list";
        return url;
    }

    public static String getShopGoodInfoAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/shop/goods/detail";
        return url;
    }

    public static String getShopPreOrderAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/shop/goods/preorder";
        return url;
    }

    /**
     * The device management addresses below (remove, rename, unbind, login list) sit under
     * "boapi/v1/device" and take no arguments; any device id goes in the request, not the address.
     */
    public static String getDeviceRemoveByIdAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/device/logined/delete";
        return url;
    }

    public static String getDeviceRenameByIdAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/device/rename";
        return url;
    }

    public static String getUnbindDeviceAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/device/unbinding";
        return url;
    }

    public static String getDeviceLoginListAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/device/logined/list";
        return url;
    }

    /**
     * The search history address; deleting uses the same path with "/delete" appended.
     */
    public static String getSearchHistoryAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/search/history";
        return url;
    }

    public static String getDeleteSearchHistoryAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/search/history/delete";
        return url;
    }

    /**
     * The hot list and global search addresses use "global"; getGlobalSearchLabelAPIAddress drops
     * it and uses "search/label".
     */
    public static String getHotSearchListAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/global/hotSearchList";
        return url;
    }

    public static String getGlobalSearchAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/global/search";
        return url;
    }

    public static String getGlobalSearchByLabelAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/global/search/label";
        return url;
    }

    public static String getGlobalSearchLabelAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/search/label";
        return url;
    }

    public static String getGlobalSearchSpecificAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/global/search/specific";
        return url;
    }

    /**
     * The short video addresses share "boapi/v1/shortvideo"; method names are spelled "Adreess"
     * here, so search for that spelling.
     */
    public static String getSignApiAdreess() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/shortvideo/sign";
        return url;
    }

    public static String getShortVideoListApiAdreess() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/shortvideo/list";
        return url;
    }

    public static String getShortVideoAuthApiAdreess() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/shortvideo/auth";
        return url;
    }

    public static String getRecommendApiAdreess() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/shortvideo/recommend";
        return url;
    }

    public static String getDetailApiAdreess() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/shortvideo/detail";
        return url;
    }

    public static String getthumbVideoAuthApiAdreess() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/shortvideo/thumbup";
        return url;
    }

    public static String getRelatedApiAdreess() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/shortvideo/related";
        return url;
    }

    public static String getUploadApiAdreess() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/shortvideo/upload";
        return url;
    }

    public static String getAddVideoApiAdreess() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/shortvideo/add";
        return url;
    }

    /**
     * Graphic list and detail differ only in the last segment.
     */
    public static String getGraphicListApiAdreess() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/graphic/list";
        return url;
    }

    public static String getGraphicDetailApiAdreess() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/graphic/detail";
        return url;
    }

    /**
     * The comment addresses here overlap with the WM comment methods near the end: list, delete
     * and detail build identical addresses through separate literals.
     */
    public static String getAddCommentApiAdreess() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/comment/add";
        return url;
    }

    public static String getActionPraiseApiAdreess() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/comment/praise";
        return url;
    }

    public static String getContentCommentListApiAdreess() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/comment/list";
        return url;
    }

    public static String getDeleteCommentApiAdreess() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/comment/delete";
        return url;
    }

    public static String getCommentDetailApiAdreess() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/comment/detail";
        return url;
    }

    /**
     * These addresses all sit under one shared segment and differ in the last segment: autologin,
     * login, resetPassword, getVerificationCode and indihomeId/list.
     */
    public static String getTelkomAutoLoginAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/telkom/autologin";
        return url;
    }

    public static String getTelkomLoginAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/telkom/login";
        return url;
    }

    public static String getTelkomResetPswAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/telkom/resetPassword";
        return url;
    }

    public static String getTelkomPinCodeAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/telkom/getVerificationCode";
        return url;
    }


    public static String getTelkomIdsAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/telkom/indihomeId/list";
        return url;
    }

    public static String getWeatherAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/weather/current";
        return url;
    }

    /**
     * Uses "auth/password"; the USER_TYPE_CHECK_PSW path in getUserAPIAddress is the longer
     * "auth/password/isNeedReset".
     */
    public static String getCheckPasswordAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/auth/password";
        return url;
    }

    /**
     * Uses "parentControl/change"; the PIN read path in getUserAPIAddress is
     * "member/getParentControlPin" under a different segment.
     */
    public static String getFenbeMexChangeAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/parentControl/change";
        return url;
    }

    /**
     * Bind and unbind addresses differ only in the last segment.
     */
    public static String getWechatBindAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/wechat/bind";
        return url;
    }

    public static String getWechatUnBindAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/wechat/unbind";
        return url;
    }

    public static String getCustomRecommendsAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/custom/recommend";
        return url;
    }

    /**
     * The vodSchedule addresses cover list, detail and auth.
     */
    public static String getVodScheduleAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/vodSchedule/list";
        return url;
    }

    public static String getVodScheduleDetailsAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/vodSchedule/detail";
        return url;
    }

    public static String getVodScheduleAuthAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/vodSchedule/auth";
        return url;
    }

    /**
     * Checks binding through "device/checkbinding"; getIsBindPhoneAPIAddress appends "/phone" to
     * that same path.
     */
    public static String getBindDeviceCheckAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/device/checkbinding";
        return url;
    }

    public static String getBindDeviceQRAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/device/bind/qr";
        return url;
    }

    public static String getUploadPosterAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/upload/poster";
        return url;
    }

    public static String getVisitorLoginTipsInfoAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/visitor/loginTips";
        return url;
    }

    public static String getPostTVLoginAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/auth/mobileAndTv/interactive";
        return url;
    }

    public static String getIsBindPhoneAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/device/checkbinding/phone";
        return url;
    }

    /**
     * Inserts phone raw as the last segment: "123" gives base + "boapi/v1/device/phone/123". A
     * leading plus or a space passes through unencoded, and null becomes "null".
     */
    public static String getBindDeviceByPhoneAPIAddress(String phone) {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/device/phone/" + phone;
        return url;
    }

    public static String getSubscribeUserInfoAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/subscribe/userInfo";
        return url;
    }

    /**
     * Heartbeat address; callers poll it, and this method only returns the text.
     */
    public static String getDeviceHeartbeatAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/device/detectHeartbeat";
        return url;
    }

    public static String getProsByAppAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/app/product";
        return url;
    }

    public static String getPaidInfoApiAdreess() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/product/postpaid/bill";
        return url;
    }

    /**
     * Gateway address; getPaywayCallback uses a separate "payway" segment.
     */
    public static String getPaymentGatewayAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/payment/gateway";
        return url;
    }

    public static String getPaywayCallback() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/payway/callback";
        return url;
    }

    public static String getReportSearchLogAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/report/searchLog";
        return url;
    }

    public static String getMenuClickRecordAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/menu/click/record";
        return url;
    }

    public static String getFeedbackAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/feedback/record";
        return url;
    }

    public static String getPhonepayCallbackAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/googlepay/callback";
        return url;
    }

    /**
     * The type fills the whole segment after "boapi/v1/": "card" gives base +
     * "boapi/v1/card/check", and an empty type gives "boapi/v1//check", so callers should pass a
     * non-empty path-safe name.
     */
    public static String getPayResultAPIAddress(String type) {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/" + type + "/check";
        return url;
    }

    /**
     * Same insertion as getPayResultAPIAddress with "/callback" in place of "/check"; "card" gives
     * base + "boapi/v1/card/callback".
     */
    public static String getMobilePayResultAPIAddress(String type) {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/" + type + "/callback";
        return url;
    }

    public static String getFirebaseOpenRecordAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "device/firebase/openRecord";
        return url;
    }

    public static String getFirebaseTokenAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/device/externalTokenRecord";
        return url;
    }

    public static String getFirebaseOpenAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/device/firebase/openRecord";
        return url;
    }

    /**
     * Phone area code list, separate from the "area/list" path of getAreasAPIAddress.
     */
    public static String getPhoneAreasAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/phoneAreaCode/list";
        return url;
    }

    /**
     * The WM methods mostly use the "wemedia" segment, but several go elsewhere: auto/recommend,
     * report/..., subscribe/..., comment/... and a bare "thumbup".
     */
    public static String getWMHomePageAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/wemedia/homepage";
        return url;
    }

    public static String getWMCategoryAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/wemedia/category/contentList";
        return url;
    }

    /**
     * Uses "auto/recommend", not a wemedia path, despite being grouped with the WM methods.
     */
    public static String getWMRecommendContentsAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/auto/recommend";
        return url;
    }

    public static String getWMDetailAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/wemedia/detail";
        return url;
    }

    public static String getWMProfileAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/wemedia/profile";
        return url;
    }

    /**
     * Report tags, report add and report thumbup share "boapi/v1/report" with the search log
     * address further up.
     */
    public static String getWMReportTagsAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/report/tags";
        return url;
    }

    public static String getWMReportAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/report/add";
        return url;
    }

    public static String getWMShareAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/wemedia/share";
        return url;
    }

    public static String getWMReportThumbUpAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/report/thumbup";
        return url;
    }

    public static String getWMNewsAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/wemedia/news";
        return url;
    }

    public static String getWMVideoListAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/wemedia/videolist";
        return url;
    }

    public static String getWMPraiseListAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/wemedia/praiseList";
        return url;
    }

    public static String getWMBrowseListAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/wemedia/browseList";
        return url;
    }

    public static String getDeleteWMBrowseListAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/wemedia/delete/browseList";
        return url;
    }

    /**
     * Returns the same address as getContentCommentListApiAdreess.
     */
    public static String getWMCommentsAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/comment/list";
        return url;
    }

    /**
     * Uses "comment/thumbup", which differs from the "comment/praise" path of
     * getActionPraiseApiAdreess.
     */
    public static String getWMCommentThumbupAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/comment/thumbup";
        return url;
    }

    /**
     * The subscribe action, user list and update list share "boapi/v1/subscribe" with
     * getSubscribeUserInfoAPIAddress.
     */
    public static String getWMSubcribeActionAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/subscribe/action";
        return url;
    }

    public static String getWMSubcribeUsersAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/subscribe/userList";
        return url;
    }

    public static String getWMSubcribeUpdatesAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/subscribe/updateContentList";
        return url;
    }

    /**
     * Uses a bare "boapi/v1/thumbup", which differs from both the report and comment thumbup
     * paths.
     */
    public static String getWMContentThumbupAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/thumbup";
        return url;
    }

    public static String getWMInteractiveListAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/wemedia/getInteractiveList";
        return url;
    }

    /**
     * Builds the same address as getCommentDetailApiAdreess.
     */
    public static String getWMCommentDetailAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/comment/detail";
        return url;
    }

    public static String getWMCommentReplyAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/comment/reply";
        return url;
    }

    /**
     * Builds the same address as getDeleteCommentApiAdreess.
     */
    public static String getWMCommentDeleteAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/comment/delete";
        return url;
    }

    /**
     * Uses "wemedia/getCommentList", which differs from the "comment/list" path of
     * getWMCommentsAPIAddress.
     */
    public static String getWMCommentListAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/wemedia/getCommentList";
        return url;
    }

    /**
     * Activity content and user result addresses differ only in the last segment.
     */
    public static String getActivityInfoAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/activity/content";
        return url;
    }

    public static String getActivityResultAPIAddress() {
        String url = XMediaAPIManager.newInstance().getAPIAddress() +
                "boapi/v1/activity/user";
        return url;
    }


}
