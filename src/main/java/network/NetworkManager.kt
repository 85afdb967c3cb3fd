package network

import android.content.Context

/**
 * Keeps the application context for the network layer; set once when the application starts.
 */
class NetworkManager private constructor() {

    lateinit var context: Context
        private set

    fun init(context: Context) {
        // Stores the application context so no Activity is held; reading context before init
        // throws.
        this.context = context.applicationContext
    }

    companion object {
        private val instance = NetworkManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
