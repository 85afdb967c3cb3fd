package registry

import android.app.Application

/**
 * Holds the app's components and starts them, in the order they were registered, when the
 * application is created.
 */
class ComponentRegistry private constructor(private val application: Application) {

    private val components = mutableListOf<Component>()

    fun register(component: Component): ComponentRegistry {
        // Duplicates are not filtered, so a component registered twice starts twice.
        components.add(component)
        return this
    }

    fun start() {
        // Runs on the calling thread in registration order. An exception skips every later
        // component.
        components.forEach { it.onStart(application) }
    }

    interface Component {
        fun onStart(application: Application) {}
    }

    companion object {
        @JvmStatic
        fun create(application: Application) = ComponentRegistry(application)
    }
}
