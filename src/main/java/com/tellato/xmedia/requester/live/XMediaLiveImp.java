/*
 * Wraps the live-channel endpoints (channel and category lists, EPG, npvr, vod schedules, channel
 * clocks) in one request pattern. Each method resolves its endpoint address and builds a JSON body
 * that always holds the device MAC plus the call's own fields. It then POSTs the body with the
 * current user token and parses the reply with parseLiveRel into a ReturnLiveElement. A missing
 * address, a JSONException or a null reply is logged and returns a freshly constructed, unfilled
 * element, so these failure paths never return null. No state is shared between calls.
 */
package com.tellato.xmedia.requester.live;

import android.text.TextUtils;

import com.tellato.xmedia.acpi.XMediaAPIManager;
import com.tellato.xmedia.elements.live.ReturnLiveElement;
import com.tellato.xmedia.parser.XMediaJsonParser;
import com.tellato.xmedia.requester.APILogUtil;
import com.tellato.xmedia.requester.XMediaApiUtil;
import com.tellato.xmedia.requester.XMediaHttpUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only the static log tag, so an instance can be shared and its methods called in any order.
 */
public class XMediaLiveImp {
    private static final String TAG = "XMediaLiveImp";
    //频道列表信息查询
    public ReturnLiveElement queryChannelList(int pageIndex, int pageSize, String category){
        // Returned on each failure path, so the caller gets a non-null element even when no
        // request was made.
        ReturnLiveElement messageElement = new ReturnLiveElement();
        String api = XMediaApiUtil.getChannelAPIAddress();
        if (TextUtils.isEmpty(api)){
            APILogUtil.e(TAG, "getChannelAPIAddress fail");
            return messageElement;
        }
        JSONObject object = new JSONObject();
        try {
            String mac = XMediaAPIManager.newInstance().getDeviceMac();
            object.put("mac",mac);
            // Paging values are passed through without checks; for example, queryChannelList(1,
            // 20, null) sends page 1, pageSize 20 and no categoryId.
            object.put("page", pageIndex);
            object.put("pageSize", pageSize);
            // Both a null and an empty category leave out the categoryId key, unlike
            // getChannelListbyTimeOrCategory, which always passes it to put.
            if(!TextUtils.isEmpty(category))object.put("categoryId", category);
        } catch (JSONException e) {
            APILogUtil.e(TAG, "Exception:"+e.getMessage());
            return messageElement;
        }
        byte[] byteArray = object.toString().getBytes();
        // A new HTTP helper per call picks up the current user token; a null reply counts as
        // failure and is only logged.
        byte[] result = new XMediaHttpUtil(XMediaApiUtil.getUserToken()).postJsonToServer(api, byteArray);
        if (null != result){
            XMediaJsonParser js = new XMediaJsonParser();
            // parseLiveRel handles the replies of every method in this class, whatever the
            // endpoint.
            return js.parseLiveRel(result);
        }else {
            APILogUtil.e(TAG, "get channel list result fail");
            return messageElement;
        }
    }
    //按时间或者分类查询频道列表
    public ReturnLiveElement getChannelListbyTimeOrCategory(String keyword, String categoryId){
        // Unlike queryChannelList, this request carries no page or pageSize fields.
        ReturnLiveElement messageElement = new ReturnLiveElement();
        String api = XMediaApiUtil.getListByTimeOrCategoryAPIAddress();
        if (TextUtils.isEmpty(api)){
            APILogUtil.e(TAG, "getListByTimeOrCategoryAPIAddress fail");
            return messageElement;
        }
        JSONObject object = new JSONObject();
        try {
            // keyword and categoryId are put unconditionally; org.json drops a key whose value is
            // null, so a null argument still leaves the key out, while an empty string is sent as
            // "".
            object.put("mac", XMediaAPIManager.newInstance().getDeviceMac());
            object.put("keyword", keyword);
            object.put("categoryId", categoryId);
        } catch (JSONException e) {
            APILogUtil.e(TAG, "Exception:"+e.getMessage());
            return messageElement;
        }
        // Same request as the other methods, written inline: the body bytes and the parser are
        // created in place rather than held in locals.
        byte[] result = new XMediaHttpUtil(XMediaApiUtil.getUserToken()).postJsonToServer(api, object.toString().getBytes());
        if (null != result){
            return new XMediaJsonParser().parseLiveRel(result);
        }else {
            APILogUtil.e(TAG, "get channel list by time or category result fail");
            return messageElement;
        }
    }
    //频道分类查询
    public ReturnLiveElement queryLiveCategory(int pageIndex, int pageSize){
        ReturnLiveElement messageElement = new ReturnLiveElement();
        String api = XMediaApiUtil.getLiveCategoryAPIAddress();
        if (TextUtils.isEmpty(api)){
            APILogUtil.e(TAG, "getLiveCategoryAPIAddress fail");
            return messageElement;
        }
        JSONObject object = new JSONObject();
        try {
            String mac = XMediaAPIManager.newInstance().getDeviceMac();
            object.put("mac",mac);
            // The category query uses the same paging fields as queryChannelList but adds no
            // filter.
            object.put("page", pageIndex);
            object.put("pageSize", pageSize);
        } catch (JSONException e) {
            APILogUtil.e(TAG, "Exception:"+e.getMessage());
            return messageElement;
        }
        byte[] byteArray = object.toString().getBytes();
        byte[] result = new XMediaHttpUtil(XMediaApiUtil.getUserToken()).postJsonToServer(api, byteArray);
        if (null != result){
            XMediaJsonParser js = new XMediaJsonParser();
            return js.parseLiveRel(result);
        }else {
            APILogUtil.e(TAG, "get live category result fail");
            return messageElement;
        }
    }
    //频道epg列表查询
    public ReturnLiveElement queryChannelEpgList(String channelId, String date, int timeZoneOffset){
        ReturnLiveElement messageElement = new ReturnLiveElement();
        String api = XMediaApiUtil.getChannelEPGAPIAddress();
        if (TextUtils.isEmpty(api)){
            APILogUtil.e(TAG, "getChannelEPGAPIAddress fail");
            return messageElement;
        }
        JSONObject object = new JSONObject();
        try {
            // For example, ("c7", "d1", 8) sends mac, scheduleType "d1", channelId "c7",
            // timeOffset 8, page 0 and pageSize -1.
            String mac = XMediaAPIManager.newInstance().getDeviceMac();
            object.put("mac",mac);
            // The date argument goes out under the key scheduleType and timeZoneOffset under
            // timeOffset, so the body names differ from the parameter names.
            object.put("scheduleType", date);
            object.put("channelId", channelId);
            object.put("timeOffset", timeZoneOffset);
            // Paging is fixed at page 0 and pageSize -1 for every EPG query; the caller cannot
            // change it.
            object.put("page", 0);
            object.put("pageSize", -1);
        } catch (JSONException e) {
            APILogUtil.e(TAG, "Exception:"+e.getMessage());
            return messageElement;
        }
        byte[] byteArray = object.toString().getBytes();
        byte[] result = new XMediaHttpUtil(XMediaApiUtil.getUserToken()).postJsonToServer(api, byteArray);
        if (null != result){
            XMediaJsonParser js = new XMediaJsonParser();
            return js.parseLiveRel(result);
        }else {
            APILogUtil.e(TAG, "query channel epg list fail");
            return messageElement;
        }
    }
    //频道epg详细信息查询
    public ReturnLiveElement queryChannelDetailsInfo(String contentId){
        ReturnLiveElement messageElement = new ReturnLiveElement();
        String api = XMediaApiUtil.getChannelDetailsAPIAddress();
        if (TextUtils.isEmpty(api)){
            APILogUtil.e(TAG, "getChannelDetailsAPIAddress fail");
            return messageElement;
        }
        JSONObject object = new JSONObject();
        try {
            String mac = XMediaAPIManager.newInstance().getDeviceMac();
            object.put("mac",mac);
            // contentId is the only caller field; a null or empty value is not filtered here and
            // goes to org.json as given.
            object.put("contentId", contentId);
        } catch (JSONException e) {
            APILogUtil.e(TAG, "Exception:"+e.getMessage());
            return messageElement;
        }
        byte[] byteArray = object.toString().getBytes();
        byte[] result = new XMediaHttpUtil(XMediaApiUtil.getUserToken()).postJsonToServer(api, byteArray);
        if (null != result){
            XMediaJsonParser js = new XMediaJsonParser();
            return js.parseLiveRel(result);
        }else {
            APILogUtil.e(TAG, "query channel epg list fail");
            return messageElement;
        }
    }
    //回看列表查询
    public ReturnLiveElement getNpvrList(){
        ReturnLiveElement messageElement = new ReturnLiveElement();
        String api = XMediaApiUtil.getChannelNpvrsAPIAddress();
        if (TextUtils.isEmpty(api)){
            APILogUtil.e(TAG, "getChannelNpvrsAPIAddress fail");
            return messageElement;
        }
        JSONObject object = new JSONObject();
        try {
            String mac = XMediaAPIManager.newInstance().getDeviceMac();
            // The npvr list request carries nothing but the device MAC.
            object.put("mac",mac);
        } catch (JSONException e) {
            APILogUtil.e(TAG, "Exception:"+e.getMessage());
            return messageElement;
        }
        byte[] byteArray = object.toString().getBytes();
        byte[] result = new XMediaHttpUtil(XMediaApiUtil.getUserToken()).postJsonToServer(api, byteArray);
        if (null != result){
            XMediaJsonParser js = new XMediaJsonParser();
            return js.parseLiveRel(result);
        }else {
            APILogUtil.e(TAG, "get npvrs fail");
            return messageElement;
        }
    }
    //启动回看
    public ReturnLiveElement startNpvrAction(String channelId,String startTime,String endTime,int action,String npvrIds){
        ReturnLiveElement messageElement = new ReturnLiveElement();
        String api = XMediaApiUtil.getChannelNpvrAPIAddress();
        if (TextUtils.isEmpty(api)){
            APILogUtil.e(TAG, "getChannelNpvrAPIAddress fail");
            return messageElement;
        }
        JSONObject object = new JSONObject();
        try {
            String mac = XMediaAPIManager.newInstance().getDeviceMac();
            object.put("mac",mac);
            object.put("channelId", channelId);
            if (!TextUtils.isEmpty(startTime)){
                object.put("startTime", startTime);
            }
            if (!TextUtils.isEmpty(endTime)){
                object.put("endTime", endTime);
            }
            if (!TextUtils.isEmpty(npvrIds)){
                object.put("npvrIds", npvrIds);
            }
            // action is sent as given, with no range check.
            object.put("action", action);
        } catch (JSONException e) {
            APILogUtil.e(TAG, "Exception:"+e.getMessage());
            return messageElement;
        }
        byte[] byteArray = object.toString().getBytes();
        byte[] result = new XMediaHttpUtil(XMediaApiUtil.getUserToken()).postJsonToServer(api, byteArray);
        // A null reply is logged with the same start npvr text whatever the action was.
        if (null != result){
            XMediaJsonParser js = new XMediaJsonParser();
            return js.parseLiveRel(result);
        }else {
            APILogUtil.e(TAG, "start npvr fail");
            return messageElement;
        }
    }
    //回看计划表查询
    public ReturnLiveElement getVodScheduleList(){
        ReturnLiveElement messageElement = new ReturnLiveElement();
        String api = XMediaApiUtil.getVodScheduleAPIAddress();
        if (TextUtils.isEmpty(api)){
            APILogUtil.e(TAG, "getVodScheduleAPIAddress fail");
            return messageElement;
        }
        JSONObject object = new JSONObject();
        try {
            String mac = XMediaAPIManager.newInstance().getDeviceMac();
            // Like the npvr list, the vod schedule list is keyed only by the device MAC.
            object.put("mac",mac);
        } catch (JSONException e) {
            APILogUtil.e(TAG, "Exception:"+e.getMessage());
            return messageElement;
        }
        byte[] byteArray = object.toString().getBytes();
        byte[] result = new XMediaHttpUtil(XMediaApiUtil.getUserToken()).postJsonToServer(api, byteArray);
        if (null != result){
            XMediaJsonParser js = new XMediaJsonParser();
            return js.parseLiveRel(result);
        }else {
            APILogUtil.e(TAG, "get VodSchedule fail");
            return messageElement;
        }
    }
    //回看计划表详细信息
    public ReturnLiveElement getVodScheduleDetails(String assetId){
        // getVodScheduleDetails and getVodScheduleAuth both key the request by assetId; the auth
        // call adds an optional date.
        ReturnLiveElement messageElement = new ReturnLiveElement();
        String api = XMediaApiUtil.getVodScheduleDetailsAPIAddress();
        if (TextUtils.isEmpty(api)){
            APILogUtil.e(TAG, "getVodScheduleDetailsAPIAddress fail");
            return messageElement;
        }
        JSONObject object = new JSONObject();
        try {
            String mac = XMediaAPIManager.newInstance().getDeviceMac();
            object.put("mac",mac);
            // assetId is sent as given, without an emptiness check.
            object.put("assetId",assetId);
        } catch (JSONException e) {
            APILogUtil.e(TAG, "Exception:"+e.getMessage());
            return messageElement;
        }
        byte[] byteArray = object.toString().getBytes();
        byte[] result = new XMediaHttpUtil(XMediaApiUtil.getUserToken()).postJsonToServer(api, byteArray);
        if (null != result){
            XMediaJsonParser js = new XMediaJsonParser();
            return js.parseLiveRel(result);
        }else {
            APILogUtil.e(TAG, "get VodScheduleDetails fail");
            return messageElement;
        }
    }
    //回看计划表权限
    public ReturnLiveElement getVodScheduleAuth(String assetId,String begintime){
        ReturnLiveElement messageElement = new ReturnLiveElement();
        String api = XMediaApiUtil.getVodScheduleAuthAPIAddress();
        if (TextUtils.isEmpty(api)){
            APILogUtil.e(TAG, "getVodScheduleAuthAPIAddress fail");
            return messageElement;
        }
        JSONObject object = new JSONObject();
        try {
            String mac = XMediaAPIManager.newInstance().getDeviceMac();
            object.put("mac",mac);
            object.put("assetId",assetId);
            // begintime is checked with String.isEmpty directly, so it must be non-null here. An
            // empty string leaves out the date key; for example, ("a1", "") sends only mac and
            // assetId.
            if (!begintime.isEmpty()){
                object.put("date",begintime);
            }
        } catch (JSONException e) {
            APILogUtil.e(TAG, "Exception:"+e.getMessage());
            return messageElement;
        }
        byte[] byteArray = object.toString().getBytes();
        byte[] result = new XMediaHttpUtil(XMediaApiUtil.getUserToken()).postJsonToServer(api, byteArray);
        if (null != result){
            XMediaJsonParser js = new XMediaJsonParser();
            return js.parseLiveRel(result);
        }else {
            APILogUtil.e(TAG, "get VodSchedule auth fail");
            return messageElement;
        }
    }
    //设置频道闹钟
    public ReturnLiveElement setChannelClock(String assetId,String action){
        // A new element per call, so callers that receive it on failure may modify it without
        // affecting other calls.
        ReturnLiveElement messageElement = new ReturnLiveElement();
        // The address lookup comes first; an empty address returns before the MAC is read.
        String api = XMediaApiUtil.getChannelClockAPIAddress();
        if (TextUtils.isEmpty(api)){
            APILogUtil.e(TAG, "getChannelClockAPIAddress fail");
            return messageElement;
        }
        JSONObject object = new JSONObject();
        try {
            String mac = XMediaAPIManager.newInstance().getDeviceMac();
            object.put("mac",mac);
            // The assetId parameter is sent under the key scheduleId, and action goes as a string
            // here, unlike the int action of startNpvrAction.
            object.put("scheduleId",assetId);
            object.put("action",action);
        } catch (JSONException e) {
            APILogUtil.e(TAG, "Exception:"+e.getMessage());
            return messageElement;
        }
        byte[] byteArray = object.toString().getBytes();
        byte[] result = new XMediaHttpUtil(XMediaApiUtil.getUserToken()).postJsonToServer(api, byteArray);
        if (null != result){
            XMediaJsonParser js = new XMediaJsonParser();
            return js.parseLiveRel(result);
        }else {
            APILogUtil.e(TAG, "set channel clock fail");
            return messageElement;
        }
    }
}
