/*
 * Talks to a server about upgrading an app: it checks whether a package has a newer version,
 * requests a download address for an id, and reports how an upgrade went. Each method resolves its
 * endpoint, builds a JSON body from the device MAC and its own arguments, and posts it with a
 * client that carries the user token. It then parses any reply into a ReturnAppUpgradeElement. No
 * state is kept between calls.
 */
package com.tellato.xmedia.requester;

import android.text.TextUtils;

import com.tellato.xmedia.acpi.XMediaAPIManager;
import com.tellato.xmedia.elements.ReturnAppUpgradeElement;
import com.tellato.xmedia.parser.XMediaJsonParser;

import org.json.JSONException;
import org.json.JSONObject;

public class XMediaAppUpgradeImp {
    private static final String TAG = "XMediaAppUpgradeImp";

    /**
     * 检查是否有新版本
     *
     * @param packageName 应用包名
     * @return 升级操作结果
     */
    public ReturnAppUpgradeElement checkUpgrade(String packageName) {
        // Created up front so that the empty-address, null-reply and JSON-error paths all return
        // this default instance rather than null. Callers must inspect its fields to tell success
        // from failure.
        ReturnAppUpgradeElement output = new ReturnAppUpgradeElement();
        String url = XMediaApiUtil.getAppUpgradeCheckAPIAddress();
        if (TextUtils.isEmpty(url)) {
            APILogUtil.e(TAG, "getAppUpgradeCheckAPIAddress fail");
            return output;
        }

        try {
            JSONObject json = new JSONObject();
            // The MAC is fetched anew on each call and identifies the device to the server.
            json.put("mac", XMediaAPIManager.newInstance().getDeviceMac());
            json.put("packageName", packageName);

            // A new client is built for each request with the current token, so a token change
            // takes effect on the next call.
            XMediaHttpUtil util = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
            byte[] output_bytes = util.postJsonToServer(url, json.toString().getBytes());
            // A null reply only logs an error, and output stays the default element.
            if (output_bytes != null)
                output = (new XMediaJsonParser()).parseUpgradeReturn(output_bytes);

            else
                APILogUtil.e(TAG, "check upgrade result fail.");
        } catch (JSONException e) {
            // Only building the JSON body can throw here. On this path the default element is
            // returned.
            APILogUtil.e(TAG, "Exception:" + e.getMessage());
        }

        return output;
    }

    /**
     * 申请下载地址
     *
     * @param id ID
     * @return 升级操作结果
     */
    public ReturnAppUpgradeElement obtainDownloadAddress(String id) {
        ReturnAppUpgradeElement output = new ReturnAppUpgradeElement();
        String url = XMediaApiUtil.getAppUpgradeDownloadUrlAPIAddress();
        if (TextUtils.isEmpty(url)) {
            APILogUtil.e(TAG, "getAppUpgradeDownloadUrlAPIAddress fail");
            return output;
        }

        try {
            JSONObject json = new JSONObject();
            json.put("mac", XMediaAPIManager.newInstance().getDeviceMac());
            json.put("id", id);

            XMediaHttpUtil util = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
            byte[] output_bytes = util.postJsonToServer(url, json.toString().getBytes());
            // Same handling as in checkUpgrade: a parsed reply replaces the default element, and a
            // null reply leaves it in place.
            if (output_bytes != null)
                output = (new XMediaJsonParser()).parseUpgradeReturn(output_bytes);

            else
                APILogUtil.e(TAG, "get download address fail.");
        } catch (JSONException e) {
            APILogUtil.e(TAG, "Exception:" + e.getMessage());
        }

        return output;
    }

    /**
     * 上报升级结果
     *
     * @param packageName     应用包名
     * @param version         版本号
     * @param oldVersion      升级前的版本号
     * @param operationStatus 状态
     * @param errorMessage    错误信息
     * @return 升级操作结果
     */
    public ReturnAppUpgradeElement postUpgradeStatus(String packageName, String version, String oldVersion,
                                                     String operationStatus, String errorMessage) {
        ReturnAppUpgradeElement output = new ReturnAppUpgradeElement();
        String url = XMediaApiUtil.getAppUpgradePostStatusAPIAddress();
        if (TextUtils.isEmpty(url)) {
            APILogUtil.e(TAG, "getAppUpgradePostStatusAPIAddress fail");
            return output;
        }

        try {
            JSONObject json = new JSONObject();
            json.put("mac", XMediaAPIManager.newInstance().getDeviceMac());
            json.put("packageName", packageName);
            json.put("version", version);
            json.put("oldVersion", oldVersion);
            json.put("status", operationStatus);
            // org.json's put removes the key when the value is null, so any null argument is left
            // out of the body rather than sent as null.
            json.put("errorMessage", errorMessage);

            XMediaHttpUtil util = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
            byte[] output_bytes = util.postJsonToServer(url, json.toString().getBytes());
            if (output_bytes != null)
                output = (new XMediaJsonParser()).parseUpgradeReturn(output_bytes);

            else
                APILogUtil.e(TAG, "post upgrade status fail.");
        } catch (JSONException e) {
            APILogUtil.e(TAG, "Exception:" + e.getMessage());
        }

        return output;
    }
}
