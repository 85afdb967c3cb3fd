/*
 * Keeps the user's session, preferences and device settings in Hawk's persistent key-value
 * storage, reached only through static functions on the companion object. Each value has a private
 * key constant, a getter that supplies a fixed default when nothing is stored, and a setter that
 * overwrites it. Login goes through saveUserInfo, which writes the token, the access token and the
 * whole LoginData together. clearUserInfo removes those three entries, and clearAllData removes
 * them along with several other keys, so the matching getters fall back to their defaults.
 */
package com.zalsaro.common.util

import com.orhanobut.hawk.Hawk
import com.zalsaro.common.bean.HomeMenuData
import com.zalsaro.common.bean.LoginData
import util.LocaleHelper

class UserInfoUtils {
    companion object {
        /**
         * These string values are the storage keys themselves, so renaming one makes earlier saved
         * data unreachable and its getter returns the default instead.
         */
        private const val LANGUAGE = "language"

        private const val LANGUAGE_CHANGE = "language_change"

        private const val SKIN_CHANGE = "skin_change"

        private const val USER_INFO = "user_info"
        private const val ACCESS_TOKEN = "access_token"

        private const val IS_FIRST_OPEN = "is_first_open"

        private const val IS_JUMP = "is_jump"

        private const val PASSWORD = "password"

        private const val THIRD_PART = "thirdPart"

        private const val CUR_API_ADDRESS = "curApiAddress"

        private const val CUR_TENANT_CODE = "curTenantCode"

        /**
         * This key holds the flag for two getter and setter pairs,
         * canUseTrafficWatch/setTrafficWatchState and getTrafficState/saveTrafficState. Writing
         * through either pair changes what both pairs read.
         */
        private const val TRAFFIC_TO_WATCH = "traffic to watch"

        private const val TOKEN = "token"

        private const val NOTICE = "notice"

        private const val CONTACT_EMAIL = "contact_email"

        private const val SUPPORT_H265 = "support_h265"

        private const val MAX_PARALLEL_DOWNLOADS = "maxParallelDownloads"

        /**
         * This is a separate key from TRAFFIC_TO_WATCH, so the "each" state is stored
         * independently of the general traffic flag.
         */
        private const val EACH_TRAFFIC_TO_WATCH = "each_traffic to watch"

        private const val AD_SIGN = "adSign"

        private const val BG_THEME = "bg_theme"

        private const val USER_AREA_STR = "area_str"

        private const val USER_AREA_NUM = "area_num"

        private const val AREA_CODE = "area_code"

        private const val LIVE_DURATION = "live_duration"

        private const val VOD_DURATION = "vod_duration"

        private const val MAC_ADDRESS = "mac_address"

        private const val TIME_SHIFT_DURATION = "timeShiftDuration"

        private const val UI_TEMPLATE = "uiTemplate"

        private const val MENU_CACHE = "menu_cache"
        /**
         * This key is distinct from MAC_ADDRESS, so the two MAC values are stored and cleared
         * separately.
         */
        private const val DEVICE_MAC = "deviceMac"

        /**
         * These constants are public. clearAllData also passes PAY_POST_PAID to Hawk.delete, so
         * there it acts as a storage key.
         */
        const val PAY_PRE_PAID = "prepaid"
        const val PAY_POST_PAID = "postpaid"


        /**
         * Only saveUserInfo calls this, which keeps the access token written in the same step as
         * the LoginData it came from.
         */
        private fun saveAccessToken(accessToken: String) {
            Hawk.put(ACCESS_TOKEN, accessToken)
        }

        private fun saveToken(token: String?) {
            Hawk.put(TOKEN, token)
        }

        // record if the current user has set to use traffic to watch video
        @JvmStatic
        fun canUseTrafficWatch(): Boolean {
            // Returns false until a traffic setter has run.
            return Hawk.get(TRAFFIC_TO_WATCH, false)
        }

        @JvmStatic
        fun clearAllData() {
            // Language, skin, first-open, area code, MAC, theme and notice settings are not
            // deleted here and survive this reset.
            Hawk.delete(USER_INFO)
            Hawk.delete(TOKEN)
            Hawk.delete(ACCESS_TOKEN)
            Hawk.delete(THIRD_PART)
            Hawk.delete(PAY_POST_PAID)
            Hawk.delete(TIME_SHIFT_DURATION)
            Hawk.delete(VOD_DURATION)
            Hawk.delete(USER_AREA_NUM)
            Hawk.delete(LIVE_DURATION)
        }

        /**
         * This is a narrower reset that removes exactly the three entries saveUserInfo writes.
         */
        fun clearUserInfo() {
            Hawk.delete(TOKEN)
            Hawk.delete(USER_INFO)
            Hawk.delete(ACCESS_TOKEN)
        }


        @JvmStatic
        fun getAccessToken(): String {
            // Returns an empty string, not null, when no access token has been saved.
            return Hawk.get<String>(ACCESS_TOKEN, "")
        }

        @JvmStatic
        fun getUserInfo(): LoginData? {
            // Returns null before the first saveUserInfo and again after either clear function.
            return Hawk.get(USER_INFO, null)
        }

        @JvmStatic
        fun getUserLanguage(): String {
            // Falls back to LocaleHelper.LANGUAGE_EN when no language has been saved.
            return Hawk.get(LANGUAGE, LocaleHelper.LANGUAGE_EN)
        }

        @JvmStatic
        fun isLanguageChange(): Boolean {
            // The flag stays true once set, until setLanguageIsChange stores something else.
            // Nothing in this class resets it.
            return Hawk.get(LANGUAGE_CHANGE, false)
        }

        @JvmStatic
        fun isSkinChange(): Boolean {
            return Hawk.get(SKIN_CHANGE, false)
        }

        @JvmStatic
        fun saveUserInfo(loginData: LoginData) {
            // The access token is only overwritten when it is non-null. If the stored token is "a"
            // and the incoming LoginData has a null access token, getAccessToken still returns
            // "a". The token, by contrast, is written unconditionally.
            loginData.accessToken?.let { saveAccessToken(it) }
            saveToken(loginData.token)
            Hawk.put(USER_INFO, loginData)
        }

        @JvmStatic
        fun saveUserLanguage(language: String) {
            Hawk.put(LANGUAGE, language)
        }

        /**
         * Set language changes
         */
        @JvmStatic
        fun setLanguageIsChange(change: Boolean?) {
            // The nullable argument is passed straight to Hawk without conversion.
            Hawk.put(LANGUAGE_CHANGE, change)
        }

        @JvmStatic
        fun setSkinChange(change: Boolean?) {
            Hawk.put(SKIN_CHANGE, change)
        }

        @JvmStatic
        fun setTrafficWatchState(state: Boolean) {
            Hawk.put(TRAFFIC_TO_WATCH, state)
        }

        fun isFirstOpen(): Boolean {
            // Defaults to true, so a fresh install reports a first open until setFirstOpen(false)
            // is called.
            return Hawk.get(IS_FIRST_OPEN, true)
        }

        fun setFirstOpen(first: Boolean) {
            Hawk.put(IS_FIRST_OPEN, first)
        }

        fun saveIsJump(isJump: Boolean) {
            Hawk.put(IS_JUMP, isJump)
        }

        @JvmStatic
        fun getIsJump(): Boolean {
            return Hawk.get(IS_JUMP, false)
        }

        fun getPassword(): String {
            return Hawk.get(PASSWORD, "")
        }

        fun savePassword(password: String) {
            Hawk.put(PASSWORD, password)
        }

        fun saveCurApiAddress(address: String) {
            Hawk.put(CUR_API_ADDRESS, address)
        }

        fun getCurApiAddress(): String? {
            // This default is returned whenever no address has been saved, even though the return
            // type is nullable.
            return Hawk.get(CUR_API_ADDRESS, "https://adapi.example")
        }

        @JvmStatic
        fun getCurTenantCode(): String? {
            return Hawk.get(CUR_TENANT_CODE, "YOUR_TENANT_CODE")
        }

        @JvmStatic
        fun saveCurTenantCode(tenantCode: String) {
            Hawk.put(CUR_TENANT_CODE, tenantCode)
        }

        @JvmStatic
        fun getThirdPart(): Boolean {
            return Hawk.get(THIRD_PART, false)
        }

        fun saveThirdPart(third: Boolean) {
            Hawk.put(THIRD_PART, third)
        }

        fun getTrafficState(): Boolean {
            return Hawk.get(TRAFFIC_TO_WATCH, false)
        }

        fun saveTrafficState(allow: Boolean) {
            Hawk.put(TRAFFIC_TO_WATCH, allow)
        }

        @JvmStatic
        fun getToken(): String {
            return Hawk.get(TOKEN, "")
        }

        fun getAdSign(): String {
            return Hawk.get(AD_SIGN, "")
        }

        fun saveAdSign(sign: String) {
            Hawk.put(AD_SIGN, sign)
        }

        @JvmStatic
        fun getAreaNum(): String? {
            // Returns "94" when unset. clearAllData deletes this key, so the value reverts to "94"
            // afterwards.
            return Hawk.get(USER_AREA_NUM, "94")
        }

        @JvmStatic
        fun setAreaNum(num: String?) {
            Hawk.put(USER_AREA_NUM, num)
        }

        fun getAreaCode(): String {
            return Hawk.get(AREA_CODE, "")
        }

        fun saveAreaCode(areaCode: String) {
            Hawk.put(AREA_CODE, areaCode)
        }

        @JvmStatic
        fun getLiveDuration(): Long {
            // Defaults to 0 when unset. clearAllData removes this key, so the value returns to 0.
            return Hawk.get(LIVE_DURATION, 0L)
        }

        @JvmStatic
        fun saveLiveDuration(long: Long) {
            Hawk.put(LIVE_DURATION, long)
        }

        @JvmStatic
        fun getVodDuration(): Long {
            // Defaults to 5 rather than 0, and clearAllData brings it back to 5.
            return Hawk.get(VOD_DURATION, 5L)
        }

        @JvmStatic
        fun saveVodDuration(long: Long) {
            Hawk.put(VOD_DURATION, long)
        }

        @JvmStatic
        fun getMacAddress(): String? {
            return Hawk.get(MAC_ADDRESS, "")
        }

        @JvmStatic
        fun setMacAddress(mac: String?) {
            Hawk.put(MAC_ADDRESS, mac)
        }

        @JvmStatic
        fun getEachTrafficWatchState(): Boolean {
            return Hawk.get(EACH_TRAFFIC_TO_WATCH, false)
        }

        @JvmStatic
        fun saveEachTrafficWatchState(state: Boolean) {
            Hawk.put(EACH_TRAFFIC_TO_WATCH, state)
        }

        @JvmStatic
        fun isSupportH265(): Boolean {
            return Hawk.get(SUPPORT_H265, false)
        }

        @JvmStatic
        fun saveSupportH265(support: Boolean) {
            Hawk.put(SUPPORT_H265, support)
        }

        fun getMaxParallelDownloads(): Int {
            // Returns 5 until saveMaxParallelDownloads stores another value.
            return Hawk.get(MAX_PARALLEL_DOWNLOADS, 5)
        }

        fun saveMaxParallelDownloads(value: Int) {
            Hawk.put(MAX_PARALLEL_DOWNLOADS, value)
        }

        fun getBgTheme(): String {
            // Returns "dark" until saveBgTheme stores another theme.
            return Hawk.get(BG_THEME, "dark")
        }

        fun saveBgTheme(bgTheme: String) {
            Hawk.put(BG_THEME, bgTheme)
        }

        fun isNoticeOpen(): Boolean {
            // Notices count as open by default, unlike most flags here, which default to false.
            return Hawk.get(NOTICE, true)
        }

        fun setNoticeOpen(open: Boolean) {
            Hawk.put(NOTICE, open)
        }

        @JvmStatic
        fun getContactEmail(): String? {
            return Hawk.get(CONTACT_EMAIL, "")
        }

        fun saveContactEmail(email: String) {
            Hawk.put(CONTACT_EMAIL, email)
        }

        @JvmStatic
        fun saveTimeShiftDuration(duration: Int) {
            Hawk.put(TIME_SHIFT_DURATION, duration)
        }

        @JvmStatic
        fun getTimeShiftDuration(): Int {
            // Returns 0 when unset. clearAllData deletes this key as well.
            return Hawk.get(TIME_SHIFT_DURATION, 0)
        }

        @JvmStatic
        fun saveUiTemplate(value: String) {
            Hawk.put(UI_TEMPLATE, value)
        }

        fun saveMenuCache(menuData: HomeMenuData) {
            Hawk.put(MENU_CACHE, menuData)
        }

        fun getMenuCache(): HomeMenuData? {
            // No default is given, so this returns null when no menu has been cached. The stored
            // type is inferred from the declared HomeMenuData? return type.
            return Hawk.get(MENU_CACHE)
        }

        fun getDeviceMac(): String {
            // Returns an empty string, not null, when no device MAC has been saved, unlike the
            // nullable getMacAddress.
            return Hawk.get(DEVICE_MAC, "")
        }

        fun saveDeviceMac(mac: String) {
            Hawk.put(DEVICE_MAC, mac)
        }
    }
}
