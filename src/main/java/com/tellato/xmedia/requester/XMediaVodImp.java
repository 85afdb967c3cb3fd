/*
 * Each public method sends one video-on-demand request as a JSON POST and returns the server's
 * reply, parsed into a ReturnDefaultElement. Every method runs the same four steps in the same
 * order. It looks up its endpoint address from XMediaApiUtil, builds a JSON body that always
 * starts with the device MAC from XMediaAPIManager, posts the body through a new XMediaHttpUtil
 * built with the current user token, and passes the response bytes to a new XMediaJsonParser. A
 * missing address, a JSONException while building the body, or a null response each ends the call
 * early and returns a freshly constructed ReturnDefaultElement rather than null. The class holds
 * no state besides its log tag, so separate calls share nothing except what those helpers hold.
 */
package com.tellato.xmedia.requester;

import android.text.TextUtils;

import com.tellato.xmedia.acpi.XMediaAPIManager;
import com.tellato.xmedia.elements.ReturnDefaultElement;
import com.tellato.xmedia.parser.XMediaJsonParser;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has no instance fields, so one object can serve any number of calls. Each method creates its own
 * JSON object, HTTP helper and parser, and discards them when it returns.
 */
public class XMediaVodImp {
    /**
     * Every APILogUtil.e call below uses this tag, so failures from all of these requests appear
     * under one name in the log. The message text is what tells them apart.
     */
    private static final String TAG = "XMediaVodImp";

    /**
     * Requests the details of one asset, sending assetId under the key "contentId" next to the
     * MAC. Every early exit returns the default element built on the next line, so a null check
     * alone never reveals that a request failed.
     */
    public ReturnDefaultElement queryContentDetailInfo(final String assetId) {
        // Created before any work is done so that each early return below has a non-null element
        // to hand back. The parser's result replaces it only after a response arrives.
        ReturnDefaultElement element = new ReturnDefaultElement();

        String address = XMediaApiUtil.getContentDetailAPIAddress();
        // TextUtils.isEmpty is true for both null and "". An endpoint that is not configured
        // therefore stops the call here, before the MAC is read and before any request is sent.
        if (TextUtils.isEmpty(address)) {
            APILogUtil.e(TAG, "getContentDetailAPIAddress fail");
            return element;
        }

        JSONObject json = new JSONObject();

        // Android's JSONObject.put removes the key when the value is null instead of storing JSON
        // null. A null assetId therefore produces a body that holds only "mac".
        try {
            json.put("mac", XMediaAPIManager.newInstance().getDeviceMac());
            json.put("contentId", assetId);
        } catch (JSONException e) {
            // put declares the checked JSONException. Android throws it only for a null key or a
            // non-finite number, so with constant keys and string values this branch is reached
            // rarely.
            APILogUtil.e(TAG,"Exception:" + e.getMessage());
            return element;
        }

        // The token is read on every call. A token that changes elsewhere is used by the very next
        // request without recreating this object.
        XMediaHttpUtil httpUtil = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
        // String.getBytes() with no charset argument uses the platform default, which is UTF-8 on
        // Android. Non-ASCII ids or titles are therefore sent as UTF-8 bytes.
        byte[] result = httpUtil.postJsonToServer(address, json.toString().getBytes());

        // Only a null array is treated as failure. An empty but non-null array still goes to the
        // parser.
        if (null == result) {
            APILogUtil.e(TAG,"query content detail info fail");
            return element;
        }

        XMediaJsonParser parser = new XMediaJsonParser();
        // The parser's result is returned as it is, with no further check on its content.
        element = parser.parse(result);
        return element;
    }

    /**
     * Records a playlist action for one asset. For example, setPlaylistRecord("1", "A9", "add")
     * posts {"mac":…, "type":"1", "assetId":"A9", "action":"add"}, with all three caller values
     * sent as JSON strings.
     */
    public ReturnDefaultElement setPlaylistRecord(final String reservationTime, final String assetId, final String action) {
        ReturnDefaultElement element = new ReturnDefaultElement();

        String address = XMediaApiUtil.getPlayListRecordAPIAddress();
        if(TextUtils.isEmpty(address)) {
            // reservationTime is appended to the message so the log shows which request could not
            // find its endpoint.
            APILogUtil.e(TAG,"getPlayListRecordAPIAddress fail " + reservationTime);
            return element;
        }

        JSONObject json = new JSONObject();

        // Any of the three caller strings that is null is left out of the body rather than sent as
        // null, because of how put treats null values.
        try {
            json.put("mac", XMediaAPIManager.newInstance().getDeviceMac());
            json.put("type", reservationTime);
            json.put("assetId", assetId);
            json.put("action", action);
        } catch (JSONException e) {
            APILogUtil.e(TAG,"Exception:" + e.getMessage());
            return element;
        }

        XMediaHttpUtil httpUtil = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
        byte[] result = httpUtil.postJsonToServer(address, json.toString().getBytes());
        if(null == result) {
            APILogUtil.e(TAG,"set play list record fail");
            return element;
        }

        XMediaJsonParser parser = new XMediaJsonParser();
        element = parser.parse(result);
        return element;
    }

    /**
     * Posts to the playlist reservation-time endpoint with the MAC, the assetId and two further
     * string fields filled from the other two arguments. The reply is parsed in the same way as in
     * the other methods.
     */
    public ReturnDefaultElement setPlayListReservationTime(final String reservationTime, final String assetId, final String type) {
        ReturnDefaultElement element = new ReturnDefaultElement();

        // The address is checked before the body is built, so a missing endpoint costs no MAC
        // lookup.
        String address = XMediaApiUtil.getPlayListReserveTimeAPIAddress();
        if(TextUtils.isEmpty(address)) {
            APILogUtil.e(TAG,"getPlayListReserveTimeAPIAddress fail");
            return element;
        }

        JSONObject json = new JSONObject();

        try {
            json.put("mac", XMediaAPIManager.newInstance().getDeviceMac());
            json.put("type", reservationTime);
            json.put("assetId", assetId);
            json.put("reservationTime", type);
        } catch (JSONException e) {
            APILogUtil.e(TAG,"Exception:" + e.getMessage());
            return element;
        }

        XMediaHttpUtil httpUtil = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
        // The HTTP helper is created after the body is complete, so a JSONException never leaves a
        // half-used helper behind.
        byte[] result = httpUtil.postJsonToServer(address, json.toString().getBytes());
        if(null == result) {
            APILogUtil.e(TAG,"set play list time result fail");
            return element;
        }

        XMediaJsonParser parser = new XMediaJsonParser();
        element = parser.parse(result);
        return element;
    }

    /**
     * Takes no arguments, and the body carries only the MAC: {"mac":"<device mac>"}. Which groups
     * come back therefore depends only on the device and the user token sent with the request.
     */
    public ReturnDefaultElement getFilterGroup() {
        ReturnDefaultElement element = new ReturnDefaultElement();

        String address = XMediaApiUtil.getFilterGroupAPIAddress();
        if(TextUtils.isEmpty(address)) {
            APILogUtil.e(TAG,"getFilterGroupAPIAddress fail");
            return element;
        }

        JSONObject json = new JSONObject();
        try {
            json.put("mac", XMediaAPIManager.newInstance().getDeviceMac());
        } catch (JSONException e) {
            APILogUtil.e(TAG,"Exception:" + e.getMessage());
            return element;
        }

        XMediaHttpUtil httpUtil = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
        byte[] result = httpUtil.postJsonToServer(address, json.toString().getBytes());
        if(null == result) {
            // This message is identical to the one in getFilterContents, so only the surrounding
            // log lines show which of the two requests failed.
            APILogUtil.e(TAG,"get http result fail");
            return element;
        }

        XMediaJsonParser parser = new XMediaJsonParser();
        element = parser.parse(result);
        return element;
    }

    /**
     * Fetches one page of filtered content. For example, getFilterContents("3,5", "12", 2, 20)
     * posts {"mac":…, "categoryIds":"3,5", "labelIds":"12", "page":2, "pageSize":20}. The id
     * strings pass through unchanged, and the two ints become JSON numbers.
     */
    public ReturnDefaultElement getFilterContents(final String typeCategoryIds, final String typeLabels, final int pageIndex, final int pageSize) {
        ReturnDefaultElement element = new ReturnDefaultElement();

        String address = XMediaApiUtil.getFilterContentsAPIAddress();
        if(TextUtils.isEmpty(address)) {
            APILogUtil.e(TAG,"getFilterContentsAPIAddress fail");
            return element;
        }

        JSONObject json = new JSONObject();

        try {
            json.put("mac", XMediaAPIManager.newInstance().getDeviceMac());
            json.put("categoryIds", typeCategoryIds);
            json.put("labelIds", typeLabels);
            // pageIndex and pageSize are not range-checked, so zero or negative values reach the
            // server unchanged.
            json.put("page", pageIndex);
            json.put("pageSize", pageSize);
        } catch (JSONException e) {
            APILogUtil.e(TAG,"Exception:" + e.getMessage());
            return element;
        }


        // The two blank lines above do nothing; the request steps are the same as in the other
        // methods.
        XMediaHttpUtil httpUtil = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
        byte[] result = httpUtil.postJsonToServer(address, json.toString().getBytes());
        if(null == result) {
            APILogUtil.e(TAG,"get http result fail");
            return element;
        }

        XMediaJsonParser parser = new XMediaJsonParser();
        element = parser.parse(result);
        return element;
    }

    /**
     * Fetches one page of a category's content. contentCounts becomes "pageSize" and pageIndex
     * becomes "page". Note that the count comes first in the parameter list, and both are int, so
     * swapping them at a call site compiles without error.
     */
    public ReturnDefaultElement queryCategoryContentList(final int contentCounts, final int pageIndex, final String orderType, final String categoryID) {
        ReturnDefaultElement element = new ReturnDefaultElement();

        String address = XMediaApiUtil.getCategoryContentListAPIAddress();
        if(TextUtils.isEmpty(address)) {
            APILogUtil.e(TAG,"getCategoryContentListAPIAddress fail");
            return element;
        }

        JSONObject json = new JSONObject();

        try {
            // The body is built in this order, but the server receives a JSON object, so the key
            // order does not matter to the request's meaning.
            json.put("mac", XMediaAPIManager.newInstance().getDeviceMac());
            json.put("pageSize", contentCounts);
            json.put("page", pageIndex);
            json.put("mediaType", orderType);
            json.put("categoryId", categoryID);
        } catch (JSONException e) {
            APILogUtil.e(TAG,"Exception:" + e.getMessage());
            return element;
        }

        XMediaHttpUtil httpUtil = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
        byte[] result = httpUtil.postJsonToServer(address, json.toString().getBytes());

        if(null == result) {
            APILogUtil.e(TAG,"query category content list fail");
            return element;
        }

        XMediaJsonParser parser = new XMediaJsonParser();
        element = parser.parse(result);
        return element;
    }

    /**
     * Fetches the category list. contentType is sent as "mediaType" and contentCategoryID as
     * "categoryId". For example, queryCategoryList(null, "5") posts {"mac":…, "categoryId":"5"},
     * because the null type key is dropped rather than sent.
     */
    public ReturnDefaultElement queryCategoryList(final String contentType, final String contentCategoryID) {
        ReturnDefaultElement element = new ReturnDefaultElement();

        String address = XMediaApiUtil.getCategoryListAPIAddress();
        if(TextUtils.isEmpty(address)) {
            APILogUtil.e(TAG,"getCategoryListAPIAddress fail");
            return element;
        }

        JSONObject json = new JSONObject();

        try {
            json.put("mac", XMediaAPIManager.newInstance().getDeviceMac());
            json.put("mediaType", contentType);
            json.put("categoryId", contentCategoryID);
        } catch (JSONException e) {
            APILogUtil.e(TAG,"Exception:" + e.getMessage());
            return element;
        }

        XMediaHttpUtil httpUtil = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
        byte[] result = httpUtil.postJsonToServer(address, json.toString().getBytes());

        if(null == result) {
            APILogUtil.e(TAG,"query category list fail");
            return element;
        }

        XMediaJsonParser parser = new XMediaJsonParser();
        element = parser.parse(result);
        return element;
    }

    /**
     * Has the same shape as queryCategoryList, but it reads a separate endpoint address and sends
     * its first argument under "type" instead of "mediaType".
     */
    public ReturnDefaultElement queryCategoryListByType(final String type, final String categoryId) {
        ReturnDefaultElement element = new ReturnDefaultElement();

        String address = XMediaApiUtil.getCategoryListByTypeAPIAddress();
        if (TextUtils.isEmpty(address)) {
            APILogUtil.e(TAG,"getCategoryListByTypeAPIAddress fail");
            return element;
        }

        JSONObject json = new JSONObject();
        try {
            json.put("mac", XMediaAPIManager.newInstance().getDeviceMac());
            json.put("type", type);
            json.put("categoryId", categoryId);
        } catch (JSONException e) {
            APILogUtil.e(TAG,"Exception:" + e.getMessage());
            return element;
        }

        XMediaHttpUtil httpUtil = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
        byte[] result = httpUtil.postJsonToServer(address, json.toString().getBytes());

        if (null == result) {
            // The message matches the one in queryCategoryList. The earlier address-failure
            // message is the one that names this method's endpoint.
            APILogUtil.e(TAG,"query category list fail");
            return element;
        }

        XMediaJsonParser parser = new XMediaJsonParser();
        element = parser.parse(result);
        return element;
    }

    /**
     * Posts the MAC, "type" and "assetId" to the reservation-check endpoint. The answer reaches
     * the caller only through the parsed element. Note the argument order: assetId comes first,
     * unlike in setPlaylistRecord.
     */
    public ReturnDefaultElement isPlaylistReservation(final String assetId, final String reservationTime) {
        ReturnDefaultElement element = new ReturnDefaultElement();

        String address =  XMediaApiUtil.getIsPlaylistReservationAPIAddress();
        if(TextUtils.isEmpty(address)) {
            // reservationTime is logged with the failure to help tell apart calls made with
            // different values.
            APILogUtil.e(TAG,"getIsPlaylistReservationAPIAddress fail " + reservationTime);
            return element;
        }

        JSONObject json = new JSONObject();

        try {
            json.put("mac", XMediaAPIManager.newInstance().getDeviceMac());
            json.put("type", reservationTime);
            json.put("assetId", assetId);
        } catch (JSONException e) {
            APILogUtil.e(TAG,"Exception:" + e.getMessage());
            return element;
        }

        XMediaHttpUtil httpUtil = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
        byte[] result = httpUtil.postJsonToServer(address, json.toString().getBytes());
        if(null == result) {
            APILogUtil.e(TAG,"get isPlaylistReservation fail");
            return element;
        }

        XMediaJsonParser parser = new XMediaJsonParser();
        element = parser.parse(result);
        return element;
    }

    /**
     * Reports a click on one menu. menuId is a String here and is sent as a JSON string, unlike
     * the int menu ids in queryMenuList and queryMenuRecommends.
     */
    public ReturnDefaultElement addMenuClickRecord(final String menuId) {
        ReturnDefaultElement element = new ReturnDefaultElement();

        String address = XMediaApiUtil.getMenuClickRecordAPIAddress();
        if(TextUtils.isEmpty(address)) {
            APILogUtil.e(TAG,"getMenuClickRecordAPIAddress fail");
            return element;
        }

        JSONObject json = new JSONObject();
        try {
            json.put("mac",XMediaAPIManager.newInstance().getDeviceMac());
            json.put("menuId", menuId);
        } catch (JSONException e) {
            APILogUtil.e(TAG,"Exception:" + e.getMessage());
            return element;
        }

        XMediaHttpUtil httpUtil = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
        // The result array is checked for null before parsing, as in every other method.
        byte[] result = httpUtil.postJsonToServer(address, json.toString().getBytes());;
        if(null == result) {
            APILogUtil.e(TAG,"add menu click record result fail");
            return element;
        }

        XMediaJsonParser parser = new XMediaJsonParser();
        element = parser.parse(result);
        return element;
    }

    /**
     * Fetches menu entries. For example, queryMenuList(4, "en", "1", true) posts {"mac":…,
     * "menuId":4, "language":"en", "type":"1", "isRequiredChildNode":true}. The id goes out as a
     * number and the flag as a JSON boolean literal.
     */
    public ReturnDefaultElement queryMenuList(final int menuID, final String cnPageCode, final String requestType, final boolean isRequestChild) {
        ReturnDefaultElement element = new ReturnDefaultElement();

        String address = XMediaApiUtil.getHomeMenuAPIAddress();
        if(TextUtils.isEmpty(address)) {
            APILogUtil.e(TAG,"getHomeMenuAPIAddress fail");
            return element;
        }

        JSONObject json = new JSONObject();
        try {
            json.put("mac", XMediaAPIManager.newInstance().getDeviceMac());
            json.put("menuId", menuID);
            json.put("language", cnPageCode);
            json.put("type", requestType);
            // Both boolean values are valid JSON, so this put cannot raise JSONException on its
            // own.
            json.put("isRequiredChildNode", isRequestChild);
        } catch (JSONException e) {
            APILogUtil.e(TAG,"Exception:" + e.getMessage());
            return element;
        }

        XMediaHttpUtil httpUtil = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
        byte[] result = httpUtil.postJsonToServer(address, json.toString().getBytes());
        if(null == result) {
            APILogUtil.e(TAG,"query menu list result fail");
            return element;
        }

        XMediaJsonParser parser = new XMediaJsonParser();
        element = parser.parse(result);
        return element;
    }

    /**
     * Fetches the recommendations for one menu. It uses the home-menu recommend endpoint and sends
     * only the MAC and the numeric menuId.
     */
    public ReturnDefaultElement queryMenuRecommends(final int menuID) {
        ReturnDefaultElement element = new ReturnDefaultElement();

        String address =  XMediaApiUtil.getHomeMenuRecommendAPIAddress();
        if(TextUtils.isEmpty(address)) {
            APILogUtil.e(TAG,"getHomeMenuRecommendAPIAddress fail");
            return element;
        }

        JSONObject json = new JSONObject();

        try {
            // The whitespace before .put has no effect; this is an ordinary call on json.
            json	.put("mac", XMediaAPIManager.newInstance().getDeviceMac());
            json.put("menuId", menuID);
        } catch (JSONException e) {
            APILogUtil.e(TAG,"Exception:" + e.getMessage());
            return element;
        }

        XMediaHttpUtil httpUtil = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
        byte[] result = httpUtil.postJsonToServer(address, json.toString().getBytes());
        if(null == result) {
            APILogUtil.e(TAG,"query menu recommend list result fail");
            return element;
        }

        XMediaJsonParser parser = new XMediaJsonParser();
        element = parser.parse(result);
        return element;
    }

    /**
     * The address comes from getRecommendByPositionIDAPIAddress, and the single argument is sent
     * under the key "positionId", whatever the method name suggests.
     */
    public ReturnDefaultElement queryRecommendListByCategoryID(final String typeID) {
        ReturnDefaultElement element = new ReturnDefaultElement();

        String address = XMediaApiUtil.getRecommendByPositionIDAPIAddress();
        if(TextUtils.isEmpty(address)) {
            APILogUtil.e(TAG,"getRecommendByPositionIDAPIAddress fail");
            return element;
        }

        JSONObject json = new JSONObject();
        try {
            json.put("mac", XMediaAPIManager.newInstance().getDeviceMac());
            json.put("positionId", typeID);
        } catch (JSONException e) {
            APILogUtil.e(TAG,"Exception:" + e.getMessage());
            return element;
        }

        XMediaHttpUtil httpUtil = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
        byte[] result = httpUtil.postJsonToServer(address, json.toString().getBytes());;

        if(null == result) {
            APILogUtil.e(TAG,"query recommend list fail");
            return element;
        }

        XMediaJsonParser parser = new XMediaJsonParser();
        element = parser.parse(result);
        return element;
    }

    /**
     * Fetches one page of content similar to an asset. assetID goes under "contentId",
     * contentCounts under "pageSize" and pageIndex under "page".
     */
    public ReturnDefaultElement querySimilarContentList(final String assetID, final int contentCounts, final int pageIndex) {
        ReturnDefaultElement element = new ReturnDefaultElement();

        String address = XMediaApiUtil.getRecommendSimilarAPIAddress();
        if(TextUtils.isEmpty(address)) {
            APILogUtil.e(TAG,"getRecommendSimilarAPIAddress fail");
            return element;
        }

        JSONObject json = new JSONObject();
        try {
            json.put("mac", XMediaAPIManager.newInstance().getDeviceMac());
            json.put("contentId", assetID);
            json.put("pageSize", contentCounts);
            json.put("page", pageIndex);
        } catch (JSONException e) {
            APILogUtil.e(TAG,"Exception:" + e.getMessage());
            return element;
        }

        XMediaHttpUtil httpUtil = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
        // The response is parsed only when this array is non-null.
        byte[] result = httpUtil.postJsonToServer(address, json.toString().getBytes());;
        if(null == result) {
            APILogUtil.e(TAG,"query similar content list fail");
            return element;
        }

        XMediaJsonParser parser = new XMediaJsonParser();
        element = parser.parse(result);
        return element;
    }

    /**
     * Fetches one page of a special's detail. pageCounts becomes "pageSize", pageIndex becomes
     * "page", and specialID is sent as the string "specialId".
     */
    public ReturnDefaultElement querySpecialDetail(final int pageCounts, final int pageIndex, final String specialID) {
        ReturnDefaultElement element = new ReturnDefaultElement();

        String address =   XMediaApiUtil.getSpecialDetailAPIAddress();
        if(TextUtils.isEmpty(address)) {
            APILogUtil.e(TAG,"getSpecialDetailAPIAddress fail");
            return element;
        }

        JSONObject json = new JSONObject();
        try {
            json.put("mac", XMediaAPIManager.newInstance().getDeviceMac());
            json.put("pageSize", pageCounts);
            json.put("page", pageIndex);
            json.put("specialId", specialID);
        } catch (JSONException e) {
            APILogUtil.e(TAG,"Exception:" + e.getMessage());
            return element;
        }

        XMediaHttpUtil httpUtil = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
        byte[] result = httpUtil.postJsonToServer(address, json.toString().getBytes());
        if(null == result) {
            APILogUtil.e(TAG,"query special content result fail");
            return element;
        }

        XMediaJsonParser parser = new XMediaJsonParser();
        element = parser.parse(result);

        return element;
    }

    /**
     * The parameter order here is page index first, then count, which is the reverse of
     * querySpecialList. Both are int, so mixing them up at a call site silently sends the wrong
     * paging values.
     */
    public ReturnDefaultElement querySpecialHotList(final int pageIndex, final int contentCounts) {
        ReturnDefaultElement element = new ReturnDefaultElement();

        // Each method reads its own address, so the endpoints can be configured independently; an
        // empty one disables only this request.
        String address = XMediaApiUtil.getSpecialHotListAPIAddress();
        if(TextUtils.isEmpty(address)) {
            APILogUtil.e(TAG,"getSpecialHotListAPIAddress fail");
            return element;
        }

        JSONObject json = new JSONObject();
        try {
            json.put("mac", XMediaAPIManager.newInstance().getDeviceMac());
            json.put("page", pageIndex);
            json.put("pageSize", contentCounts);
        } catch (JSONException e) {
            APILogUtil.e(TAG,"Exception:" + e.getMessage());
            return element;
        }

        XMediaHttpUtil httpUtil = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
        byte[] result = httpUtil.postJsonToServer(address, json.toString().getBytes());
        if(null == result) {
            APILogUtil.e(TAG,"query special hot list result fail");
            return element;
        }

        XMediaJsonParser parser = new XMediaJsonParser();
        element = parser.parse(result);

        return element;
    }

    /**
     * Fetches one page of the special list, with the count first and then the page index. For
     * example, (20, 1) posts {"mac":…, "pageSize":20, "page":1}.
     */
    public ReturnDefaultElement querySpecialList(final int contentCounts, final int pageIndex) {
        ReturnDefaultElement element = new ReturnDefaultElement();

        String address = XMediaApiUtil.getSpecialListAPIAddress();
        if(TextUtils.isEmpty(address)) {
            APILogUtil.e(TAG,"getSpecialListAPIAddress fail");
            return element;
        }

        JSONObject json = new JSONObject();
        try {
            json.put("mac", XMediaAPIManager.newInstance().getDeviceMac());
            json.put("pageSize", contentCounts);
            json.put("page", pageIndex);
        } catch (JSONException e) {
            APILogUtil.e(TAG,"Exception:" + e.getMessage());
            return element;
        }

        XMediaHttpUtil httpUtil = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
        byte[] result = httpUtil.postJsonToServer(address, json.toString().getBytes());
        if(null == result) {
            APILogUtil.e(TAG,"query special list result fail");
            return element;
        }

        XMediaJsonParser parser = new XMediaJsonParser();
        element = parser.parse(result);

        return element;
    }

    /**
     * Fetches the seasons for one asset. contentID is sent under "seasonsAssetId", which is the
     * only content field in the body.
     */
    public ReturnDefaultElement queryDetailSeasons(final String contentID) {
        ReturnDefaultElement element = new ReturnDefaultElement();

        String address = XMediaApiUtil.getDetailSeasonsAPIAddress();
        if(TextUtils.isEmpty(address)) {
            APILogUtil.e(TAG,"getDetailSeasonsAPIAddress fail");
            return element;
        }

        JSONObject json = new JSONObject();
        try {
            json.put("mac", XMediaAPIManager.newInstance().getDeviceMac());
            // A null contentID leaves the body with only "mac", and the request is still sent.
            json.put("seasonsAssetId", contentID);
        } catch (JSONException e) {
            APILogUtil.e(TAG,"Exception:" + e.getMessage());
            return element;
        }

        XMediaHttpUtil httpUtil = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
        byte[] result = httpUtil.postJsonToServer(address, json.toString().getBytes());
        if(null == result) {
            APILogUtil.e(TAG,"set Detail Seasons result fail");
            return element;
        }

        XMediaJsonParser parser = new XMediaJsonParser();
        element = parser.parse(result);

        return element;
    }

    /**
     * Fetches one page of playlist content. The two ints are sent as "pageSize" and "page", and
     * the string argument is sent under "type".
     */
    public ReturnDefaultElement queryPlayContentList(final String contentID, final int contentCounts, final int pageIndex) {
        ReturnDefaultElement element = new ReturnDefaultElement();

        String address = XMediaApiUtil.getPlayListContentAPIAddress();
        if(TextUtils.isEmpty(address)) {
            APILogUtil.e(TAG,"getPlayListContentAPIAddress fail");
            return element;
        }

        JSONObject json = new JSONObject();
        try {
            json.put("mac", XMediaAPIManager.newInstance().getDeviceMac());
            json.put("pageSize", contentCounts);
            json.put("page", pageIndex);
            json.put("type", contentID);
        } catch (JSONException e) {
            APILogUtil.e(TAG,"Exception:" + e.getMessage());
            return element;
        }

        XMediaHttpUtil httpUtil = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
        byte[] result = httpUtil.postJsonToServer(address, json.toString().getBytes());
        if(null == result) {
            APILogUtil.e(TAG,"get play list content result fail");
            return element;
        }

        XMediaJsonParser parser = new XMediaJsonParser();
        element = parser.parse(result);

        return element;
    }

    /**
     * Fetches one page of content for a category. The count comes first and then the page index,
     * plus "categoryId" as a string.
     */
    public ReturnDefaultElement queryRandomContentList(final int contentCounts, final int pageIndex, final String categoryID) {
        ReturnDefaultElement element = new ReturnDefaultElement();

        String address = XMediaApiUtil.getRandomeContentListAPIAddress();
        if(TextUtils.isEmpty(address)) {
            APILogUtil.e(TAG,"getRandomeContentListAPIAddress fail");
            return element;
        }

        JSONObject json = new JSONObject();
        try {
            json.put("mac", XMediaAPIManager.newInstance().getDeviceMac());
            json.put("pageSize", contentCounts);
            json.put("page", pageIndex);
            json.put("categoryId", categoryID);
        } catch (JSONException e) {
            APILogUtil.e(TAG,"Exception:" + e.getMessage());
            return element;
        }

        XMediaHttpUtil httpUtil = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
        byte[] result = httpUtil.postJsonToServer(address, json.toString().getBytes());
        if(null == result) {
            // This message names neither the method nor the endpoint, so the failure can be placed
            // only by its position in the log.
            APILogUtil.e(TAG,"query http list fail");
            return element;
        }

        XMediaJsonParser parser = new XMediaJsonParser();
        element = parser.parse(result);
        return element;
    }

    /**
     * Submits a rating. rating is a String, so it is sent as a JSON string (for example "4", not
     * 4). The body holds "mac", "type", "contentId" and "rate".
     */
    public ReturnDefaultElement rate(String rating, String contentId, String dramaId) {
        ReturnDefaultElement element = new ReturnDefaultElement();


        String remoteAddr = XMediaApiUtil.getRateAPIAddress();
        if (TextUtils.isEmpty(remoteAddr)) {
            // dramaId is appended to the failure message when the endpoint is missing.
            APILogUtil.e(TAG, "getRateAPIAddress fail " + dramaId);
            return element;
        }

        JSONObject json = new JSONObject();

        try {
            // Reading the MAC into a local first sends the same value as in the other methods; the
            // local is used only for this put.
            String mac = XMediaAPIManager.newInstance().getDeviceMac();
            json.put("mac", mac);
            json.put("type", dramaId);
            json.put("contentId", contentId);
            json.put("rate", rating);
        } catch (JSONException e) {
            APILogUtil.e(TAG, "Exception:" + e.getMessage());
            return element;
        }

        XMediaHttpUtil httpUtil = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
        byte[] result = httpUtil.postJsonToServer(remoteAddr, json.toString().getBytes());
        if (null == result) {
            APILogUtil.e(TAG,"rate fail");
            return element;
        }

        XMediaJsonParser parser = new XMediaJsonParser();
        element = parser.parse(result);
        return element;
    }

    /**
     * Posts six caller strings plus the MAC to the add-recommend endpoint. Any argument that is
     * null is left out of the body, so the server receives fewer than seven keys.
     */
    public ReturnDefaultElement addRecommendContent(String menuId, String recommendId, String contentTitle, String contentId, String recommendImg, String type) {
        ReturnDefaultElement element = new ReturnDefaultElement();

        String address = XMediaApiUtil.getAddRecommendContentAPIAddress();
        if (TextUtils.isEmpty(address)) {
            // type is logged so the failed call can be identified.
            APILogUtil.e(TAG, "getAddRecommendContentAPIAddress fail " + type);
            return element;
        }

        JSONObject json = new JSONObject();

        try {
            json.put("mac", XMediaAPIManager.newInstance().getDeviceMac());
            json.put("type", type);
            json.put("menuId", menuId);
            json.put("recommendId", recommendId);
            json.put("url", contentId);
            json.put("title", contentTitle);
            json.put("posterUrl", recommendImg);
        } catch (JSONException e) {
            APILogUtil.e(TAG, "Exception:" + e.getMessage());
            return element;
        }

        XMediaHttpUtil httpUtil = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
        byte[] result = httpUtil.postJsonToServer(address, json.toString().getBytes());

        if (null == result) {
            APILogUtil.e(TAG,"addRecommendContent fail");
            return element;
        }

        XMediaJsonParser parser = new XMediaJsonParser();
        element = parser.parse(result);
        return element;
    }

    /**
     * type selects the endpoint address through getBrowsingHistoryAPIAddress(type) and is not
     * placed in the body. For example, ("x", 10) posts {"mac":…, "pageSize":10} to whatever
     * address that lookup returns for "x". There is no page index, so the request always asks for
     * a single page of the given size.
     */
    public ReturnDefaultElement queryBrowsingHistory(final String type, final int contentCounts) {
        ReturnDefaultElement element = new ReturnDefaultElement();

        // If the lookup returns an empty or null address for this type, the call stops before
        // building a body.
        String address = XMediaApiUtil.getBrowsingHistoryAPIAddress(type);
        if (TextUtils.isEmpty(address)) {
            APILogUtil.e(TAG,"getBrowsingHistoryAPIAddress fail " + type);
            return element;
        }

        JSONObject json = new JSONObject();

        try {
            json.put("mac", XMediaAPIManager.newInstance().getDeviceMac());
            json.put("pageSize", contentCounts);
        } catch (JSONException e) {
            APILogUtil.e(TAG, "Exception:" + e.getMessage());
            return element;
        }

        // The token is taken at this moment, after the body is complete, in the same order as in
        // the other methods.
        XMediaHttpUtil httpUtil = new XMediaHttpUtil(XMediaApiUtil.getUserToken());

        byte[] result = httpUtil.postJsonToServer(address, json.toString().getBytes());

        if (null == result) {
            APILogUtil.e(TAG, "query browsing history fail");
            return element;
        }

        XMediaJsonParser parser = new XMediaJsonParser();
        element = parser.parse(result);
        return element;
    }

    /**
     * type selects the endpoint, as in queryBrowsingHistory. The body adds "terminalType" from
     * XMediaAPIManager.getDeviceType() next to the MAC and "contentId".
     */
    public ReturnDefaultElement addBrowsingHistory(final String contentId, final String type) {
        ReturnDefaultElement element = new ReturnDefaultElement();

        String address = XMediaApiUtil.getAddBrowsingHistoryAPIAddress(type);
        if (TextUtils.isEmpty(address)) {
            APILogUtil.e(TAG,"getAddBrowsingHistoryAPIAddress fail " + type);
            return element;
        }

        JSONObject json = new JSONObject();

        try {
            json.put("mac", XMediaAPIManager.newInstance().getDeviceMac());
            json.put("contentId", contentId);
            // XMediaAPIManager.newInstance() is called a second time here for the device type
            // instead of reusing the first result.
            json.put("terminalType", XMediaAPIManager.newInstance().getDeviceType());
        } catch (JSONException e) {
            APILogUtil.e(TAG, "Exception:" + e.getMessage());
            return element;
        }

        XMediaHttpUtil httpUtil = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
        byte[] result = httpUtil.postJsonToServer(address, json.toString().getBytes());

        // The null test is written the other way round from the other methods, but the outcome is
        // the same: a response is parsed and returned, and a missing one is logged and the default
        // element is returned.
        if (null != result) {
            XMediaJsonParser parser = new XMediaJsonParser();
            element = parser.parse(result);
            return element;
        }else {
            APILogUtil.e(TAG,"add browsing history fail");
            return element;
        }
    }

}
