/*
 * Builds the router's tables by hand before starting it. init first adds the router's own group.
 * It then adds a tablet group and a mobile group through addRoutes, each mapping RouterPath
 * constants to activity classes, and only after that calls ARouter.init.
 */
package startup

import android.app.Application
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$Group$$arouter`
import com.zalsaro.activity.TabletHomeActivity
import com.zalsaro.activity.TabletSplashActivity
import com.zalsaro.activity.TabletVodDetailsActivity
import com.zalsaro.common.router.RouterPath
import com.zalsaro.event.TabletEventDetailsActivity
import com.zalsaro.mobile.activity.EventDetailsActivity
import com.zalsaro.mobile.activity.HomeActivity
import com.zalsaro.mobile.activity.LiveActivity
import com.zalsaro.mobile.activity.SplashActivity
import com.zalsaro.mobile.activity.VodActivity

/**
 * Starts the router. Its route tables are not found by scanning the package, so they are added
 * here first: the router's own services (its interceptor service is looked up while it starts),
 * then the @Route screens, one group per first path segment.
 */
object StartupInitializer {

    fun init(application: Application) {
        LogisticsCenter.addRouteGroupDynamic("arouter", `ARouter$$Group$$arouter`())
        // The group name names the group itself and is also stored in every RouteMeta of the call.
        addRoutes("tablet", RouterPath.TABLET_SPLASH to TabletSplashActivity::class.java,
            RouterPath.TABLET_HOME to TabletHomeActivity::class.java,
            RouterPath.TABLET_VOD_DETAIL to TabletVodDetailsActivity::class.java,
            RouterPath.TABLET_EVENT to TabletEventDetailsActivity::class.java)
        addRoutes("mobile", RouterPath.MOBILE_SPLASH to SplashActivity::class.java,
            RouterPath.MOBILE_HOME to HomeActivity::class.java,
            RouterPath.MOBILE_LIVE to LiveActivity::class.java,
            RouterPath.MOBILE_VOD_DETAIL to VodActivity::class.java,
            RouterPath.MOBILE_EVENT to EventDetailsActivity::class.java)
        // Called last, so the groups above are already in place when the router starts.
        ARouter.init(application)
    }

    private fun addRoutes(group: String, vararg routes: Pair<String, Class<*>>) {
        // The lambda fills the router's atlas: each path maps to an ACTIVITY route for its class,
        // in this group, with priority -1.
        LogisticsCenter.addRouteGroupDynamic(group, IRouteGroup { atlas ->
            routes.forEach { (path, target) ->
                atlas[path] = RouteMeta.build(RouteType.ACTIVITY, target, path, group, -1, Int.MIN_VALUE)
            }
        })
    }
}
