/*
 * Wraps a set of server requests. Each one reads an endpoint address from XMediaApiUtil, posts a
 * small JSON body carrying the device MAC (plus one extra field for a few calls) through a freshly
 * built XMediaHttpUtil, and turns the returned bytes into a ReturnDefaultElement with
 * XMediaJsonParser. The methods share no mutable state, so they can be called in any order and
 * each stands alone. The address and the user token are read again on every call, so a change to
 * either shows up on the next request. Failures are only logged: most methods then hand back a
 * fresh default element, while getTemplate and getTenantCodeByMAC hand back null.
 */
package com.tellato.xmedia.requester;

import android.text.TextUtils;

import com.tellato.xmedia.acpi.XMediaAPIManager;
import com.tellato.xmedia.elements.ReturnDefaultElement;
import com.tellato.xmedia.parser.XMediaJsonParser;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no fields besides the log tag, so one instance can serve any number of calls. Every public
 * method follows the same steps: resolve the address, stop if it is empty, build the JSON body,
 * post it, then parse the reply.
 */
public class XMediaBaseImp {
    private final static String TAG = "XMediaBaseImp";

    /**
     * Posts {"mac": deviceMac} to the TCP server info address. The result starts as a new default
     * element and is replaced only when the server returns non-null bytes. An empty address, a
     * null reply or a JSONException therefore all leave the caller with that untouched default
     * instead of null.
     */
    public ReturnDefaultElement getTcpServerInfo() {
        ReturnDefaultElement element = new ReturnDefaultElement();

        String ip = XMediaApiUtil.getTCPServerAPIAddress();
        // TextUtils.isEmpty is true for both null and "", so an unset address ends the call here
        // before any JSON is built or any request is sent.
        if (TextUtils.isEmpty(ip)) {
            APILogUtil.e(TAG, "getTCPServerAPIAddress fail");
            return element;
        }

        JSONObject jsonObject = new JSONObject();

        try {
            // The MAC is fetched through XMediaAPIManager.newInstance() on every call rather than
            // kept in this class, so whatever that call returns at the moment of the request is
            // what the server receives.
            jsonObject.put("mac",
                    XMediaAPIManager.newInstance().getDeviceMac());

            // The token is handed over when the helper is constructed, and a new helper is built
            // per request, so a token changed elsewhere is used by the very next call.
            XMediaHttpUtil httpUtil = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
            // The body is the JSON text encoded with String.getBytes(), which uses the platform
            // default charset; on Android that is UTF-8, so non-ASCII values in the body are sent
            // as UTF-8 bytes.
            byte[] result = httpUtil.postJsonToServer(ip, jsonObject.toString().getBytes());

            // Only a null reply counts as failure here; any non-null bytes, whatever they contain,
            // go to the parser unchanged.
            if (result != null) {
                XMediaJsonParser parser = new XMediaJsonParser();
                element = parser.parse(result);
            } else {
                APILogUtil.e(TAG, "get tcp server result fail.");
            }
        } catch (JSONException e) {
            // Reached when a JSONException escapes any step of the try block. Only that type is
            // caught, so other runtime exceptions still propagate to the caller.
            APILogUtil.e(TAG, "Exception:" + e.getMessage());
        }

        return element;
    }

    /**
     * Sends mac plus the given position; for example getTips(3) posts {"mac": deviceMac,
     * "position": 3}. Failure handling matches getTcpServerInfo: the fresh default element comes
     * back on an empty address, a null reply or a caught JSONException.
     */
    public ReturnDefaultElement getTips(int position) {
        ReturnDefaultElement element = new ReturnDefaultElement();

        String ip = XMediaApiUtil.getTipsAPIAddress();
        if (TextUtils.isEmpty(ip)) {
            APILogUtil.e(TAG, "getTipsAPIAddress fail");
            return element;
        }

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("mac",
                    XMediaAPIManager.newInstance().getDeviceMac());
            // put(String, int) accepts any int, including zero and negatives, and no range check
            // is made here, so the value is forwarded as a plain JSON number.
            jsonObject.put("position", position);

            XMediaHttpUtil httpUtil = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
            byte[] result = httpUtil.postJsonToServer(ip, jsonObject.toString().getBytes());

            if (result != null) {
                XMediaJsonParser parser = new XMediaJsonParser();
                element = parser.parse(result);
            } else {
                APILogUtil.e(TAG, "get tips result fail.");
            }
        } catch (JSONException e) {
            APILogUtil.e(TAG, "Exception:" + e.getMessage());
        }

        return element;
    }

    /**
     * Sends mac plus the caller's type string; for example queryStartAnnimation("x") posts {"mac":
     * deviceMac, "type": "x"}. The parsed reply is returned, or the fresh default element on any
     * of the logged failures.
     */
    public ReturnDefaultElement queryStartAnnimation(String type) {
        ReturnDefaultElement element = new ReturnDefaultElement();

        String ip = XMediaApiUtil.getStartAnnimationAPIAddress();
        if (TextUtils.isEmpty(ip)) {
            APILogUtil.e(TAG, "getStartAnnimationAPIAddress fail");
            return element;
        }

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("mac",
                    XMediaAPIManager.newInstance().getDeviceMac());
            // With Android's JSONObject, putting a null value removes the key, so a null type
            // yields a body holding only mac rather than a "type": null entry.
            jsonObject.put("type", type);

            XMediaHttpUtil httpUtil = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
            byte[] result = httpUtil.postJsonToServer(ip, jsonObject.toString().getBytes());

            if (result != null) {
                XMediaJsonParser parser = new XMediaJsonParser();
                element = parser.parse(result);
            } else {
                APILogUtil.e(TAG, "get start annimation result fail.");
            }
        } catch (JSONException e) {
            APILogUtil.e(TAG, "Exception:" + e.getMessage());
        }

        return element;
    }

    /**
     * Posts a mac-only body to the config address and returns the parsed reply. It returns the
     * fresh default element when the address is empty, the reply is null, or a JSONException is
     * caught.
     */
    public ReturnDefaultElement queryConfig() {
        ReturnDefaultElement element = new ReturnDefaultElement();

        String ip = XMediaApiUtil.getConfigAPIAddress();
        if (TextUtils.isEmpty(ip)) {
            APILogUtil.e(TAG, "getConfigAPIAddress fail");
            return element;
        }

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("mac",
                    XMediaAPIManager.newInstance().getDeviceMac());

            XMediaHttpUtil httpUtil = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
            byte[] result = httpUtil.postJsonToServer(ip, jsonObject.toString().getBytes());

            if (result != null) {
                XMediaJsonParser parser = new XMediaJsonParser();
                element = parser.parse(result);
            } else {
                APILogUtil.e(TAG, "get config result fail.");
            }
        } catch (JSONException e) {
            APILogUtil.e(TAG, "Exception:" + e.getMessage());
        }

        return element;
    }

    /**
     * Same shape as queryConfig but aimed at the areas address. A null reply is logged and the
     * fresh default element is returned unchanged.
     */
    public ReturnDefaultElement queryAreas() {
        ReturnDefaultElement element = new ReturnDefaultElement();

        String ip = XMediaApiUtil.getAreasAPIAddress();
        if (TextUtils.isEmpty(ip)) {
            APILogUtil.e(TAG, "getAreasAPIAddress fail");
            return element;
        }

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("mac",
                    XMediaAPIManager.newInstance().getDeviceMac());

            XMediaHttpUtil httpUtil = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
            byte[] result = httpUtil.postJsonToServer(ip, jsonObject.toString().getBytes());

            if (result != null) {
                XMediaJsonParser parser = new XMediaJsonParser();
                element = parser.parse(result);
            } else {
                APILogUtil.e(TAG, "get areas result fail.");
            }
        } catch (JSONException e) {
            APILogUtil.e(TAG, "Exception:" + e.getMessage());
        }

        return element;
    }
    
    /**
     * Posts a mac-only body to the phone-area address and returns the parsed reply. On failure it
     * returns the default element built at the start, just like queryAreas.
     */
    public ReturnDefaultElement queryPhoneAreaList(){
        ReturnDefaultElement element = new ReturnDefaultElement();

        String ip = XMediaApiUtil.getPhoneAreasAPIAddress();
        if(TextUtils.isEmpty(ip)){
            APILogUtil.e(TAG, "getAreasAPIAddress fail");
            return element;
        }
        
        JSONObject jsonObject = new JSONObject();
        
        try {
            jsonObject.put("mac", XMediaAPIManager.newInstance().getDeviceMac());
            XMediaHttpUtil httpUtil = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
            byte[] result = httpUtil.postJsonToServer(ip, jsonObject.toString().getBytes());
            if(result!=null){
                XMediaJsonParser parser = new XMediaJsonParser();
                element = parser.parse(result);
            } else {
                APILogUtil.e(TAG, "get areas result fail.");
            }
        } catch (JSONException e) {
            APILogUtil.e(TAG, "Exception:" + e.getMessage());
        }
        return element;
    }

    /**
     * The result starts as null rather than a new element. An empty address, a null reply or a
     * caught JSONException therefore all return null, so callers must check for null before using
     * the result.
     */
    public ReturnDefaultElement getTemplate() {
        ReturnDefaultElement element = null;
        
        String ip = XMediaApiUtil.getTemplateAPIAddress();
        if (TextUtils.isEmpty(ip)) {
            APILogUtil.e(TAG, "getTemplateAPIAddress fail");
            return element;
        }

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("mac",
                    XMediaAPIManager.newInstance().getDeviceMac());

            XMediaHttpUtil httpUtil = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
            byte[] result = httpUtil.postJsonToServer(ip, jsonObject.toString().getBytes());

            // A null reply is not logged here; the null element simply falls through to the final
            // return.
            if (result != null) {
                XMediaJsonParser parser = new XMediaJsonParser();
                element = parser.parse(result);
            }
        } catch (JSONException e) {
            APILogUtil.e(TAG, "Exception:" + e.getMessage());
        }

        return element;
    }

    /**
     * Posts a mac-only body to the link info address. The parsed reply is returned, and a new
     * default element is returned when the address is empty, nothing comes back, or JSON handling
     * throws.
     */
    public ReturnDefaultElement getLinkInfo() {
        ReturnDefaultElement element = new ReturnDefaultElement();

        String ip = XMediaApiUtil.getLinkInfoAPIAddress();
        if (TextUtils.isEmpty(ip)) {
            APILogUtil.e(TAG, "getLinkInfoAPIAddress fail");
            return element;
        }

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("mac",
                    XMediaAPIManager.newInstance().getDeviceMac());

            XMediaHttpUtil httpUtil = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
            byte[] result = httpUtil.postJsonToServer(ip, jsonObject.toString().getBytes());

            if (result != null) {
                XMediaJsonParser parser = new XMediaJsonParser();
                element = parser.parse(result);
            } else {
                APILogUtil.e(TAG, "get http result fail.");
            }
        } catch (JSONException e) {
            APILogUtil.e(TAG, "Exception:" + e.getMessage());
        }

        return element;
    }

    /**
     * Fetches the system quality list with a mac-only body. Failure handling follows the common
     * pattern: log, then return the default element built on entry.
     */
    public ReturnDefaultElement getSysQualitys() {
        ReturnDefaultElement element = new ReturnDefaultElement();

        String ip = XMediaApiUtil.getSysQualitysAPIAddress();
        if (TextUtils.isEmpty(ip)) {
            APILogUtil.e(TAG, "getSysQualitysAPIAddress fail");
            return element;
        }

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("mac",
                    XMediaAPIManager.newInstance().getDeviceMac());

            XMediaHttpUtil httpUtil = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
            byte[] result = httpUtil.postJsonToServer(ip, jsonObject.toString().getBytes());

            if (result != null) {
                XMediaJsonParser parser = new XMediaJsonParser();
                element = parser.parse(result);
            } else {
                APILogUtil.e(TAG, "get http result fail.");
            }
        } catch (JSONException e) {
            APILogUtil.e(TAG, "Exception:" + e.getMessage());
        }

        return element;
    }

    /**
     * Same request as getSysQualitys but aimed at the qualitys address, so the two can return
     * different lists for the same device MAC.
     */
    public ReturnDefaultElement getQualitys() {
        ReturnDefaultElement element = new ReturnDefaultElement();

        String ip = XMediaApiUtil.getQualitysAPIAddress();
        if (TextUtils.isEmpty(ip)) {
            APILogUtil.e(TAG, "getQualitysAPIAddress fail");
            return element;
        }

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("mac",
                    XMediaAPIManager.newInstance().getDeviceMac());

            XMediaHttpUtil httpUtil = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
            byte[] result = httpUtil.postJsonToServer(ip, jsonObject.toString().getBytes());

            if (result != null) {
                XMediaJsonParser parser = new XMediaJsonParser();
                element = parser.parse(result);
            } else {
                APILogUtil.e(TAG, "get qualitys result fail.");
            }
        } catch (JSONException e) {
            APILogUtil.e(TAG, "Exception:" + e.getMessage());
        }

        return element;
    }

    /**
     * Keeps no local result. The parser's output is returned straight from inside the try block,
     * and every other path falls through to return null: an empty address, a null reply or a
     * caught JSONException. Callers therefore get null rather than a default element on failure.
     */
    public ReturnDefaultElement getTenantCodeByMAC() {
        String ip = XMediaApiUtil.getTenantCodeByMACAPIAddress();
        if (TextUtils.isEmpty(ip)) {
            APILogUtil.e(TAG, "getTenantCodeByMACAPIAddress fail");
            return null;
        }
        
        JSONObject jsonObject = new JSONObject();
        
        try {
            jsonObject.put("mac", XMediaAPIManager.newInstance().getDeviceMac());
            XMediaHttpUtil httpUtil = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
            byte[] result = httpUtil.postJsonToServer(ip, jsonObject.toString().getBytes());
            if(result!=null){
                XMediaJsonParser parser = new XMediaJsonParser();
                // Returning here skips the trailing return null, so the parsed element reaches the
                // caller directly.
                return parser.parse(result);
            } else {
                APILogUtil.e(TAG, "get http result fail.");
            }
        } catch (JSONException e) {
            APILogUtil.e(TAG, "Exception:" + e.getMessage());
        }
        return null;
    }

    /**
     * Posts a mac-only body to the home recommendations address. The default element created first
     * is what the caller receives if the address, the reply or the JSON step fails.
     */
    public ReturnDefaultElement queryHomeRecommends() {
        ReturnDefaultElement element = new ReturnDefaultElement();

        String ip = XMediaApiUtil.getHomeRecommendsAPIAddress();
        if (TextUtils.isEmpty(ip)) {
            APILogUtil.e(TAG, "getHomeRecommendsAPIAddress fail");
            return element;
        }

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("mac",
                    XMediaAPIManager.newInstance().getDeviceMac());

            XMediaHttpUtil httpUtil = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
            byte[] result = httpUtil.postJsonToServer(ip, jsonObject.toString().getBytes());

            if (result != null) {
                XMediaJsonParser parser = new XMediaJsonParser();
                element = parser.parse(result);
            } else {
                APILogUtil.e(TAG, "get http result fail.");
            }
        } catch (JSONException e) {
            APILogUtil.e(TAG, "Exception:" + e.getMessage());
        }

        return element;
    }

    /**
     * Sends mac plus customType; for example queryCustomRecommends("a") posts {"mac": deviceMac,
     * "customType": "a"}. A null customType removes the key, so only mac is sent.
     */
    public ReturnDefaultElement queryCustomRecommends(String customType) {
        ReturnDefaultElement element = new ReturnDefaultElement();

        String ip = XMediaApiUtil.getCustomRecommendsAPIAddress();
        if (TextUtils.isEmpty(ip)) {
            APILogUtil.e(TAG, "getCustomRecommendsAPIAddress fail");
            return element;
        }

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("mac",
                    XMediaAPIManager.newInstance().getDeviceMac());
            jsonObject.put("customType", customType);

            XMediaHttpUtil httpUtil = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
            byte[] result = httpUtil.postJsonToServer(ip, jsonObject.toString().getBytes());

            if (result != null) {
                XMediaJsonParser parser = new XMediaJsonParser();
                element = parser.parse(result);
            } else {
                APILogUtil.e(TAG, "get http result fail.");
            }
        } catch (JSONException e) {
            APILogUtil.e(TAG, "Exception:" + e.getMessage());
        }

        return element;
    }

    /**
     * Fetches the user agreement with a mac-only body. It returns the parsed reply on success, or
     * the default element after logging the failure.
     */
    public ReturnDefaultElement getUserAgreement() {
        ReturnDefaultElement element = new ReturnDefaultElement();

        String ip = XMediaApiUtil.getUserAgreementAPIAddress();
        if (TextUtils.isEmpty(ip)) {
            APILogUtil.e(TAG, "getUserAgreementAPIAddress fail");
            return element;
        }

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("mac",
                    XMediaAPIManager.newInstance().getDeviceMac());

            XMediaHttpUtil httpUtil = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
            byte[] result = httpUtil.postJsonToServer(ip, jsonObject.toString().getBytes());

            if (result != null) {
                XMediaJsonParser parser = new XMediaJsonParser();
                element = parser.parse(result);
            } else {
                APILogUtil.e(TAG, "get http result fail.");
            }
        } catch (JSONException e) {
            APILogUtil.e(TAG, "Exception:" + e.getMessage());
        }

        return element;
    }
    
    /**
     * Same pattern as getUserAgreement but for the AD agreement address. The default element
     * covers every failure path, so this method never returns null.
     */
    public ReturnDefaultElement getADAgreement() {
        ReturnDefaultElement element = new ReturnDefaultElement();

        String ip = XMediaApiUtil.getADAgreementAPIAddress();
        if (TextUtils.isEmpty(ip)) {
            APILogUtil.e(TAG, "getADAgreementAPIAddress fail");
            return element;
        }

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("mac",
                    XMediaAPIManager.newInstance().getDeviceMac());

            XMediaHttpUtil httpUtil = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
            byte[] result = httpUtil.postJsonToServer(ip, jsonObject.toString().getBytes());

            if (result != null) {
                XMediaJsonParser parser = new XMediaJsonParser();
                element = parser.parse(result);
            } else {
                APILogUtil.e(TAG, "get http result fail.");
            }
        } catch (JSONException e) {
            APILogUtil.e(TAG, "Exception:" + e.getMessage());
        }

        return element;
    }
    
    /**
     * Requests the provider agreement from the address XMediaApiUtil.getBProviderAPIAddress gives.
     * A mac-only body is posted and the reply is parsed when it is non-null.
     */
    public ReturnDefaultElement getBProviderAgreement() {
        ReturnDefaultElement element = new ReturnDefaultElement();

        String ip = XMediaApiUtil.getBProviderAPIAddress();
        if (TextUtils.isEmpty(ip)) {
            APILogUtil.e(TAG, "getBProviderAPIAddress fail");
            return element;
        }

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("mac",
                    XMediaAPIManager.newInstance().getDeviceMac());

            XMediaHttpUtil httpUtil = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
            byte[] result = httpUtil.postJsonToServer(ip, jsonObject.toString().getBytes());

            if (result != null) {
                XMediaJsonParser parser = new XMediaJsonParser();
                element = parser.parse(result);
            } else {
                APILogUtil.e(TAG, "get http result fail.");
            }
        } catch (JSONException e) {
            APILogUtil.e(TAG, "Exception:" + e.getMessage());
        }

        return element;
    }

    public ReturnDefaultElement getCRAgreement() {
        ReturnDefaultElement element = new ReturnDefaultElement();

        String ip = XMediaApiUtil.getCopyRightContentAPIAddress();
        if (TextUtils.isEmpty(ip)) {
            APILogUtil.e(TAG, "getCopyRightContentAPIAddress fail");
            return element;
        }

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("mac",
                    XMediaAPIManager.newInstance().getDeviceMac());

            XMediaHttpUtil httpUtil = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
            byte[] result = httpUtil.postJsonToServer(ip, jsonObject.toString().getBytes());

            if (result != null) {
                XMediaJsonParser parser = new XMediaJsonParser();
                element = parser.parse(result);
            } else {
                APILogUtil.e(TAG, "get http result fail.");
            }
        } catch (JSONException e) {
            APILogUtil.e(TAG, "Exception:" + e.getMessage());
        }

        return element;
    }

    /**
     * Requests the FAQ content address. Steps and failure results match getCRAgreement: log, then
     * return the default element.
     */
    public ReturnDefaultElement getFAQAgreement() {
        ReturnDefaultElement element = new ReturnDefaultElement();

        String ip = XMediaApiUtil.getFAQContentAPIAddress();
        if (TextUtils.isEmpty(ip)) {
            APILogUtil.e(TAG, "getFAQContentAPIAddress fail");
            return element;
        }

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("mac",
                    XMediaAPIManager.newInstance().getDeviceMac());

            XMediaHttpUtil httpUtil = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
            byte[] result = httpUtil.postJsonToServer(ip, jsonObject.toString().getBytes());

            if (result != null) {
                XMediaJsonParser parser = new XMediaJsonParser();
                element = parser.parse(result);
            } else {
                APILogUtil.e(TAG, "get http result fail.");
            }
        } catch (JSONException e) {
            APILogUtil.e(TAG, "Exception:" + e.getMessage());
        }

        return element;
    }
    
    /**
     * Requests the help links with a mac-only body. As with the other default-element methods, a
     * failed lookup, a null reply or a JSON error all yield the element created on entry.
     */
    public ReturnDefaultElement getHelpLinks() {
        ReturnDefaultElement element = new ReturnDefaultElement();

        String ip = XMediaApiUtil.getHelpLinksAPIAddress();
        if (TextUtils.isEmpty(ip)) {
            APILogUtil.e(TAG, "getHelpLinksAPIAddress fail");
            return element;
        }

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("mac",
                    XMediaAPIManager.newInstance().getDeviceMac());

            XMediaHttpUtil httpUtil = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
            byte[] result = httpUtil.postJsonToServer(ip, jsonObject.toString().getBytes());

            if (result != null) {
                XMediaJsonParser parser = new XMediaJsonParser();
                element = parser.parse(result);
            } else {
                APILogUtil.e(TAG, "get http result fail.");
            }
        } catch (JSONException e) {
            APILogUtil.e(TAG, "Exception:" + e.getMessage());
        }

        return element;
    }
    
    /**
     * Posts a mac-only body to the visitor login tips address and returns the parsed reply. Like
     * most methods here, it falls back to the freshly built default element, never null, when any
     * step fails.
     */
    public ReturnDefaultElement getVisterTipInfo(){
        ReturnDefaultElement element = new ReturnDefaultElement();
        String ip = XMediaApiUtil.getVisitorLoginTipsInfoAPIAddress();
        if (TextUtils.isEmpty(ip)) {
            APILogUtil.e(TAG, "getVisitorLoginTipsInfoAPIAddress fail");
            return element;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mac",
                    XMediaAPIManager.newInstance().getDeviceMac());
            XMediaHttpUtil httpUtil = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
            byte[] result = httpUtil.postJsonToServer(ip, jsonObject.toString().getBytes());
            if (result != null) {
                XMediaJsonParser parser = new XMediaJsonParser();
                element = parser.parse(result);
            } else {
                APILogUtil.e(TAG, "get http result fail.");
            }
        } catch (JSONException e) {
            APILogUtil.e(TAG, "Exception:" + e.getMessage());
        }
        return element;
    }

}
