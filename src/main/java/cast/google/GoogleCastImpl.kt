/*
 * Connects the app's cast controls to a Google Cast receiver: it follows MediaRouter routes, the
 * Cast context and the current session, sends JSON commands on a custom message namespace, and
 * turns the receiver's messages into LiveData updates on the shared view model and state holder.
 * Each command is wrapped in a CastRequest with a random uid, registered in CastRequestRegistry
 * under that uid, then handed to sendRequest. An incoming message whose sessionId resolves to a
 * registered request goes to that request; any other message is read as a receiver report and
 * dispatched by its action field. The init block starts everything: it fetches the holder and view
 * model, installs the MediaRouter, and requests the shared CastContext, whose arrival attaches the
 * state, session and router listeners.
 */
package cast.google

import android.annotation.SuppressLint
import androidx.mediarouter.media.MediaControlIntent
import androidx.mediarouter.media.MediaRouteSelector
import androidx.mediarouter.media.MediaRouter
import com.google.android.gms.cast.ApplicationMetadata
import com.google.android.gms.cast.Cast
import com.google.android.gms.cast.CastDevice
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaLoadOptions
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.CastState
import com.google.android.gms.cast.framework.CastStateListener
import com.google.android.gms.cast.framework.SessionManagerListener
import com.google.android.gms.common.api.PendingResult
import com.google.android.gms.common.api.Status
import com.google.gson.JsonObject
import com.tellato.cast.bean.framework.MediaItem
import com.tellato.cast.bean.framework.Quality
import com.tellato.cast.bean.framework.RouterDevice
import com.tellato.cast.bean.framework.Subtitle
import com.tellato.cast.bean.receive.BaseResponse
import com.tellato.cast.bean.report.ReportMediaReady
import com.tellato.cast.bean.report.ReportProgress
import com.tellato.cast.bean.send.FinishCast
import com.tellato.cast.bean.send.SetAudioTrack
import com.tellato.cast.bean.send.SetDisplaySize
import com.tellato.cast.bean.send.SetPlayEnd
import com.tellato.cast.bean.send.SetPlaySpeed
import com.tellato.cast.bean.send.SetPlayState
import com.tellato.cast.bean.send.SetProgress
import com.tellato.cast.bean.send.SetQuality
import com.tellato.cast.bean.send.SetSubtitle
import com.tellato.cast.bean.send.SetVolume
import com.tellato.cast.bean.send.SetMedia
import com.zalsaro.common.CommonManager
import com.zalsaro.common.util.GSONUtils
import com.zalsaro.common.util.LogUtil
import api.signing.ToastUtil
import app.cast.playback.CastStateHolder
import model.CastViewModel
import model.CastModule
import app.common.state.CastConnectionState
import app.common.state.PlaybackState
import media.ads.MediaItemUtil
import app.cast.controller.CastController
import api.PlayEndListener
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.UUID
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * A process-wide singleton, so the router, context, session and listeners kept in its fields are
 * shared by every caller and live as long as the process.
 */
@SuppressLint("StaticFieldLeak")
object GoogleCastImpl : CastController {
    /**
     * Set only through setMediaRouter; refreshRoutes reads its routes, and setCastContext attaches
     * routerCallback to it once a context exists.
     */
    private var router: MediaRouter? = null
    /**
     * Filtered copy of the router's routes without connecting, default-or-Bluetooth and disabled
     * routes; selectRouter searches only this list, so a route outside it cannot be selected from
     * here.
     */
    private var routes: List<MediaRouter.RouteInfo>? = null
    /**
     * Null whenever the router's selected route fails the same filter, e.g. the default local
     * route; release only disconnects when this is non-null.
     */
    private var selectedRoute: MediaRouter.RouteInfo? = null
    /**
     * Replaced only through setCastContext, which moves the state and session listeners from the
     * old context to the new one.
     */
    private var castContext: CastContext? = null

    /**
     * Swapped only through setCastSession, which moves castListener and the namespace message
     * callback; sendRequest refuses to send unless this session is connected.
     */
    @SuppressLint("StaticFieldLeak")
    private var castSession: CastSession? = null
    /**
     * Mirrors castSession.isConnected; refreshed in setCastSession and on every application status
     * change.
     */
    private var isConnected: Boolean = false
    /**
     * Keeps at most one fetch-and-send of media active, because playMedia cancels an active job
     * before launching the next.
     */
    private var playJob: Job? = null

    /**
     * Raw CastState value kept so publishState can repost the mapped state without querying the
     * context again.
     */
    private var castStateCode: Int = CastState.NO_DEVICES_AVAILABLE

    /**
     * Both are obtained in init; every use is null-safe, so if either is null the updates meant
     * for it are simply dropped.
     */
    private var repository: CastStateHolder? = null
    private var viewModel: CastViewModel? = null

    /**
     * Starts at object creation, so the first keep-alive load can happen only once 60 000 ms have
     * passed since then.
     */
    private var lastKeepAliveTime = System.currentTimeMillis()

    private fun onCastStateChanged(state: Int) {
        setCastState(state)
    }

    /**
     * Only delivery failures reach the callback: a cancelled send is ignored, and a successful
     * send does nothing here because the real reply arrives later through onCastMessageReceived.
     */
    private fun handleSendResult(task: CastRequest<*>, status: Status) {
        if (!status.isCanceled && !status.isSuccess) {
            task.callback.onError()
        }
    }

    private fun onCastContextReady(context: CastContext) {
        setCastContext(context)
    }

    /**
     * Without a context no device can be used, so the published state falls back to
     * NO_DEVICES_AVAILABLE.
     */
    private fun onCastContextError(it: Exception) {
        it.printStackTrace()
        setCastState(CastState.NO_DEVICES_AVAILABLE)
    }

    /**
     * Handles every message on the custom namespace; parsing may yield null, in which case only
     * the registry lookup and keep-alive still run.
     */
    private fun onCastMessageReceived(device: CastDevice, namespace: String, message: String) {
        val jsonObject: JsonObject? = GSONUtils.parseObject(message, JsonObject::class.java)
        var sessionId: String? = null
        // asString throws when the field is not a primitive, so the catch leaves sessionId null
        // and the message is then treated as a report.
        try {
            sessionId = jsonObject?.get("sessionId")?.asString
        } catch (e: Exception) {
        }
        // Any incoming message can trigger the keep-alive, but sendKeepAlive throttles it to one
        // load per 60 seconds.
        sendKeepAlive()
        // Replies to pending requests carry their sessionId; anything else is a report from the receiver
        val request = CastRequestRegistry.getRequest(sessionId)
        if (request != null) {
            request.onResponse(message)
        } else if (jsonObject != null) {
            // Same guard as for sessionId: a missing or non-string action stays null and matches
            // no branch, so the message is ignored.
            var action: String? = null
            try {
                action = jsonObject.get("action")?.asString
            } catch (e: Exception) {
            }
            when (action) {
                "01003" -> {
                    GSONUtils.parseObject(jsonObject, SetPlayState::class.java)?.apply {
                        if (this.status == 1) {
                            viewModel?.playState?.postValue(PlaybackState.PLAY)
                        } else {
                            val oldStatus = viewModel?.playState?.value
                            if (
                                oldStatus == PlaybackState.PREPARE ||
                                oldStatus == PlaybackState.PLAY
                            ) {
                                viewModel?.playState?.postValue(PlaybackState.PAUSE)
                            }
                        }
                    }
                }

                "02001" -> {
                    // A receiver error report moves playback to ERROR without touching position or
                    // duration.
                    viewModel?.playState?.postValue(PlaybackState.ERROR)
                }

                "02002" -> {
                    // After END the stored timestamp of the current contentId is set to 0, e.g. a
                    // finished item that had reached 3600000 is stored as 0.
                    viewModel?.playState?.postValue(PlaybackState.END)
                    viewModel?.putTimestamp(viewModel?.currentItem?.value?.contentId, 0)
                }

                "02003" -> {
                    // Each progress report updates both the live position and the stored
                    // timestamp, e.g. progress 125000 posts position 125000 and stores 125000 for
                    // the current contentId.
                    GSONUtils.parseObject(jsonObject, ReportProgress::class.java)
                        ?.apply {
                            viewModel?.position?.postValue(this.progress)
                            viewModel?.putTimestamp(
                                viewModel?.currentItem?.value?.contentId,
                                this.progress
                            )
                        }
                }

                "02004" -> {
                    // The ready report is what fills in duration; PlayMediaResponseCallback posts
                    // null for it until this arrives.
                    GSONUtils.parseObject(jsonObject, ReportMediaReady::class.java)?.apply {
                        viewModel?.playState?.postValue(PlaybackState.PLAY)
                        viewModel?.duration?.postValue(this.duration)
                    }
                }

                "02005" -> {
                    viewModel?.playState?.postValue(PlaybackState.FORCE_INTERRUPT)
                }
            }
        }
    }


    // Loads a placeholder image on the receiver at most once a minute
    fun sendKeepAlive() {
        // Elapsed-time throttle: with the last load at 0, a message at 59999 ms loads nothing, one
        // at 60000 ms loads and resets the timer.
        if (System.currentTimeMillis() - lastKeepAliveTime >= 60000) {
            val imageUrl = "http://your.domain.here/404image.png"

            // A buffered PNG with photo metadata and autoplay, loaded through the session's remote
            // media client rather than the custom namespace.
            val mediaInfo = MediaInfo.Builder(imageUrl)
                .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                .setContentType("image/png")
                .setMetadata(MediaMetadata(MediaMetadata.MEDIA_TYPE_PHOTO))
                .build()

            val mediaLoadOptions = MediaLoadOptions.Builder()
                .setAutoplay(true)
                .build()

            // With no session or no remote media client the load is skipped, yet the timer below
            // still resets.
            castSession?.remoteMediaClient?.load(mediaInfo, mediaLoadOptions)
            lastKeepAliveTime = System.currentTimeMillis()
        }
    }


    /**
     * Re-reads both lists from the router; with a null router both are passed null and cleared,
     * subject to the change checks in each update method.
     */
    fun refreshRoutes() {
        updateRouteList(router?.routes)
        updateSelectedRoute(router?.selectedRoute)
    }

    /**
     * Preconditions are a connected session and a serializable argument; when either fails, the
     * request's callback gets onError synchronously and nothing is sent.
     */
    fun sendRequest(namespace: String, request: CastRequest<*>) {
        val session: CastSession? = castSession
        if (session == null || !session.isConnected) {
            request.callback.onError()
            return
        }

        // toJSONString is a GSONUtils extension applied to the request argument; a null result
        // means it could not be serialized.
        val jsonObject: String? = with(GSONUtils) { request.arg.toJSONString() }
        if (jsonObject == null) {
            request.callback.onError()
            return
        }

        LogUtil.e("GoogleCastImpl", session.sessionId + " \n " + jsonObject)

        // Sending is asynchronous; the result callback only reports delivery failures through
        // handleSendResult.
        val result: PendingResult<Status> = session.sendMessage(namespace, jsonObject)
        result.setResultCallback { status ->
            handleSendResult(request, status)
        }
    }

    /**
     * Passing the current context is a no-op; otherwise listeners are removed from the old context
     * before the new one gets them, so no listener is registered twice.
     */
    fun setCastContext(context: CastContext?) {
        val current: CastContext? = castContext
        if (current == context) return
        current?.apply {
            @Suppress("DEPRECATION")
            removeCastStateListener(castStateListener)
            sessionManager.removeSessionManagerListener(sessionListener, CastSession::class.java)
        }
        // The router callback is removed even when the new context is null, so route events stop
        // being observed until a context is set again.
        router?.removeCallback(routerCallback)
        castContext = context
        if (context != null) {
            // Seeds state and session from the new context before adding listeners, because those
            // listeners only report later changes.
            setCastState(context.castState)
            setCastSession(context.sessionManager.currentCastSession)
            context.addCastStateListener(castStateListener)
            context.sessionManager.addSessionManagerListener(
                sessionListener,
                CastSession::class.java
            )
            // Falls back to defaultSelector when the context has no merged selector.
            router?.addCallback(context.mergedSelector ?: defaultSelector, routerCallback)
        } else {
            // A null context leaves nothing to cast to: state drops to NO_DEVICES_AVAILABLE and
            // the session is cleared.
            setCastState(CastState.NO_DEVICES_AVAILABLE)
            setCastSession(null)
        }
    }

    fun setCastSession(session: CastSession?) {
        // Identity check first, so repeated start or resume events for the same session do not
        // re-register listeners.
        if (castSession == session) return
        if (session == null) {
            // Losing the session clears the play state rather than leaving the last receiver state
            // visible.
            viewModel?.playState?.postValue(null)
        }
        // Callbacks come off the old session before the field changes, so its messages stop
        // reaching onCastMessageReceived.
        castSession?.apply {
            removeCastListener(castListener)
            removeMessageReceivedCallbacks("urn:x-cast:custom-message-ZalsaRo")
        }


        castSession = session
        session?.apply {
            addCastListener(castListener)
            setMessageReceivedCallbacks("urn:x-cast:custom-message-ZalsaRo", messageCallback)
        }
        isConnected = castSession?.isConnected == true
    }

    /**
     * Maps raw CastState to the app state, e.g. CONNECTED becomes CONNECTED and NOT_CONNECTED or
     * any unlisted value becomes NOT_CONNECTED.
     */
    fun setCastState(state: Int) {
        castStateCode = state
        repository?.sessionState?.postValue(
            when (castStateCode) {
                CastState.CONNECTING -> CastConnectionState.CONNECTING
                CastState.CONNECTED -> CastConnectionState.CONNECTED
                CastState.NO_DEVICES_AVAILABLE -> CastConnectionState.NO_DEVICES_AVAILABLE
                else -> CastConnectionState.NOT_CONNECTED
            }
        )
    }

    fun updateSelectedRoute(route: MediaRouter.RouteInfo?) {
        // A route that is still connecting counts as none, so selectedDevice posts null during
        // connection and the route again once a later refresh sees it connected.
        val validRoute =
            route?.takeIf { !it.isConnecting && !it.isDefaultOrBluetooth && it.isEnabled }
        // Posts only on change, so the many router events that trigger refreshRoutes do not repost
        // an unchanged device.
        if (selectedRoute == validRoute) return
        selectedRoute = validRoute
        repository?.selectedDevice
            ?.postValue(selectedRoute?.let { RouterDevice(it.id, it.name) })
    }

    fun updateRouteList(list: List<MediaRouter.RouteInfo>?) {
        val validRoutes: List<MediaRouter.RouteInfo>? = list
            ?.filter { info ->
                !info.isConnecting && !info.isDefaultOrBluetooth && info.isEnabled
            }
            ?.let(::ArrayList)
        if (routes == validRoutes) return
        routes = validRoutes
        repository?.deviceList
            ?.postValue(
                routes
                    ?.filter { info -> !info.id.contains("-") }
                    ?.map { info -> RouterDevice(info.id, info.name) }
            )
    }

    /**
     * Installing a different router refreshes routes immediately; the same router is ignored.
     */
    fun setMediaRouter(mediaRouter: MediaRouter?) {
        if (router == mediaRouter) return
        router = mediaRouter
        refreshRoutes()
    }

    /**
     * Reposts current values unconditionally; unlike updateRouteList it maps every filtered route,
     * without the "-" id exclusion.
     */
    fun publishState() {
        repository?.apply {
            deviceList.postValue(
                routes?.map { route ->
                    RouterDevice(route.id, route.name)
                }
            )
            selectedDevice.postValue(
                selectedRoute?.let { route ->
                    RouterDevice(route.id, route.name)
                }
            )
            sessionState.postValue(
                when (castStateCode) {
                    CastState.CONNECTED -> CastConnectionState.CONNECTED
                    CastState.CONNECTING -> CastConnectionState.CONNECTING
                    CastState.NO_DEVICES_AVAILABLE -> CastConnectionState.NO_DEVICES_AVAILABLE
                    else -> CastConnectionState.NOT_CONNECTED
                }
            )
        }
    }

    /**
     * Only a selected route leads to disconnect, so release without a selection sends nothing.
     */
    override fun release() {
        if (selectedRoute != null) {
            disconnect()
        }
    }

    /**
     * The fetch runs in a new MainScope job; PlayMediaSender is called with the refreshed item to
     * send it, PlayMediaUrlHandler with a message string when nothing can play, and exceptions
     * thrown by the fetch end the job quietly.
     */
    override fun playMedia(mediaItem: MediaItem, startTime: Long, listener: PlayEndListener?) {
        playJob?.takeIf { it.isActive }?.cancel()
        playJob = MainScope().launch {
            try {
                MediaItemUtil.fetchContent(
                    mediaItem,
                    PlayMediaSender(mediaItem, startTime),
                    PlayMediaUrlHandler(mediaItem, listener)
                )
            } catch (e: Exception) {
            }
        }
    }


    /**
     * Each command follows one pattern: register the request under its uid before sending, so a
     * reply arriving at any time can be matched in onCastMessageReceived.
     */
    override fun seekTo(position: Long) {
        val progress = SetProgress(position)
        CastRequest<BaseResponse>(
            UUID.randomUUID().toString(),
            BaseResponse::class.java,
            progress,
            SetProgressCallback(position),
        ).apply {
            CastRequestRegistry.requests.put(uid, this)
            sendRequest("urn:x-cast:custom-message-ZalsaRo", this)
        }
    }

    override fun setQuality(quality: Quality) {
        // Uses the time-shift URL only for a "timeShift" item with timeShift above 0; a time-shift
        // item with timeShift 0 or null uses playUrl.
        val qualityRequest = viewModel?.currentItem?.value?.let { item ->
            if (item.type == "timeShift" && (item.timeShift ?: 0) > 0) {
                SetQuality(
                    quality.drmAuthUrl,
                    quality.getTimeShiftUrlByCurrTimeShift(
                        item.timeShiftTag,
                        item.timeShift
                    )
                )
            } else {
                SetQuality(
                    quality.drmAuthUrl,
                    quality.playUrl
                )
            }
        } ?: return
        CastRequest(
            UUID.randomUUID().toString(),
            BaseResponse::class.java,
            qualityRequest,
            SetQualityCallback(quality)
        ).apply {
            CastRequestRegistry.requests.put(uid, this)
            sendRequest("urn:x-cast:custom-message-ZalsaRo", this)
        }
    }

    /**
     * The finish message is sent and the route is unselected right away, without waiting for the
     * reply; DisconnectCallback ignores the outcome.
     */
    override fun disconnect() {
        CastRequest(
            UUID.randomUUID().toString(),
            BaseResponse::class.java,
            FinishCast(),
            DisconnectCallback()
        ).apply {
            CastRequestRegistry.requests.put(uid, this)
            sendRequest("urn:x-cast:custom-message-ZalsaRo", this)
        }
        router?.unselect(MediaRouter.UNSELECT_REASON_STOPPED)
    }

    override fun setAudioTrack(audio: String) {
        CastRequest(
            UUID.randomUUID().toString(),
            BaseResponse::class.java,
            SetAudioTrack(audio),
            SetAudioTrackCallback(audio)
        ).apply {
            CastRequestRegistry.requests.put(uid, this)
            sendRequest("urn:x-cast:custom-message-ZalsaRo", this)
        }
    }

    override fun setDisplaySize(size: Int) {
        CastRequest(
            UUID.randomUUID().toString(),
            BaseResponse::class.java,
            SetDisplaySize(size),
            SetDisplaySizeCallback(size)
        ).apply {
            CastRequestRegistry.requests.put(uid, this)
            sendRequest("urn:x-cast:custom-message-ZalsaRo", this)
        }
    }

    /**
     * The wire state is 1 for playing and 2 for paused, matching the status 1 check in the
     * play-state report.
     */
    override fun setPlaying(playing: Boolean) {
        CastRequest(
            UUID.randomUUID().toString(),
            BaseResponse::class.java,
            SetPlayState(if (playing) 1 else 2),
            SetPlayStateCallback(playing)
        ).apply {
            CastRequestRegistry.requests.put(uid, this)
            sendRequest("urn:x-cast:custom-message-ZalsaRo", this)
        }
    }

    override fun endPlayback(listener: PlayEndListener?) {
        CastRequest(
            UUID.randomUUID().toString(),
            BaseResponse::class.java,
            SetPlayEnd(),
            SetPlayEndCallback(listener)
        ).apply {
            CastRequestRegistry.requests.put(uid, this)
            sendRequest("urn:x-cast:custom-message-ZalsaRo", this)
        }
    }

    /**
     * Only the subtitle URL is sent; the full Subtitle stays in the callback to mark the selection
     * on success.
     */
    override fun setSubtitle(subtitle: Subtitle) {
        CastRequest(
            UUID.randomUUID().toString(),
            BaseResponse::class.java,
            SetSubtitle(subtitle.url),
            SetSubtitleCallback(subtitle)
        ).apply {
            CastRequestRegistry.requests.put(uid, this)
            sendRequest("urn:x-cast:custom-message-ZalsaRo", this)
        }
    }

    override fun setVolume(volume: Int) {
        CastRequest<BaseResponse>(
            UUID.randomUUID().toString(),
            BaseResponse::class.java,
            SetVolume(volume),
            SetVolumeCallback(volume)
        ).apply {
            CastRequestRegistry.requests.put(uid, this)
            sendRequest("urn:x-cast:custom-message-ZalsaRo", this)
        }
    }

    override fun selectRouter(routerDevice: RouterDevice) {
        // Reselecting the current route is skipped; selecting a route leads to onRouteSelected,
        // whose refresh updates selectedRoute.
        if (selectedRoute?.id == routerDevice.id) return
        routes?.forEach { route ->
            if (route.id == routerDevice.id) {
                route.select()
            }
        }
    }

    override fun setPlaySpeed(speed: Float) {
        CastRequest(
            UUID.randomUUID().toString(),
            BaseResponse::class.java,
            SetPlaySpeed(speed),
            SetPlaySpeedCallback(speed)
        ).apply {
            CastRequestRegistry.requests.put(uid, this)
            sendRequest("urn:x-cast:custom-message-ZalsaRo", this)
        }
    }

    /**
     * Used only when the CastContext offers no merged selector.
     */
    private val defaultSelector: MediaRouteSelector = MediaRouteSelector.Builder()
        .addControlCategory(MediaControlIntent.CATEGORY_REMOTE_PLAYBACK)
        .addControlCategory(MediaControlIntent.CATEGORY_LIVE_VIDEO)
        .build()

    /**
     * Every provider and route event rebuilds both the route list and the selection from the
     * router.
     */
    private val routerCallback: MediaRouter.Callback = object : MediaRouter.Callback() {

        override fun onProviderAdded(router: MediaRouter, provider: MediaRouter.ProviderInfo) {
            super.onProviderAdded(router, provider)
            refreshRoutes()
        }

        override fun onProviderChanged(router: MediaRouter, provider: MediaRouter.ProviderInfo) {
            super.onProviderChanged(router, provider)
            refreshRoutes()
        }

        override fun onProviderRemoved(router: MediaRouter, provider: MediaRouter.ProviderInfo) {
            super.onProviderRemoved(router, provider)
            refreshRoutes()
        }

        override fun onRouteAdded(router: MediaRouter, route: MediaRouter.RouteInfo) {
            super.onRouteAdded(router, route)
            refreshRoutes()
        }

        override fun onRouteChanged(router: MediaRouter, route: MediaRouter.RouteInfo) {
            super.onRouteChanged(router, route)
            refreshRoutes()

        }

        override fun onRouteRemoved(router: MediaRouter, route: MediaRouter.RouteInfo) {
            super.onRouteRemoved(router, route)
            refreshRoutes()
        }

        override fun onRouteSelected(
            router: MediaRouter, selectedRoute: MediaRouter.RouteInfo, reason: Int,
            requestedRoute: MediaRouter.RouteInfo
        ) {
            super.onRouteSelected(router, selectedRoute, reason, requestedRoute)
            refreshRoutes()
        }

        override fun onRouteUnselected(
            router: MediaRouter, route: MediaRouter.RouteInfo, reason: Int
        ) {
            super.onRouteUnselected(router, route, reason)
            refreshRoutes()
        }
    }

    /**
     * Single-thread executor passed to CastContext.getSharedInstance.
     */
    private val executor: Executor = Executors.newSingleThreadExecutor()

    @Suppress("DEPRECATION")
    private val castStateListener: CastStateListener = CastStateListener { state ->
        onCastStateChanged(state)
    }

    /**
     * Of these events, only start, resume and end change the session; the rest just log.
     */
    private val sessionListener: SessionManagerListener<CastSession> =
        object : SessionManagerListener<CastSession> {

            override fun onSessionEnded(session: CastSession, error: Int) {
                LogUtil.e("GoogleCastImpl", "onSessionEnded")
                // Clears the session only when the ended one is current, but resets the view model
                // either way.
                if (castSession == session) {
                    setCastSession(null)
                }
                viewModel?.reset()
            }

            override fun onSessionEnding(session: CastSession) {
                LogUtil.e("GoogleCastImpl", "onSessionEnding")
            }

            override fun onSessionResumeFailed(session: CastSession, error: Int) {
                LogUtil.e("GoogleCastImpl", "onSessionResumeFailed")
            }

            override fun onSessionResumed(session: CastSession, wasSuspended: Boolean) {
                LogUtil.e("GoogleCastImpl", "onSessionResumed")
                setCastSession(session)
            }

            override fun onSessionResuming(session: CastSession, sessionId: String) {
                LogUtil.e("GoogleCastImpl", "onSessionResuming")
            }

            override fun onSessionStartFailed(session: CastSession, error: Int) {
                LogUtil.e("GoogleCastImpl", "onSessionStartFailed")
            }

            override fun onSessionStarted(session: CastSession, sessionId: String) {
                LogUtil.e("GoogleCastImpl", "onSessionStarted")
                setCastSession(session)
            }

            override fun onSessionStarting(session: CastSession) {
                LogUtil.e("GoogleCastImpl", "onSessionStarting")
            }

            override fun onSessionSuspended(session: CastSession, reason: Int) {
                LogUtil.e("GoogleCastImpl", "onSessionSuspended")
            }

        }

    /**
     * Only application status changes update state, by re-reading the current session's
     * connection.
     */
    private val castListener: Cast.Listener = object : Cast.Listener() {

        override fun onApplicationDisconnected(statusCode: Int) {
            super.onApplicationDisconnected(statusCode)
            LogUtil.e("GoogleCastImpl", "onApplicationDisconnected")
        }

        override fun onApplicationMetadataChanged(metadata: ApplicationMetadata?) {
            super.onApplicationMetadataChanged(metadata)
            LogUtil.e("GoogleCastImpl", "onApplicationMetadataChanged")
        }

        override fun onApplicationStatusChanged() {
            super.onApplicationStatusChanged()
            isConnected = castSession?.isConnected == true
            LogUtil.e("GoogleCastImpl", "onApplicationStatusChanged")
        }

        override fun onStandbyStateChanged(statusCode: Int) {
            super.onStandbyStateChanged(statusCode)
            LogUtil.e("GoogleCastImpl", "onStandbyStateChanged")
        }
    }

    /**
     * Forwards every namespace message to onCastMessageReceived.
     */
    private val messageCallback: Cast.MessageReceivedCallback =
        Cast.MessageReceivedCallback { device, nameSpace, message ->
            onCastMessageReceived(device, nameSpace, message)
        }

    /**
     * Object properties initialize in declaration order, so this block runs after defaultSelector,
     * routerCallback and the listeners exist; route events are observed only once the CastContext
     * arrives and setCastContext attaches routerCallback.
     */
    init {
        repository = CastModule.getCastStateHolder()
        viewModel = CastModule.getCastViewModel()
        try {
            val context = CommonManager.context
            setMediaRouter(MediaRouter.getInstance(context))
            CastContext.getSharedInstance(context, executor).addOnSuccessListener { ctx ->
                onCastContextReady(ctx)
            }.addOnFailureListener { e ->
                onCastContextError(e)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * On resultCode 0 clears the stored timestamp, moves to IDLE, clears position and duration,
     * then notifies the listener; any other code changes nothing and the listener is not called.
     */
    class SetPlayEndCallback(private val listener: PlayEndListener?) :
        CastRequest.ResponseCallback<BaseResponse> {

        override fun onSuccess(data: BaseResponse) {
            if (data.resultCode == 0) {
                viewModel?.apply {
                    putTimestamp(viewModel?.currentItem?.value?.contentId, 0)
                    playState?.postValue(PlaybackState.IDLE)
                    position?.postValue(null)
                    duration?.postValue(null)
                }
                listener?.onPlayEnd()
            }
        }

        override fun onError() {
        }
    }

    /**
     * Picks the item's subtitle equal to the requested one and reposts the same item so observers
     * see the change; if none is equal, the item is reposted unchanged.
     */
    class SetSubtitleCallback(private val subtitle: Subtitle) :
        CastRequest.ResponseCallback<BaseResponse> {

        override fun onSuccess(data: BaseResponse) {
            if (data.resultCode == 0) {
                viewModel?.currentItem?.apply {
                    value?.apply {
                        subtitles?.forEach {
                            if (it == this@SetSubtitleCallback.subtitle) {
                                this.subtitle = it
                            }
                        }
                    }
                    postValue(value)
                }
            }
        }

        override fun onError() {
        }
    }

    class SetVolumeCallback(private val volume: Int) :
        CastRequest.ResponseCallback<BaseResponse> {

        override fun onSuccess(data: BaseResponse) {
            if (data.resultCode == 0) {
                viewModel?.volume?.postValue(volume)
            }
        }

        override fun onError() {
        }
    }

    /**
     * Same as the subtitle callback but over the item's quality list.
     */
    class SetQualityCallback(private val quality: Quality) :
        CastRequest.ResponseCallback<BaseResponse> {

        override fun onSuccess(data: BaseResponse) {
            if (data.resultCode == 0) {
                viewModel?.currentItem?.apply {
                    value?.apply {
                        qualitys?.forEach {
                            if (this@SetQualityCallback.quality == it) {
                                this.quality = it
                            }
                        }
                    }
                    postValue(value)
                }
            }
        }

        override fun onError() {
        }
    }

    /**
     * A confirmed seek updates the live position and stored timestamp to the requested value
     * without waiting for a progress report.
     */
    class SetProgressCallback(private val progress: Long) :
        CastRequest.ResponseCallback<BaseResponse> {

        override fun onSuccess(data: BaseResponse) {
            if (data.resultCode == 0) {
                viewModel?.position?.postValue(progress)
                viewModel?.putTimestamp(viewModel?.currentItem?.value?.contentId, progress)
            }
        }

        override fun onError() {
        }

    }

    /**
     * Confirmed state is posted as PLAY or PAUSE from the requested flag, not from the reply.
     */
    class SetPlayStateCallback(private val playing: Boolean) :
        CastRequest.ResponseCallback<BaseResponse> {

        override fun onSuccess(data: BaseResponse) {
            if (data.resultCode == 0) {
                viewModel?.playState?.postValue(if (playing) PlaybackState.PLAY else PlaybackState.PAUSE)
            }
        }

        override fun onError() {
        }
    }

    /**
     * Marks exactly the tracks whose code equals the requested one, e.g. "en" with tracks en and
     * fr gives en selected and fr not, then reposts the list.
     */
    class SetAudioTrackCallback(private val audio: String) :
        CastRequest.ResponseCallback<BaseResponse> {

        override fun onSuccess(data: BaseResponse) {
            if (data.resultCode == 0) {
                viewModel?.audioTracks?.apply {
                    value?.forEach {
                        it.selected = audio == it.code
                    }
                    postValue(value)
                }
            }
        }

        override fun onError() {
        }
    }

    /**
     * The size is stored in the view model only once the receiver reports resultCode 0.
     */
    class SetDisplaySizeCallback(private val size: Int) :
        CastRequest.ResponseCallback<BaseResponse> {

        override fun onSuccess(data: BaseResponse) {
            if (data.resultCode == 0) {
                viewModel?.displaySize?.postValue(size)
            }
        }

        override fun onError() {
        }
    }

    /**
     * Replies to the finish message are ignored, since disconnect has already unselected the
     * route.
     */
    class DisconnectCallback :
        CastRequest.ResponseCallback<BaseResponse> {
        override fun onSuccess(data: BaseResponse) {
        }

        override fun onError() {
        }
    }

    /**
     * As with volume, the speed is stored in the view model only after the receiver confirms it.
     */
    class SetPlaySpeedCallback(private val speed: Float) :
        CastRequest.ResponseCallback<BaseResponse> {

        override fun onSuccess(data: BaseResponse) {
            if (data.resultCode == 0) {
                viewModel?.speed?.postValue(speed)
            }
        }

        override fun onError() {
        }
    }

    /**
     * Called by MediaItemUtil.fetchContent with the refreshed item; sends that item, while the
     * response callback keeps the item originally passed to playMedia.
     */
    class PlayMediaSender(
        private val item: MediaItem,
        private val startTime: Long
    ) : (MediaItem) -> Unit {

        override fun invoke(refreshed: MediaItem) {
            // Only "vod" items keep the current speed, falling back to 1.0; any other type starts
            // at 1.0, and volume falls back to 50.
            val speed = if (refreshed.type != "vod") 1.0f else viewModel?.speed?.value ?: 1.0f
            val volume = viewModel?.volume?.value ?: 50
            val setMedia = SetMedia(
                refreshed,
                startTime,
                volume,
                speed
            )
            val request: CastRequest<BaseResponse> = CastRequest(
                UUID.randomUUID().toString(),
                BaseResponse::class.java,
                setMedia,
                PlayMediaResponseCallback(item, speed, startTime, null)
            )
            CastRequestRegistry.requests.put(request.uid, request)
            GoogleCastImpl.sendRequest("urn:x-cast:custom-message-ZalsaRo", request)
        }

    }

    class PlayMediaUrlHandler(private val item: MediaItem, listener: PlayEndListener?) : (String) -> Unit {
        override fun invoke(it: String) {
            // Nothing plays: the user is told why, and the item leaves the queue again.
            ToastUtil.showToast(CommonManager.context, it)
            // The list is reposted only when remove actually found the item.
            viewModel?.mediaList?.apply { value?.takeIf { list -> list.remove(item) }?.let { list -> postValue(list) } }
        }
    }

    /**
     * On resultCode 0 adds the item to the media list if absent, makes it current and resets
     * playback to PREPARE at startTime, with duration left null until the ready report arrives.
     */
    class PlayMediaResponseCallback(
        private val item: MediaItem,
        private val speed: Float,
        private val startTime: Long,
        listener: PlayEndListener?
    ) : CastRequest.ResponseCallback<BaseResponse> {

        override fun onSuccess(data: BaseResponse) {
            if (data.resultCode == 0) {
                viewModel?.let { viewModel ->
                    viewModel.mediaList?.apply {
                        val medias: ArrayList<MediaItem> = this.value
                            ?: ArrayList()
                        if (!medias.contains(item)) {
                            medias.add(item)
                            postValue(medias)
                        }
                    }
                    viewModel.currentItem?.postValue(item)
                    viewModel.speed?.postValue(speed)
                    viewModel.playState?.postValue(PlaybackState.PREPARE)
                    viewModel.position?.postValue(startTime)
                    viewModel.putTimestamp(item.contentId, startTime)
                    viewModel.duration?.postValue(null)
                }
            }
        }

        override fun onError() {
        }
    }
}
