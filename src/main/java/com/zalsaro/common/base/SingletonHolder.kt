package com.zalsaro.common.base

/**
 * Singleton pattern to use DCL single instance.
 *
 * @param creator creates the instance on first access
 */
open class SingletonHolder<out T : Any, in A>(
        creator: (A) -> T
) {

    /**
     * The creator is called at most once, when the first instance is built.
     */
    private var creator: ((A) -> T)? = creator

    @Volatile
    private var instance: T? = null

    fun getInstance(arg: A): T {
        val i = instance
        if (i != null) {
            return i
        }

        // Double-checked locking: the volatile read skips the lock once set, and the second check
        // inside the lock stops two threads from both creating an instance.
        return synchronized(this) {
            val i2 = instance
            if (i2 != null) {
                i2
            } else {
                // Only the first caller's arg is used; later args are ignored.
                val created = creator!!(arg)
                instance = created
                created
            }
        }
    }
}
