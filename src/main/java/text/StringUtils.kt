/*
 * String helpers that accept null: comparison, and resource lookup where a null context yields an
 * empty string.
 */
package text

import android.content.Context

object StringUtils {
    /**
     * Null-safe comparison; two nulls are equal.
     */
    @JvmStatic
    @JvmOverloads
    fun isEqual(a: String?, b: String?, ignoreCase: Boolean = false): Boolean = a.equals(b, ignoreCase)

    @JvmStatic
    fun getString(context: Context?, id: Int): String = context?.getString(id) ?: ""
}
