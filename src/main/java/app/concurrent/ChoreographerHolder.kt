/*
 * Creates Handlers on a given Looper, optionally asynchronous, and eagerly wraps one on the main
 * looper in a HandlerContext exposed as dispatcher.
 */
package app.concurrent

import android.annotation.SuppressLint
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor

object ChoreographerHolder {

    @Volatile
    private var choreographer: Choreographer? = null

    @JvmField
    val dispatcher: BaseElement? =
            runCatching { HandlerContext(createHandler(Looper.getMainLooper(), true)) }.getOrNull()

    @JvmStatic
    @SuppressLint("DiscouragedPrivateApi", "SoonBlockedPrivateApi", "PrivateApi")
    fun createHandler(looper: Looper, async: Boolean): Handler {
        if (async) {
            // API 28 and up have a static createAsync factory, called here by reflection with a
            // null receiver.
            if (Build.VERSION.SDK_INT >= 28) {
                return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
            }
            val declaredConstructor: Constructor<Handler> = try {
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.java
                )
            } catch (ignored: NoSuchMethodException) {
                // Without the hidden (Looper, Callback, Boolean) constructor, this falls back to
                // an ordinary Handler.
                return Handler(looper)
            }
            return declaredConstructor.newInstance(looper, null, true)
        }
        return Handler(looper)
    }
}
