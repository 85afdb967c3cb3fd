/*
 * Sends play-history, favorites and thumb-up requests to the media server and turns each reply
 * into a ReturnRecordElement. Each request method follows one pattern. It looks up its endpoint
 * from XMediaApiUtil and stops early if that is empty. It then builds a JSON body, which in four
 * of the seven methods includes the device MAC from XMediaAPIManager, and POSTs it through an
 * XMediaHttpUtil built from the current user token. The raw reply bytes go to
 * XMediaJsonParser.parseRecordReturn. No state is kept between calls, and any failure leaves the
 * caller with a freshly constructed ReturnRecordElement, with the reason only in the log.
 */
package com.tellato.xmedia.requester;

import android.text.TextUtils;

import com.tellato.xmedia.acpi.XMediaAPIManager;
import com.tellato.xmedia.elements.ReturnRecordElement;
import com.tellato.xmedia.parser.XMediaJsonParser;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has no instance fields, so one instance can serve any number of calls. Each method returns only
 * after the POST has produced its bytes or failed.
 */
public class XMediaRecordImp {

	/**
	 * Tag
	 */
	private static final String TAG = "XMediaRecordImp";
	
	// Constructor
	public XMediaRecordImp(){
		
	}
	
	/**
	 * Add play history record
	 */
	public ReturnRecordElement addPlayHistory( final String assetId, 
											   final String assetType,
											   final String playId,
											   final String playName,
											   final String playSort,
											   final String playProgress,
											   final String seasonsAssetId){
		
		// Returned as is when any later step fails, so callers get an unfilled element rather than
		// null.
		ReturnRecordElement playHistoryReturnRecordElement = new ReturnRecordElement();
		
		String playRecord2APIAddress = XMediaApiUtil.getPlayRecordAPIAddress();
		// An empty or null address aborts before the MAC is read or any network call is made.
		if(TextUtils.isEmpty(playRecord2APIAddress)){
			APILogUtil.e(TAG, "getPlayRecord2APIAddress fail");		
			return playHistoryReturnRecordElement;
		}
		
		JSONObject parentObject = new JSONObject();				
		try {
			// Android's JSONObject.put removes the key when the value is null, so a null argument
			// is left out of the body rather than sent as JSON null.
			parentObject.put("mac", XMediaAPIManager.newInstance().getDeviceMac());
			parentObject.put("assetId", assetId);
			parentObject.put("type", assetType);
			parentObject.put("playId", playId);
			parentObject.put("playName", playName);
			parentObject.put("playSort", playSort);
			parentObject.put("playProgress", playProgress);
			// All values here are Strings, so playSort and playProgress go out as JSON strings,
			// for example "120" rather than 120.
			parentObject.put("seasonsAssetId", seasonsAssetId);
			
			// init download helper
			XMediaHttpUtil downloadHelper = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
			// The body is the JSON text encoded with the platform default charset, which is UTF-8
			// on Android. The user token is read fresh on every call, so a changed login applies
			// to the next request.
			byte[] downloadResult = downloadHelper.postJsonToServer(playRecord2APIAddress, parentObject.toString().getBytes());
			if(null != downloadResult)    {
				XMediaJsonParser playHistoryJsonParser = new XMediaJsonParser();
				// The parser's result replaces the default element wholesale.
				playHistoryReturnRecordElement = playHistoryJsonParser.parseRecordReturn(downloadResult);
			}               
	        else{
				APILogUtil.e(TAG, "get http result fail.");					
			}
				               
		} catch ( JSONException je) {
			// Only JSONException is caught; anything else thrown while posting or parsing
			// propagates to the caller.
			APILogUtil.e(TAG, "Exception:"+je.getMessage());
		} 
		
		return playHistoryReturnRecordElement;					
	}
	
	/**
	 * Delete record play history
	 */
	public ReturnRecordElement deletePlayHistoryList( final String assetId, 
													  final String assetType,
													  final String actionType){
		
		ReturnRecordElement playHistoryReturnRecordElement = new ReturnRecordElement();
		
		// Uses a separate delete endpoint from addPlayHistory but the same MAC, assetId and type
		// keys.
		String playRecord2DelAPIAddress = XMediaApiUtil.getPlayRecordDelAPIAddress();
		if(TextUtils.isEmpty(playRecord2DelAPIAddress)){
			APILogUtil.e(TAG, "getPlayRecord2DelAPIAddress fail");		
			return playHistoryReturnRecordElement;
		}
		
		JSONObject parentObject = new JSONObject();				
		try {
			parentObject.put("mac", XMediaAPIManager.newInstance().getDeviceMac());
			parentObject.put("assetId", assetId);
			parentObject.put("type", assetType);
			// actionType is passed through untouched; its meaning is decided by the server, not
			// here.
			parentObject.put("actionType", actionType);
			
			// init download helper
			XMediaHttpUtil downloadHelper = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
			byte[] downloadResult = downloadHelper.postJsonToServer(playRecord2DelAPIAddress, parentObject.toString().getBytes());
			if(null != downloadResult)    {
				XMediaJsonParser playHistoryJsonParser = new XMediaJsonParser();
				// Add, delete and list replies all go through parseRecordReturn, so callers read
				// every outcome from the same element type.
				playHistoryReturnRecordElement = playHistoryJsonParser.parseRecordReturn(downloadResult);
			}               
	        else{
				APILogUtil.e(TAG, "get http result fail.");					
			}
				               
		} catch ( JSONException je) {
			APILogUtil.e(TAG, "Exception:"+je.getMessage());
		} 
		
		return playHistoryReturnRecordElement;					
	}	
	
	/**
	 * Delete all record historys
	 */
	public ReturnRecordElement deleteAllFavoritesHistory( final String assetType, final String ids){
		
		ReturnRecordElement playHistoryReturnRecordElement = new ReturnRecordElement();
		
		String deleteAllFavoritesHistoryAPIAddress = XMediaApiUtil.getDeleteAllFavoritesHistoryAPIAddress();
		if(TextUtils.isEmpty(deleteAllFavoritesHistoryAPIAddress)){
			APILogUtil.e(TAG, "getDeleteAllFavoritesHistoryAPIAddress fail");		
			return playHistoryReturnRecordElement;
		}
		
		JSONObject parentObject = new JSONObject();				
		try {

			// Unlike the play-history calls, no device MAC is added here; the request is
			// identified only by the user token and these two fields.
			parentObject.put("type", assetType);
			// ids is sent as a single string under "assetIds", so any list must already be joined
			// by the caller in the form the server expects.
			parentObject.put("assetIds", ids);		
			
			// init download helper
			XMediaHttpUtil downloadHelper = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
			byte[] downloadResult = downloadHelper.postJsonToServer(deleteAllFavoritesHistoryAPIAddress, parentObject.toString().getBytes());
			if(null != downloadResult)    {
				XMediaJsonParser playHistoryJsonParser = new XMediaJsonParser();
				playHistoryReturnRecordElement = playHistoryJsonParser.parseRecordReturn(downloadResult);
			}               
	        else{
				APILogUtil.e(TAG, "get http result fail.");					
			}
				               
		} catch ( JSONException je) {
			APILogUtil.e(TAG, "Exception:"+je.getMessage());
		} 
		
		return playHistoryReturnRecordElement;					
	}	
	

	/**
	 * Get record history
	 */
	public ReturnRecordElement getPlayHistory( final String assetType,  final int pageIndex,
											   final int pageSize){
		
		ReturnRecordElement playHistoryReturnRecordElement = new ReturnRecordElement();
		
		String playRecord2ListAPIAddress = XMediaApiUtil.getPlayRecordListAPIAddress();
		if(TextUtils.isEmpty(playRecord2ListAPIAddress)){
			APILogUtil.e(TAG, "getPlayRecord2ListAPIAddress fail");		
			return playHistoryReturnRecordElement;
		}
		
		JSONObject parentObject = new JSONObject();				
		try {
			parentObject.put("mac", XMediaAPIManager.newInstance().getDeviceMac());
			parentObject.put("type", assetType);			
			// Page values go out as JSON numbers with no range check, so a zero or negative
			// pageIndex or pageSize reaches the server unchanged. Example: ("movie", 1, 20) sends
			// type "movie", pageSize 20, page 1 plus the MAC.
			parentObject.put("pageSize", pageSize);
			parentObject.put("page", pageIndex);
			
			// init download helper
			XMediaHttpUtil downloadHelper = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
			byte[] downloadResult = downloadHelper.postJsonToServer(playRecord2ListAPIAddress, parentObject.toString().getBytes());
			if(null != downloadResult)    {
				XMediaJsonParser playHistoryJsonParser = new XMediaJsonParser();
				playHistoryReturnRecordElement = playHistoryJsonParser.parseRecordReturn(downloadResult);
			}               
	        else{
				APILogUtil.e(TAG, "get http result fail.");					
			}
				               
		} catch ( JSONException je) {
			APILogUtil.e(TAG, "Exception:"+je.getMessage());
		} 
		
		return playHistoryReturnRecordElement;					
	}
	
	/**
	 * Add or remove a favorite
	 */
	public ReturnRecordElement actionFavorites( final String assetIds, final String type, final int action){
		
		ReturnRecordElement playHistoryReturnRecordElement = new ReturnRecordElement();
		
		// The same address serves every action value; only the integer action field in the body
		// changes from call to call.
		String favority2AddAPIAddress = XMediaApiUtil.getFavorityAddAPIAddress();
		if(TextUtils.isEmpty(favority2AddAPIAddress)){
			APILogUtil.e(TAG, "getFavority2AddAPIAddress fail");		
			return playHistoryReturnRecordElement;
		}
		
		JSONObject parentObject = new JSONObject();				
		try {
			// The caller's assetIds value is sent under the singular key "assetId".
			parentObject.put("assetId", assetIds);
			parentObject.put("type", type);
			// action is an int, so it travels as a JSON number.
			parentObject.put("action", action);
			
			
			// init download helper
			XMediaHttpUtil downloadHelper = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
			byte[] downloadResult = downloadHelper.postJsonToServer(favority2AddAPIAddress, parentObject.toString().getBytes());
			if(null != downloadResult)    {
				XMediaJsonParser playHistoryJsonParser = new XMediaJsonParser();
				playHistoryReturnRecordElement = playHistoryJsonParser.parseRecordReturn(downloadResult);
			}               
	        else{
				APILogUtil.e(TAG, "get http result fail.");					
			}
				               
		} catch ( JSONException je) {
			APILogUtil.e(TAG, "Exception:"+je.getMessage());
		} 
		
		return playHistoryReturnRecordElement;					
	}
	
	/**
	 * Get favorites
	 */
	public ReturnRecordElement getFavorites( final String type,  final int pageIndex,
										     final int pageSize){
		
		ReturnRecordElement favoritesReturnRecordElement = new ReturnRecordElement();
		
		String favority2ListAPIAddress = XMediaApiUtil.getFavorityListAPIAddress();
		if(TextUtils.isEmpty(favority2ListAPIAddress)){
			APILogUtil.e(TAG, "getFavority2ListAPIAddress fail");		
			return favoritesReturnRecordElement;
		}
		
		JSONObject parentObject = new JSONObject();				
		try {
			// No MAC here, unlike getPlayHistory; the page and pageSize keys are the same pair
			// used there.
			parentObject.put("type", type);
			parentObject.put("page", pageIndex);
			parentObject.put("pageSize", pageSize);
			
			// init download helper
			XMediaHttpUtil downloadHelper = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
			byte[] downloadResult = downloadHelper.postJsonToServer(favority2ListAPIAddress, parentObject.toString().getBytes());
			if(null != downloadResult)    {
				XMediaJsonParser favoritesJsonParser = new XMediaJsonParser();
				favoritesReturnRecordElement = favoritesJsonParser.parseRecordReturn(downloadResult);
			}               
	        else{
				APILogUtil.e(TAG, "get http result fail.");					
			}
				               
		} catch ( JSONException je) {
			APILogUtil.e(TAG, "Exception:"+je.getMessage());
		} 
		
		return favoritesReturnRecordElement;					
	}

	/**
	 * Add wonder moment(wm) comment thumb up
	 */
	public ReturnRecordElement thumbUp( final String contentId,  final String type, final String action){
				
		ReturnRecordElement returnRecordElement = new ReturnRecordElement();
	
		// This endpoint is separate from the play-history and favorites ones, yet its reply is
		// still parsed as a record return.
		String wmCommentThumbupAPIAddress = XMediaApiUtil.getWMCommentThumbupAPIAddress();
		
		if(TextUtils.isEmpty(wmCommentThumbupAPIAddress)){
			APILogUtil.e(TAG, "getWMCommentThumbupAPIAddress fail");		
			return returnRecordElement;
		}		    			
		JSONObject parentObject = new JSONObject();
		try {
			
			parentObject.put("mac", XMediaAPIManager.newInstance().getDeviceMac());
			parentObject.put("contentId", contentId);
			parentObject.put("type", type);
			// action here is a String, whereas actionFavorites sends an int, so the two endpoints
			// receive differently typed action fields.
			parentObject.put("action", action);	
			
			
			// init download helper

			XMediaHttpUtil downloadHelper = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
			byte[] downloadResult = downloadHelper.postJsonToServer(wmCommentThumbupAPIAddress, parentObject.toString().getBytes());
			
			if(null != downloadResult)    {
				XMediaJsonParser returnRecordJsonParser = new XMediaJsonParser();
				returnRecordElement = returnRecordJsonParser.parseRecordReturn(downloadResult);
			}               
	        else{
				APILogUtil.e(TAG, "get http result fail.");					
			}
		
			
		} catch ( JSONException je) {
			APILogUtil.e(TAG, "Exception:"+je.getMessage());
		} 		

		// Holds the parsed reply only when both the POST and the parse succeeded; otherwise it is
		// the element created at the start.
		return returnRecordElement;
	}	
	
}
