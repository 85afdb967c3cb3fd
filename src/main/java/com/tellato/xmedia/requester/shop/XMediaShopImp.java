/*
 * Sends each shop operation (cart, favorites, refunds, purchases, pre-orders, receiver addresses,
 * categories, goods and orders) as a JSON POST and turns the reply into a ReturnShopElement. Every
 * public method follows the same path. It fetches its endpoint from XMediaApiUtil and stops early
 * if that is empty. It then builds a JSON body that always starts with the device "mac" plus that
 * operation's own fields, posts it through a new XMediaHttpUtil carrying the current user token,
 * and hands any non-null reply bytes to XMediaJsonParser.parseShopReturn. On a missing address, a
 * null reply or a JSONException, the caller gets back the ReturnShopElement constructed at the
 * start of the method rather than a parsed reply.
 */
package com.tellato.xmedia.requester.shop;

import android.text.TextUtils;

import com.tellato.xmedia.acpi.XMediaAPIManager;
import com.tellato.xmedia.elements.shop.ReturnShopElement;
import com.tellato.xmedia.parser.XMediaJsonParser;
import com.tellato.xmedia.requester.APILogUtil;
import com.tellato.xmedia.requester.XMediaApiUtil;
import com.tellato.xmedia.requester.XMediaHttpUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps no per-instance fields, so calls share no state here and one instance can serve many
 * requests; each method returns only after postJsonToServer hands back its byte array, so a call
 * lasts as long as that post.
 */
public class XMediaShopImp
{

    /**
     * Tag passed to APILogUtil.e for every error this class logs, so all its failures can be
     * filtered under one name.
     */
    private static final String TAG = "XMediaShopImp";

    /**
     * Posts {"mac", "goodsId"} to the add-to-cart endpoint; with a null goodsId, Android's
     * JSONObject.put removes the key instead of storing null, so the body then carries only "mac".
     */
    public ReturnShopElement addShopCart(String goodsId)
    {
        // Default result, returned unchanged on every failure path below; it is replaced only when
        // a reply arrives and is parsed.
        ReturnShopElement ret = new ReturnShopElement();

        String url = XMediaApiUtil.getAddShopCartAPIAddress();
        // TextUtils.isEmpty is true for both null and "", so either one makes the method log and
        // return before any JSON is built or any request is sent.
        if (TextUtils.isEmpty(url))
        {
            APILogUtil.e(TAG, "getAddShopCartAPIAddress fail");
            return ret;
        }

        JSONObject jsonObj = new JSONObject();
        try
        {
            // The MAC is asked of XMediaAPIManager on each call; this class keeps no copy of it.
            jsonObj.put("mac", XMediaAPIManager.newInstance().getDeviceMac());
            jsonObj.put("goodsId", goodsId);
            // A new XMediaHttpUtil is built per request with whatever getUserToken returns at this
            // moment, so a token changed between calls is used by the next call without any reset
            // in this class.
            XMediaHttpUtil httpUtil = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
            // The body is the compact JSON text encoded with String.getBytes(), which uses the
            // platform default charset; on Android that is UTF-8, so non-ASCII ids or reasons go
            // out as UTF-8.
            byte[] responseData = httpUtil.postJsonToServer(url, jsonObj.toString().getBytes());
            // Only a null reply counts as failure here; an empty or error-bearing reply still goes
            // to the parser, which decides what the result holds.
            if (responseData != null)
            {
                XMediaJsonParser jsonParse = new XMediaJsonParser();
                // The parsed element is returned at once, skipping the failure log below; if
                // parseShopReturn itself returned null, that null would reach the caller.
                ret = jsonParse.parseShopReturn(responseData);
                return ret;
            }
            // Reached only when the post returned null; the method then falls through to return
            // the default element.
            APILogUtil.e(TAG, "add shop cart fail");
        }
        catch (JSONException e)
        {
            // Only JSONException is caught; any unchecked exception thrown by the HTTP helper or
            // the parser is not handled here and reaches the caller.
            APILogUtil.e(TAG, "Exception:" + e.getMessage());
        }
        // Shared exit for the null-reply and exception paths, both of which return the default
        // element.
        return ret;
    }

    /**
     * Same flow as addShopCart but against the add-favorites endpoint, with the body {"mac",
     * "goodsId"}.
     */
    public ReturnShopElement addShopFavorites(String goodsId)
    {
        ReturnShopElement ret = new ReturnShopElement();

        String url = XMediaApiUtil.getAddShopFavoritesAPIAddress();
        if (TextUtils.isEmpty(url))
        {
            APILogUtil.e(TAG, "getAddShopFavoritesAPIAddress fail");
            return ret;
        }

        JSONObject jsonObj = new JSONObject();
        try
        {
            jsonObj.put("mac", XMediaAPIManager.newInstance().getDeviceMac());
            jsonObj.put("goodsId", goodsId);
            XMediaHttpUtil httpUtil = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
            byte[] responseData = httpUtil.postJsonToServer(url, jsonObj.toString().getBytes());
            if (responseData != null)
            {
                XMediaJsonParser jsonParse = new XMediaJsonParser();
                ret = jsonParse.parseShopReturn(responseData);
                return ret;
            }
            APILogUtil.e(TAG, "add shop favorites fail");
        }
        catch (JSONException e)
        {
            APILogUtil.e(TAG, "Exception:" + e.getMessage());
        }
        return ret;
    }

    /**
     * Sends "orderId" and "reason" with the MAC; a null reason is dropped from the body by
     * JSONObject.put rather than sent as JSON null.
     */
    public ReturnShopElement applyShopRefund(String orderId, String reason)
    {
        ReturnShopElement ret = new ReturnShopElement();

        String url = XMediaApiUtil.getApplyShopRefundAPIAddress();
        if (TextUtils.isEmpty(url))
        {
            APILogUtil.e(TAG, "getApplyShopRefundAPIAddress fail");
            return ret;
        }

        JSONObject jsonObj = new JSONObject();
        try
        {
            jsonObj.put("mac", XMediaAPIManager.newInstance().getDeviceMac());
            jsonObj.put("orderId", orderId);
            jsonObj.put("reason", reason);
            XMediaHttpUtil httpUtil = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
            byte[] responseData = httpUtil.postJsonToServer(url, jsonObj.toString().getBytes());
            if (responseData != null)
            {
                XMediaJsonParser jsonParse = new XMediaJsonParser();
                ret = jsonParse.parseShopReturn(responseData);
                return ret;
            }
            APILogUtil.e(TAG, "apply shop refund fail");
        }
        catch (JSONException e)
        {
            APILogUtil.e(TAG, "Exception:" + e.getMessage());
        }
        return ret;
    }

    /**
     * Nests the caller's JSONArray under "goods" as a real JSON array, not a quoted string, next
     * to "addressId" and "payType"; this method never inspects the array's elements, so their
     * format is entirely the caller's responsibility.
     */
    public ReturnShopElement buyShopGoods(JSONArray goods, String addressId, String payType)
    {
        ReturnShopElement ret = new ReturnShopElement();

        String url = XMediaApiUtil.getBuyShopAPIAddress();
        if (TextUtils.isEmpty(url))
        {
            APILogUtil.e(TAG, "getBuyShopAPIAddress fail");
            return ret;
        }

        JSONObject jsonObj = new JSONObject();
        try
        {
            jsonObj.put("mac", XMediaAPIManager.newInstance().getDeviceMac());
            jsonObj.put("goods", goods);
            jsonObj.put("addressId", addressId);
            jsonObj.put("payType", payType);
            XMediaHttpUtil httpUtil = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
            // The goods array is turned into text here, so its contents at this moment are what
            // the server receives.
            byte[] responseData = httpUtil.postJsonToServer(url, jsonObj.toString().getBytes());
            if (responseData != null)
            {
                XMediaJsonParser jsonParse = new XMediaJsonParser();
                ret = jsonParse.parseShopReturn(responseData);
                return ret;
            }
            // Logged only for a null reply; a parsed reply that reports a failed purchase returns
            // without this log.
            APILogUtil.e(TAG, "buy shop fail");
        }
        catch (JSONException e)
        {
            APILogUtil.e(TAG, "Exception:" + e.getMessage());
        }
        return ret;
    }

    /**
     * Mirrors addShopCart against the delete-cart endpoint; the body is the same {"mac",
     * "goodsId"} shape, so only the address decides whether the item is added or removed.
     */
    public ReturnShopElement deleteShopCart(String goodsId)
    {
        ReturnShopElement ret = new ReturnShopElement();

        String url = XMediaApiUtil.getDelShopCartAPIAddress();
        if (TextUtils.isEmpty(url))
        {
            APILogUtil.e(TAG, "getDelShopCartAPIAddress fail");
            return ret;
        }

        JSONObject jsonObj = new JSONObject();
        try
        {
            jsonObj.put("mac", XMediaAPIManager.newInstance().getDeviceMac());
            jsonObj.put("goodsId", goodsId);
            XMediaHttpUtil httpUtil = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
            byte[] responseData = httpUtil.postJsonToServer(url, jsonObj.toString().getBytes());
            if (responseData != null)
            {
                XMediaJsonParser jsonParse = new XMediaJsonParser();
                ret = jsonParse.parseShopReturn(responseData);
                return ret;
            }
            APILogUtil.e(TAG, "delete shop cart fail");
        }
        catch (JSONException e)
        {
            APILogUtil.e(TAG, "Exception:" + e.getMessage());
        }
        return ret;
    }

    /**
     * Mirrors addShopFavorites against the delete-favorites endpoint with the same {"mac",
     * "goodsId"} body.
     */
    public ReturnShopElement deleteShopFavorites(String goodsId)
    {
        ReturnShopElement ret = new ReturnShopElement();

        String url = XMediaApiUtil.getDeleteShopFavoritesAPIAddress();
        if (TextUtils.isEmpty(url))
        {
            APILogUtil.e(TAG, "getDeleteShopFavoritesAPIAddress fail");
            return ret;
        }

        JSONObject jsonObj = new JSONObject();
        try
        {
            jsonObj.put("mac", XMediaAPIManager.newInstance().getDeviceMac());
            jsonObj.put("goodsId", goodsId);
            XMediaHttpUtil httpUtil = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
            byte[] responseData = httpUtil.postJsonToServer(url, jsonObj.toString().getBytes());
            if (responseData != null)
            {
                XMediaJsonParser jsonParse = new XMediaJsonParser();
                ret = jsonParse.parseShopReturn(responseData);
                return ret;
            }
            APILogUtil.e(TAG, "delete shop favorites fail");
        }
        catch (JSONException e)
        {
            APILogUtil.e(TAG, "Exception:" + e.getMessage());
        }
        return ret;
    }

    /**
     * Sends only "mac" and the caller's "goods" array; unlike buyShopGoods it carries no
     * "addressId" or "payType".
     */
    public ReturnShopElement genrateShopPreOrder(JSONArray goods)
    {
        ReturnShopElement ret = new ReturnShopElement();

        String url = XMediaApiUtil.getShopPreOrderAPIAddress();
        if (TextUtils.isEmpty(url))
        {
            APILogUtil.e(TAG, "getShopPreOrderAPIAddress fail");
            return ret;
        }

        JSONObject jsonObj = new JSONObject();
        try
        {
            jsonObj.put("mac", XMediaAPIManager.newInstance().getDeviceMac());
            jsonObj.put("goods", goods);
            XMediaHttpUtil httpUtil = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
            byte[] responseData = httpUtil.postJsonToServer(url, jsonObj.toString().getBytes());
            if (responseData != null)
            {
                XMediaJsonParser jsonParse = new XMediaJsonParser();
                ret = jsonParse.parseShopReturn(responseData);
                return ret;
            }
            APILogUtil.e(TAG, "generate preorder fail");
        }
        catch (JSONException e)
        {
            APILogUtil.e(TAG, "Exception:" + e.getMessage());
        }
        return ret;
    }

    /**
     * The body is just {"mac": ...}; beyond the MAC, the request identifies the user only through
     * the token given to XMediaHttpUtil.
     */
    public ReturnShopElement queryReceiverAddress()
    {
        ReturnShopElement ret = new ReturnShopElement();

        // Unlike the other endpoint lookups, this one passes an argument, 3, to its address
        // helper; the empty-address check below still applies to whatever it returns.
        String url = XMediaApiUtil.getReceiverAPIAddress(3);
        if (TextUtils.isEmpty(url))
        {
            APILogUtil.e(TAG, "getReceiverAPIAddress fail");
            return ret;
        }

        JSONObject jsonObj = new JSONObject();
        try
        {
            jsonObj.put("mac", XMediaAPIManager.newInstance().getDeviceMac());
            XMediaHttpUtil httpUtil = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
            byte[] responseData = httpUtil.postJsonToServer(url, jsonObj.toString().getBytes());
            if (responseData != null)
            {
                XMediaJsonParser jsonParse = new XMediaJsonParser();
                ret = jsonParse.parseShopReturn(responseData);
                return ret;
            }
            APILogUtil.e(TAG, "get query receiver address result fail.");
        }
        catch (JSONException e)
        {
            APILogUtil.e(TAG, "Exception:" + e.getMessage());
        }
        return ret;
    }

    /**
     * Parameter order is page, pageSize, startTime, endTime, the same as queryShopOrders. The ints
     * go into the body as JSON numbers and the times as strings exactly as given; a null time
     * leaves its key out. Example: (1, 20, null, null) sends {"mac":…,"page":1,"pageSize":20}.
     */
    public ReturnShopElement queryRefundShops(int page, int pageSize, String startTime, String endTime)
    {
        ReturnShopElement ret = new ReturnShopElement();

        String url = XMediaApiUtil.getShopRefundAPIAddress();
        if (TextUtils.isEmpty(url))
        {
            APILogUtil.e(TAG, "getShopRefundAPIAddress fail");
            return ret;
        }

        JSONObject jsonObj = new JSONObject();
        try
        {
            jsonObj.put("mac", XMediaAPIManager.newInstance().getDeviceMac());
            jsonObj.put("page", page);
            jsonObj.put("pageSize", pageSize);
            jsonObj.put("startTime", startTime);
            jsonObj.put("endTime", endTime);
            XMediaHttpUtil httpUtil = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
            byte[] responseData = httpUtil.postJsonToServer(url, jsonObj.toString().getBytes());
            if (responseData != null)
            {
                XMediaJsonParser jsonParse = new XMediaJsonParser();
                ret = jsonParse.parseShopReturn(responseData);
                return ret;
            }
            APILogUtil.e(TAG, "query refund shops fail");
        }
        catch (JSONException e)
        {
            APILogUtil.e(TAG, "Exception:" + e.getMessage());
        }
        return ret;
    }

    /**
     * Body holds only the MAC, like queryShopFavorities and queryReceiverAddress; which cart is
     * read depends on the token and MAC.
     */
    public ReturnShopElement queryShopCart()
    {
        ReturnShopElement ret = new ReturnShopElement();

        String url = XMediaApiUtil.getQueryShopCartAPIAddress();
        if (TextUtils.isEmpty(url))
        {
            APILogUtil.e(TAG, "getQueryShopCartAPIAddress fail");
            return ret;
        }

        JSONObject jsonObj = new JSONObject();
        try
        {
            jsonObj.put("mac", XMediaAPIManager.newInstance().getDeviceMac());
            XMediaHttpUtil httpUtil = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
            byte[] responseData = httpUtil.postJsonToServer(url, jsonObj.toString().getBytes());
            if (responseData != null)
            {
                XMediaJsonParser jsonParse = new XMediaJsonParser();
                ret = jsonParse.parseShopReturn(responseData);
                return ret;
            }
            APILogUtil.e(TAG, "query shop cart fail");
        }
        catch (JSONException e)
        {
            APILogUtil.e(TAG, "Exception:" + e.getMessage());
        }
        return ret;
    }

    /**
     * Sends "categoryId" with the MAC; a null categoryId is left out of the body rather than sent
     * as null.
     */
    public ReturnShopElement queryShopCategories(String categoryId)
    {
        ReturnShopElement ret = new ReturnShopElement();

        String url = XMediaApiUtil.getShopCategoriesAPIAddress();
        if (TextUtils.isEmpty(url))
        {
            APILogUtil.e(TAG, "getShopCategoriesAPIAddress fail");
            return ret;
        }

        JSONObject jsonObj = new JSONObject();
        try
        {
            jsonObj.put("mac", XMediaAPIManager.newInstance().getDeviceMac());
            jsonObj.put("categoryId", categoryId);
            XMediaHttpUtil httpUtil = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
            byte[] responseData = httpUtil.postJsonToServer(url, jsonObj.toString().getBytes());
            if (responseData != null)
            {
                XMediaJsonParser jsonParse = new XMediaJsonParser();
                ret = jsonParse.parseShopReturn(responseData);
                return ret;
            }
            APILogUtil.e(TAG, "query shop categories fail");
        }
        catch (JSONException e)
        {
            APILogUtil.e(TAG, "Exception:" + e.getMessage());
        }
        return ret;
    }

    /**
     * Same MAC-only body as queryShopCart, sent to the favorites-list endpoint.
     */
    public ReturnShopElement queryShopFavorities()
    {
        ReturnShopElement ret = new ReturnShopElement();

        String url = XMediaApiUtil.getShopFavoritesAPIAddress();
        if (TextUtils.isEmpty(url))
        {
            APILogUtil.e(TAG, "getShopFavoritesAPIAddress fail");
            return ret;
        }

        JSONObject jsonObj = new JSONObject();
        try
        {
            jsonObj.put("mac", XMediaAPIManager.newInstance().getDeviceMac());
            XMediaHttpUtil httpUtil = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
            byte[] responseData = httpUtil.postJsonToServer(url, jsonObj.toString().getBytes());
            if (responseData != null)
            {
                XMediaJsonParser jsonParse = new XMediaJsonParser();
                ret = jsonParse.parseShopReturn(responseData);
                return ret;
            }
            APILogUtil.e(TAG, "query shop favorites fail");
        }
        catch (JSONException e)
        {
            APILogUtil.e(TAG, "Exception:" + e.getMessage());
        }
        return ret;
    }

    /**
     * Sends the single "goodsId" for one goods detail lookup; the reply is parsed by the same
     * parseShopReturn used for every other operation here.
     */
    public ReturnShopElement queryShopGoodInfo(String goodsId)
    {
        ReturnShopElement ret = new ReturnShopElement();

        String url = XMediaApiUtil.getShopGoodInfoAPIAddress();
        if (TextUtils.isEmpty(url))
        {
            APILogUtil.e(TAG, "getShopGoodInfoAPIAddress fail");
            return ret;
        }

        JSONObject jsonObj = new JSONObject();
        try
        {
            jsonObj.put("mac", XMediaAPIManager.newInstance().getDeviceMac());
            jsonObj.put("goodsId", goodsId);
            XMediaHttpUtil httpUtil = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
            byte[] responseData = httpUtil.postJsonToServer(url, jsonObj.toString().getBytes());
            if (responseData != null)
            {
                XMediaJsonParser jsonParse = new XMediaJsonParser();
                ret = jsonParse.parseShopReturn(responseData);
                return ret;
            }
            APILogUtil.e(TAG, "query shop good detail fail");
        }
        catch (JSONException e)
        {
            APILogUtil.e(TAG, "Exception:" + e.getMessage());
        }
        return ret;
    }

    /**
     * Argument order is categoryId, type, pageSize, page: pageSize comes before page, the reverse
     * of queryShopOrders and queryRefundShops. Swapping them at a call site compiles silently and
     * requests the wrong page. Example: queryShopGoods(id, t, 20, 1) sends "pageSize":20 and
     * "page":1.
     */
    public ReturnShopElement queryShopGoods(String categoryId, String type, int pageSize, int page)
    {
        ReturnShopElement ret = new ReturnShopElement();

        String url = XMediaApiUtil.getShopGoodsAPIAddress();
        if (TextUtils.isEmpty(url))
        {
            APILogUtil.e(TAG, "getShopGoodsAPIAddress fail");
            return ret;
        }

        JSONObject jsonObj = new JSONObject();
        try
        {
            jsonObj.put("mac", XMediaAPIManager.newInstance().getDeviceMac());
            jsonObj.put("categoryId", categoryId);
            jsonObj.put("type", type);
            jsonObj.put("pageSize", pageSize);
            jsonObj.put("page", page);

            // The user token is read only now, after the body is complete, as in every other
            // method.
            XMediaHttpUtil httpUtil = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
            byte[] responseData = httpUtil.postJsonToServer(url, jsonObj.toString().getBytes());
            if (responseData != null)
            {
                XMediaJsonParser jsonParse = new XMediaJsonParser();
                ret = jsonParse.parseShopReturn(responseData);
                return ret;
            }
            APILogUtil.e(TAG, "query shop goods fail");
        }
        catch (JSONException e)
        {
            APILogUtil.e(TAG, "Exception:" + e.getMessage());
        }
        return ret;
    }

    /**
     * Same body shape as queryRefundShops ("page", "pageSize", "startTime", "endTime"), sent to
     * the orders endpoint instead.
     */
    public ReturnShopElement queryShopOrders(int page, int pageSize, String startTime, String endTime)
    {
        ReturnShopElement ret = new ReturnShopElement();

        String url = XMediaApiUtil.getShopOrdersAPIAddress();
        if (TextUtils.isEmpty(url))
        {
            APILogUtil.e(TAG, "getShopOrdersAPIAddress fail");
            return ret;
        }

        JSONObject jsonObj = new JSONObject();
        try
        {
            jsonObj.put("mac", XMediaAPIManager.newInstance().getDeviceMac());
            jsonObj.put("page", page);
            jsonObj.put("pageSize", pageSize);
            jsonObj.put("startTime", startTime);
            jsonObj.put("endTime", endTime);
            XMediaHttpUtil httpUtil = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
            byte[] responseData = httpUtil.postJsonToServer(url, jsonObj.toString().getBytes());
            if (responseData != null)
            {
                XMediaJsonParser jsonParse = new XMediaJsonParser();
                ret = jsonParse.parseShopReturn(responseData);
                return ret;
            }
            // Each method logs its own message under the shared TAG, so the text is what tells
            // which operation got a null reply.
            APILogUtil.e(TAG, "query shop orders fail");
        }
        catch (JSONException e)
        {
            APILogUtil.e(TAG, "Exception:" + e.getMessage());
        }
        // As in every method, a failed request yields the default element, so callers must tell
        // success from failure by its contents.
        return ret;
    }

}
