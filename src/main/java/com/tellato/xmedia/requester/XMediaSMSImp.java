/*
 * Fetches and updates server-side messages and posts message-related events for this device, with
 * each reply parsed into a ReturnSMSElement. Each method reads its endpoint from XMediaApiUtil and
 * returns an empty element if it is blank. Otherwise it posts a JSON body carrying the device MAC
 * with the user token and passes the bytes to XMediaJsonParser.parseSMSReturn. The share and open
 * reports use the same result type, so callers read every outcome the same way. No state is shared
 * between calls, and failures show only in the log.
 */
package com.tellato.xmedia.requester;

import android.text.TextUtils;

import com.tellato.xmedia.acpi.XMediaAPIManager;
import com.tellato.xmedia.elements.ReturnSMSElement;
import com.tellato.xmedia.parser.XMediaJsonParser;

import org.json.JSONException;
import org.json.JSONObject;

public class XMediaSMSImp {

	/**
	 * Tag
	 */
	private static final String TAG = "XMediaMessageImp";
	
	// Constructor
	public XMediaSMSImp(){
		
	}
	
	/**
	 * Get all sms
	 */
	public ReturnSMSElement getMessages(final String type, final int pageIndex, final int pageSize){
		
		// Returned unchanged on an empty address, a null response or a JSONException.
		ReturnSMSElement messagesReturnSMSElement = new ReturnSMSElement();		
		String smsAPIAddress = XMediaApiUtil.getSMSAPIAddress();
		
		if(TextUtils.isEmpty(smsAPIAddress)){
			APILogUtil.e(TAG, "getSMSAPIAddress fail");		
			return messagesReturnSMSElement;
		}
		
		JSONObject parentObject = new JSONObject();		
		try {
			// type, page and pageSize are sent as given; the ints become JSON numbers and no
			// bounds are checked.
			parentObject.put("type", type);
			parentObject.put("page", pageIndex);
			parentObject.put("pageSize", pageSize);
			// Every method in this class adds the MAC, tying each request to this device.
			parentObject.put("mac", XMediaAPIManager.newInstance().getDeviceMac());
			
			
			// init download helper
			XMediaHttpUtil downloadHelper = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
			// The JSON text is encoded with the platform default charset, UTF-8 on Android, before
			// posting.
			byte[] downloadResult = downloadHelper.postJsonToServer(smsAPIAddress, parentObject.toString().getBytes());
			if(null != downloadResult)    {
				XMediaJsonParser messagesJsonParser = new XMediaJsonParser();
				messagesReturnSMSElement = messagesJsonParser.parseSMSReturn(downloadResult);
			}               
	        else{
				APILogUtil.e(TAG, "get messages result fail.");					
			}
				               
		} catch ( JSONException je) {
			APILogUtil.e(TAG, "Exception:"+je.getMessage());
		} 
		
		return messagesReturnSMSElement;
	}	
	
	/**
	 * Get all unread sms
	 */
	public ReturnSMSElement getUnReadMessages(){
		
		ReturnSMSElement messagesReturnSMSElement = new ReturnSMSElement();		
		// getSMSUnreadAPIAddress differs only in letter case from getSMSUnReadAPIAddress used by
		// getUnReadMessagesNumber. The two methods send an identical MAC-only body, so the
		// endpoint alone decides whether messages or a count come back.
		String smsAPIAddress = XMediaApiUtil.getSMSUnreadAPIAddress();
		
		if(TextUtils.isEmpty(smsAPIAddress)){
			APILogUtil.e(TAG, "getSMSUnreadAPIAddress fail");		
			return messagesReturnSMSElement;
		}
		
		JSONObject parentObject = new JSONObject();		
		try {
			
			parentObject.put("mac", XMediaAPIManager.newInstance().getDeviceMac());
			
			
			// init download helper
			XMediaHttpUtil downloadHelper = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
			byte[] downloadResult = downloadHelper.postJsonToServer(smsAPIAddress, parentObject.toString().getBytes());
			if(null != downloadResult)    {
				XMediaJsonParser messagesJsonParser = new XMediaJsonParser();
				// The same parser method reads both the list reply and the count reply, so which
				// fields end up filled depends on what the server returned.
				messagesReturnSMSElement = messagesJsonParser.parseSMSReturn(downloadResult);
			}               
	        else{
				APILogUtil.e(TAG, "get http result fail.");					
			}
				               
		} catch ( JSONException je) {
			APILogUtil.e(TAG, "Exception:"+je.getMessage());
		} 
		
		return messagesReturnSMSElement;
	}	
	
	/**
	 * Get all unread sms number
	 */
	public ReturnSMSElement getUnReadMessagesNumber(){
		
		ReturnSMSElement messagesReturnSMSElement = new ReturnSMSElement();		
		// Same body as getUnReadMessages; only this address differs.
		String smsAPIAddress = XMediaApiUtil.getSMSUnReadAPIAddress();
		
		if(TextUtils.isEmpty(smsAPIAddress)){
			APILogUtil.e(TAG, "getSMSUnReadAPIAddress fail");		
			return messagesReturnSMSElement;
		}
		
		JSONObject parentObject = new JSONObject();		
		try {
			
			parentObject.put("mac", XMediaAPIManager.newInstance().getDeviceMac());
			
			
			// init download helper
			XMediaHttpUtil downloadHelper = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
			byte[] downloadResult = downloadHelper.postJsonToServer(smsAPIAddress, parentObject.toString().getBytes());
			if(null != downloadResult)    {
				XMediaJsonParser messagesJsonParser = new XMediaJsonParser();
				messagesReturnSMSElement = messagesJsonParser.parseSMSReturn(downloadResult);
			}               
	        else{
				APILogUtil.e(TAG, "get http result fail.");					
			}
				               
		} catch ( JSONException je) {
			APILogUtil.e(TAG, "Exception:"+je.getMessage());
		} 
		
		return messagesReturnSMSElement;
	}		
	
	/**
	 * Post message result
	 */
	public ReturnSMSElement postMessageResult(final String id){
		
		ReturnSMSElement messagesReturnSMSElement = new ReturnSMSElement();		
		// Reports message id together with the MAC to the address from getSMSShowAPIAddress.
		String smsAPIAddress = XMediaApiUtil.getSMSShowAPIAddress();
		
		if(TextUtils.isEmpty(smsAPIAddress)){
			APILogUtil.e(TAG, "getSMSShowAPIAddress fail");		
			return messagesReturnSMSElement;
		}
		
		JSONObject parentObject = new JSONObject();		
		try {
			
			parentObject.put("mac", XMediaAPIManager.newInstance().getDeviceMac());						
			// A null id is dropped from the body by JSONObject.put, leaving only the MAC.
			parentObject.put("id", id);
			
			
			// init download helper
			XMediaHttpUtil downloadHelper = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
			byte[] downloadResult = downloadHelper.postJsonToServer(smsAPIAddress, parentObject.toString().getBytes());
			if(null != downloadResult)    {
				XMediaJsonParser messagesJsonParser = new XMediaJsonParser();
				messagesReturnSMSElement = messagesJsonParser.parseSMSReturn(downloadResult);
			}               
	        else{
				APILogUtil.e(TAG, "post message result fail.");					
			}
				               
		} catch ( JSONException je) {
			APILogUtil.e(TAG, "Exception:"+je.getMessage());
		} 
		
		return messagesReturnSMSElement;
	}	
	
	/**
	 * Post firebase open record
	 */
	public ReturnSMSElement postFirebaseOpenRecord(final String messageId){
		
		ReturnSMSElement openReturnSMSElement = new ReturnSMSElement();		
		// The endpoint has its own XMediaApiUtil getter, but the reply still goes through the SMS
		// parser.
		String firebaseOpenApiAddress = XMediaApiUtil.getFirebaseOpenAPIAddress();
		
		if(TextUtils.isEmpty(firebaseOpenApiAddress)){
			APILogUtil.e(TAG, "getFirebaseOpenAPIAddress fail");		
			return openReturnSMSElement;
		}
		
		JSONObject parentObject = new JSONObject();		
		try {
			
			parentObject.put("mac", XMediaAPIManager.newInstance().getDeviceMac());						
			// messageId comes straight from the caller; nothing here checks that it is non-empty.
			parentObject.put("messageId", messageId);
			
			
			// init download helper
			XMediaHttpUtil downloadHelper = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
			byte[] downloadResult = downloadHelper.postJsonToServer(firebaseOpenApiAddress, parentObject.toString().getBytes());
			if(null != downloadResult)    {
				XMediaJsonParser messagesJsonParser = new XMediaJsonParser();
				openReturnSMSElement = messagesJsonParser.parseSMSReturn(downloadResult);
			}               
	        else{
				APILogUtil.e(TAG, "post firebase open record fail.");					
			}
				               
		} catch ( JSONException je) {
			APILogUtil.e(TAG, "Exception:"+je.getMessage());
		} 
		
		return openReturnSMSElement;
	}	
	
	/**
	 * Post share content
	 */
	public ReturnSMSElement postShareContent(final String videoid, final String shortlink, final String type){
		
		ReturnSMSElement messagesReturnSMSElement = new ReturnSMSElement();		
		String shareAPIAddress = XMediaApiUtil.getShareContentAPIAddress();
		
		if(TextUtils.isEmpty(shareAPIAddress)){
			APILogUtil.e(TAG, "getShareContentAPIAddress fail");		
			return messagesReturnSMSElement;
		}
		
		JSONObject parentObject = new JSONObject();		
		try {
			
			parentObject.put("mac", XMediaAPIManager.newInstance().getDeviceMac());						
			// The parameters are sent under the server keys videoId and shortLink, whose letter
			// case differs from the parameter names.
			parentObject.put("videoId", videoid);
			parentObject.put("shortLink", shortlink);
			parentObject.put("type", type);
			
			
			// init download helper
			XMediaHttpUtil downloadHelper = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
			byte[] downloadResult = downloadHelper.postJsonToServer(shareAPIAddress, parentObject.toString().getBytes());
			if(null != downloadResult)    {
				XMediaJsonParser messagesJsonParser = new XMediaJsonParser();
				messagesReturnSMSElement = messagesJsonParser.parseSMSReturn(downloadResult);
			}               
	        else{
				APILogUtil.e(TAG, "post share content fail.");					
			}
				               
		} catch ( JSONException je) {
			APILogUtil.e(TAG, "Exception:"+je.getMessage());
		} 
		
		return messagesReturnSMSElement;
	}	
	
	/**
	 * Update all messages
	 */
	public ReturnSMSElement updateAllMessages(){
		
		ReturnSMSElement messagesReturnSMSElement = new ReturnSMSElement();		
		// The server receives no message ids, only the MAC, so which messages the update covers is
		// decided server-side.
		String smsAPIAddress = XMediaApiUtil.getSMSUpdateAllMessageAPIAddress();
		
		if(TextUtils.isEmpty(smsAPIAddress)){
			APILogUtil.e(TAG, "getSMSUpdateAllMessageAPIAddress fail");		
			return messagesReturnSMSElement;
		}
		
		JSONObject parentObject = new JSONObject();		
		try {
			
			parentObject.put("mac", XMediaAPIManager.newInstance().getDeviceMac());
			// init download helper
			XMediaHttpUtil downloadHelper = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
			byte[] downloadResult = downloadHelper.postJsonToServer(smsAPIAddress, parentObject.toString().getBytes());
			if(null != downloadResult)    {
				XMediaJsonParser messagesJsonParser = new XMediaJsonParser();
				messagesReturnSMSElement = messagesJsonParser.parseSMSReturn(downloadResult);
			}               
	        else{
				APILogUtil.e(TAG, "updateAllMessages fail.");					
			}
				               
		} catch ( JSONException je) {
			// Only JSONException is caught; other exceptions from the helper or parser reach the
			// caller.
			APILogUtil.e(TAG, "Exception:"+je.getMessage());
		} 
		
		return messagesReturnSMSElement;
	}	
}
