/*
 * Fetches article categories, paged article lists and single article details from the server.
 * Every request body carries the device MAC from XMediaAPIManager plus the lookup key. The body is
 * posted through an XMediaHttpUtil built on the current user token, and
 * XMediaJsonParser.parseArticleReturn turns the reply bytes into a ReturnArticleElement. If the
 * address is missing, the post yields null, or building the body raises JSONException, the method
 * logs under TAG and returns a new ReturnArticleElement that the parser never touched.
 */
package com.tellato.xmedia.requester.extend;

import android.text.TextUtils;

import com.tellato.xmedia.acpi.XMediaAPIManager;
import com.tellato.xmedia.elements.extend.ReturnArticleElement;
import com.tellato.xmedia.parser.XMediaJsonParser;
import com.tellato.xmedia.requester.APILogUtil;
import com.tellato.xmedia.requester.XMediaApiUtil;
import com.tellato.xmedia.requester.XMediaHttpUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class XMediaArticleImp {

    /**
     * Log tag shared by all three requests, so their failures appear under one name.
     */
    private final static String TAG = "XMediaArticleImp";

    /**
     * Unlike the ATV type, categoryId gets no default. org.json's put removes the key when the
     * value is null, so a null id sends only the MAC.
     */
    public ReturnArticleElement queryArticleCategories(String categoryId){

        // Stays the result unless parsing runs; on success it is replaced by the parser's element,
        // not filled in.
        ReturnArticleElement returnArticleElement = new ReturnArticleElement();

        String apiURL = XMediaApiUtil.getArticleCategoriesAPIAddress();
        if (TextUtils.isEmpty(apiURL)) {
            APILogUtil.e(TAG, "getArticleCategoriesAPIAddress fail");
            return returnArticleElement;
        }

        JSONObject jsonBody = new JSONObject();

        try {
            // The MAC is fetched from XMediaAPIManager on every call; nothing in this class caches
            // it.
            jsonBody.put("mac", XMediaAPIManager.newInstance().getDeviceMac());
            jsonBody.put("categoryId", categoryId);

            XMediaHttpUtil xMediaHttpUtil = new XMediaHttpUtil(XMediaApiUtil.getUserToken());

            // The body bytes come from String.getBytes(), which uses the platform default charset.
            byte[] result = xMediaHttpUtil.postJsonToServer(apiURL, jsonBody.toString().getBytes());
            if (result != null) {
                XMediaJsonParser jsonParser = new XMediaJsonParser();
                // Assigned rather than returned, so this success path reaches the shared return at
                // the end.
                returnArticleElement = jsonParser.parseArticleReturn(result);
            } else {
                APILogUtil.e(TAG, "query article categories fail");
                return returnArticleElement;
            }
        } catch (JSONException e) {
            APILogUtil.e(TAG, "Exception:" + e.getMessage());
        }

        return returnArticleElement;
    }

    /**
     * Sends the MAC and assetId to the detail address. A null assetId is left out of the body,
     * just as a null categoryId is.
     */
    public ReturnArticleElement queryArticleDetail(String assetId){

        ReturnArticleElement returnArticleElement = new ReturnArticleElement();

        String apiURL = XMediaApiUtil.getArticleDetailAPIAddress();
        if (TextUtils.isEmpty(apiURL)) {
            APILogUtil.e(TAG, "getArticlesAPIAddress fail");
            return returnArticleElement;
        }

        JSONObject jsonBody = new JSONObject();

        try {
            jsonBody.put("mac", XMediaAPIManager.newInstance().getDeviceMac());
            jsonBody.put("assetId", assetId);

            // A new client is made for each request from the token current at this point.
            XMediaHttpUtil xMediaHttpUtil = new XMediaHttpUtil(XMediaApiUtil.getUserToken());

            byte[] result = xMediaHttpUtil.postJsonToServer(apiURL, jsonBody.toString().getBytes());
            if (result != null) {
                XMediaJsonParser jsonParser = new XMediaJsonParser();
                returnArticleElement = jsonParser.parseArticleReturn(result);
            } else {
                APILogUtil.e(TAG, "query article fail");
                return returnArticleElement;
            }
        } catch (JSONException e) {
            APILogUtil.e(TAG, "Exception:" + e.getMessage());
        }

        return returnArticleElement;
    }

    /**
     * Paged list for one category. For example, categoryId "5", page 2 and pageSize 10 put mac,
     * categoryId "5", page 2 and pageSize 10 in the body, unchanged and unchecked.
     */
    public ReturnArticleElement queryArticles(String categoryId, int pageNo, int pageSize){

        ReturnArticleElement returnArticleElement = new ReturnArticleElement();

        String apiURL = XMediaApiUtil.getArticlesAPIAddress();
        if (TextUtils.isEmpty(apiURL)) {
            APILogUtil.e(TAG, "getArticlesAPIAddress fail");
            return returnArticleElement;
        }

        JSONObject jsonBody = new JSONObject();

        try {
            jsonBody.put("mac", XMediaAPIManager.newInstance().getDeviceMac());
            jsonBody.put("categoryId", categoryId);
            jsonBody.put("page", pageNo);
            jsonBody.put("pageSize", pageSize);

            XMediaHttpUtil xMediaHttpUtil = new XMediaHttpUtil(XMediaApiUtil.getUserToken());

            byte[] result = xMediaHttpUtil.postJsonToServer(apiURL, jsonBody.toString().getBytes());
            // A null reply means the post produced no bytes. It is logged, and the default element
            // is returned instead of a parsed one.
            if (result != null) {
                XMediaJsonParser jsonParser = new XMediaJsonParser();
                returnArticleElement = jsonParser.parseArticleReturn(result);
            } else {
                APILogUtil.e(TAG, "query article list fail");
                return returnArticleElement;
            }
        } catch (JSONException e) {
            APILogUtil.e(TAG, "Exception:" + e.getMessage());
        }

        return returnArticleElement;
    }
}
