/*
 * Sign-in providers; Google is the only one defined here.
 */
package app.common.state

enum class LoginProvider {
    GOOGLE
}
