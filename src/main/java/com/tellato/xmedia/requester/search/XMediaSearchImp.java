/*
 * Sends search-related requests to a server and returns the parsed reply. Each public method
 * follows the same path: it gets an endpoint address from XMediaApiUtil and builds a JSON body
 * that always carries the device MAC from XMediaAPIManager plus fields for that method. It then
 * POSTs the body with an XMediaHttpUtil built from the current user token and hands the reply
 * bytes to XMediaJsonParser.parseSearchReturn. Calls share no state besides the constant log tag;
 * each call builds its own helpers. A missing address, a null reply or a JSONException all yield a
 * new, empty ReturnSearchElement rather than null.
 */
package com.tellato.xmedia.requester.search;

import android.text.TextUtils;

import com.tellato.xmedia.acpi.XMediaAPIManager;
import com.tellato.xmedia.elements.search.ReturnSearchElement;
import com.tellato.xmedia.parser.XMediaJsonParser;
import com.tellato.xmedia.requester.APILogUtil;
import com.tellato.xmedia.requester.XMediaApiUtil;
import com.tellato.xmedia.requester.XMediaHttpUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class XMediaSearchImp {
	/**
	 * Every error logged by this class appears under this tag string, so log filters must use this
	 * text rather than the class name.
	 */
	private static final String TAG = "XMediaGlobalSearchImp";

	/**
	 * 用户删除所有搜索记录
	 */
	public ReturnSearchElement deleteSearchHistory() {
		// Returned on every failure path, so callers always receive a non-null object and must
		// inspect its contents to tell a failed request from a successful one.
		ReturnSearchElement ret = new ReturnSearchElement();

		String url = XMediaApiUtil.getDeleteSearchHistoryAPIAddress();
		// TextUtils.isEmpty is true for both null and "", so no request is sent when the address
		// is absent or blank.
		if (TextUtils.isEmpty(url)) {
			APILogUtil.e(TAG, "getDeleteSearchHistoryAPIAddress fail");
			return ret;
		}

		JSONObject json = new JSONObject();
		try {
			String mac = XMediaAPIManager.newInstance().getDeviceMac();
			// With org.json, putting a null value removes the key, so a null MAC yields a body
			// without a "mac" field instead of "mac":null.
			json.put("mac", mac);
			XMediaHttpUtil httpUtil = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
			// String.getBytes() uses the platform default charset, which on Android is UTF-8, so
			// non-ASCII values are sent as UTF-8.
			byte[] data = httpUtil.postJsonToServer(url, json.toString().getBytes());
			if (data != null) {
				XMediaJsonParser parser = new XMediaJsonParser();
				// A non-null reply is handed to the parser as is; whatever it returns, even an
				// unsuccessful result, is passed to the caller unchanged.
				return parser.parseSearchReturn(data);
			} else {
				APILogUtil.e(TAG, "getDeleteSearchHistoryAPIAddress result fail.");
			}
		} catch (JSONException e) {
			APILogUtil.e(TAG, "Exception:" + e.getMessage());
		}
		return ret;
	}

	/**
	 * 获取专辑标签
	 */
	public ReturnSearchElement getHotLabels(String typeid, boolean isHotLabels) {
		ReturnSearchElement ret = new ReturnSearchElement();

		// The flag picks the endpoint only; both endpoints get the same body. For example,
		// getHotLabels("1", true) posts mac and type "1" to the hot-labels address, while false
		// posts the same body to the group-labels address.
		String url = isHotLabels ? XMediaApiUtil.getHotLabelsAPIAddress() : XMediaApiUtil.getGroupLabelsAPIAddress();
		if (TextUtils.isEmpty(url)) {
			APILogUtil.e(TAG, "getGroupLabels fail");
			return ret;
		}

		JSONObject json = new JSONObject();
		try {
            String mac = XMediaAPIManager.newInstance().getDeviceMac();
            json.put("mac", mac);
			// A null typeid drops the "type" key, as with the MAC above.
			json.put("type", typeid);
			XMediaHttpUtil httpUtil = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
			byte[] data = httpUtil.postJsonToServer(url, json.toString().getBytes());
			if (data != null) {
				XMediaJsonParser parser = new XMediaJsonParser();
				return parser.parseSearchReturn(data);
			} else {
				APILogUtil.e(TAG, "get queryGroupLabels result fail.");
			}
		} catch (JSONException e) {
			APILogUtil.e(TAG, "Exception:" + e.getMessage());
		}
		return ret;
	}

	/**
	 * 获取热门搜索
	 */
	public ReturnSearchElement getHotSearchList(String typeid, int pageNo, int pageSize) {
		ReturnSearchElement ret = new ReturnSearchElement();

		String url = XMediaApiUtil.getHotSearchListAPIAddress();
		if (TextUtils.isEmpty(url)) {
			APILogUtil.e(TAG, "getHotSearchListAPIAddress fail");
			return ret;
		}

		JSONObject json = new JSONObject();
		try {
			String mac = XMediaAPIManager.newInstance().getDeviceMac();
			json.put("mac", mac);
			json.put("type", typeid);
			// With pageNo 2 and pageSize 20 the body becomes mac, type, "page":2 and
			// "pageSize":20; JSON key order does not matter.
			json.put("page", pageNo);
			json.put("pageSize", pageSize);
			XMediaHttpUtil httpUtil = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
			byte[] data = httpUtil.postJsonToServer(url, json.toString().getBytes());
			if (data != null) {
				XMediaJsonParser parser = new XMediaJsonParser();
				return parser.parseSearchReturn(data);
			} else {
				APILogUtil.e(TAG, "getHotSearchList result fail.");
			}
		} catch (JSONException e) {
			APILogUtil.e(TAG, "Exception:" + e.getMessage());
		}
		return ret;
	}

	/**
	 * 查询用户搜索历史
	 */
	public ReturnSearchElement getSearchHistory(int pageSize, int pageIndex) {
		ReturnSearchElement ret = new ReturnSearchElement();

		String url = XMediaApiUtil.getSearchHistoryAPIAddress();
		if (TextUtils.isEmpty(url)) {
			APILogUtil.e(TAG, "getSearchHistory fail");
			return ret;
		}

		JSONObject json = new JSONObject();
		try {
			String mac = XMediaAPIManager.newInstance().getDeviceMac();
			json.put("mac", mac);
			// Note the argument order here is (pageSize, pageIndex), the reverse of the paging
			// pair in getHotSearchList, so callers must not swap them.
			json.put("pageSize", pageSize);
			json.put("page", pageIndex);
			XMediaHttpUtil httpUtil = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
			byte[] data = httpUtil.postJsonToServer(url, json.toString().getBytes());
			if (data != null) {
				XMediaJsonParser parser = new XMediaJsonParser();
				return parser.parseSearchReturn(data);
			} else {
				APILogUtil.e(TAG, "getSearchHistory result fail.");
			}
		} catch (JSONException e) {
			APILogUtil.e(TAG, "Exception:" + e.getMessage());
		}
		return ret;
	}

	/**
	 * 获取全网搜索栏目信息
	 */
	public ReturnSearchElement getSearchLabels() {
		ReturnSearchElement ret = new ReturnSearchElement();

		String url = XMediaApiUtil.getGlobalSearchLabelAPIAddress();
		if (TextUtils.isEmpty(url)) {
			APILogUtil.e(TAG, "getGlobalSearchLabelAPIAddress fail");
			return ret;
		}

		JSONObject json = new JSONObject();
		try {
			String mac = XMediaAPIManager.newInstance().getDeviceMac();
			json.put("mac", mac);
			// The body holds only the MAC; the returned labels depend on the device and the token.
			XMediaHttpUtil httpUtil = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
			byte[] data = httpUtil.postJsonToServer(url, json.toString().getBytes());
			if (data != null) {
				XMediaJsonParser parser = new XMediaJsonParser();
				return parser.parseSearchReturn(data);
			} else {
				APILogUtil.e(TAG, "global search label fail");
			}
		} catch (JSONException e) {
			APILogUtil.e(TAG, "Exception:" + e.getMessage());
		}
		return ret;
	}

	/**
	 * 客户端上传点击日志到服务端
	 */
	public ReturnSearchElement reportSearchLog(String typeid, String searchKey, String assetID) {
		ReturnSearchElement ret = new ReturnSearchElement();

		String url = XMediaApiUtil.getReportSearchLogAPIAddress();
		if (TextUtils.isEmpty(url)) {
			APILogUtil.e(TAG, "getReportSearchLogAPIAddress fail");
			return ret;
		}

		JSONObject json = new JSONObject();
		try {
			String mac = XMediaAPIManager.newInstance().getDeviceMac();
			json.put("mac", mac);
			// Each report sends one clicked asset with the keyword and type it was found under;
			// null keyword or assetId values drop those keys.
			json.put("type", typeid);
			json.put("keyword", searchKey);
			json.put("assetId", assetID);
			XMediaHttpUtil httpUtil = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
			byte[] data = httpUtil.postJsonToServer(url, json.toString().getBytes());
			if (data != null) {
				XMediaJsonParser parser = new XMediaJsonParser();
				return parser.parseSearchReturn(data);
			} else {
				APILogUtil.e(TAG, "reportSearchLog result fail.");
			}
		} catch (JSONException e) {
			APILogUtil.e(TAG, "Exception:" + e.getMessage());
		}
		return ret;
	}

	/**
	 * 请求全网搜索关键字
	 */
	public ReturnSearchElement search(String searchType, int pageSize, int pageIndex, String key, String terminalType) {
		ReturnSearchElement ret = new ReturnSearchElement();

		String url = XMediaApiUtil.getGlobalSearchAPIAddress();
		if (TextUtils.isEmpty(url)) {
			APILogUtil.e(TAG, "getGlobalSearchAPIAddress fail");
			return ret;
		}

		JSONObject json = new JSONObject();
		try {
			String mac = XMediaAPIManager.newInstance().getDeviceMac();
			json.put("mac", mac);
			// The search category is sent under "type"; searchSpecific sends its category under
			// "specificType" instead.
			json.put("type", searchType);
			json.put("pageSize", pageSize);
			json.put("page", pageIndex);
			json.put("keyword", key);
			// terminalType is sent only by this five-argument search; the other search methods
			// never include it.
			json.put("terminalType", terminalType);
			XMediaHttpUtil httpUtil = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
			byte[] data = httpUtil.postJsonToServer(url, json.toString().getBytes());
			if (data != null) {
				XMediaJsonParser parser = new XMediaJsonParser();
				return parser.parseSearchReturn(data);
			} else {
				APILogUtil.e(TAG, "global search fail");
			}
		} catch (JSONException e) {
			APILogUtil.e(TAG, "Exception:" + e.getMessage());
		}
		return ret;
	}

	/**
	 * 请求全网搜索关键字
	 */
	public ReturnSearchElement searchSpecific(String searchType, int pageSize, int pageIndex, String key) {
		ReturnSearchElement ret = new ReturnSearchElement();

		// Same paging fields as search, but this call posts to a separate endpoint and has no
		// terminal type.
		String url = XMediaApiUtil.getGlobalSearchSpecificAPIAddress();
		if (TextUtils.isEmpty(url)) {
			APILogUtil.e(TAG, "getGlobalSearchSpecificAPIAddress fail");
			return ret;
		}

		JSONObject json = new JSONObject();
		try {
			String mac = XMediaAPIManager.newInstance().getDeviceMac();
			json.put("mac", mac);
			json.put("specificType", searchType);
			json.put("pageSize", pageSize);
			json.put("page", pageIndex);
			json.put("keyword", key);
			XMediaHttpUtil httpUtil = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
			byte[] data = httpUtil.postJsonToServer(url, json.toString().getBytes());
			if (data != null) {
				XMediaJsonParser parser = new XMediaJsonParser();
				return parser.parseSearchReturn(data);
			} else {
				APILogUtil.e(TAG, "global specific search fail");
			}
		} catch (JSONException e) {
			APILogUtil.e(TAG, "Exception:" + e.getMessage());
		}
		return ret;
	}

	/**
	 * 请求全网标签接口
	 */
	public ReturnSearchElement search(String key, String labelId) {
		ReturnSearchElement ret = new ReturnSearchElement();

		// This two-argument overload of search posts to the label-search address and sends only
		// the keyword and labelId, with no paging or type fields, so the server decides how many
		// results come back.
		String url = XMediaApiUtil.getGlobalSearchByLabelAPIAddress();
		if (TextUtils.isEmpty(url)) {
			APILogUtil.e(TAG, "getGlobalSearchByLabelAPIAddress fail");
			return ret;
		}

		JSONObject json = new JSONObject();
		try {
			String mac = XMediaAPIManager.newInstance().getDeviceMac();
			json.put("mac", mac);
			json.put("keyword", key);
			json.put("labelId", labelId);
			XMediaHttpUtil httpUtil = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
			byte[] data = httpUtil.postJsonToServer(url, json.toString().getBytes());
			if (data != null) {
				XMediaJsonParser parser = new XMediaJsonParser();
				// The same parseSearchReturn handles every endpoint, so all methods here return
				// the same ReturnSearchElement shape whatever the server sent.
				return parser.parseSearchReturn(data);
			} else {
				APILogUtil.e(TAG, "global search by label fail");
			}
		} catch (JSONException e) {
			APILogUtil.e(TAG, "Exception:" + e.getMessage());
		}
		return ret;
	}
}
