/*
 * Calls three JSON endpoints of the ad service: device/sign with the device MAC, ad/content with
 * an adsense, and ad/show with a play record. Each method builds its endpoint from ADXMediaApiUtil
 * and puts its arguments in a JSON object. It posts that object with a new ADXMediaHttpUtil
 * through postJsonToServer and hands the response bytes to ADXMediaJsonParser.parseADReturn.
 * Failures are logged through ADAPILogUtil.e and answered with a default ReturnADElement instead
 * of null. Each call blocks until the request finishes or times out.
 */
package com.tellato.xmedia.requester;

import android.text.TextUtils;

import com.tellato.xmedia.elements.ReturnADElement;
import com.tellato.xmedia.parser.ADXMediaJsonParser;

import org.json.JSONException;
import org.json.JSONObject;

public class ADXMediaADImp {
	private static final String TAG = "XMediaADImp";

	public ADXMediaADImp() {

	}

	/**
	 * 接入AD api.
	 */
	public ReturnADElement initADApi() {

		// Every early return hands back this freshly built element rather than null, so a caller
		// gets a default object on a missing address, a JSON error or a failed request.
		final ReturnADElement ReturnADElement = new ReturnADElement();
		String addressStr = ADXMediaApiUtil.getADDeviceSignAPIAddress();
		if(TextUtils.isEmpty(addressStr)) {
			ADAPILogUtil.e(TAG, "getADDeviceSignAPIAddress fail");
			return ReturnADElement;
		}

		JSONObject paramsJson = new JSONObject();
		try {
			// The MAC comes from the static value in ADXMediaApiUtil, which is an empty string
			// until setDeviceMac has run.
			paramsJson.put("mac", ADXMediaApiUtil.getDeviceMac());
		} catch (JSONException e) {
			ADAPILogUtil.e(TAG, "Exception:" + e.getMessage());
			return ReturnADElement;
		}

		String params = paramsJson.toString();
		ADXMediaHttpUtil httpUtil = new ADXMediaHttpUtil();
		// getBytes() uses the platform default charset, which is UTF-8 on Android;
		// postJsonToServer returns null unless the server answers with status 200.
		byte[] content = httpUtil.postJsonToServer(addressStr, params.getBytes());
		if (content == null) {
			ADAPILogUtil.e(TAG, "init ad api fail.");
			return ReturnADElement;
		}
		ADXMediaJsonParser parser = new ADXMediaJsonParser();
		// The element returned here comes from the parser, not the default built at the top of the
		// method.
		ReturnADElement adObject = parser.parseADReturn(content);
		return adObject;
	}
    
	/**
	 * 查询广告.
	 */
	public ReturnADElement queryAdsByAdsense(String adsense) {

		final ReturnADElement ReturnADElement = new ReturnADElement();
		String addressStr = ADXMediaApiUtil.getADContentsAPIAddress();
		if(TextUtils.isEmpty(addressStr)) {
			ADAPILogUtil.e(TAG, "getADContentsAPIAddress fail");
			return ReturnADElement;
		}

		JSONObject paramsJson = new JSONObject();
		try {
			paramsJson.put("adsense", adsense);
		} catch (JSONException e) {
			ADAPILogUtil.e(TAG, "Exception:" + e.getMessage());
			return ReturnADElement;
		}

		String params = paramsJson.toString();
		ADXMediaHttpUtil httpUtil = new ADXMediaHttpUtil();
		byte[] content = httpUtil.postJsonToServer(addressStr, params.getBytes());
		if (content == null) {
			ADAPILogUtil.e(TAG, "query ad contents fail.");
			return ReturnADElement;
		}
		ADXMediaJsonParser parser = new ADXMediaJsonParser();
		ReturnADElement adObject = parser.parseADReturn(content);
		return adObject;
	}
	

	/**
	 * 上报广告播放结果.
	 */
	public ReturnADElement postAdPlayRecord(String adId, int materialId, String scheduleId,
			String duration, String result, String errorMessage, String tcpPushCallback,
			String httpCallback, String token) {

		// Required and optional fields go into one JSON object; any JSONException from building it
		// ends the call with the default element below.
		final ReturnADElement ReturnADElement = new ReturnADElement();
		String addressStr = ADXMediaApiUtil.getADPlayResultAPIAddress();
		if(TextUtils.isEmpty(addressStr)) {
			ADAPILogUtil.e(TAG, "getADPlayResultAPIAddress fail");
			return ReturnADElement;
		}

		JSONObject paramsJson = new JSONObject();
		try {
			// JSONObject.put with a null value removes the key instead of storing null, so a null
			// adId, scheduleId, result or token is simply absent from the body.
			paramsJson.put("adId", adId);
			paramsJson.put("materialId", materialId);
			paramsJson.put("scheduleId", scheduleId);
			// TextUtils.isEmpty is true for both null and "", so each optional field is left out
			// in either case; for example, a duration of "" gives no duration key at all.
			if(!TextUtils.isEmpty(duration)) {
	            paramsJson.put("duration", duration);
            }
			paramsJson.put("result", result);
			if(!TextUtils.isEmpty(errorMessage)) {
	            paramsJson.put("contentId", errorMessage);
            }
			if(!TextUtils.isEmpty(tcpPushCallback)) {
	            paramsJson.put("contentName", tcpPushCallback);
            }
			if(!TextUtils.isEmpty(httpCallback)) {
	            paramsJson.put("contentType", httpCallback);
            }
			paramsJson.put("token", token);
		} catch (JSONException e) {
			ADAPILogUtil.e(TAG, "Exception:" + e.getMessage());
			return ReturnADElement;
		}

		String params = paramsJson.toString();
		ADXMediaHttpUtil httpUtil = new ADXMediaHttpUtil();
		byte[] content = httpUtil.postJsonToServer(addressStr, params.getBytes());
		if (content == null) {
			ADAPILogUtil.e(TAG, "post ad play result fail.");
			return ReturnADElement;
		}
		ADXMediaJsonParser parser = new ADXMediaJsonParser();
		ReturnADElement adObject = parser.parseADReturn(content);
		return adObject;
	}
}
