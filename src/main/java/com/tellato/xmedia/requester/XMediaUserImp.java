/*
 * Wraps each user-account, verification, WeChat, receiver-address and status call in one blocking
 * method that returns a ReturnDefaultElement. Each method follows the same path: it creates a
 * default result, asks XMediaApiUtil for an endpoint address, returns early if that address is
 * empty, and builds a JSON body that carries the device MAC. It then posts the body through a
 * fresh XMediaHttpUtil built with the current user token and hands the response bytes to a new
 * XMediaJsonParser. The class holds no instance state, so calls can be made in any order. The only
 * shared values are the static log tag and whatever XMediaApiUtil and XMediaAPIManager return.
 */
package com.tellato.xmedia.requester;

import android.text.TextUtils;

import com.tellato.xmedia.acpi.XMediaAPIManager;
import com.tellato.xmedia.elements.ReturnDefaultElement;
import com.tellato.xmedia.parser.XMediaJsonParser;

import org.json.JSONException;
import org.json.JSONObject;

public class XMediaUserImp {

	/**
	 * Log tag used by every APILogUtil.e call in this class, so all failures from these requests
	 * can be filtered under one name.
	 */
	private static final String TAG = "XMediaUserImp";

	/**
	 * Takes nothing and sets nothing, because every method gets its addresses, token and device
	 * data from static helpers at call time. One instance can therefore be reused for any number
	 * of calls, or a new one made for each call.
	 */
	public XMediaUserImp() {
	}

	/**
	 * 登录
	 * 
	 * @param username
	 *            用户名。
	 * @param password
	 *            密码。
	 * @param force
	 *            如果其他设备登录，是否强制登录标识。
	 * @param loginType
	 *            登录类型
	 * @param stbSn
	 *            不为空时上送
	 * @param userAccessToken
	 *            用户访问令牌
	 * @return {@link ReturnDefaultElement}
	 */
	public ReturnDefaultElement login(String username, String password, boolean force, String loginType, String stbSn,
			String userAccessToken) {
		// Callers get this untouched default object on each failure path: an empty address, null
		// response bytes, or a JSONException. A parsed object replaces it only when the server
		// returned data.
		ReturnDefaultElement rel = new ReturnDefaultElement();

		// The integer picks which user-service address XMediaApiUtil resolves. loginWewtach builds
		// an identical body but passes 13 instead, so that argument is the only difference between
		// the two login calls.
		String url = XMediaApiUtil.getUserAPIAddress(1);
		// TextUtils.isEmpty is true for both null and "", so a missing or blank address stops the
		// call before any JSON is built or any network work is done.
		if (TextUtils.isEmpty(url)) {
			APILogUtil.e(TAG, "getUserAPIAddress fail");
			return rel;
		}

		JSONObject json = new JSONObject();
		try {
			json.put("username", username);
			json.put("password", password);
			// MAC, app version and device type are each read through a separate
			// XMediaAPIManager.newInstance() call. They are read at request time, so the values
			// reflect the device state at the moment login is called.
			json.put("mac", XMediaAPIManager.newInstance().getDeviceMac());
			json.put("version", XMediaAPIManager.newInstance().getAppVersion());
			json.put("deviceType", XMediaAPIManager.newInstance().getDeviceType());
			// Stored as a JSON boolean, so the server receives true or false rather than a string.
			json.put("force", force);
			json.put("loginType", loginType);
			// Both null and empty serial numbers are left out of the body entirely, so the key is
			// present only when the caller supplies a real value.
			if (!TextUtils.isEmpty(stbSn))
				json.put("stbSn", stbSn);
			// Added without an emptiness check, unlike stbSn. With org.json, putting a null value
			// removes the key, so a null token is absent from the body while an empty string is
			// sent as "".
			json.put("userAccessToken", userAccessToken);

			// The HTTP helper is built with the token XMediaApiUtil currently holds. That token is
			// separate from the userAccessToken field placed in the body.
			XMediaHttpUtil httpUtil = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
			// The body is the compact JSON text of the object, turned into bytes with the platform
			// default charset (UTF-8 on Android) before posting.
			byte[] resultData = httpUtil.postJsonToServer(url, json.toString().getBytes());

			// A null array is the only failure signal checked here, so any non-null response, even
			// an empty one, goes on to the parser.
			if (resultData != null) {
				// Login responses go through parseLoginRel with true. logout shares that flag,
				// while queryUserInfo and updateUserIcon pass false and the other methods use
				// plain parse.
				rel = new XMediaJsonParser().parseLoginRel(resultData, true);
			} else {
				APILogUtil.e(TAG, "get login result fail.");
			}
		} catch (JSONException e) {
			APILogUtil.e(TAG, "Exception:" + e.getMessage());
		}

		return rel;
	}

	/**
	 * 微信登录
	 * 
	 * @param username
	 *            用户名。
	 * @param password
	 *            密码。
	 * @param force
	 *            如果其他设备登录，是否强制登录标识。
	 * @param loginType
	 *            登录类型
	 * @param stbSn
	 *            不为空时上送
	 * @param userAccessToken
	 *            用户访问令牌
	 * @return {@link ReturnDefaultElement}
	 */
	public ReturnDefaultElement loginWewtach(String username, String password, boolean force, String loginType,
			String stbSn, String userAccessToken) {
		// loginWewtach mirrors login step for step: same field names, same optional stbSn rule,
		// same parser flag. A change to the login body usually needs the same edit here to keep
		// the two requests in step.
		ReturnDefaultElement rel = new ReturnDefaultElement();

		// Address selector 13 is what separates this request from login, which uses 1.
		String url = XMediaApiUtil.getUserAPIAddress(13);
		if (TextUtils.isEmpty(url)) {
			APILogUtil.e(TAG, "getUserAPIAddress fail");
			return rel;
		}

		JSONObject json = new JSONObject();
		try {
			json.put("username", username);
			json.put("password", password);
			json.put("mac", XMediaAPIManager.newInstance().getDeviceMac());
			json.put("version", XMediaAPIManager.newInstance().getAppVersion());
			json.put("deviceType", XMediaAPIManager.newInstance().getDeviceType());
			json.put("force", force);
			json.put("loginType", loginType);
			// Like login, the serial number is dropped when null or empty, while every other field
			// is put unconditionally.
			if (!TextUtils.isEmpty(stbSn))
				json.put("stbSn", stbSn);
			json.put("userAccessToken", userAccessToken);
			XMediaHttpUtil httpUtil = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
			byte[] resultData = httpUtil.postJsonToServer(url, json.toString().getBytes());

			if (resultData != null) {
				// Parsed with the same parseLoginRel(…, true) call as login, so callers can read
				// both results the same way.
				rel = new XMediaJsonParser().parseLoginRel(resultData, true);
			} else {
				APILogUtil.e(TAG, "get login result fail.");
			}
		} catch (JSONException e) {
			APILogUtil.e(TAG, "Exception:" + e.getMessage());
		}

		return rel;
	}

	/**
	 * 退出登录
	 * 
	 * @return {@link ReturnDefaultElement}
	 */
	public ReturnDefaultElement logout() {
		// Logout needs no arguments. The request is identified only by the device fields below and
		// the token given to XMediaHttpUtil.
		ReturnDefaultElement rel = new ReturnDefaultElement();

		// Address selector 2 for the logout endpoint of the user service.
		String url = XMediaApiUtil.getUserAPIAddress(2);
		if (TextUtils.isEmpty(url)) {
			APILogUtil.e(TAG, "getUserAPIAddress fail");
			return rel;
		}

		JSONObject json = new JSONObject();
		try {

			// Only MAC and app version are sent. Device type, which login includes, is not part of
			// this body.
			json.put("mac", XMediaAPIManager.newInstance().getDeviceMac());
			json.put("version", XMediaAPIManager.newInstance().getAppVersion());

			XMediaHttpUtil httpUtil = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
			byte[] resultData = httpUtil.postJsonToServer(url, json.toString().getBytes());

			if (resultData != null) {
				// The response is decoded with the login-style parser and the true flag, the same
				// call login and loginWewtach use.
				rel = new XMediaJsonParser().parseLoginRel(resultData, true);
			} else {
				APILogUtil.e(TAG, "get logout result fail.");
			}
		} catch (JSONException e) {
			APILogUtil.e(TAG, "Exception:" + e.getMessage());
		}

		return rel;
	}

	/**
	 * 注册
	 * 
	 * @param username
	 *            用户名。
	 * @param password
	 *            密码。
	 * @param phoneAreaCode
	 *            区号
	 * @param phoneAreaName
	 *            区号名称
	 * @param nickname
	 *            昵称
	 * @param avatarurl
	 *            头像地址
	 * @param phone
	 *            手机号
	 * @param email
	 *            邮箱
	 * @param address
	 *            地址
	 * @param registerType
	 *            注册方式
	 * @return {@link ReturnDefaultElement}
	 */
	public ReturnDefaultElement register(String username, String password, String phoneAreaCode, String phoneAreaName,
			String nickname, String avatarurl, String phone, String email, String address, String registerType) {
		// Register sends every argument, so a caller wanting to leave a field out must pass null,
		// which org.json treats as removing the key.
		ReturnDefaultElement rel = new ReturnDefaultElement();

		// Address selector 0 for the registration endpoint.
		String url = XMediaApiUtil.getUserAPIAddress(0);
		if (TextUtils.isEmpty(url)) {
			APILogUtil.e(TAG, "getUserAPIAddress fail");
			return rel;
		}

		JSONObject json = new JSONObject();
		try {
			json.put("mac", XMediaAPIManager.newInstance().getDeviceMac());
			json.put("username", username);
			json.put("password", password);
			json.put("phoneAreaCode", phoneAreaCode);
			json.put("phoneAreaName", phoneAreaName);
			// The JSON key is "nickName" with a capital N, while the parameter is spelled
			// nickname. The server sees only the key.
			json.put("nickName", nickname);
			// The avatarurl argument is sent under the key "avatar", the same key updateUserIcon
			// uses for link-style avatars.
			json.put("avatar", avatarurl);
			json.put("phone", phone);
			json.put("email", email);
			json.put("address", address);
			json.put("registerType", registerType);
			XMediaHttpUtil httpUtil = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
			byte[] resultData = httpUtil.postJsonToServer(url, json.toString().getBytes());

			if (resultData != null) {
				// Registration results use the generic parse, not parseLoginRel.
				rel = new XMediaJsonParser().parse(resultData);
			} else {
				APILogUtil.e(TAG, "get register result fail.");
			}
		} catch (JSONException e) {
			APILogUtil.e(TAG, "Exception:" + e.getMessage());
		}

		return rel;
	}

	/**
	 * 获取账户具体信息
	 * 
	 * @return {@link ReturnDefaultElement}
	 */
	public ReturnDefaultElement queryUserInfo() {
		ReturnDefaultElement rel = new ReturnDefaultElement();

		// Address selector 3 for the account-info query.
		String url = XMediaApiUtil.getUserAPIAddress(3);
		if (TextUtils.isEmpty(url)) {
			APILogUtil.e(TAG, "getUserAPIAddress fail");
			return rel;
		}

		JSONObject json = new JSONObject();
		try {
			// The only body field is the MAC. Which account is queried depends on the token passed
			// to XMediaHttpUtil on the next line.
			json.put("mac", XMediaAPIManager.newInstance().getDeviceMac());
			XMediaHttpUtil httpUtil = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
			byte[] resultData = httpUtil.postJsonToServer(url, json.toString().getBytes());

			if (resultData != null) {
				// Parsed with parseLoginRel and the false flag, the same call updateUserIcon uses,
				// rather than the true flag used by the login calls.
				rel = new XMediaJsonParser().parseLoginRel(resultData, false);
			} else {
				APILogUtil.e(TAG, "query member info result fail.");
			}
		} catch (JSONException e) {
			APILogUtil.e(TAG, "Exception:" + e.getMessage());
		}

		return rel;
	}

	/**
	 * 更新账户信息（空值或 sex 为 -1 的字段不上送）
	 * 
	 * @return {@link ReturnDefaultElement}
	 */
	public ReturnDefaultElement update(String phone, String email, String aboutMe, int sex, String birthdayUTC,
			String signature, String nickName, String parentControlPin) {
		ReturnDefaultElement rel = new ReturnDefaultElement();

		// Address selector 4 for the profile update endpoint.
		String url = XMediaApiUtil.getUserAPIAddress(4);
		if (TextUtils.isEmpty(url)) {
			APILogUtil.e(TAG, "getUserAPIAddress fail");
			return rel;
		}

		JSONObject json = new JSONObject();
		try {
			// The MAC is the one field always present, so even a call with every other argument
			// empty still posts a one-key body.
			json.put("mac", XMediaAPIManager.newInstance().getDeviceMac());

			// Each string field is skipped when null or "", so an empty value cannot be sent
			// through this method for any of these keys.
			if (!TextUtils.isEmpty(phone))
				json.put("phone", phone);

			if (!TextUtils.isEmpty(email))
				json.put("email", email);

			if (!TextUtils.isEmpty(aboutMe))
				json.put("aboutMe", aboutMe);

			// -1 is the sentinel for leaving sex out. Every other int, including 0, is sent as a
			// JSON number.
			if (sex != -1)
				json.put("sex", sex);

			if (!TextUtils.isEmpty(birthdayUTC))
				json.put("birthdayUTC", birthdayUTC);

			if (!TextUtils.isEmpty(signature))
				json.put("signature", signature);

			if (!TextUtils.isEmpty(nickName))
				json.put("nickName", nickName);

			// The parental-control PIN follows the same rule as the other strings: sent only when
			// non-empty.
			if (!TextUtils.isEmpty(parentControlPin))
				json.put("parentControlPin", parentControlPin);

			XMediaHttpUtil httpUtil = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
			byte[] resultData = httpUtil.postJsonToServer(url, json.toString().getBytes());

			if (resultData != null) {
				// Update results go through the generic parse.
				rel = new XMediaJsonParser().parse(resultData);
			} else {
				APILogUtil.e(TAG, "get update result fail.");
			}
		} catch (JSONException e) {
			APILogUtil.e(TAG, "Exception:" + e.getMessage());
		}

		return rel;
	}

	/**
	 * 修改密码服务(修改登录密码/重置密码)
	 * 
	 * @param account
	 *            账号
	 * @param password
	 *            密码
	 * @param oldPassword
	 *            旧密码
	 * @param type
	 *            修改类型id
	 * 
	 * @return {@link ReturnDefaultElement}
	 */
	public ReturnDefaultElement updatePswByPhoneOrEmail(String account, String password, String oldPassword,
			String type) {
		// Both passwords and the account are put unconditionally, so a null argument drops its key
		// and an empty string is sent as "".
		ReturnDefaultElement rel = new ReturnDefaultElement();

		// Address selector 5 for the password change or reset endpoint.
		String url = XMediaApiUtil.getUserAPIAddress(5);
		if (TextUtils.isEmpty(url)) {
			APILogUtil.e(TAG, "getUserAPIAddress fail");
			return rel;
		}

		JSONObject json = new JSONObject();
		try {
			json.put("mac", XMediaAPIManager.newInstance().getDeviceMac());
			json.put("account", account);
			json.put("password", password);
			json.put("oldPassword", oldPassword);
			// The type identifier is optional and is left out when null or empty.
			if (!TextUtils.isEmpty(type))
				json.put("type", type);
			XMediaHttpUtil httpUtil = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
			byte[] resultData = httpUtil.postJsonToServer(url, json.toString().getBytes());
			if (resultData != null) {
				rel = new XMediaJsonParser().parse(resultData);
			} else {
				APILogUtil.e(TAG, "get update psw result fail.");
			}
		} catch (JSONException e) {
			APILogUtil.e(TAG, "Exception:" + e.getMessage());
		}

		return rel;
	}

	/**
	 * 更改用户手机或邮箱
	 * 
	 * @param phone
	 *            手机
	 * @param email
	 *            邮箱
	 * 
	 * @return {@link ReturnDefaultElement}
	 */
	public ReturnDefaultElement updatePhoneOrEmail(String phone, String email) {
		ReturnDefaultElement rel = new ReturnDefaultElement();

		// This endpoint comes from a dedicated XMediaApiUtil getter rather than a numbered
		// getUserAPIAddress selector. Its empty-address log names that getter.
		String url = XMediaApiUtil.getUpdatePhoneOrEmaliAPIAddress();
		if (TextUtils.isEmpty(url)) {
			APILogUtil.e(TAG, "getUpdatePhoneOrEmaliAPIAddress fail");
			return rel;
		}

		JSONObject json = new JSONObject();
		try {

			json.put("mac", XMediaAPIManager.newInstance().getDeviceMac());

			// Phone and email are both put without checks. Passing null for one leaves only the
			// other in the body, while "" is sent as an empty value.
			json.put("phone", phone);
			json.put("email", email);

			XMediaHttpUtil httpUtil = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
			byte[] resultData = httpUtil.postJsonToServer(url, json.toString().getBytes());

			if (resultData != null) {
				rel = new XMediaJsonParser().parse(resultData);
			} else {
				APILogUtil.e(TAG, "get http result fail.");
			}
		} catch (JSONException e) {
			APILogUtil.e(TAG, "Exception:" + e.getMessage());
		}

		return rel;
	}

	/**
	 * 获取手机/邮件验证码
	 * 
	 * @param account
	 *            手机号或邮箱
	 * @param phoneAreaCode
	 *            手机所在区号
	 * @param useType
	 *            验证码用途，-1 时不上送
	 * @param gatewayType
	 *            网关类型
	 * 
	 * @return {@link ReturnDefaultElement}
	 */
	public ReturnDefaultElement getPhoneOrEmailCode(String account, String phoneAreaCode, int useType,
			String gatewayType) {
		// Requests a verification code for the account. The body carries the account, area code,
		// gateway type and, optionally, the use type.
		ReturnDefaultElement rel = new ReturnDefaultElement();

		// Address selector 6 for the code-request endpoint.
		String url = XMediaApiUtil.getUserAPIAddress(6);
		if (TextUtils.isEmpty(url)) {
			APILogUtil.e(TAG, "getUserAPIAddress fail");
			return rel;
		}

		JSONObject json = new JSONObject();
		try {
			json.put("mac", XMediaAPIManager.newInstance().getDeviceMac());
			json.put("account", account);
			json.put("phoneAreaCode", phoneAreaCode);
			json.put("gatewayType", gatewayType);
			// -1 is the sentinel for omitting useType. A value of 0 is still sent, for example
			// {"useType":0}.
			if (useType != -1)
				json.put("useType", useType);

			XMediaHttpUtil httpUtil = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
			byte[] resultData = httpUtil.postJsonToServer(url, json.toString().getBytes());

			if (resultData != null) {
				rel = new XMediaJsonParser().parse(resultData);
			} else {
				APILogUtil.e(TAG, "get code result fail.");
			}
		} catch (JSONException e) {
			APILogUtil.e(TAG, "Exception:" + e.getMessage());
		}

		return rel;
	}

	/**
	 * 获取号码是否存在 *
	 * 
	 * @param account
	 *            手机号或邮箱
	 * 
	 * @return {@link ReturnDefaultElement}
	 * 
	 */
	public ReturnDefaultElement checkUserValid(String account) {
		// Sends one account string and returns whatever the generic parser makes of the reply.
		ReturnDefaultElement rel = new ReturnDefaultElement();

		// Address selector 8 for the account-existence check.
		String url = XMediaApiUtil.getUserAPIAddress(8);
		if (TextUtils.isEmpty(url)) {
			APILogUtil.e(TAG, "getUserAPIAddress fail");
			return rel;
		}

		JSONObject json = new JSONObject();
		try {
			json.put("mac", XMediaAPIManager.newInstance().getDeviceMac());
			json.put("account", account);

			XMediaHttpUtil httpUtil = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
			byte[] resultData = httpUtil.postJsonToServer(url, json.toString().getBytes());

			if (resultData != null) {
				rel = new XMediaJsonParser().parse(resultData);
			} else {
				APILogUtil.e(TAG, "get check password result fail.");
			}
		} catch (JSONException e) {
			APILogUtil.e(TAG, "Exception:" + e.getMessage());
		}
		return rel;
	}

	/**
	 * 校验手机号或邮箱
	 * 
	 * @param account
	 *            手机号或邮箱
	 * @param code
	 *            验证码
	 * @param gatewayType
	 *            网关类型
	 * @return {@link ReturnDefaultElement}
	 */
	public ReturnDefaultElement checkPhoneOrEmailCode(String account, String code, String gatewayType) {
		ReturnDefaultElement rel = new ReturnDefaultElement();

		// Address selector 7 for the code-check endpoint. getPhoneOrEmailCode uses 6 for the
		// matching request.
		String url = XMediaApiUtil.getUserAPIAddress(7);
		if (TextUtils.isEmpty(url)) {
			APILogUtil.e(TAG, "getUserAPIAddress fail");
			return rel;
		}

		JSONObject json = new JSONObject();
		try {
			json.put("mac", XMediaAPIManager.newInstance().getDeviceMac());
			// The account and gatewayType sent here are the same kind of values sent when the code
			// was requested.
			json.put("account", account);
			json.put("code", code);
			json.put("gatewayType", gatewayType);
			XMediaHttpUtil httpUtil = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
			byte[] resultData = httpUtil.postJsonToServer(url, json.toString().getBytes());

			if (resultData != null) {
				rel = new XMediaJsonParser().parse(resultData);
			} else {
				APILogUtil.e(TAG, "get check code result fail.");
			}
		} catch (JSONException e) {
			APILogUtil.e(TAG, "Exception:" + e.getMessage());
		}

		return rel;
	}

	/**
	 * 校验密码
	 * 
	 * @param password
	 *            密码
	 * @return {@link ReturnDefaultElement}
	 */
	public ReturnDefaultElement checkPassword(String password) {
		ReturnDefaultElement rel = new ReturnDefaultElement();

		// Password checking uses a dedicated address getter rather than a numbered selector.
		String url = XMediaApiUtil.getCheckPasswordAPIAddress();
		if (TextUtils.isEmpty(url)) {
			APILogUtil.e(TAG, "getCheckPasswordAPIAddress fail");
			return rel;
		}

		JSONObject json = new JSONObject();
		try {
			json.put("mac", XMediaAPIManager.newInstance().getDeviceMac());
			// The password is put as given, with no emptiness check.
			json.put("password", password);
			XMediaHttpUtil httpUtil = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
			byte[] resultData = httpUtil.postJsonToServer(url, json.toString().getBytes());

			if (resultData != null) {
				rel = new XMediaJsonParser().parse(resultData);
			} else {
				APILogUtil.e(TAG, "get check password result fail.");
			}
		} catch (JSONException e) {
			APILogUtil.e(TAG, "Exception:" + e.getMessage());
		}

		return rel;
	}

	/**
	 * 刷新token
	 * 
	 * @param userAccessToken
	 *            accessToken
	 * 
	 * @return {@link ReturnDefaultElement}
	 */
	public ReturnDefaultElement refreshToken(String userAccessToken) {
		// Token refresh sends the caller's access token in the body while still building
		// XMediaHttpUtil from the stored user token.
		ReturnDefaultElement rel = new ReturnDefaultElement();

		// Dedicated address getter for token refresh. An empty result ends the call before the
		// body is built.
		String url = XMediaApiUtil.getRefreshTokenAPIAddress();
		if (TextUtils.isEmpty(url)) {
			APILogUtil.e(TAG, "getRefreshTokenAPIAddress fail");
			return rel;
		}

		JSONObject json = new JSONObject();
		try {

			json.put("mac", XMediaAPIManager.newInstance().getDeviceMac());
			// A null userAccessToken removes the key, so the body would then carry only the MAC.
			json.put("userAccessToken", userAccessToken);

			XMediaHttpUtil httpUtil = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
			byte[] resultData = httpUtil.postJsonToServer(url, json.toString().getBytes());

			if (resultData != null) {
				rel = new XMediaJsonParser().parse(resultData);
			} else {
				APILogUtil.e(TAG, "get http result fail.");
			}
		} catch (JSONException e) {
			APILogUtil.e(TAG, "Exception:" + e.getMessage());
		}

		return rel;
	}

	/**
	 * feedBack（用户反馈） *
	 * 
	 * @param text
	 *            text
	 * 
	 * @return {@link ReturnDefaultElement}
	 */
	public ReturnDefaultElement feedBack(String text) {
		ReturnDefaultElement rel = new ReturnDefaultElement();

		// Feedback uses its own address getter and posts the MAC plus the free text.
		String url = XMediaApiUtil.getFeedbackAPIAddress();
		if (TextUtils.isEmpty(url)) {
			APILogUtil.e(TAG, "getFeedbackAPIAddress fail");
			return rel;
		}

		JSONObject json = new JSONObject();
		try {

			json.put("mac", XMediaAPIManager.newInstance().getDeviceMac());
			// The text is sent as a single JSON string. org.json escapes quotes and control
			// characters when toString runs.
			json.put("text", text);

			XMediaHttpUtil httpUtil = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
			byte[] resultData = httpUtil.postJsonToServer(url, json.toString().getBytes());

			if (resultData != null) {
				rel = new XMediaJsonParser().parse(resultData);
			} else {
				APILogUtil.e(TAG, "get http result fail.");
			}
		} catch (JSONException e) {
			APILogUtil.e(TAG, "Exception:" + e.getMessage());
		}

		return rel;
	}

	/**
	 * 上传图片
	 * 
	 * @param filepath
	 *            上传文件绝对路径
	 * 
	 * @return {@link ReturnDefaultElement}
	 */
	public ReturnDefaultElement uploadPoster(String filepath) {
		// Unlike the JSON calls, this upload has no try block, because no JSON is built here. Any
		// exception from the file post reaches the caller directly.
		ReturnDefaultElement rel = new ReturnDefaultElement();

		// Poster uploads use their own address getter.
		String url = XMediaApiUtil.getUploadPosterAPIAddress();
		if (TextUtils.isEmpty(url)) {
			APILogUtil.e(TAG, "getUploadPosterAPIAddress fail");
			return rel;
		}

		XMediaHttpUtil httpUtil = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
		// The file at filepath is posted through postFileToServer. No MAC or other JSON field is
		// sent with it by this method.
		byte[] resultData = httpUtil.postFileToServer(url, filepath);

		if (resultData != null) {
			// The upload reply is decoded with the generic parse, the same as the JSON calls.
			rel = new XMediaJsonParser().parse(resultData);
		} else {
			APILogUtil.e(TAG, "get http result fail.");
		}

		return rel;
	}

	/**
	 * 上传用户图像
	 * 
	 * @param avatar
	 *            以 http 开头时作为头像链接上送，否则作为上传文件路径
	 * 
	 * @return {@link ReturnDefaultElement}
	 */
	public ReturnDefaultElement updateUserIcon(String avatar) {
		// avatar decides the transport. A value starting with "http" is posted as a JSON link,
		// while any other value is treated as a local file path and uploaded.
		ReturnDefaultElement rel = new ReturnDefaultElement();

		// Address selector 11. Both the link path and the file path post to this same address.
		String url = XMediaApiUtil.getUserAPIAddress(11);
		if (TextUtils.isEmpty(url)) {
			APILogUtil.e(TAG, "getUserAPIAddress fail");
			return rel;
		}

		JSONObject json = new JSONObject();
		try {
			json.put("mac", XMediaAPIManager.newInstance().getDeviceMac());
			if(avatar.startsWith("http"))
				json.put("avatar", avatar);

			// Declared without a value because each branch of the if below assigns it, which
			// satisfies Java's definite-assignment rule before the null check.
			byte[] resultData;
			String urlString = json.toString();
			// The same prefix test is repeated here to choose the transport. Changing the rule in
			// one place needs the same change in the other to keep the body and the transport in
			// step.
			if (avatar.startsWith("http")) {
				XMediaHttpUtil httpUtil = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
				resultData = httpUtil.postJsonToServer(url, urlString.getBytes());
			} else {
				XMediaHttpUtil httpUtil = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
				// The file branch passes the avatar string unchanged as the path to upload.
				resultData = httpUtil.postFileToServer(url, avatar);
			}

			if (resultData != null) {
				// Both branches share the parseLoginRel(…, false) decoding that queryUserInfo
				// uses.
				rel = new XMediaJsonParser().parseLoginRel(resultData, false);
			} else {
				APILogUtil.e(TAG, "get http result fail.");
			}
		} catch (JSONException e) {
			APILogUtil.e(TAG, "Exception:" + e.getMessage());
		}

		return rel;
	}

	/**
	 * 获取数字验证码
	 * 
	 * @param type
	 *            验证码类型，为空时不上送
	 * 
	 * @return {@link ReturnDefaultElement}
	 */
	public ReturnDefaultElement getPinCode(String type) {
		ReturnDefaultElement rel = new ReturnDefaultElement();

		// Address selector 12 for the numeric PIN endpoint.
		String url = XMediaApiUtil.getUserAPIAddress(12);
		if (TextUtils.isEmpty(url)) {
			APILogUtil.e(TAG, "getUserAPIAddress fail");
			return rel;
		}

		JSONObject json = new JSONObject();
		try {
			json.put("mac", XMediaAPIManager.newInstance().getDeviceMac());
			// The type is sent only when it is non-empty, the same rule updatePswByPhoneOrEmail
			// applies to its type.
			if (!TextUtils.isEmpty(type))
				json.put("type", type);
			XMediaHttpUtil httpUtil = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
			byte[] resultData = httpUtil.postJsonToServer(url, json.toString().getBytes());

			if (resultData != null) {
				rel = new XMediaJsonParser().parse(resultData);
			} else {
				APILogUtil.e(TAG, "get code result fail.");
			}
		} catch (JSONException e) {
			APILogUtil.e(TAG, "Exception:" + e.getMessage());
		}

		return rel;
	}

	/**
	 * 添加收货地址
	 * 
	 * @return {@link ReturnDefaultElement}
	 */
	public ReturnDefaultElement addReceiverAddress() {
		// Receiver-address calls use getReceiverAPIAddress, whose selector is 0 here, 1 for edit
		// and 2 for delete.
		ReturnDefaultElement rel = new ReturnDefaultElement();

		String url = XMediaApiUtil.getReceiverAPIAddress(0);
		if (TextUtils.isEmpty(url)) {
			APILogUtil.e(TAG, "getReceiverAPIAddress fail");
			return rel;
		}

		JSONObject json = new JSONObject();
		try {
			// The body for adding a receiver address carries only the device MAC.
			json.put("mac", XMediaAPIManager.newInstance().getDeviceMac());
			XMediaHttpUtil httpUtil = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
			byte[] resultData = httpUtil.postJsonToServer(url, json.toString().getBytes());

			if (resultData != null) {
				rel = new XMediaJsonParser().parse(resultData);
			} else {
				APILogUtil.e(TAG, "get add receiver address result fail.");
			}
		} catch (JSONException e) {
			APILogUtil.e(TAG, "Exception:" + e.getMessage());
		}

		return rel;
	}

	/**
	 * 编辑收货地址
	 * 
	 * @return {@link ReturnDefaultElement}
	 */
	public ReturnDefaultElement editReceiverAddress() {
		ReturnDefaultElement rel = new ReturnDefaultElement();

		// Selector 1 of the receiver-address getter.
		String url = XMediaApiUtil.getReceiverAPIAddress(1);
		if (TextUtils.isEmpty(url)) {
			APILogUtil.e(TAG, "getReceiverAPIAddress fail");
			return rel;
		}

		JSONObject json = new JSONObject();
		try {
			// Like add, the edit body holds only the MAC.
			json.put("mac", XMediaAPIManager.newInstance().getDeviceMac());
			XMediaHttpUtil httpUtil = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
			byte[] resultData = httpUtil.postJsonToServer(url, json.toString().getBytes());

			if (resultData != null) {
				rel = new XMediaJsonParser().parse(resultData);
			} else {
				APILogUtil.e(TAG, "get edit receiver address result fail.");
			}
		} catch (JSONException e) {
			APILogUtil.e(TAG, "Exception:" + e.getMessage());
		}

		return rel;
	}

	/**
	 * 删除收货地址
	 * 
	 * @param addressId
	 *            地址id
	 * @return {@link ReturnDefaultElement}
	 */
	public ReturnDefaultElement deleteReceiverAddress(String addressId) {
		ReturnDefaultElement rel = new ReturnDefaultElement();

		// Selector 2 of the receiver-address getter.
		String url = XMediaApiUtil.getReceiverAPIAddress(2);
		if (TextUtils.isEmpty(url)) {
			APILogUtil.e(TAG, "getReceiverAPIAddress fail");
			return rel;
		}

		JSONObject json = new JSONObject();
		try {
			json.put("mac", XMediaAPIManager.newInstance().getDeviceMac());
			// The address id is the only field besides the MAC. A null id removes the key.
			json.put("addressId", addressId);
			XMediaHttpUtil httpUtil = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
			byte[] resultData = httpUtil.postJsonToServer(url, json.toString().getBytes());

			if (resultData != null) {
				rel = new XMediaJsonParser().parse(resultData);
			} else {
				APILogUtil.e(TAG, "get delete receiver address result fail.");
			}
		} catch (JSONException e) {
			APILogUtil.e(TAG, "Exception:" + e.getMessage());
		}

		return rel;
	}

	/**
	 * 获取微信扫码登录的二维码图片 *
	 * 
	 * @return {@link ReturnDefaultElement}
	 */
	public ReturnDefaultElement getWechatQRCode() {
		// Fetches the WeChat QR code. The result object holds whatever the generic parser reads
		// from the reply.
		ReturnDefaultElement rel = new ReturnDefaultElement();

		// Address selector 9 for the QR-code request. Selector 10 is used to poll its login
		// result.
		String url = XMediaApiUtil.getUserAPIAddress(9);
		if (TextUtils.isEmpty(url)) {
			APILogUtil.e(TAG, "getUserAPIAddress fail");
			return rel;
		}

		JSONObject json = new JSONObject();
		try {
			json.put("mac", XMediaAPIManager.newInstance().getDeviceMac());
			XMediaHttpUtil httpUtil = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
			byte[] resultData = httpUtil.postJsonToServer(url, json.toString().getBytes());

			if (resultData != null) {
				rel = new XMediaJsonParser().parse(resultData);
			} else {
				APILogUtil.e(TAG, "get wechat qrcode result fail.");
			}
		} catch (JSONException e) {
			APILogUtil.e(TAG, "Exception:" + e.getMessage());
		}

		return rel;
	}

	/**
	 * 获取微信扫码登录的结果 *
	 * 
	 * @param state
	 *            扫码登录状态标识
	 * 
	 * @return {@link ReturnDefaultElement}
	 */
	public ReturnDefaultElement getWechatLoginResult(String state) {
		ReturnDefaultElement rel = new ReturnDefaultElement();

		// Address selector 10 for the WeChat scan-login result.
		String url = XMediaApiUtil.getUserAPIAddress(10);
		if (TextUtils.isEmpty(url)) {
			APILogUtil.e(TAG, "getUserAPIAddress fail");
			return rel;
		}

		JSONObject json = new JSONObject();
		try {
			json.put("mac", XMediaAPIManager.newInstance().getDeviceMac());

			// The state string is sent back as given so the server can match this poll to the
			// earlier QR request.
			json.put("state", state);

			XMediaHttpUtil httpUtil = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
			byte[] resultData = httpUtil.postJsonToServer(url, json.toString().getBytes());

			if (resultData != null) {
				rel = new XMediaJsonParser().parse(resultData);
			} else {
				APILogUtil.e(TAG, "get wechat login result fail.");
			}
		} catch (JSONException e) {
			APILogUtil.e(TAG, "Exception:" + e.getMessage());
		}

		return rel;
	}

	/**
	 * 上报天屏扫码登录的结果 *
	 * 
	 * @param action
	 *            登录操作
	 * @return {@link ReturnDefaultElement}
	 */
	public ReturnDefaultElement postPhoneLoginResult(String action) {
		// Reports a phone-side scan-login action with the MAC and the action string.
		ReturnDefaultElement rel = new ReturnDefaultElement();

		// This report uses a dedicated address getter.
		String url = XMediaApiUtil.getPostPhoneLoginResultAPIAddress();
		if (TextUtils.isEmpty(url)) {
			APILogUtil.e(TAG, "getPostPhoneLoginResultAPIAddress fail");
			return rel;
		}

		JSONObject json = new JSONObject();
		try {
			json.put("mac", XMediaAPIManager.newInstance().getDeviceMac());

			json.put("action", action);

			XMediaHttpUtil httpUtil = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
			byte[] resultData = httpUtil.postJsonToServer(url, json.toString().getBytes());

			if (resultData != null) {
				rel = new XMediaJsonParser().parse(resultData);
			} else {
				APILogUtil.e(TAG, "get http result fail.");
			}
		} catch (JSONException e) {
			APILogUtil.e(TAG, "Exception:" + e.getMessage());
		}

		return rel;
	}

	/**
	 * 天屏推送结果 *
	 * 
	 * @param tvMac
	 *            天屏的MAC地址
	 * @param action
	 *            登录操作
	 * @return {@link ReturnDefaultElement}
	 */
	public ReturnDefaultElement postTvLogin(String tvMac, String action) {
		ReturnDefaultElement rel = new ReturnDefaultElement();

		// Dedicated address getter for the TV login push.
		String url = XMediaApiUtil.getPostTVLoginAPIAddress();
		if (TextUtils.isEmpty(url)) {
			APILogUtil.e(TAG, "getPostTVLoginAPIAddress fail");
			return rel;
		}

		JSONObject json = new JSONObject();
		try {
			json.put("mac", XMediaAPIManager.newInstance().getDeviceMac());
			// Two MACs are sent: "mac" is this device's own value from XMediaAPIManager, while
			// "tvMac" is the caller-supplied target screen.
			json.put("tvMac", tvMac);
			json.put("action", action);

			XMediaHttpUtil httpUtil = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
			byte[] resultData = httpUtil.postJsonToServer(url, json.toString().getBytes());

			if (resultData != null) {
				rel = new XMediaJsonParser().parse(resultData);
			} else {
				APILogUtil.e(TAG, "get http result fail.");
			}
		} catch (JSONException e) {
			APILogUtil.e(TAG, "Exception:" + e.getMessage());
		}

		return rel;
	}

	/**
	 * 取消微信绑定接口 *
	 * 
	 * @param openId
	 *            微信绑定接口得到的openid
	 * 
	 * @return {@link ReturnDefaultElement}
	 */
	public ReturnDefaultElement unBindWechat(String openId) {
		// unBindWechat and bindWechat send the same body shape (MAC plus openId) and differ only
		// in the address getter they call.
		ReturnDefaultElement rel = new ReturnDefaultElement();

		String url = XMediaApiUtil.getWechatUnBindAPIAddress();
		if (TextUtils.isEmpty(url)) {
			APILogUtil.e(TAG, "getWechatUnBindAPIAddress fail");
			return rel;
		}

		JSONObject json = new JSONObject();
		try {
			json.put("mac", XMediaAPIManager.newInstance().getDeviceMac());
			// A null openId removes the key, leaving only the MAC in the body.
			json.put("openId", openId);
			XMediaHttpUtil httpUtil = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
			byte[] resultData = httpUtil.postJsonToServer(url, json.toString().getBytes());

			if (resultData != null) {
				rel = new XMediaJsonParser().parse(resultData);
			} else {
				APILogUtil.e(TAG, "get http result fail.");
			}
		} catch (JSONException e) {
			APILogUtil.e(TAG, "Exception:" + e.getMessage());
		}

		return rel;
	}

	/**
	 * 绑定微信接口 *
	 * 
	 * @param openId
	 *            微信的openid
	 * 
	 * @return {@link ReturnDefaultElement}
	 */
	public ReturnDefaultElement bindWechat(String openId) {
		ReturnDefaultElement rel = new ReturnDefaultElement();

		// The bind endpoint comes from its own getter, the counterpart of the unbind getter above.
		String url = XMediaApiUtil.getWechatBindAPIAddress();
		if (TextUtils.isEmpty(url)) {
			APILogUtil.e(TAG, "getWechatBindAPIAddress fail");
			return rel;
		}

		JSONObject json = new JSONObject();
		try {
			json.put("mac", XMediaAPIManager.newInstance().getDeviceMac());
			json.put("openId", openId);
			XMediaHttpUtil httpUtil = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
			byte[] resultData = httpUtil.postJsonToServer(url, json.toString().getBytes());

			if (resultData != null) {
				rel = new XMediaJsonParser().parse(resultData);
			} else {
				APILogUtil.e(TAG, "get http result fail.");
			}
		} catch (JSONException e) {
			APILogUtil.e(TAG, "Exception:" + e.getMessage());
		}

		return rel;
	}

	/**
	 * 活动结果提报 *
	 * 
	 * @param activityEvent
	 *            活动代码
	 * 
	 * @return {@link ReturnDefaultElement}
	 */
	public ReturnDefaultElement postActivityResult(String activityEvent) {
		// Posts a single activity event code with the MAC and decodes the reply with the generic
		// parser.
		ReturnDefaultElement rel = new ReturnDefaultElement();

		String url = XMediaApiUtil.getActivityResultAPIAddress();
		if (TextUtils.isEmpty(url)) {
			APILogUtil.e(TAG, "getActivityResultAPIAddress fail");
			return rel;
		}

		JSONObject json = new JSONObject();
		try {
			json.put("mac", XMediaAPIManager.newInstance().getDeviceMac());
			// The event code is put as given, with no emptiness check.
			json.put("activityEvent", activityEvent);

			XMediaHttpUtil httpUtil = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
			byte[] resultData = httpUtil.postJsonToServer(url, json.toString().getBytes());

			if (resultData != null) {
				rel = new XMediaJsonParser().parse(resultData);
			} else {
				APILogUtil.e(TAG, "post activity result fail.");
			}
		} catch (JSONException e) {
			APILogUtil.e(TAG, "Exception:" + e.getMessage());
		}

		return rel;
	}

	/**
	 * 家长锁状态更改 *
	 * 
	 * @param status
	 *            家长锁开关状态
	 * 
	 * @return {@link ReturnDefaultElement}
	 */
	public ReturnDefaultElement postFenbeMexStatus(int status) {
		ReturnDefaultElement rel = new ReturnDefaultElement();

		// The parental-lock status change uses a dedicated address getter.
		String url = XMediaApiUtil.getFenbeMexChangeAPIAddress();
		if (TextUtils.isEmpty(url)) {
			APILogUtil.e(TAG, "getFenbeMexChangeAPIAddress fail");
			return rel;
		}

		JSONObject json = new JSONObject();
		try {
			json.put("mac", XMediaAPIManager.newInstance().getDeviceMac());
			// Status is sent as a JSON number with no sentinel check, so every int value,
			// including -1, reaches the server.
			json.put("status", status);

			XMediaHttpUtil httpUtil = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
			byte[] resultData = httpUtil.postJsonToServer(url, json.toString().getBytes());

			if (resultData != null) {
				rel = new XMediaJsonParser().parse(resultData);
			} else {
				APILogUtil.e(TAG, "get http result fail.");
			}
		} catch (JSONException e) {
			APILogUtil.e(TAG, "Exception:" + e.getMessage());
		}

		return rel;
	}
}
