/*
 * Pairs an Android Context, replaceable through the mutable property, with a BasePresenter typed
 * on Any.
 */
package app.context

import android.content.Context
import ui.base.BasePresenter

class ContextHolder(var context: Context) : BasePresenter<Any>()
