/*
 * Keeps API settings in one shared instance. initAPI stores the server address, the upper-cased
 * device MAC, the device type and the app version in fields that the getters read back. It also
 * pushes version, type, MAC, language and tenant into ADXMediaApiUtil's static setters. setDebug
 * and setTenantCode later change only those static settings and leave the fields as they are.
 */
package com.tellato.xmedia.acpi;

import android.text.TextUtils;

import com.tellato.xmedia.requester.ADAPILogUtil;
import com.tellato.xmedia.requester.ADXMediaApiUtil;

public class ADApiManager {

    private String mAPIAddress = "";
    private String mDeviceMac = "";
    private String mAppVersion = "";
    /**
     * Stays "tv" until initAPI overwrites it with the caller's value.
     */
    private String mDeviceType = "tv";


    private static ADApiManager instance = null;
    private ADApiManager() {

    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static ADApiManager newInstance() {
        if (instance == null) {
            instance = new ADApiManager();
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

    public String getDeviceType() {
        return mDeviceType;
    }

    /**
     * 设置基本参数
     *
     * @param address       服务器地址
     * @param deviceMac     设备mac地址
     * @param deviceType    设备类型
     * @param appname       应用名称
     * @param appVersion    软件版本
     * @param isDebugOpen   debug是否开启，不开启，不会打印log
     * @param useremail     邮件地址
     * @param languageCode  语言代码
     * @param cityCode      城市编号
     * @param tenantCode    租户代码
     */
    public void initAPI(
                           String address,
                            String deviceMac,
                            String deviceType,
                            String appname,
                            String appVersion,
                            boolean isDebugOpen,
                            String useremail,
                            String languageCode,
                            String cityCode,
                            String tenantCode
    ) {

        // A null or empty address is ignored here, so mAPIAddress keeps its previous value.
        this.setAPIAddress(address);
        // Throws NullPointerException if deviceMac is null, and that happens before any setting
        // below is applied.
        this.mDeviceMac = deviceMac.toUpperCase();
        this.mDeviceType = deviceType;
        this.mAppVersion=appVersion;
        // The log switch is set before the debug lines below, so the flag passed in already
        // governs them.
        ADAPILogUtil.setLogIsOpen(isDebugOpen);
        ADXMediaApiUtil.setAppVersion(mAppVersion);
        ADXMediaApiUtil.setDeviceType(mDeviceType);
        ADXMediaApiUtil.setDeviceMac(this.mDeviceMac);
        ADXMediaApiUtil.setLanguageCode(languageCode);
        ADXMediaApiUtil.setTenantCode(tenantCode);

        ADAPILogUtil.d("XMediaACPIManager", "apiaddress:" + address);
        // Logs the MAC exactly as passed in, not the upper-cased copy stored above.
        ADAPILogUtil.d("XMediaACPIManager", "mac:" + deviceMac);
        ADAPILogUtil.d("XMediaACPIManager", "devicetype:" + deviceType);
        ADAPILogUtil.d("XMediaACPIManager", "appversion:" + appVersion);
    }

    public void setAPIAddress(String address) {
        if (TextUtils.isEmpty(address)) {
            return;
        }

        // Adds a single trailing slash if one is missing, for example "host:8080" becomes
        // "host:8080/", while "host:8080/" is kept unchanged.
        if (!address.endsWith("/")) {
            address = address + "/";
        }

        mAPIAddress = address;
    }


    /**
     * 设置开启log还是关闭log
     * @param isDebugOpen   是否开启log
     */
    public void setDebug(boolean isDebugOpen) {
        ADAPILogUtil.setLogIsOpen(isDebugOpen);
    }

    /**
     * 切换租户
     * @param tenantCode    租户代码
     */
    public void setTenantCode(String tenantCode) {
        // Updates only the static setting in ADXMediaApiUtil; no field of this class holds the
        // tenant.
        ADXMediaApiUtil.setTenantCode(tenantCode);
    }


}
