/*
 * Issues app-store queries to the server and returns each reply as a ReturnAppStoreElement. Each
 * method takes the same steps: get its endpoint from XMediaApiUtil, build a JSON body with the
 * device MAC from XMediaAPIManager and its own arguments, post it through a new XMediaHttpUtil
 * carrying the current user token, and parse the bytes with XMediaJsonParser.parseAppStoreRel. A
 * blank address, a JSONException or a null response is logged under TAG and answered with a new
 * default-constructed element instead of an exception. No state is kept between calls, so the
 * methods need no particular call order.
 */
package com.tellato.xmedia.requester.appstore;

import android.text.TextUtils;

import com.tellato.xmedia.acpi.XMediaAPIManager;
import com.tellato.xmedia.elements.appstore.ReturnAppStoreElement;
import com.tellato.xmedia.parser.XMediaJsonParser;
import com.tellato.xmedia.requester.APILogUtil;
import com.tellato.xmedia.requester.XMediaApiUtil;
import com.tellato.xmedia.requester.XMediaHttpUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class XMediaAppStoreImp {

	/**
	 * Tag for APILogUtil; each failure message names the step or query that failed.
	 */
	private static final String TAG = "XMediaAppStoreImp";
	
	/**
	 * Looks up one app by numeric id; appId goes out as a JSON number, so 12 appears in the body
	 * as "appId":12.
	 */
	public ReturnAppStoreElement getAppInfo(int appId){

		ReturnAppStoreElement returnAppStoreElement = new ReturnAppStoreElement();

		String apiAddres = XMediaApiUtil.getAppStoreAppInfoAPIAddress();
		// null and "" are both rejected by TextUtils.isEmpty, so no request is sent without an
		// address.
		if(TextUtils.isEmpty(apiAddres)){
			APILogUtil.e(TAG, "getAppStoreAppInfoAPIAddress fail");
			return returnAppStoreElement;
		}

		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("mac", XMediaAPIManager.newInstance().getDeviceMac());
			jsonObject.put("appId",appId);
		} catch (JSONException e) {
			APILogUtil.e(TAG, "Exception:" + e.getMessage());
			return returnAppStoreElement;
		}

		String jsonConetnt = jsonObject.toString();
		String userToken = XMediaApiUtil.getUserToken();
		// A fresh helper per call, built with the token read now, so a newly set token takes
		// effect on the next request.
		XMediaHttpUtil httpUtil = new XMediaHttpUtil(userToken);
		byte[] resultBytes = httpUtil.postJsonToServer(apiAddres, jsonConetnt.getBytes());
		// A null array is the only failure checked here; whatever non-null bytes arrive, including
		// an error reply, are left to the parser.
		if (resultBytes == null) {
			APILogUtil.e(TAG, "get appstore detail info result fail.");
			return returnAppStoreElement;
		}
		XMediaJsonParser jsonParser = new XMediaJsonParser();
		return jsonParser.parseAppStoreRel(resultBytes);
	}

	/**
	 * Requests home content for a menu id; the body has the same shape as in queryMenuList but is
	 * posted to a different address.
	 */
	public ReturnAppStoreElement getAppStoreHome(int menuId){

		ReturnAppStoreElement returnAppStoreElement = new ReturnAppStoreElement();

		String apiAddres = XMediaApiUtil.getAppStoreHomeAPIAddress();
		if(TextUtils.isEmpty(apiAddres)){
			APILogUtil.e(TAG, "getAppStoreHomeAPIAddress fail");
			return returnAppStoreElement;
		}

		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("mac", XMediaAPIManager.newInstance().getDeviceMac());
			jsonObject.put("menuId",menuId);
		} catch (JSONException e) {
			APILogUtil.e(TAG, "Exception:" + e.getMessage());
			return returnAppStoreElement;
		}

		String jsonConetnt = jsonObject.toString();
		String userToken = XMediaApiUtil.getUserToken();
		XMediaHttpUtil httpUtil = new XMediaHttpUtil(userToken);
		byte[] resultBytes = httpUtil.postJsonToServer(apiAddres, jsonConetnt.getBytes());
		if (resultBytes == null) {
			APILogUtil.e(TAG, "get appstore home info result fail.");
			return returnAppStoreElement;
		}
		XMediaJsonParser jsonParser = new XMediaJsonParser();
		return jsonParser.parseAppStoreRel(resultBytes);
	}

	/**
	 * Same mac and appId body as getAppInfo, sent to the download-url endpoint; only the address
	 * and the log text differ.
	 */
	public ReturnAppStoreElement getDownloadUrl(int appId){

		ReturnAppStoreElement returnAppStoreElement = new ReturnAppStoreElement();

		String apiAddres = XMediaApiUtil.getAppStoreDownloadUrlAPIAddress();
		if(TextUtils.isEmpty(apiAddres)){
			APILogUtil.e(TAG, "getAppStoreDownloadUrlAPIAddress fail");
			return returnAppStoreElement;
		}

		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("mac", XMediaAPIManager.newInstance().getDeviceMac());
			jsonObject.put("appId",appId);
		} catch (JSONException e) {
			APILogUtil.e(TAG, "Exception:" + e.getMessage());
			return returnAppStoreElement;
		}

		String jsonConetnt = jsonObject.toString();
		String userToken = XMediaApiUtil.getUserToken();
		XMediaHttpUtil httpUtil = new XMediaHttpUtil(userToken);
		byte[] resultBytes = httpUtil.postJsonToServer(apiAddres, jsonConetnt.getBytes());
		if (resultBytes == null) {
			APILogUtil.e(TAG, "get appstore download url result fail.");
			return returnAppStoreElement;
		}
		XMediaJsonParser jsonParser = new XMediaJsonParser();
		return jsonParser.parseAppStoreRel(resultBytes);
	}

	/**
	 * Fetches categories for categoryId, which is sent as a JSON number next to the MAC.
	 */
	public ReturnAppStoreElement queryAppStoreCategories(int categoryId){
		ReturnAppStoreElement returnAppStoreElement = new ReturnAppStoreElement();

		String apiAddres = XMediaApiUtil.getAppStoreCategoriesAPIAddress();
		if(TextUtils.isEmpty(apiAddres)){
			APILogUtil.e(TAG, "queryAppCategories fail");
			return returnAppStoreElement;
		}

		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("mac", XMediaAPIManager.newInstance().getDeviceMac());
			jsonObject.put("categoryId",categoryId);
		} catch (JSONException e) {
			APILogUtil.e(TAG, "Exception:" + e.getMessage());
			return returnAppStoreElement;
		}

		String jsonConetnt = jsonObject.toString();
		String userToken = XMediaApiUtil.getUserToken();
		XMediaHttpUtil httpUtil = new XMediaHttpUtil(userToken);
		byte[] resultBytes = httpUtil.postJsonToServer(apiAddres, jsonConetnt.getBytes());
		if (resultBytes == null) {
			APILogUtil.e(TAG, "get appstore categories result fail.");
			return returnAppStoreElement;
		}
		XMediaJsonParser jsonParser = new XMediaJsonParser();
		return jsonParser.parseAppStoreRel(resultBytes);
	}

	/**
	 * Sends paging and sorting fields as given. page and pageSize are not range-checked, and a
	 * null sortType or sortRule is dropped from the body because Android's JSONObject.put removes
	 * a key whose value is null.
	 */
	public ReturnAppStoreElement queryAppStoreList(int categoryId,int page,int pageSize,String sortType,String sortRule){
		ReturnAppStoreElement returnAppStoreElement = new ReturnAppStoreElement();

		String apiAddres = XMediaApiUtil.getAppStoreListAPIAddress();
		if(TextUtils.isEmpty(apiAddres)){
			APILogUtil.e(TAG, "queryAppStoreList fail");
			return returnAppStoreElement;
		}

		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("mac", XMediaAPIManager.newInstance().getDeviceMac());
			jsonObject.put("categoryId",categoryId);
			jsonObject.put("page",page);
			jsonObject.put("pageSize",pageSize);
			jsonObject.put("sortType",sortType);
			jsonObject.put("sortRule",sortRule);
		} catch (JSONException e) {
			APILogUtil.e(TAG, "Exception:" + e.getMessage());
			return returnAppStoreElement;
		}

		String jsonConetnt = jsonObject.toString();
		String userToken = XMediaApiUtil.getUserToken();
		XMediaHttpUtil httpUtil = new XMediaHttpUtil(userToken);
		byte[] resultBytes = httpUtil.postJsonToServer(apiAddres, jsonConetnt.getBytes());
		if (resultBytes == null) {
			APILogUtil.e(TAG, "get appstore list result fail.");
			return returnAppStoreElement;
		}
		XMediaJsonParser jsonParser = new XMediaJsonParser();
		return jsonParser.parseAppStoreRel(resultBytes);
	}

	/*
 	* 根据menuId查找列表
 	*/
	public ReturnAppStoreElement queryMenuList(int menuId){

		// menuId goes out as a JSON number next to the MAC; each failure below falls back to this
		// default element.
		ReturnAppStoreElement returnElement = new ReturnAppStoreElement();

		String apiAddres = XMediaApiUtil.getAppStoreMenusAPIAddress();
		if(TextUtils.isEmpty(apiAddres)){
			APILogUtil.e(TAG, "getAppStoreMenusAPIAddress fail");
			return returnElement;
		}
		
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("mac", XMediaAPIManager.newInstance().getDeviceMac());
			jsonObject.put("menuId", menuId);
		} catch (JSONException e) {
			APILogUtil.e(TAG, "Exception:" + e.getMessage());
			return returnElement;
		}
		
		String userToken = XMediaApiUtil.getUserToken();
		XMediaHttpUtil httpUtil = new XMediaHttpUtil(userToken);
		// getBytes() without a charset uses the platform default, which is UTF-8 on Android.
		byte[] resultBytes = httpUtil.postJsonToServer(apiAddres, jsonObject.toString().getBytes());
		if (resultBytes == null) {
			APILogUtil.e(TAG, "query menu list result fail");
			return returnElement;
		}

		XMediaJsonParser jsonParser = new XMediaJsonParser();
		return jsonParser.parseAppStoreRel(resultBytes);
	}

	/*
 	* 查询应用
 	*/
	public ReturnAppStoreElement search(String keyword){

		ReturnAppStoreElement returnAppStoreElement = new ReturnAppStoreElement();

		String apiAddres = XMediaApiUtil.getAppStoreSearchAPIAddress();
		if(TextUtils.isEmpty(apiAddres)){
			APILogUtil.e(TAG, "getAppStoreSearchAPIAddress fail");
			return returnAppStoreElement;
		}

		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("mac", XMediaAPIManager.newInstance().getDeviceMac());
			// keyword is sent as typed; a null keyword removes the key, so the body then holds
			// only the MAC.
			jsonObject.put("keyword",keyword);
		} catch (JSONException e) {
			APILogUtil.e(TAG, "Exception:" + e.getMessage());
			return returnAppStoreElement;
		}

		String jsonConetnt = jsonObject.toString();
		String userToken = XMediaApiUtil.getUserToken();
		XMediaHttpUtil httpUtil = new XMediaHttpUtil(userToken);
		byte[] resultBytes = httpUtil.postJsonToServer(apiAddres, jsonConetnt.getBytes());
		if (resultBytes == null) {
			APILogUtil.e(TAG, "get appstore search result fail.");
			return returnAppStoreElement;
		}
		XMediaJsonParser jsonParser = new XMediaJsonParser();
		return jsonParser.parseAppStoreRel(resultBytes);
	}

	/*
 	* 按分类查询应用
 	*/
	public ReturnAppStoreElement searchByCategoryId(String keyword,String categoryId,int page,int pageSize){

		// Here categoryId is a String and so is sent as a JSON string (for example "5"), whereas
		// queryAppStoreCategories and queryAppStoreList send it as a number (5).
		ReturnAppStoreElement returnAppStoreElement = new ReturnAppStoreElement();

		String apiAddres = XMediaApiUtil.getAppStoreSearchByCategoryIdAPIAddress();
		if(TextUtils.isEmpty(apiAddres)){
			APILogUtil.e(TAG, "getAppStoreSearchByCategoryIdAPIAddress fail");
			return returnAppStoreElement;
		}

		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("mac", XMediaAPIManager.newInstance().getDeviceMac());
			jsonObject.put("keyword",keyword);
			jsonObject.put("categoryId",categoryId);
			jsonObject.put("page",page);
			jsonObject.put("pageSize",pageSize);
		} catch (JSONException e) {
			APILogUtil.e(TAG, "Exception:" + e.getMessage());
			return returnAppStoreElement;
		}

		String jsonConetnt = jsonObject.toString();
		String userToken = XMediaApiUtil.getUserToken();
		XMediaHttpUtil httpUtil = new XMediaHttpUtil(userToken);
		byte[] resultBytes = httpUtil.postJsonToServer(apiAddres, jsonConetnt.getBytes());
		if (resultBytes == null) {
			APILogUtil.e(TAG, "get appstore search by categoryId result fail.");
			return returnAppStoreElement;
		}
		// Every method in this class ends in parseAppStoreRel, so how a reply maps to the returned
		// element is decided there and not by the endpoint called.
		XMediaJsonParser jsonParser = new XMediaJsonParser();
		return jsonParser.parseAppStoreRel(resultBytes);
	}

}
