package app.context

import android.content.Context
import base.BasePresenter

/**
 * Holds a mutable Context for presenter code needing one.
 */
class ContextHolder(var context: Context) : BasePresenter<Any>()
