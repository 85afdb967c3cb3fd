package setup

import android.app.Application
import com.google.firebase.FirebaseApp

/**
 * Sets up the services the app reaches through Google's libraries, from the values in the
 * resources.
 */
object SetupHelper {

    fun init(application: Application) {
        // Must run before any Firebase service is used.
        FirebaseApp.initializeApp(application)
    }
}
