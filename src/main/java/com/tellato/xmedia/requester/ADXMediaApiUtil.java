/*
 * Holds process-wide static strings for the tenant, version, device and language values, and
 * builds the three ad endpoint URLs. ADXMediaHttpUtil sends these values as request headers, and
 * ADXMediaADImp puts the MAC in its sign request. Every value starts as an empty string and
 * changes only through its setter, so requests made before the setters run carry empty values.
 */
package com.tellato.xmedia.requester;

import com.tellato.xmedia.acpi.ADApiManager;

public class ADXMediaApiUtil {

	private static String sTenantCode = "";
	private static String sAppVersion = "";
	private static String sDeviceType = "";
	private static String sDeviceMac = "";
	private static String sDeviceSign = "";
	private static String sLanguageCode = "";
	private static String sDeviceModel = "";

	public static String getADContentsAPIAddress() {
		// Each call asks ADApiManager.newInstance() for the base address and joins the path with
		// no separator added, so the base decides whether a slash sits between them.
		return ADApiManager.newInstance().getAPIAddress() + "ad/content";
	}

	public static String getADDeviceSignAPIAddress() {
		return ADApiManager.newInstance().getAPIAddress() + "device/sign";
	}

	public static String getADPlayResultAPIAddress() {
		return ADApiManager.newInstance().getAPIAddress() + "ad/show";
	}

	public static String getTenantCode() {
		return sTenantCode;
	}

	public static void setTenantCode(String sTenantCode) {
		ADXMediaApiUtil.sTenantCode = sTenantCode;
	}

	public static String getAppVersion() {
		return sAppVersion;
	}

	public static void setAppVersion(String sAppVersion) {
		ADXMediaApiUtil.sAppVersion = sAppVersion;
	}

	public static String getDeviceType() {
		return sDeviceType;
	}

	public static void setDeviceType(String sDeviceType) {
		ADXMediaApiUtil.sDeviceType = sDeviceType;
	}

	public static String getDeviceMac() {
		return sDeviceMac;
	}

	public static void setDeviceMac(String sDeviceMac) {
		ADXMediaApiUtil.sDeviceMac = sDeviceMac;
	}

	public static String getDeviceSign() {
		return sDeviceSign;
	}

	public static void setDeviceSign(String sDeviceSign) {
		ADXMediaApiUtil.sDeviceSign = sDeviceSign;
	}

	public static String getLanguageCode() {
		return sLanguageCode;
	}

	public static void setLanguageCode(String sLanguageCode) {
		ADXMediaApiUtil.sLanguageCode = sLanguageCode;
	}

	public static String getDeviceModel() {
		return sDeviceModel;
	}

	public static void setDeviceModel(String sDeviceModel) {
		ADXMediaApiUtil.sDeviceModel = sDeviceModel;
	}
}
