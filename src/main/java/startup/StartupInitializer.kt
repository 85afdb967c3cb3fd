package startup

import android.app.Application
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.zalsaro.activity.TabletSplashActivity
import com.zalsaro.common.router.RouterPath
import com.zalsaro.mobile.activity.SplashActivity

/**
 * Starts the router and adds the routes of the @Route screens, one group per first path segment.
 */
object StartupInitializer {

    fun init(application: Application) {
        ARouter.init(application)
        addRoutes("tablet", RouterPath.TABLET_SPLASH to TabletSplashActivity::class.java)
        addRoutes("mobile", RouterPath.MOBILE_SPLASH to SplashActivity::class.java)
    }

    private fun addRoutes(group: String, vararg routes: Pair<String, Class<*>>) {
        ARouter.getInstance().addRouteGroup(IRouteGroup { atlas ->
            routes.forEach { (path, target) ->
                atlas[path] = RouteMeta.build(RouteType.ACTIVITY, target, path, group, -1, Int.MIN_VALUE)
            }
        })
    }
}
