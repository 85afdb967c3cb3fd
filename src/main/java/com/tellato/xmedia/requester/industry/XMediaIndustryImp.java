/*
 * Fetches four kinds of device-scoped information from the server: welcome, weather, room and
 * background music. Each method resolves its endpoint address, builds a JSON body holding only the
 * device MAC, POSTs it with the current user token, and passes the raw reply to the shared
 * parser's parseIndustryReturn. A missing address, a JSONException or a null reply is logged and
 * returns a freshly constructed, unfilled ReturnIndustryElement, so these failure paths never
 * return null. The methods share no state and can be called in any order.
 */
package com.tellato.xmedia.requester.industry;

import android.text.TextUtils;

import com.tellato.xmedia.acpi.XMediaAPIManager;
import com.tellato.xmedia.elements.industry.ReturnIndustryElement;
import com.tellato.xmedia.parser.XMediaJsonParser;
import com.tellato.xmedia.requester.APILogUtil;
import com.tellato.xmedia.requester.XMediaApiUtil;
import com.tellato.xmedia.requester.XMediaHttpUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Carries no instance fields, only the static log tag, so one instance can be reused across calls.
 */
public class XMediaIndustryImp {
    private static final String TAG = "XMediaIndustryImp";

    //get welcome info
    public ReturnIndustryElement getWelcomeInfo(){
        // Built first so that every early exit returns a non-null element; it is replaced only
        // when the server sends a non-null reply, which the parser turns into the result.
        ReturnIndustryElement messageElement = new ReturnIndustryElement();
        String api = XMediaApiUtil.getWelcomeAPIAddress();
        // A null or empty address stops the call before the MAC lookup and the network request.
        if (TextUtils.isEmpty(api)){
            APILogUtil.e(TAG, "getWelcomeAPIAddress fail");
            return messageElement;
        }
        JSONObject object = new JSONObject();
        try {
            String mac = XMediaAPIManager.newInstance().getDeviceMac();
            object.put("mac",mac);
        } catch (JSONException e) {
            APILogUtil.e(TAG, "Exception:"+e.getMessage());
            return messageElement;
        }
        // The body is just {"mac": <device MAC>}, turned into bytes with the platform default
        // charset.
        byte[] byteArray = object.toString().getBytes();
        // A new HTTP helper is created per call with the token read at that moment, so a changed
        // token applies to the next request.
        byte[] result = new XMediaHttpUtil(XMediaApiUtil.getUserToken()).postJsonToServer(api, byteArray);
        if (null != result){
            XMediaJsonParser js = new XMediaJsonParser();
            return js.parseIndustryReturn(result);
        }else {
            APILogUtil.e(TAG, "get welcome result fail.");
            return messageElement;
        }
    }
    //get weather info
    public ReturnIndustryElement getWeatherInfo(){
        // Same sequence as getWelcomeInfo; only the endpoint address and the log text differ.
        ReturnIndustryElement messageElement = new ReturnIndustryElement();
        String api = XMediaApiUtil.getWeatherAPIAddress();
        if (TextUtils.isEmpty(api)){
            APILogUtil.e(TAG, "getWeatherAPIAddress fail");
            return messageElement;
        }
        JSONObject object = new JSONObject();
        try {
            String mac = XMediaAPIManager.newInstance().getDeviceMac();
            object.put("mac",mac);
        } catch (JSONException e) {
            APILogUtil.e(TAG, "Exception:"+e.getMessage());
            return messageElement;
        }
        byte[] byteArray = object.toString().getBytes();
        byte[] result = new XMediaHttpUtil(XMediaApiUtil.getUserToken()).postJsonToServer(api, byteArray);
        if (null != result){
            XMediaJsonParser js = new XMediaJsonParser();
            return js.parseIndustryReturn(result);
        }else {
            APILogUtil.e(TAG, "get weather result fail.");
            return messageElement;
        }
    }
    //get room info
    public ReturnIndustryElement getRoomInfo(){
        // Same sequence again, aimed at the room-info endpoint.
        ReturnIndustryElement messageElement = new ReturnIndustryElement();
        String api = XMediaApiUtil.getRoomInfoAPIAddress();
        if (TextUtils.isEmpty(api)){
            APILogUtil.e(TAG, "getRoomInfoAPIAddress fail");
            return messageElement;
        }
        JSONObject object = new JSONObject();
        try {
            String mac = XMediaAPIManager.newInstance().getDeviceMac();
            object.put("mac",mac);
        } catch (JSONException e) {
            APILogUtil.e(TAG, "Exception:"+e.getMessage());
            return messageElement;
        }
        byte[] byteArray = object.toString().getBytes();
        byte[] result = new XMediaHttpUtil(XMediaApiUtil.getUserToken()).postJsonToServer(api, byteArray);
        if (null != result){
            XMediaJsonParser js = new XMediaJsonParser();
            return js.parseIndustryReturn(result);
        }else {
            APILogUtil.e(TAG, "get roominfo result fail.");
            return messageElement;
        }
    }
    //background music
    public ReturnIndustryElement getBackgroundMusic(){
        // Same sequence for the background-music endpoint; the reply is parsed by the same routine
        // as the other three.
        ReturnIndustryElement messageElement = new ReturnIndustryElement();
        String api = XMediaApiUtil.getBGMusicAPIAddress();
        if (TextUtils.isEmpty(api)){
            APILogUtil.e(TAG, "getBGMusicAPIAddress fail");
            return messageElement;
        }
        JSONObject object = new JSONObject();
        try {
            String mac = XMediaAPIManager.newInstance().getDeviceMac();
            object.put("mac",mac);
        } catch (JSONException e) {
            APILogUtil.e(TAG, "Exception:"+e.getMessage());
            return messageElement;
        }
        byte[] byteArray = object.toString().getBytes();
        byte[] result = new XMediaHttpUtil(XMediaApiUtil.getUserToken()).postJsonToServer(api, byteArray);
        if (null != result){
            XMediaJsonParser js = new XMediaJsonParser();
            return js.parseIndustryReturn(result);
        }else {
            APILogUtil.e(TAG, "get background music result fail.");
            return messageElement;
        }
    }
}
