package com.zalsaro.common.util

/**
 * Account checks shared by the sign-in and account screens.
 */
object LoginUtils {
    // Same pattern as the sign-up and password dialogs use
    private val EMAIL = Regex("^[a-zA-Z0-9][\\w\\.-]*[a-zA-Z0-9]@[a-zA-Z0-9][\\w\\.-]*[a-zA-Z0-9]\\.[a-zA-Z][a-zA-Z\\.]*[a-zA-Z]$")

    /**
     * Null gives false; each side of @ needs two or more characters, and the ending two letters.
     */
    @JvmStatic
    fun isEmail(account: String?): Boolean = account != null && EMAIL.matches(account)

    // Hong Kong mobile numbers: eight digits starting with 4 to 9
    private val HK_PHONE = Regex("^[4-9]\\d{7}$")

    /**
     * Digits only, so spaces or a country code fail.
     */
    @JvmStatic
    fun isHkPhone(phone: String?): Boolean = phone != null && HK_PHONE.matches(phone)
}
