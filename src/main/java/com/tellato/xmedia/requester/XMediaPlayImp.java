package com.tellato.xmedia.requester;

import android.text.TextUtils;

import com.tellato.xmedia.acpi.XMediaAPIManager;
import com.tellato.xmedia.elements.ReturnDefaultElement;
import com.tellato.xmedia.parser.XMediaJsonParser;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Play authorization, duration and quality requests. Like the other requesters, each method posts
 * the device MAC plus its own keys and returns an empty element when the address is empty, the
 * body cannot be built or no reply arrives.
 */
public class XMediaPlayImp {
    private final static String TAG = "XMediaPlayImp";

    /**
     * The callers hand in the content id, the content type ("live", "wemedia"...) and an optional
     * play type ("catchup"); an empty play type is left out of the body.
     */
    public ReturnDefaultElement playAuth(String contentId, String type, String playType) {
        JSONObject json = new JSONObject();
        try {
            json.put("contentId", contentId);
            json.put("type", type);
            if (!TextUtils.isEmpty(playType)) {
                json.put("playType", playType);
            }
        } catch (JSONException e) {
            APILogUtil.e(TAG, "Exception:" + e.getMessage());
            return new ReturnDefaultElement();
        }
        return post(XMediaApiUtil.getPlayAuthorityAPIAddress(), json);
    }

    /**
     * Times and duration travel as the strings the caller gives; a null one is left out of the
     * body.
     */
    public ReturnDefaultElement playDurationRecord(String contentId, String startTime, String endTime,
                                                   String duration, String idList) {
        JSONObject json = new JSONObject();
        try {
            json.put("contentId", contentId);
            json.put("startTime", startTime);
            json.put("endTime", endTime);
            json.put("duration", duration);
            json.put("idList", idList);
        } catch (JSONException e) {
            APILogUtil.e(TAG, "Exception:" + e.getMessage());
            return new ReturnDefaultElement();
        }
        return post(XMediaApiUtil.getPlayDurationAPIAddress(), json);
    }

    public ReturnDefaultElement getPlayQuality() {
        return post(XMediaApiUtil.getPlayQualityAPIAddress(), new JSONObject());
    }

    /**
     * A null argument is left out of the body, as JSONObject.put drops null values.
     */
    public ReturnDefaultElement playNoAuth(String channelId, String adSense, String maid) {
        JSONObject json = new JSONObject();
        try {
            json.put("channelId", channelId);
            json.put("adSense", adSense);
            json.put("maid", maid);
        } catch (JSONException e) {
            APILogUtil.e(TAG, "Exception:" + e.getMessage());
            return new ReturnDefaultElement();
        }
        return post(XMediaApiUtil.getPlayNoAuthorityAPIAddress(), json);
    }

    /**
     * Same steps as the points requester's post; the reply goes through the plain parse into a
     * ReturnDefaultElement.
     */
    private ReturnDefaultElement post(String url, JSONObject json) {
        ReturnDefaultElement element = new ReturnDefaultElement();
        if (TextUtils.isEmpty(url)) {
            APILogUtil.e(TAG, "play address fail");
            return element;
        }
        try {
            // Put last, so it replaces any "mac" key a caller set.
            json.put("mac", XMediaAPIManager.newInstance().getDeviceMac());
        } catch (JSONException e) {
            APILogUtil.e(TAG, "Exception:" + e.getMessage());
            return element;
        }
        // A new client per call, with the token of that moment.
        XMediaHttpUtil httpUtil = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
        // On Android, getBytes uses UTF-8, the platform charset.
        byte[] result = httpUtil.postJsonToServer(url, json.toString().getBytes());
        if (result != null) {
            element = new XMediaJsonParser().parse(result);
        } else {
            APILogUtil.e(TAG, url + " result fail.");
        }
        return element;
    }
}
