/*
 * Wraps the server calls for product lists, subscriptions, purchases, permission checks and
 * payment results. Each call is one synchronous method that returns a ReturnDefaultElement. Every
 * method takes the same path. It asks XMediaApiUtil for an address and stops early if that is null
 * or empty. Otherwise it builds a JSON body, which in all methods but queryVodProductList includes
 * the device MAC from XMediaAPIManager. It posts that body through a new XMediaHttpUtil carrying
 * the current user token, then passes any response bytes to a new XMediaJsonParser. The class
 * keeps no state besides its log tag, so its methods can be called in any order and share nothing
 * between calls.
 */
package com.tellato.xmedia.requester;

import android.text.TextUtils;

import com.tellato.xmedia.acpi.XMediaAPIManager;
import com.tellato.xmedia.elements.ReturnDefaultElement;
import com.tellato.xmedia.parser.XMediaJsonParser;

import org.json.JSONException;
import org.json.JSONObject;

public class XMediaProductImp {
	/**
	 * Tag passed to every APILogUtil.e call in this class, so all of its failures are logged under
	 * one name.
	 */
	private static final String TAG = "XMediaPayImp";

	/**
	 * The orderId is used only to build the address; the posted body carries just the device MAC,
	 * unlike checkPayResult, which sends the order id in the body.
	 */
	public ReturnDefaultElement checkMobilePayResult(String orderId) {
		// This fresh element is what the caller gets on every failure path: an empty address, a
		// null response or a JSONException. The caller therefore always receives an element rather
		// than null from those paths.
		ReturnDefaultElement elementBack = new ReturnDefaultElement();
		String url = XMediaApiUtil.getMobilePayResultAPIAddress(orderId);
		// TextUtils.isEmpty is true for both null and "", so either result skips the request
		// entirely and no network call is made.
		if (TextUtils.isEmpty(url)) {
			APILogUtil.e(TAG, "getMobilePayResultAPIAddress fail");
			return elementBack;
		}
		JSONObject holderJson = new JSONObject();
		try {
			// XMediaAPIManager.newInstance() is called again for each request, so the MAC is read
			// at call time rather than cached in this class.
			holderJson.put("mac",
					XMediaAPIManager.newInstance().getDeviceMac());

			// A new XMediaHttpUtil is built per call from XMediaApiUtil.getUserToken(), so a token
			// that changes between calls is picked up on the next request without recreating this
			// object.
			XMediaHttpUtil httpUtil = new XMediaHttpUtil(
					XMediaApiUtil.getUserToken());
			// String.getBytes() with no argument encodes the JSON text in the platform default
			// charset before it is posted.
			byte[] data = httpUtil.postJsonToServer(url, holderJson.toString()
					.getBytes());
			// A null body is only logged; the default element from above is returned unchanged, so
			// callers cannot tell this case from an empty address by the return value alone.
			if (data != null) {
				XMediaJsonParser jsonParser = new XMediaJsonParser();
				elementBack = jsonParser.parse(data);
			} else {
				APILogUtil.e(TAG, "query mobile pay result fail");
			}

		} catch (JSONException e) {
			// Only JSONException is caught here and turned into a log line plus the default
			// element; any runtime exception from the MAC lookup, the post or the parser
			// propagates to the caller.
			APILogUtil.e(TAG, "Exception:" + e.getMessage());
		}
		return elementBack;
	}
	
	
	/**
	 * Here the platform argument chooses the address, and the order id travels in the body next to
	 * the MAC.
	 */
	public ReturnDefaultElement checkPayResult(String orderId, String platform) {
		ReturnDefaultElement elementBack = new ReturnDefaultElement();
		String url = XMediaApiUtil.getPayResultAPIAddress(platform);
		if (TextUtils.isEmpty(url)) {
			APILogUtil.e(TAG, "getPayResultAPIAddress fail");
			return elementBack;
		}
		JSONObject holderJson = new JSONObject();
		try {
			holderJson.put("mac",
					XMediaAPIManager.newInstance().getDeviceMac());
			// With org.json, putting a null value removes the key instead of writing JSON null, so
			// a null orderId yields a body holding only the MAC.
			holderJson.put("orderId", orderId);
			
			XMediaHttpUtil httpUtil = new XMediaHttpUtil(
					XMediaApiUtil.getUserToken());
			byte[] data = httpUtil.postJsonToServer(url, holderJson.toString()
					.getBytes());
			if (data != null) {
				XMediaJsonParser jsonParser = new XMediaJsonParser();
				elementBack = jsonParser.parse(data);
			} else {
				APILogUtil.e(TAG, "query pay result fail");
			}

		} catch (JSONException e) {
			APILogUtil.e(TAG, "Exception:" + e.getMessage());
		}
		return elementBack;
	}
	
	
	/**
	 * Sends the MAC, the content id and the entry type (under the key "type") to the content
	 * product list address.
	 */
	public ReturnDefaultElement getContentProducstList(String contentId, String entryType) {
		ReturnDefaultElement elementBack = new ReturnDefaultElement();
		String url = XMediaApiUtil.getContentProductListAPIAddress();
		if (TextUtils.isEmpty(url)) {
			APILogUtil.e(TAG, "getContentProductListAPIAddress fail");
			return elementBack;
		}
		JSONObject holderJson = new JSONObject();
		try {
			holderJson.put("mac",
					XMediaAPIManager.newInstance().getDeviceMac());
			holderJson.put("contentId",
					contentId);
			holderJson.put("type",
					entryType);
			
			XMediaHttpUtil httpUtil = new XMediaHttpUtil(
					XMediaApiUtil.getUserToken());
			byte[] data = httpUtil.postJsonToServer(url, holderJson.toString()
					.getBytes());
			if (data != null) {
				XMediaJsonParser jsonParser = new XMediaJsonParser();
				elementBack = jsonParser.parse(data);
			} else {
				APILogUtil.e(TAG, "query http result fail");
			}

		} catch (JSONException e) {
			APILogUtil.e(TAG, "Exception:" + e.getMessage());
		}
		return elementBack;
	}
	
	
	/**
	 * Needs no arguments: the body is just the device MAC, and the user is identified by the token
	 * the HTTP helper carries.
	 */
	public ReturnDefaultElement getCurrentSubscribe() {
		ReturnDefaultElement elementBack = new ReturnDefaultElement();
		String url = XMediaApiUtil.getCurrentSubscribeAPIAddress();
		if (TextUtils.isEmpty(url)) {
			APILogUtil.e(TAG, "getCurrentSubscribeAPIAddress fail");
			return elementBack;
		}
		JSONObject holderJson = new JSONObject();
		try {
			holderJson.put("mac",
					XMediaAPIManager.newInstance().getDeviceMac());
			
			XMediaHttpUtil httpUtil = new XMediaHttpUtil(
					XMediaApiUtil.getUserToken());
			byte[] data = httpUtil.postJsonToServer(url, holderJson.toString()
					.getBytes());
			if (data != null) {
				XMediaJsonParser jsonParser = new XMediaJsonParser();
				elementBack = jsonParser.parse(data);
			} else {
				APILogUtil.e(TAG, "query http result fail");
			}

		} catch (JSONException e) {
			APILogUtil.e(TAG, "Exception:" + e.getMessage());
		}
		return elementBack;
	}
	
	
	/**
	 * Posts a body containing only the device MAC to the payment gateway address and returns the
	 * parsed reply.
	 */
	public ReturnDefaultElement getPaymentGateway(String productId,
			String productType) {
		ReturnDefaultElement elementBack = new ReturnDefaultElement();
		String url = XMediaApiUtil.getPaymentGatewayAPIAddress();
		if (TextUtils.isEmpty(url)) {
			APILogUtil.e(TAG, "getPaymentGatewayAPIAddress fail");
			return elementBack;
		}
		JSONObject holderJson = new JSONObject();
		try {
			holderJson.put("mac",
					XMediaAPIManager.newInstance().getDeviceMac());
			
			XMediaHttpUtil httpUtil = new XMediaHttpUtil(
					XMediaApiUtil.getUserToken());
			byte[] data = httpUtil.postJsonToServer(url, holderJson.toString()
					.getBytes());
			if (data != null) {
				XMediaJsonParser jsonParser = new XMediaJsonParser();
				elementBack = jsonParser.parse(data);
			} else {
				APILogUtil.e(TAG, "query http result fail");
			}

		} catch (JSONException e) {
			APILogUtil.e(TAG, "Exception:" + e.getMessage());
		}
		return elementBack;
	}
	
	
	/**
	 * Asks the product check address about one product. The product id goes under "id" and its
	 * type under "type", alongside the MAC; the parsed reply is returned as is.
	 */
	public ReturnDefaultElement isPermission(String productId, String productType) {
		ReturnDefaultElement elementBack = new ReturnDefaultElement();
		String url = XMediaApiUtil.getProductCheckAPIAddress();
		if (TextUtils.isEmpty(url)) {
			APILogUtil.e(TAG, "getProductCheckAPIAddress fail");
			return elementBack;
		}
		JSONObject holderJson = new JSONObject();
		try {
			holderJson.put("mac",
					XMediaAPIManager.newInstance().getDeviceMac());
			holderJson.put("id",
					productId);
			holderJson.put("type",
					productType);
			
			XMediaHttpUtil httpUtil = new XMediaHttpUtil(
					XMediaApiUtil.getUserToken());
			byte[] data = httpUtil.postJsonToServer(url, holderJson.toString()
					.getBytes());
			if (data != null) {
				XMediaJsonParser jsonParser = new XMediaJsonParser();
				elementBack = jsonParser.parse(data);
			} else {
				APILogUtil.e(TAG, "get permisssion fail");
			}

		} catch (JSONException e) {
			APILogUtil.e(TAG, "Exception:" + e.getMessage());
		}
		return elementBack;
	}
	
	
	/**
	 * The order id is put before the MAC, but JSON object members are unordered, so this order
	 * does not change what the server receives.
	 */
	public ReturnDefaultElement paywayCallback(String orderId) {
		ReturnDefaultElement elementBack = new ReturnDefaultElement();
		String url = XMediaApiUtil.getPaywayCallback();
		if (TextUtils.isEmpty(url)) {
			APILogUtil.e(TAG, "getPaywayCallback fail");
			return elementBack;
		}
		JSONObject holderJson = new JSONObject();
		try {
			holderJson.put("orderId", orderId);
			holderJson.put("mac",
					XMediaAPIManager.newInstance().getDeviceMac());
			
			XMediaHttpUtil httpUtil = new XMediaHttpUtil(
					XMediaApiUtil.getUserToken());
			byte[] data = httpUtil.postJsonToServer(url, holderJson.toString()
					.getBytes());
			if (data != null) {
				XMediaJsonParser jsonParser = new XMediaJsonParser();
				elementBack = jsonParser.parse(data);
			} else {
				APILogUtil.e(TAG, "query payway callback fail");
			}

		} catch (JSONException e) {
			APILogUtil.e(TAG, "Exception:" + e.getMessage());
		}
		return elementBack;
	}

	/**
	 * Places an order for a product. The MAC, productId, payType and type are always set;
	 * contentId and amount are added only when present.
	 */
	public ReturnDefaultElement purchase(String productId, String contentId,
			String productType, String payType, String amount) {
		ReturnDefaultElement elementBack = new ReturnDefaultElement();
		// Index 0 selects the purchase address. The same method is called with 1, 2, 3 and 4 by
		// queryProductList, queryOrderList, queryValidProductList and queryVodProductList
		// respectively.
		String url = XMediaApiUtil
				.getProductAPIAddress(0);
		if (TextUtils.isEmpty(url)) {
			APILogUtil.e(TAG, "getProductAPIAddress fail");
			return elementBack;
		}
		JSONObject holderJson = new JSONObject();
		try {
			holderJson.put("mac",
					XMediaAPIManager.newInstance().getDeviceMac());
			holderJson.put("productId",
					productId);
			holderJson.put("payType",
					payType);
			holderJson.put("type",
					productType);
			// contentId is optional. For example, contentId "" or null leaves the key out
			// entirely, while "c42" adds "contentId":"c42".
			if (!TextUtils.isEmpty(contentId)) {
				holderJson.put("contentId",
						contentId);
			}
			// amount is passed through as a string, not parsed as a number. For example, "9.99" is
			// sent as the JSON string "9.99", and an empty amount omits the key.
			if (!TextUtils.isEmpty(amount)) {
				holderJson.put("amount",
						amount);
			}
			
			XMediaHttpUtil httpUtil = new XMediaHttpUtil(
					XMediaApiUtil.getUserToken());
			byte[] data = httpUtil.postJsonToServer(url, holderJson.toString()
					.getBytes());
			if (data != null) {
				XMediaJsonParser jsonParser = new XMediaJsonParser();
				elementBack = jsonParser.parse(data);
			} else {
				APILogUtil.e(TAG, "buy product fail");
			}

		} catch (JSONException e) {
			APILogUtil.e(TAG, "Exception:" + e.getMessage());
		}
		return elementBack;
	}

	/**
	 * Fetches one page of the product list that XMediaApiUtil.getCurrentProducstList returns for
	 * "base"; queryConsumeProductList is identical except for the "consume" argument.
	 */
	public ReturnDefaultElement queryBaseProductList(int page, int size) {
		ReturnDefaultElement elementBack = new ReturnDefaultElement();
		String url = XMediaApiUtil.getCurrentProducstList("base");
		if (TextUtils.isEmpty(url)) {
			APILogUtil.e(TAG, "getCurrentProducstList fail");
			return elementBack;
		}
		JSONObject holderJson = new JSONObject();
		try {
			// page and size are ints, so they are written as JSON numbers. For example, page 2 and
			// size 20 give "page":2 and "pageSize":20 alongside the MAC, with no range check done
			// here.
			holderJson.put("pageSize",
					size);
			holderJson.put("page",
					page);
			holderJson.put("mac",
					XMediaAPIManager.newInstance().getDeviceMac());
			
			XMediaHttpUtil httpUtil = new XMediaHttpUtil(
					XMediaApiUtil.getUserToken());
			byte[] data = httpUtil.postJsonToServer(url, holderJson.toString()
					.getBytes());
			if (data != null) {
				XMediaJsonParser jsonParser = new XMediaJsonParser();
				elementBack = jsonParser.parse(data);
			} else {
				APILogUtil.e(TAG, "query product list fail");
			}

		} catch (JSONException e) {
			APILogUtil.e(TAG, "Exception:" + e.getMessage());
		}
		return elementBack;
	}
	
	/**
	 * Same request shape as queryBaseProductList, with the address looked up for "consume"; the
	 * failure log reuses the same messages.
	 */
	public ReturnDefaultElement queryConsumeProductList(int page, int size) {
		ReturnDefaultElement elementBack = new ReturnDefaultElement();
		String url = XMediaApiUtil.getCurrentProducstList("consume");
		if (TextUtils.isEmpty(url)) {
			APILogUtil.e(TAG, "getCurrentProducstList fail");
			return elementBack;
		}
		JSONObject holderJson = new JSONObject();
		try {
			holderJson.put("pageSize",
					size);
			holderJson.put("page",
					page);
			holderJson.put("mac",
					XMediaAPIManager.newInstance().getDeviceMac());
			
			XMediaHttpUtil httpUtil = new XMediaHttpUtil(
					XMediaApiUtil.getUserToken());
			byte[] data = httpUtil.postJsonToServer(url, holderJson.toString()
					.getBytes());
			if (data != null) {
				XMediaJsonParser jsonParser = new XMediaJsonParser();
				elementBack = jsonParser.parse(data);
			} else {
				APILogUtil.e(TAG, "query product list fail");
			}

		} catch (JSONException e) {
			APILogUtil.e(TAG, "Exception:" + e.getMessage());
		}
		return elementBack;
	}

	/**
	 * Body is only the MAC; the address comes from getCurrentSubscribeList rather than from the
	 * indexed getProductAPIAddress.
	 */
	public ReturnDefaultElement queryCurrentSubscribeList() {
		ReturnDefaultElement elementBack = new ReturnDefaultElement();
		String url = XMediaApiUtil.getCurrentSubscribeList();
		if (TextUtils.isEmpty(url)) {
			APILogUtil.e(TAG, "getProductAPIAddress fail");
			return elementBack;
		}
		JSONObject holderJson = new JSONObject();
		try {
			holderJson.put("mac",
					XMediaAPIManager.newInstance().getDeviceMac());
			
			XMediaHttpUtil httpUtil = new XMediaHttpUtil(
					XMediaApiUtil.getUserToken());
			byte[] data = httpUtil.postJsonToServer(url, holderJson.toString()
					.getBytes());
			if (data != null) {
				XMediaJsonParser jsonParser = new XMediaJsonParser();
				elementBack = jsonParser.parse(data);
			} else {
				APILogUtil.e(TAG, "query current subscribeList list fail");
			}

		} catch (JSONException e) {
			APILogUtil.e(TAG, "Exception:" + e.getMessage());
		}
		return elementBack;
	}

	/**
	 * Index 2 selects the order list address. Both filters are sent as strings under
	 * "purchaseType" and "productType", and a null filter drops its key.
	 */
	public ReturnDefaultElement queryOrderList(String purchaseType,
			String productType) {
		ReturnDefaultElement elementBack = new ReturnDefaultElement();
		String url = XMediaApiUtil
				.getProductAPIAddress(2);
		if (TextUtils.isEmpty(url)) {
			APILogUtil.e(TAG, "getProductAPIAddress fail");
			return elementBack;
		}
		JSONObject holderJson = new JSONObject();
		try {
			holderJson.put("mac",
					XMediaAPIManager.newInstance().getDeviceMac());
			holderJson.put("purchaseType",
					purchaseType);
			holderJson.put("productType",
					productType);
			
			XMediaHttpUtil httpUtil = new XMediaHttpUtil(
					XMediaApiUtil.getUserToken());
			byte[] data = httpUtil.postJsonToServer(url, holderJson.toString()
					.getBytes());
			if (data != null) {
				XMediaJsonParser jsonParser = new XMediaJsonParser();
				elementBack = jsonParser.parse(data);
			} else {
				APILogUtil.e(TAG, "query order list fail");
			}

		} catch (JSONException e) {
			APILogUtil.e(TAG, "Exception:" + e.getMessage());
		}
		return elementBack;
	}
	
	/**
	 * Three-argument overload: posts the order id, sign and signtureData with the MAC to the
	 * phone-pay callback address. The four-argument overload below adds userId to the same
	 * endpoint.
	 */
	public ReturnDefaultElement queryPhonepayCallback(String orderId,
			String sign, String signtureData) {
		ReturnDefaultElement elementBack = new ReturnDefaultElement();
		String url = XMediaApiUtil.getPhonepayCallbackAPIAddress();
		if (TextUtils.isEmpty(url)) {
			APILogUtil.e(TAG, "getPhonepayCallbackAPIAddress fail");
			return elementBack;
		}
		JSONObject holderJson = new JSONObject();
		try {
			holderJson.put("mac",
					XMediaAPIManager.newInstance().getDeviceMac());
			holderJson.put("orderId",
					orderId);
			holderJson.put("sign",
					sign);
			holderJson.put("signtureData",
					signtureData);
			
			XMediaHttpUtil httpUtil = new XMediaHttpUtil(
					XMediaApiUtil.getUserToken());
			byte[] data = httpUtil.postJsonToServer(url, holderJson.toString()
					.getBytes());
			if (data != null) {
				XMediaJsonParser jsonParser = new XMediaJsonParser();
				elementBack = jsonParser.parse(data);
			} else {
				APILogUtil.e(TAG, "getPhonepayCallback fail");
			}

		} catch (JSONException e) {
			APILogUtil.e(TAG, "Exception:" + e.getMessage());
		}
		return elementBack;
	}
	
	/**
	 * The product id goes under "productId" and the second argument is sent under the key "type",
	 * together with the MAC, to the product content address.
	 */
	public ReturnDefaultElement queryProductByID(String productId, String contentId) {
		ReturnDefaultElement elementBack = new ReturnDefaultElement();
		String url = XMediaApiUtil.getProductContentAPIAddress();
		if (TextUtils.isEmpty(url)) {
			APILogUtil.e(TAG, "getProductAPIAddress fail");
			return elementBack;
		}
		JSONObject holderJson = new JSONObject();
		try {
			holderJson.put("mac",
					XMediaAPIManager.newInstance().getDeviceMac());
			holderJson.put("productId",
					productId);
			holderJson.put("type",
					contentId);
			
			XMediaHttpUtil httpUtil = new XMediaHttpUtil(
					XMediaApiUtil.getUserToken());
			byte[] data = httpUtil.postJsonToServer(url, holderJson.toString()
					.getBytes());
			if (data != null) {
				XMediaJsonParser jsonParser = new XMediaJsonParser();
				elementBack = jsonParser.parse(data);
			} else {
				APILogUtil.e(TAG, "get product content fail");
			}

		} catch (JSONException e) {
			APILogUtil.e(TAG, "Exception:" + e.getMessage());
		}
		return elementBack;
	}

	/**
	 * Posts the MAC and productId to the product detail address; a null productId leaves only the
	 * MAC in the body.
	 */
	public ReturnDefaultElement queryProductDetailByID(String productId) {
		ReturnDefaultElement elementBack = new ReturnDefaultElement();
		String url = XMediaApiUtil.getProductDetailAPIAddress();
		if (TextUtils.isEmpty(url)) {
			APILogUtil.e(TAG, "getProductDetailAPIAddress fail");
			return elementBack;
		}
		JSONObject holderJson = new JSONObject();
		try {
			holderJson.put("mac",
					XMediaAPIManager.newInstance().getDeviceMac());
			holderJson.put("productId",
					productId);
			
			XMediaHttpUtil httpUtil = new XMediaHttpUtil(
					XMediaApiUtil.getUserToken());
			byte[] data = httpUtil.postJsonToServer(url, holderJson.toString()
					.getBytes());
			if (data != null) {
				XMediaJsonParser jsonParser = new XMediaJsonParser();
				elementBack = jsonParser.parse(data);
			} else {
				APILogUtil.e(TAG, "get http result fail");
			}

		} catch (JSONException e) {
			APILogUtil.e(TAG, "Exception:" + e.getMessage());
		}
		return elementBack;
	}

	/**
	 * Index 1 selects the product list address; the platform string is sent under "platform" next
	 * to the MAC.
	 */
	public ReturnDefaultElement queryProductList(String platform) {
		ReturnDefaultElement elementBack = new ReturnDefaultElement();
		String url = XMediaApiUtil
				.getProductAPIAddress(1);
		if (TextUtils.isEmpty(url)) {
			APILogUtil.e(TAG, "getProductAPIAddress fail");
			return elementBack;
		}
		JSONObject holderJson = new JSONObject();
		try {
			holderJson.put("mac",
					XMediaAPIManager.newInstance().getDeviceMac());
			holderJson.put("platform",
					platform);
			XMediaHttpUtil httpUtil = new XMediaHttpUtil(
					XMediaApiUtil.getUserToken());
			byte[] data = httpUtil.postJsonToServer(url, holderJson.toString()
					.getBytes());
			if (data != null) {
				XMediaJsonParser jsonParser = new XMediaJsonParser();
				elementBack = jsonParser.parse(data);
			} else {
				APILogUtil.e(TAG, "query product list fail");
			}

		} catch (JSONException e) {
			APILogUtil.e(TAG, "Exception:" + e.getMessage());
		}
		return elementBack;
	}
	
	/**
	 * Looks up products tied to an application by posting its package name under "packageName"
	 * along with the MAC.
	 */
	public ReturnDefaultElement queryProductsByApp(String packageName) {
		ReturnDefaultElement elementBack = new ReturnDefaultElement();
		String url = XMediaApiUtil.getProsByAppAPIAddress();
		if (TextUtils.isEmpty(url)) {
			APILogUtil.e(TAG, "getProsByAppAPIAddress fail");
			return elementBack;
		}
		JSONObject holderJson = new JSONObject();
		try {
			holderJson.put("mac",
					XMediaAPIManager.newInstance().getDeviceMac());
			holderJson.put("packageName",
					packageName);
			XMediaHttpUtil httpUtil = new XMediaHttpUtil(
					XMediaApiUtil.getUserToken());
			byte[] data = httpUtil.postJsonToServer(url, holderJson.toString()
					.getBytes());
			if (data != null) {
				XMediaJsonParser jsonParser = new XMediaJsonParser();
				elementBack = jsonParser.parse(data);
			} else {
				APILogUtil.e(TAG, "get products by package name fail");
			}

		} catch (JSONException e) {
			APILogUtil.e(TAG, "Exception:" + e.getMessage());
		}
		return elementBack;
	}
	
	/**
	 * Sends the redeem ticket under "ticket" with the MAC. The reply is parsed like every other
	 * call here, so its content depends entirely on XMediaJsonParser.
	 */
	public ReturnDefaultElement queryRedeemCodeProduct(String ticket) {
		ReturnDefaultElement elementBack = new ReturnDefaultElement();
		String url = XMediaApiUtil.getRedeemCodeAPIAddress();
		if (TextUtils.isEmpty(url)) {
			APILogUtil.e(TAG, "getRedeemCodeAPIAddress fail");
			return elementBack;
		}
		JSONObject holderJson = new JSONObject();
		try {
			holderJson.put("mac",
					XMediaAPIManager.newInstance().getDeviceMac());
			holderJson.put("ticket",
					ticket);
			XMediaHttpUtil httpUtil = new XMediaHttpUtil(
					XMediaApiUtil.getUserToken());
			byte[] data = httpUtil.postJsonToServer(url, holderJson.toString()
					.getBytes());
			if (data != null) {
				XMediaJsonParser jsonParser = new XMediaJsonParser();
				elementBack = jsonParser.parse(data);
			} else {
				APILogUtil.e(TAG, "get redeem code product content fail");
			}

		} catch (JSONException e) {
			APILogUtil.e(TAG, "Exception:" + e.getMessage());
		}
		return elementBack;
	}

	/**
	 * Index 3 selects the valid product list address; the body is only the device MAC.
	 */
	public ReturnDefaultElement queryValidProductList() {
		ReturnDefaultElement elementBack = new ReturnDefaultElement();
		String url = XMediaApiUtil
				.getProductAPIAddress(3);
		if (TextUtils.isEmpty(url)) {
			APILogUtil.e(TAG, "getProductAPIAddress fail");
			return elementBack;
		}
		JSONObject holderJson = new JSONObject();
		try {
			holderJson.put("mac",
					XMediaAPIManager.newInstance().getDeviceMac());
			XMediaHttpUtil httpUtil = new XMediaHttpUtil(
					XMediaApiUtil.getUserToken());
			byte[] data = httpUtil.postJsonToServer(url, holderJson.toString()
					.getBytes());
			if (data != null) {
				XMediaJsonParser jsonParser = new XMediaJsonParser();
				elementBack = jsonParser.parse(data);
			} else {
				APILogUtil.e(TAG, "query valid product list fail");
			}

		} catch (JSONException e) {
			APILogUtil.e(TAG, "Exception:" + e.getMessage());
		}
		return elementBack;
	}
	
	/**
	 * Index 4 selects the address. Unlike every other method here, no MAC is added: the body
	 * carries contentId and, under the key "productId", the packageName argument.
	 */
	public ReturnDefaultElement queryVodProductList(String contentId, String packageName) {
		ReturnDefaultElement elementBack = new ReturnDefaultElement();
		String url = XMediaApiUtil
				.getProductAPIAddress(4);
		if (TextUtils.isEmpty(url)) {
			APILogUtil.e(TAG, "getProductAPIAddress fail");
			return elementBack;
		}
		JSONObject holderJson = new JSONObject();
		try {
			holderJson.put("contentId",
					contentId);
			holderJson.put("productId",
					packageName);
			XMediaHttpUtil httpUtil = new XMediaHttpUtil(
					XMediaApiUtil.getUserToken());
			byte[] data = httpUtil.postJsonToServer(url, holderJson.toString()
					.getBytes());
			if (data != null) {
				XMediaJsonParser jsonParser = new XMediaJsonParser();
				elementBack = jsonParser.parse(data);
			} else {
				APILogUtil.e(TAG, "query valid product list fail");
			}

		} catch (JSONException e) {
			APILogUtil.e(TAG, "Exception:" + e.getMessage());
		}
		return elementBack;
	}
	
	
	/**
	 * Four-argument overload of queryPhonepayCallback. It posts to the same address as the
	 * three-argument one and adds userId to the body, so both share every failure path and log
	 * message.
	 */
	public ReturnDefaultElement queryPhonepayCallback(String userId, String orderId,
			String sign, String signtureData) {
		ReturnDefaultElement elementBack = new ReturnDefaultElement();
		String url = XMediaApiUtil.getPhonepayCallbackAPIAddress();
		if (TextUtils.isEmpty(url)) {
			APILogUtil.e(TAG, "getPhonepayCallbackAPIAddress fail");
			return elementBack;
		}
		JSONObject holderJson = new JSONObject();
		try {
			holderJson.put("mac",
					XMediaAPIManager.newInstance().getDeviceMac());
			holderJson.put("userId",
					userId);
			holderJson.put("orderId",
					orderId);
			holderJson.put("sign",
					sign);
			holderJson.put("signtureData",
					signtureData);
			
			XMediaHttpUtil httpUtil = new XMediaHttpUtil(
					XMediaApiUtil.getUserToken());
			byte[] data = httpUtil.postJsonToServer(url, holderJson.toString()
					.getBytes());
			if (data != null) {
				XMediaJsonParser jsonParser = new XMediaJsonParser();
				elementBack = jsonParser.parse(data);
			} else {
				APILogUtil.e(TAG, "getPhonepayCallback fail");
			}

		} catch (JSONException e) {
			APILogUtil.e(TAG, "Exception:" + e.getMessage());
		}
		return elementBack;
	}

}
