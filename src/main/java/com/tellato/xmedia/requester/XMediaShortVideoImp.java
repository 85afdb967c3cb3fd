/*
 * Wraps a set of short-video server calls, each of which returns a ReturnShortVideoElement. Every
 * method gets its endpoint address from XMediaApiUtil, sends a request through a new
 * XMediaHttpUtil carrying the current user token, and passes the raw response bytes to
 * XMediaJsonParser.parseShortVideoReturn. All methods except upload send a JSON object whose "mac"
 * field comes from XMediaAPIManager, plus their own parameters; upload posts a file from a path
 * instead. A blank address, a JSON build error or a null response is logged and yields a freshly
 * constructed default element, so the log is the only record of which step failed. The class keeps
 * no instance state.
 */
package com.tellato.xmedia.requester;

import android.text.TextUtils;

import com.tellato.xmedia.acpi.XMediaAPIManager;
import com.tellato.xmedia.elements.ReturnShortVideoElement;
import com.tellato.xmedia.parser.XMediaJsonParser;

import org.json.JSONException;
import org.json.JSONObject;

public class XMediaShortVideoImp {

	/**
	 * Log tag shared by every error message in this class; failures are told apart only by the
	 * message text logged with it.
	 */
	private static final String TAG = "XMediaShortVideoImp";

	/**
	 * Nothing to initialise: every method gets its address, token and HTTP helper at call time, so
	 * one instance can be reused or a new one made per call.
	 */
	public XMediaShortVideoImp(){
	}

	/**
	 * Posts the file at filepath to the upload endpoint and parses the reply. Unlike the JSON
	 * methods it sends no body fields, so no device MAC goes with it, and the path is handed to
	 * postFileToServer without any check here.
	 */
	public ReturnShortVideoElement upload(String filepath){

		// Default result handed back on every early exit; a new object is made per call, so one
		// caller's changes to it never reach another call.
		ReturnShortVideoElement returnElement = new ReturnShortVideoElement();

		String apiAddres = XMediaApiUtil.getUploadApiAdreess();
		// TextUtils.isEmpty is true for both null and "", so an unset or blank address stops the
		// call before any network work.
		if(TextUtils.isEmpty(apiAddres)){
			APILogUtil.e(TAG, "getUploadApiAdreess fail");
			return returnElement;
		}

		String userToken = XMediaApiUtil.getUserToken();
		// The token is read on every call rather than cached, so a token changed between calls is
		// picked up by the next request.
		XMediaHttpUtil httpUtil = new XMediaHttpUtil(userToken);
		byte[] resultBytes = httpUtil.postFileToServer(apiAddres, filepath);
		// Only a null byte array counts as failure here; an empty array still goes to the parser.
		if (resultBytes == null) {
			APILogUtil.e(TAG, "get http result fail.");
			return returnElement;
		}

		XMediaJsonParser jsonParser = new XMediaJsonParser();
		return jsonParser.parseShortVideoReturn(resultBytes);
	}

	/**
	 * Registers a video record on the server. Every argument, including values such as duration
	 * and fileSize, is sent as a JSON string value, not a number.
	 */
	public ReturnShortVideoElement addShortVideo(String categoryId,String videoId,String videoName,String posterUrl
			,String duration,String fileSize,String playUrl,String description){

		ReturnShortVideoElement returnElement = new ReturnShortVideoElement();

		String apiAddres = XMediaApiUtil.getAddVideoApiAdreess();
		if(TextUtils.isEmpty(apiAddres)){
			APILogUtil.e(TAG, "getAddVideoApiAdreess fail");
			return returnElement;
		}
		
		JSONObject jsonObject = new JSONObject();
		try{
			// Android's JSONObject.put removes the key when the value is null, so a null argument
			// (or a null MAC) leaves that field out of the body rather than sending JSON null.
			jsonObject.put("mac", XMediaAPIManager.newInstance().getDeviceMac());
			jsonObject.put("categoryId", categoryId);
			jsonObject.put("videoId", videoId);
			jsonObject.put("videoName", videoName);
			jsonObject.put("posterUrl", posterUrl);
			jsonObject.put("duration", duration);
			jsonObject.put("fileSize", fileSize);
			jsonObject.put("playUrl", playUrl);
			jsonObject.put("description", description);
		}catch (JSONException e) {
			// The catch turns any JSONException into the default element, so the method never
			// throws it to the caller.
			APILogUtil.e(TAG, "Exception:" + e.getMessage());
			return returnElement;
		}
		
		
		String jsonConetnt = jsonObject.toString();
		String userToken = XMediaApiUtil.getUserToken();
		XMediaHttpUtil httpUtil = new XMediaHttpUtil(userToken);
		// getBytes() with no charset uses the platform default, which on Android is UTF-8, so
		// non-ASCII names and descriptions go out as UTF-8.
		byte[] resultBytes = httpUtil.postJsonToServer(apiAddres, jsonConetnt.getBytes());
		if (resultBytes == null) {
			APILogUtil.e(TAG, "get http result fail.");
			return returnElement;
		}

		XMediaJsonParser jsonParser = new XMediaJsonParser();
		return jsonParser.parseShortVideoReturn(resultBytes);
	}

	/**
	 * Asks for one video's details by id; the body holds only the MAC and videoId.
	 */
	public ReturnShortVideoElement getDetail(String videoId){

		ReturnShortVideoElement returnElement = new ReturnShortVideoElement();

		String apiAddres = XMediaApiUtil.getDetailApiAdreess();
		if(TextUtils.isEmpty(apiAddres)){
			APILogUtil.e(TAG, "getDetailApiAdreess fail");
			return returnElement;
		}
		
		JSONObject jsonObject = new JSONObject();
		try{
			jsonObject.put("mac", XMediaAPIManager.newInstance().getDeviceMac());
			jsonObject.put("videoId", videoId);
		}catch (JSONException e) {
			APILogUtil.e(TAG, "Exception:" + e.getMessage());
			return returnElement;
		}	
		
		
		String userToken = XMediaApiUtil.getUserToken();
		XMediaHttpUtil httpUtil = new XMediaHttpUtil(userToken);
		byte[] resultBytes = httpUtil.postJsonToServer(apiAddres, jsonObject.toString().getBytes());
		if (resultBytes == null) {
			APILogUtil.e(TAG, "get http result fail.");
			return returnElement;
		}

		XMediaJsonParser jsonParser = new XMediaJsonParser();
		return jsonParser.parseShortVideoReturn(resultBytes);
	}

	/**
	 * Sends videoId and num to the related-videos endpoint; num is passed through unchecked, so
	 * zero or negative values reach the server as they are.
	 */
	public ReturnShortVideoElement getRelated(String videoId,int num){

		ReturnShortVideoElement returnElement = new ReturnShortVideoElement();

		String apiAddres = XMediaApiUtil.getRelatedApiAdreess();
		if(TextUtils.isEmpty(apiAddres)){
			APILogUtil.e(TAG, "getRelatedApiAdreess fail");
			return returnElement;
		}
		
		JSONObject jsonObject = new JSONObject();
		try{
			jsonObject.put("mac", XMediaAPIManager.newInstance().getDeviceMac());
			jsonObject.put("num", num);
			jsonObject.put("videoId", videoId);
		}catch (JSONException e) {
			APILogUtil.e(TAG, "Exception:" + e.getMessage());
			return returnElement;
		}	
				
		
		String userToken = XMediaApiUtil.getUserToken();
		XMediaHttpUtil httpUtil = new XMediaHttpUtil(userToken);
		byte[] resultBytes = httpUtil.postJsonToServer(apiAddres, jsonObject.toString().getBytes());
		if (resultBytes == null) {
			APILogUtil.e(TAG, "get http result fail.");
			return returnElement;
		}

		XMediaJsonParser jsonParser = new XMediaJsonParser();
		return jsonParser.parseShortVideoReturn(resultBytes);
	}

	/**
	 * Builds the same body as getRelated (mac, num, videoId); the two differ only in the address
	 * used and the log text.
	 */
	public ReturnShortVideoElement getRecommeds(String videoId,int num){

		ReturnShortVideoElement returnElement = new ReturnShortVideoElement();

		String apiAddres = XMediaApiUtil.getRecommendApiAdreess();
		if(TextUtils.isEmpty(apiAddres)){
			APILogUtil.e(TAG, "getRecommendApiAdreess fail");
			return returnElement;
		}
		
		JSONObject jsonObject = new JSONObject();
		try{
			jsonObject.put("mac", XMediaAPIManager.newInstance().getDeviceMac());
			jsonObject.put("num", num);
			jsonObject.put("videoId", videoId);
		}catch (JSONException e) {
			APILogUtil.e(TAG, "Exception:" + e.getMessage());
			return returnElement;
		}	
		
		
		String userToken = XMediaApiUtil.getUserToken();
		XMediaHttpUtil httpUtil = new XMediaHttpUtil(userToken);
		byte[] resultBytes = httpUtil.postJsonToServer(apiAddres, jsonObject.toString().getBytes());
		if (resultBytes == null) {
			APILogUtil.e(TAG, "get http result fail.");
			return returnElement;
		}

		XMediaJsonParser jsonParser = new XMediaJsonParser();
		return jsonParser.parseShortVideoReturn(resultBytes);
	}

	/**
	 * Requests one page of a category's list; page and pageSize go out as JSON numbers and are not
	 * range-checked here.
	 */
	public ReturnShortVideoElement getShortVideoList(String categoryId,int page,int pageSize){

		ReturnShortVideoElement returnElement = new ReturnShortVideoElement();

		String apiAddres = XMediaApiUtil.getShortVideoListApiAdreess();
		if(TextUtils.isEmpty(apiAddres)){
			APILogUtil.e(TAG, "getShortVideoListApiAdreess fail");
			return returnElement;
		}
		
		JSONObject jsonObject = new JSONObject();
		try{
			jsonObject.put("mac", XMediaAPIManager.newInstance().getDeviceMac());
			jsonObject.put("categoryId", categoryId);
			jsonObject.put("page", page);
			jsonObject.put("pageSize", pageSize);
		}catch (JSONException e) {
			APILogUtil.e(TAG, "Exception:" + e.getMessage());
			return returnElement;
		}	
		
		
		String jsonConetnt = jsonObject.toString();
		String userToken = XMediaApiUtil.getUserToken();
		XMediaHttpUtil httpUtil = new XMediaHttpUtil(userToken);
		byte[] resultBytes = httpUtil.postJsonToServer(apiAddres, jsonConetnt.getBytes());
		if (resultBytes == null) {
			APILogUtil.e(TAG, "get http result fail.");
			return returnElement;
		}

		XMediaJsonParser jsonParser = new XMediaJsonParser();
		return jsonParser.parseShortVideoReturn(resultBytes);
	}

	/**
	 * Builds the same mac and videoId body as getDetail but posts it to the auth endpoint.
	 */
	public ReturnShortVideoElement getShortVideoAuth(String videoId){

		ReturnShortVideoElement returnElement = new ReturnShortVideoElement();

		String apiAddres = XMediaApiUtil.getShortVideoAuthApiAdreess();
		if(TextUtils.isEmpty(apiAddres)){
			APILogUtil.e(TAG, "getShortVideoAuthApiAdreess fail");
			return returnElement;
		}
		
		JSONObject jsonObject = new JSONObject();
		try{
			jsonObject.put("mac", XMediaAPIManager.newInstance().getDeviceMac());
			jsonObject.put("videoId", videoId);
		}catch (JSONException e) {
			APILogUtil.e(TAG, "Exception:" + e.getMessage());
			return returnElement;
		}	
		
		
		String jsonConetnt = jsonObject.toString();
		String userToken = XMediaApiUtil.getUserToken();
		XMediaHttpUtil httpUtil = new XMediaHttpUtil(userToken);
		byte[] resultBytes = httpUtil.postJsonToServer(apiAddres, jsonConetnt.getBytes());
		if (resultBytes == null) {
			APILogUtil.e(TAG, "get http result fail.");
			return returnElement;
		}

		XMediaJsonParser jsonParser = new XMediaJsonParser();
		return jsonParser.parseShortVideoReturn(resultBytes);
	}

	/**
	 * Sends only the device MAC; because put drops null values, a null MAC leaves the body as the
	 * empty object "{}".
	 */
	public ReturnShortVideoElement sign(){

		ReturnShortVideoElement returnElement = new ReturnShortVideoElement();

		String apiAddres = XMediaApiUtil.getSignApiAdreess();
		if(TextUtils.isEmpty(apiAddres)){
			APILogUtil.e(TAG, "getSignApiAdreess fail");
			return returnElement;
		}
		
		JSONObject jsonObject = new JSONObject();
		try{
			jsonObject.put("mac", XMediaAPIManager.newInstance().getDeviceMac());
		}catch (JSONException e) {
			APILogUtil.e(TAG, "Exception:" + e.getMessage());
			return returnElement;
		}	
		
		String jsonConetnt = jsonObject.toString();
		String userToken = XMediaApiUtil.getUserToken();
		XMediaHttpUtil httpUtil = new XMediaHttpUtil(userToken);
		byte[] resultBytes = httpUtil.postJsonToServer(apiAddres, jsonConetnt.getBytes());
		if (resultBytes == null) {
			APILogUtil.e(TAG, "get http result fail.");
			return returnElement;
		}

		XMediaJsonParser jsonParser = new XMediaJsonParser();
		return jsonParser.parseShortVideoReturn(resultBytes);
	}

	/**
	 * action is forwarded as given; nothing here limits its values, so the caller must pass a
	 * string the server accepts.
	 */
	public ReturnShortVideoElement thumbupVideo(String videoId,String action){

		ReturnShortVideoElement returnElement = new ReturnShortVideoElement();

		String apiAddres = XMediaApiUtil.getthumbVideoAuthApiAdreess();
		if(TextUtils.isEmpty(apiAddres)){
			APILogUtil.e(TAG, "getthumbVideoAuthApiAdreess fail");
			return returnElement;
		}
		
		JSONObject jsonObject = new JSONObject();
		try{
			jsonObject.put("mac", XMediaAPIManager.newInstance().getDeviceMac());
			jsonObject.put("videoId", videoId);
			jsonObject.put("action", action);
		}catch (JSONException e) {
			APILogUtil.e(TAG, "Exception:" + e.getMessage());
			return returnElement;
		}	
		
		String jsonConetnt = jsonObject.toString();
		String userToken = XMediaApiUtil.getUserToken();
		XMediaHttpUtil httpUtil = new XMediaHttpUtil(userToken);
		byte[] resultBytes = httpUtil.postJsonToServer(apiAddres, jsonConetnt.getBytes());
		if (resultBytes == null) {
			APILogUtil.e(TAG, "get http result fail.");
			return returnElement;
		}

		// Any non-null reply, including an error reply from the server, is turned into the result
		// by the parser; this method itself only handles the null-response case.
		XMediaJsonParser jsonParser = new XMediaJsonParser();
		return jsonParser.parseShortVideoReturn(resultBytes);
	}
}
