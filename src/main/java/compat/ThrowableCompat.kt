/*
 * Replaces Kotlin's internal PlatformImplementations, reached through the suppressed visibility
 * checks. addSuppressed then uses Throwable.addSuppressed on API 19 and above and falls back to
 * the base implementation below that.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package compat

import kotlin.internal.PlatformImplementations

open class ThrowableCompat : PlatformImplementations() {
  override fun addSuppressed(cause: Throwable, exception: Throwable) {
    if (isAtLeast(19)) {
      cause.addSuppressed(exception)
    } else {
      super.addSuppressed(cause, exception)
    }
  }

  fun isAtLeast(apiLevel: Int): Boolean {
    val sdkInt = SdkHolder.sdkInt
    // An unknown SDK level counts as new enough, so off Android the native addSuppressed is used.
    return sdkInt == null || sdkInt >= apiLevel
  }

  object SdkHolder {
    // Build.VERSION.SDK_INT read by reflection; null when unavailable or not positive
    @JvmField
    val sdkInt: Int? = try {
      Class.forName("android.os.Build\$VERSION")
        .getField("SDK_INT")
        .get(null)
        .let { it as? Int }
        ?.takeIf { it > 0 }
    } catch (t: Throwable) {
      null
    }
  }
}
