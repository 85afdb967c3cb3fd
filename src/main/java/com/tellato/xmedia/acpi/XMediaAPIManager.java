/*
 * Keeps one shared record of the server address and the device and app identity, and hands that
 * identity to XMediaApiUtil's static setters. initAPI is the main entry point. It stores the
 * address and device fields here, forwards the token, version, type, MAC, area, language, model,
 * tenant, API id and key to XMediaApiUtil, switches logging on or off, and logs what it received.
 * The getters only read fields written by initAPI or by the single setters. Area code, language,
 * tenant code, API id and key are kept only in XMediaApiUtil, not in this object.
 */
package com.tellato.xmedia.acpi;

import android.text.TextUtils;

import com.tellato.xmedia.elements.ElementUserInfo;
import com.tellato.xmedia.requester.APILogUtil;
import com.tellato.xmedia.requester.XMediaApiUtil;

/**
 * API 初始化类
 */
public class XMediaAPIManager {
    /**
     * Either empty or ending in "/", since it is written only by setAPIAddress, which skips empty
     * input and appends the slash.
     */
    private String mAPIAddress = "";
    private String mSpareAddress = "";
    private String mDeviceMac = "";
    private String mAppVersion = "";
    /**
     * Defaults to "tv" until initAPI overwrites it; the other identity fields start as empty
     * strings.
     */
    private String mDeviceType = "tv";
    private String mDeviceName = "";
    private String mModelName = "";
    private String mManufacturer = "";
    private String mSystemVersion = "";
    private String mSN = "";
    private String mDeviceModel = "";// 机顶盒型号

    private static XMediaAPIManager instance;

    private XMediaAPIManager() {

    }

    /**
     * 得到APIManager 单例
     */
    public static XMediaAPIManager newInstance() {
        // Created on the first call; every later call returns the same object, so values set
        // through one reference are seen through all.
        if (instance == null) {
            instance = new XMediaAPIManager();
        }
        return instance;
    }

    public String getAPIAddress() {
        return mAPIAddress;
    }

    public String getAppVersion() {
        return mAppVersion;
    }

    public String getDeviceMac() {
        return mDeviceMac;
    }

    public String getDeviceModel() {
        return mDeviceModel;
    }

    public String getDeviceName() {
        return mDeviceName;
    }

    public String getDeviceType() {
        return mDeviceType;
    }

    public String getManufacturer() {
        return mManufacturer;
    }

    public String getModelName() {
        return mModelName;
    }

    public String getSN() {
        return mSN;
    }

    public String getSpareAPIAddress() {
        return mSpareAddress;
    }

    public String getSystemVersion() {
        return mSystemVersion;
    }

    /**
     * 初始化API
     * 
     * @param apiaddress
     *            API地址
     * @param mac
     *            设备标识MAC地址（转为大写）
     * @param devicetype
     *            客户端类型
     * @param areacode
     *            区域码
     * @param appversion
     *            应用版本号
     * @param devicename
     *            机顶盒名称
     * @param modelName
     *            型号
     * @param manufacturer
     *            制造商
     * @param version
     *            系统版本
     * @param sn
     *            序列号
     * @param isDebug
     *            是否开启Log
     * @param token
     *            用户Token
     * @param language
     *            语言
     * @param deviceModel
     *            机顶盒型号
     * @param tenantcode
     *            租户编码
     * @param apiId
     *            API id
     * @param apiKey
     *            API key
     * @param isLanucher
     *            是否作为Launcher
     */
    public void initAPI(String apiaddress, String mac, String devicetype, String areacode, String appversion,
            String devicename, String modelName, String manufacturer,
            String version, String sn, boolean isDebug, String token, String language, String deviceModel,
            String tenantcode,
            String apiId, String apiKey, boolean isLanucher) {
        // An empty or null address leaves the previously stored address in place; the values below
        // are assigned without such a check.
        setAPIAddress(apiaddress);
        // Upper-cased before it is both stored and forwarded, so "aa:bb" reaches XMediaApiUtil as
        // "AA:BB"; a null mac throws NullPointerException here, before the remaining fields and
        // XMediaApiUtil are set.
        mDeviceMac = mac.toUpperCase();
        mDeviceType = devicetype;
        mAppVersion = appversion;
        mDeviceName = devicename;
        mModelName = modelName;
        mManufacturer = manufacturer;
        mSystemVersion = version;
        mSN = sn;
        mDeviceModel = deviceModel;
        APILogUtil.setLogIsOpen(isDebug);
        XMediaApiUtil.setUserToken(token);

        XMediaApiUtil.setAppVersion(appversion);
        XMediaApiUtil.setDeviceType(mDeviceType);
        XMediaApiUtil.setDeviceMac(mDeviceMac);
        XMediaApiUtil.setAreaCode(areacode);
        XMediaApiUtil.setLanguage(language);
        XMediaApiUtil.setDeviceModel(deviceModel);
        XMediaApiUtil.setTenantCode(tenantcode);
        XMediaApiUtil.setApiId(apiId);
        XMediaApiUtil.setApiKey(apiKey);
        // The flag handed on is a string, so the boolean is mapped to "Y" or "N".
        if (isLanucher) {
            XMediaApiUtil.setLanucher("Y");
        } else {
            XMediaApiUtil.setLanucher("N");
        }
        // Token 不写入日志，只记录是否为空
        APILogUtil.d("XMediaACPIManager", "token:" + (TextUtils.isEmpty(token) ? token : "***"));
        // String.valueOf turns a null argument into the text "null" instead of throwing.
        APILogUtil.d("XMediaACPIManager", "apiaddress:" + String.valueOf(apiaddress));
        // Logs the mac as passed in, not the upper-cased value stored above.
        APILogUtil.d("XMediaACPIManager", "mac:" + String.valueOf(mac));
        APILogUtil.d("XMediaACPIManager", "devicetype:" + String.valueOf(devicetype));
        APILogUtil.d("XMediaACPIManager", "appversion:" + String.valueOf(appversion));
        APILogUtil.d("XMediaACPIManager", "devicename:" + String.valueOf(devicename));
        APILogUtil.d("XMediaACPIManager", "modelName:" + String.valueOf(mModelName));
        APILogUtil.d("XMediaACPIManager", "manufacturer:" + String.valueOf(mManufacturer));
        APILogUtil.d("XMediaACPIManager", "version:" + String.valueOf(mSystemVersion));
        APILogUtil.d("XMediaACPIManager", "sn:" + String.valueOf(mSN));
        APILogUtil.d("XMediaACPIManager", "language:" + String.valueOf(language));
        APILogUtil.d("XMediaACPIManager", "deviceModel:" + String.valueOf(deviceModel));
        APILogUtil.d("XMediaACPIManager", "lanucher:" + String.valueOf(isLanucher));
    }

    /**
     * 设置API地址，空地址被忽略，末尾补上"/"
     */
    public void setAPIAddress(String apiaddress) {
        if (TextUtils.isEmpty(apiaddress)) {
            return;
        }
        // Example: "host/api" becomes "host/api/", while "host/api/" is kept as it is.
        if (!apiaddress.endsWith("/")) {
            apiaddress = new StringBuilder(apiaddress).append("/").toString();
        }
        mAPIAddress = apiaddress;
    }

    public void setApiId(String appId) {
        // Only null is skipped; an empty string is still forwarded, unlike setAPIAddress, which
        // also ignores empty input.
        if (appId == null) {
            return;
        }
        XMediaApiUtil.setApiId(appId);
    }

    public void setApiKey(String apiKey) {
        if (apiKey == null) {
            return;
        }
        XMediaApiUtil.setApiKey(apiKey);
    }

    /**
     * 开启或关闭Log
     * 
     * @param isShow
     *            是否开启
     */
    public void setDebug(boolean isShow) {
        APILogUtil.setLogIsOpen(isShow);
    }

    /**
     * 设置备ApiAddress
     * 
     * @param spareApiAddress
     *            备用API地址
     */
    public void setSpareApiAddress(String spareApiAddress) {
        // Stored as given, with no empty check and no trailing "/" added, unlike the main address.
        mSpareAddress = spareApiAddress;
    }

    public void setTenantCode(String tenantcode) {
        if (tenantcode == null) {
            return;
        }
        XMediaApiUtil.setTenantCode(tenantcode);
    }

    /**
     * Passes the token straight through, null included, with no check.
     */
    public void setToken(String token) {
        XMediaApiUtil.setUserToken(token);
    }



    /**
     * Token 刷新回调
     */
    public interface OnTokenRefreshListener {
        /**
         * Receives a new token together with the matching user info in one call.
         */
        public void onToken(String token, ElementUserInfo userInfo);
    }

}
