/*
 * Sends device-management requests to a server as JSON POST bodies and turns each reply into a
 * ReturnDefaultElement. The requests cover binding, unbinding, bind checks, heartbeat, the
 * login-device list, renaming and removing terminals, the bind QR query, home auth and push-token
 * records. Every public method takes the same path: fetch its endpoint from XMediaApiUtil, stop
 * early if that address is empty, build a JSON body whose first field is this device's MAC from
 * XMediaAPIManager, and post it through an XMediaHttpUtil built with the current user token. The
 * reply bytes are then parsed by XMediaJsonParser. No state is kept between calls, since each one
 * creates its own manager, client and parser, and each returns only after postJsonToServer hands
 * back its result.
 */
package com.tellato.xmedia.requester;

import android.text.TextUtils;

import com.tellato.xmedia.acpi.XMediaAPIManager;
import com.tellato.xmedia.elements.ReturnDefaultElement;
import com.tellato.xmedia.parser.XMediaJsonParser;

import org.json.JSONException;
import org.json.JSONObject;

public class XMediaDeviceImp {
    /**
     * Log tag passed to every APILogUtil.e call, so all failures from these requests can be
     * filtered under one name.
     */
    private static final String TAG = "XMediaDeviceImp";

    /**
     * Registers this device with the server, sending the fullest body of any method here: MAC,
     * type, model name, manufacturer, system version and serial number, all read from
     * XMediaAPIManager. On any failure the caller gets the freshly constructed element from the
     * first line, so failure has to be recognised from that element's contents rather than from a
     * null.
     */
    public ReturnDefaultElement bindDevice() {
        ReturnDefaultElement element = new ReturnDefaultElement();
        final String address = XMediaApiUtil.getBindDeviceAPIAddress();
        // TextUtils.isEmpty is true for both null and "", so a missing endpoint ends the call
        // before any body is built or network work starts.
        if (TextUtils.isEmpty(address)) {
            APILogUtil.e(TAG, "getBindDeviceAPIAddress fail");
            return element;
        }
        XMediaAPIManager manager = XMediaAPIManager.newInstance();
        JSONObject body = new JSONObject();
        try {
            // JSONObject.put with a null value removes the key rather than storing JSON null, so a
            // getter that returns null leaves that field out of the request entirely.
            body.put("mac",manager.getDeviceMac());
            body.put("type",manager.getDeviceType());
            body.put("modelName",manager.getModelName());
            body.put("manufacturer",manager.getManufacturer());
            body.put("version",manager.getSystemVersion());
            body.put("sn",manager.getSN());
            // A new client is built per call with the token read at that moment, so a token change
            // takes effect on the very next request without any reset.
            XMediaHttpUtil client = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
            // getBytes() uses the platform default charset, which on Android is UTF-8, so
            // non-ASCII values such as a model name are sent as UTF-8.
            byte[] bytes = client.postJsonToServer(address,body.toString().getBytes());
            // A null result means postJsonToServer produced no reply; element then keeps its
            // default value and only a log line records the failure.
            if(bytes != null){
                XMediaJsonParser parser = new XMediaJsonParser();
                element = parser.parse(bytes);
            }else{
                APILogUtil.e(TAG, "get bind device result fail.");
            }
        } catch (JSONException e) {
            APILogUtil.e(TAG, "Exception:" + e.getMessage());
        }

        return element;
    }

    /**
     * Binds a device by phone, sending two MACs: "mac" is this device's own address from the
     * manager, while "deviceMac" is the caller's argument, alongside the serial number and a code.
     * Null arguments drop their keys from the body, as put removes a mapping on null.
     */
    public ReturnDefaultElement bindDeviceByPhone(String sn,String deviceMac,String code) {
        ReturnDefaultElement element = new ReturnDefaultElement();
        // The same address helper serves both directions; the "bind" argument selects this
        // request, and unBindDevice passes "unbind" with the same body minus the code.
        final String address = XMediaApiUtil.getBindDeviceByPhoneAPIAddress("bind");
        if (TextUtils.isEmpty(address)) {
            APILogUtil.e(TAG, "getBindDeviceByPhoneAPIAddress fail");
            return element;
        }
        XMediaAPIManager manager = XMediaAPIManager.newInstance();
        JSONObject body = new JSONObject();
        try {
            body.put("mac",manager.getDeviceMac());
            body.put("sn",sn);
            body.put("deviceMac",deviceMac);
            body.put("code",code);
            XMediaHttpUtil client = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
            byte[] bytes = client.postJsonToServer(address,body.toString().getBytes());
            if(bytes != null){
                XMediaJsonParser parser = new XMediaJsonParser();
                element = parser.parse(bytes);
            }else{
                APILogUtil.e(TAG, "get http result fail.");
            }
        } catch (JSONException e) {
            APILogUtil.e(TAG, "Exception:" + e.getMessage());
        }
        return element;
    }

    /**
     * Reverses bindDeviceByPhone with the same sn and deviceMac pair but no code. It differs only
     * in letter case from unbindDevice below, which hits a separate unbind endpoint and sends just
     * this device's MAC, so check which one a caller means.
     */
    public ReturnDefaultElement unBindDevice(String sn,String deviceMac) {
        ReturnDefaultElement element = new ReturnDefaultElement();
        final String address = XMediaApiUtil.getBindDeviceByPhoneAPIAddress("unbind");
        if (TextUtils.isEmpty(address)) {
            APILogUtil.e(TAG, "getBindDeviceByPhoneAPIAddress fail");
            return element;
        }
        XMediaAPIManager manager = XMediaAPIManager.newInstance();
        JSONObject body = new JSONObject();
        try {
            body.put("mac",manager.getDeviceMac());
            body.put("sn",sn);
            body.put("deviceMac",deviceMac);
            XMediaHttpUtil client = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
            byte[] bytes = client.postJsonToServer(address,body.toString().getBytes());
            if(bytes != null){
                XMediaJsonParser parser = new XMediaJsonParser();
                element = parser.parse(bytes);
            }else{
                APILogUtil.e(TAG, "get http result fail.");
            }
        } catch (JSONException e) {
            APILogUtil.e(TAG, "Exception:" + e.getMessage());
        }
        return element;
    }

    /**
     * Unbinds this device itself; the body holds only its own MAC, so the server has to identify
     * the binding from that value alone.
     */
    public ReturnDefaultElement unbindDevice() {
        ReturnDefaultElement element = new ReturnDefaultElement();
        final String address = XMediaApiUtil.getUnbindDeviceAPIAddress();
        if (TextUtils.isEmpty(address)) {
            APILogUtil.e(TAG, "getUnbindDeviceAPIAddress fail");
            return element;
        }
        XMediaAPIManager manager = XMediaAPIManager.newInstance();
        JSONObject body = new JSONObject();
        try {
            body.put("mac",manager.getDeviceMac());
            XMediaHttpUtil client = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
            byte[] bytes = client.postJsonToServer(address,body.toString().getBytes());
            if(bytes != null){
                XMediaJsonParser parser = new XMediaJsonParser();
                element = parser.parse(bytes);
            }else{
                APILogUtil.e(TAG, "get unbind device result fail.");
            }
        } catch (JSONException e) {
            APILogUtil.e(TAG, "Exception:" + e.getMessage());
        }
        return element;
    }

    /**
     * Asks the server whether this device is bound; the body holds only its MAC and the answer is
     * whatever the parser extracts from the reply.
     */
    public ReturnDefaultElement bindDeviceCheck() {
        ReturnDefaultElement element = new ReturnDefaultElement();
        final String address = XMediaApiUtil.getBindDeviceCheckAPIAddress();
        if (TextUtils.isEmpty(address)) {
            APILogUtil.e(TAG, "getBindDeviceCheckAPIAddress fail");
            return element;
        }
        XMediaAPIManager manager = XMediaAPIManager.newInstance();
        JSONObject body = new JSONObject();
        try {
            body.put("mac",manager.getDeviceMac());
            XMediaHttpUtil client = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
            byte[] bytes = client.postJsonToServer(address,body.toString().getBytes());
            if(bytes != null){
                XMediaJsonParser parser = new XMediaJsonParser();
                element = parser.parse(bytes);
            }else{
                APILogUtil.e(TAG, "get check device bind result fail.");
            }
        } catch (JSONException e) {
            APILogUtil.e(TAG, "Exception:" + e.getMessage());
        }
        return element;
    }

    /**
     * Unlike every other method here, this returns null rather than a default element when the
     * address is empty, when no reply arrives, or when building the body throws. Callers must
     * null-check before reading the result.
     */
    public ReturnDefaultElement isBindByPhone() {
        final String address = XMediaApiUtil.getIsBindPhoneAPIAddress();
        if (TextUtils.isEmpty(address)) {
            APILogUtil.e(TAG, "getIsBindPhoneAPIAddress fail");
            return null;
        }
        XMediaAPIManager manager = XMediaAPIManager.newInstance();
        JSONObject body = new JSONObject();
        try {
            body.put("mac",manager.getDeviceMac());
            XMediaHttpUtil client = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
            byte[] bytes = client.postJsonToServer(address,body.toString().getBytes());
            if(bytes != null){
                XMediaJsonParser parser = new XMediaJsonParser();
                ReturnDefaultElement element = parser.parse(bytes);
                // Returns the parsed element straight from inside the try, so the trailing return
                // null is reached only on the failure paths.
                return element;
            }else{
                APILogUtil.e(TAG, "get http result fail.");
            }
        } catch (JSONException e) {
            APILogUtil.e(TAG, "Exception:" + e.getMessage());
        }

        return null;
    }

    /**
     * Posts a heartbeat with just the device MAC; each call is a complete request on its own, so
     * any periodic timing belongs to the caller.
     */
    public ReturnDefaultElement detectHeartbeat() {
        ReturnDefaultElement element = new ReturnDefaultElement();
        final String address = XMediaApiUtil.getDeviceHeartbeatAPIAddress();
        if (TextUtils.isEmpty(address)) {
            APILogUtil.e(TAG, "getDeviceHeartbeatAPIAddress fail");
            return element;
        }
        XMediaAPIManager manager = XMediaAPIManager.newInstance();
        JSONObject body = new JSONObject();
        try {
            body.put("mac",manager.getDeviceMac());
            XMediaHttpUtil client = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
            byte[] bytes = client.postJsonToServer(address,body.toString().getBytes());
            if(bytes != null){
                XMediaJsonParser parser = new XMediaJsonParser();
                element = parser.parse(bytes);
            }else{
                APILogUtil.e(TAG, "get http result fail.");
            }
        } catch (JSONException e) {
            APILogUtil.e(TAG, "Exception:" + e.getMessage());
        }

        return element;
    }

    /**
     * Renames one terminal in the account's login list: terminalId picks the entry and name goes
     * out as "terminalName". A null name drops that key, so the server receives no new name at
     * all.
     */
    public ReturnDefaultElement renameLoginDevice(String terminalId,String name){
        ReturnDefaultElement element = new ReturnDefaultElement();
        final String address = XMediaApiUtil.getDeviceRenameByIdAPIAddress();
        if (TextUtils.isEmpty(address)) {
            APILogUtil.e(TAG, "getDeviceRenameByIdAPIAddress fail");
            return element;
        }
        XMediaAPIManager manager = XMediaAPIManager.newInstance();
        JSONObject body = new JSONObject();
        try {
            body.put("mac",manager.getDeviceMac());
            body.put("terminalId",terminalId);
            body.put("terminalName",name);
            XMediaHttpUtil client = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
            byte[] bytes = client.postJsonToServer(address,body.toString().getBytes());
            if(bytes != null){
                XMediaJsonParser parser = new XMediaJsonParser();
                element = parser.parse(bytes);
            }else{
                APILogUtil.e(TAG, "get http result fail.");
            }
        } catch (JSONException e) {
            APILogUtil.e(TAG, "Exception:" + e.getMessage());
        }
        return element;
    }

    /**
     * Removes one terminal from the login list by its id, sent next to this device's own MAC; a
     * null terminalId drops that key from the body.
     */
    public ReturnDefaultElement removeLoginDevice(String terminalId){
        ReturnDefaultElement element = new ReturnDefaultElement();
        final String address = XMediaApiUtil.getDeviceRemoveByIdAPIAddress();
        if (TextUtils.isEmpty(address)) {
            APILogUtil.e(TAG, "getDeviceRemoveByIdAPIAddress fail");
            return element;
        }
        XMediaAPIManager manager = XMediaAPIManager.newInstance();
        JSONObject body = new JSONObject();
        try {
            body.put("mac",manager.getDeviceMac());
            body.put("terminalId",terminalId);
            XMediaHttpUtil client = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
            byte[] bytes = client.postJsonToServer(address,body.toString().getBytes());
            if(bytes != null){
                XMediaJsonParser parser = new XMediaJsonParser();
                element = parser.parse(bytes);
            }else{
                APILogUtil.e(TAG, "get http result fail.");
            }
        } catch (JSONException e) {
            APILogUtil.e(TAG, "Exception:" + e.getMessage());
        }
        return element;
    }

    /**
     * Fetches the login-device list; the request carries only the MAC and the user token, and the
     * list itself comes back inside the parsed element.
     */
    public ReturnDefaultElement getLoginDevices(){
        ReturnDefaultElement element = new ReturnDefaultElement();
        final String address = XMediaApiUtil.getDeviceLoginListAPIAddress();
        if (TextUtils.isEmpty(address)) {
            APILogUtil.e(TAG, "getDeviceLoginListAPIAddress fail");
            return element;
        }
        XMediaAPIManager manager = XMediaAPIManager.newInstance();
        JSONObject body = new JSONObject();
        try {
            body.put("mac",manager.getDeviceMac());
            XMediaHttpUtil client = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
            byte[] bytes = client.postJsonToServer(address,body.toString().getBytes());
            if(bytes != null){
                XMediaJsonParser parser = new XMediaJsonParser();
                element = parser.parse(bytes);
            }else{
                APILogUtil.e(TAG, "get http result fail.");
            }
        } catch (JSONException e) {
            APILogUtil.e(TAG, "Exception:" + e.getMessage());
        }
        return element;
    }

    /**
     * Requests the bind QR data for this device; only the MAC is sent, and how the QR content is
     * read from the result depends on the parser.
     */
    public ReturnDefaultElement queryBindDeviceQR() {
        ReturnDefaultElement element = new ReturnDefaultElement();
        final String address = XMediaApiUtil.getBindDeviceQRAPIAddress();
        if (TextUtils.isEmpty(address)) {
            APILogUtil.e(TAG, "getBindDeviceQRAPIAddress fail");
            return element;
        }
        XMediaAPIManager manager = XMediaAPIManager.newInstance();
        JSONObject body = new JSONObject();
        try {
            body.put("mac",manager.getDeviceMac());
            XMediaHttpUtil client = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
            byte[] bytes = client.postJsonToServer(address,body.toString().getBytes());
            if(bytes != null){
                XMediaJsonParser parser = new XMediaJsonParser();
                element = parser.parse(bytes);
            }else{
                APILogUtil.e(TAG, "get http result fail.");
            }
        } catch (JSONException e) {
            APILogUtil.e(TAG, "Exception:" + e.getMessage());
        }
        return element;
    }

    /**
     * Runs the home auth request with the device MAC and the current user token; a missing address
     * or empty reply leaves the default element.
     */
    public ReturnDefaultElement homeAuth() {
        ReturnDefaultElement element = new ReturnDefaultElement();
        final String address = XMediaApiUtil.getHomeAuthAPIAddress();
        if (TextUtils.isEmpty(address)) {
            APILogUtil.e(TAG, "getHomeAuthAPIAddress fail");
            return element;
        }
        XMediaAPIManager manager = XMediaAPIManager.newInstance();
        JSONObject body = new JSONObject();
        try {
            body.put("mac",manager.getDeviceMac());
            XMediaHttpUtil client = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
            byte[] bytes = client.postJsonToServer(address,body.toString().getBytes());
            if(bytes != null){
                XMediaJsonParser parser = new XMediaJsonParser();
                element = parser.parse(bytes);
            }else{
                APILogUtil.e(TAG, "get home auth result fail.");
            }
        } catch (JSONException e) {
            APILogUtil.e(TAG, "Exception:" + e.getMessage());
        }
        return element;
    }

    /**
     * Records that a push message was opened. messageId goes through put(String, int), so it is
     * sent as a JSON number, not a string.
     */
    public ReturnDefaultElement postFirebaseOpenRecord(int messageId) {
        ReturnDefaultElement element = new ReturnDefaultElement();
        final String address = XMediaApiUtil.getFirebaseOpenRecordAPIAddress();
        if (TextUtils.isEmpty(address)) {
            APILogUtil.e(TAG, "getFirebaseOpenRecordAPIAddress fail");
            return element;
        }

        XMediaAPIManager manager = XMediaAPIManager.newInstance();
        JSONObject body = new JSONObject();
        try {
            body.put("mac",manager.getDeviceMac());
            body.put("messageId",messageId);
            XMediaHttpUtil client = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
            byte[] bytes = client.postJsonToServer(address,body.toString().getBytes());
            if(bytes != null){
                XMediaJsonParser parser = new XMediaJsonParser();
                element = parser.parse(bytes);
            }else{
                APILogUtil.e(TAG, "post token fail.");
            }
        } catch (JSONException e) {
            APILogUtil.e(TAG, "Exception:" + e.getMessage());
        }

        return element;
    }

    /**
     * Reports a push token to the server: token goes out as "firebaseToken" and state as
     * "isEffective", passed as a string exactly as given, so its accepted values are set by the
     * server. Null for either drops that key from the body.
     */
    public ReturnDefaultElement postToken(String token, String state) {
        ReturnDefaultElement element = new ReturnDefaultElement();
        final String address = XMediaApiUtil.getFirebaseTokenAPIAddress();
        if (TextUtils.isEmpty(address)) {
            APILogUtil.e(TAG, "getFirebaseTokenAPIAddress fail");
            return element;
        }

        XMediaAPIManager manager = XMediaAPIManager.newInstance();
        JSONObject body = new JSONObject();
        try {
            body.put("mac",manager.getDeviceMac());
            body.put("firebaseToken",token);
            body.put("isEffective",state);
            XMediaHttpUtil client = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
            byte[] bytes = client.postJsonToServer(address,body.toString().getBytes());
            if(bytes != null){
                XMediaJsonParser parser = new XMediaJsonParser();
                element = parser.parse(bytes);
            }else{
                APILogUtil.e(TAG, "post token fail.");
            }
        } catch (JSONException e) {
            APILogUtil.e(TAG, "Exception:" + e.getMessage());
        }
        return element;
    }

}
