package cast.google

import com.zalsaro.common.util.GSONUtils

/**
 * One message to the receiver; the reply carrying its uid as sessionId is parsed into type and
 * handed to the callback.
 */
class CastRequest<T>(
    val uid: String,
    private val type: Class<T>,
    val arg: Any?,
    val callback: ResponseCallback<T>
) {
    /**
     * Only a BaseMessage argument is tagged with uid; any other arg is sent as it is.
     */
    init {
        (arg as? com.tellato.cast.bean.BaseMessage)?.sessionId = uid
    }

    fun onResponse(json: String?) {
        // Removed before parsing, so a second reply with this uid finds no request, even when this
        // one fails to parse.
        CastRequestRegistry.requests.remove(uid)
        val data = GSONUtils.parseObject(json, type)
        if (data == null) callback.onError() else callback.onSuccess(data)
    }

    interface ResponseCallback<T> {
        fun onSuccess(data: T)
        fun onError()
    }
}

/**
 * Requests waiting for the receiver's reply, by uid.
 */
object CastRequestRegistry {
    val requests = HashMap<String, CastRequest<*>>()

    fun getRequest(id: String?): CastRequest<*>? = id?.let { requests[it] }
}
