package com.zalsaro.common.util

/**
 * Account checks shared by the sign-in and account screens.
 */
object LoginUtils {
    // Same pattern as the sign-up and password dialogs use
    private val EMAIL = Regex("^[a-zA-Z0-9][\\w\\.-]*[a-zA-Z0-9]@[a-zA-Z0-9][\\w\\.-]*[a-zA-Z0-9]\\.[a-zA-Z][a-zA-Z\\.]*[a-zA-Z]$")

    @JvmStatic
    fun isEmail(account: String?): Boolean = account != null && EMAIL.matches(account)
}
