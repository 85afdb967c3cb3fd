package com.tellato.xmedia.requester;

import android.text.TextUtils;

import com.tellato.xmedia.acpi.XMediaAPIManager;
import com.tellato.xmedia.elements.ReturnIntegralElement;
import com.tellato.xmedia.parser.XMediaJsonParser;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Points (integral) requests. Each posts the device MAC plus its own keys and returns an empty
 * element when the address is empty, the body cannot be built or no reply arrives.
 */
public class XMediaIntegralImp {
    private final static String TAG = "XMediaIntegralImp";

    public ReturnIntegralElement getIntegralRule() {
        return post(XMediaApiUtil.getIntegralRuleAPIAddress(), new JSONObject());
    }

    public ReturnIntegralElement postIntegralAdd(String type) {
        JSONObject json = new JSONObject();
        try {
            // JSONObject.put drops a null value, so a null type is left out of the body.
            json.put("type", type);
        } catch (JSONException e) {
            APILogUtil.e(TAG, "Exception:" + e.getMessage());
            return new ReturnIntegralElement();
        }
        return post(XMediaApiUtil.getIntegralAddAPIAddress(), json);
    }

    public ReturnIntegralElement getIntegralQuestions() {
        return post(XMediaApiUtil.getIntegralQuestionAPIAddress(), new JSONObject());
    }

    public ReturnIntegralElement getIntegralHistory() {
        return post(XMediaApiUtil.getInteralHistoryAPIAddress(), new JSONObject());
    }

    public ReturnIntegralElement getCurrentIntegral() {
        return post(XMediaApiUtil.getCurrentInteralAPIAddress(), new JSONObject());
    }

    public ReturnIntegralElement getIntegralGoodsList(String type, int currentPage, int pageSize) {
        JSONObject json = new JSONObject();
        try {
            json.put("type", type);
            json.put("page", currentPage);
            json.put("pageSize", pageSize);
        } catch (JSONException e) {
            APILogUtil.e(TAG, "Exception:" + e.getMessage());
            return new ReturnIntegralElement();
        }
        return post(XMediaApiUtil.getInteralGoodListAPIAddress(), json);
    }

    /**
     * Shared by all points requests, so a request with no keys of its own still sends the MAC.
     */
    private ReturnIntegralElement post(String url, JSONObject json) {
        ReturnIntegralElement element = new ReturnIntegralElement();
        if (TextUtils.isEmpty(url)) {
            APILogUtil.e(TAG, "integral address fail");
            return element;
        }
        try {
            // Put last, so it replaces any "mac" key a caller set.
            json.put("mac", XMediaAPIManager.newInstance().getDeviceMac());
        } catch (JSONException e) {
            APILogUtil.e(TAG, "Exception:" + e.getMessage());
            return element;
        }
        // A new client per call, carrying the token of that moment, so a sign-in in between counts
        // at once.
        XMediaHttpUtil httpUtil = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
        // On Android, getBytes uses UTF-8, the platform charset.
        byte[] result = httpUtil.postJsonToServer(url, json.toString().getBytes());
        // A null reply keeps the empty element built above.
        if (result != null) {
            element = new XMediaJsonParser().parseIntegralReturn(result);
        } else {
            APILogUtil.e(TAG, url + " result fail.");
        }
        return element;
    }
}
